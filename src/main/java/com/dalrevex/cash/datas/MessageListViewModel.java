/*
 * ViewModel that keeps two news lists, person and public, plus the selected list type and
 * position, so a selection outlives configuration changes.
 */
package com.dalrevex.cash.datas;

import androidx.lifecycle.ViewModel;

import com.dalrevex.cash.classes.News;

import java.util.List;

public class MessageListViewModel extends ViewModel {
    int itemSelect;
    int selectType;
    List<News> mPersonList;
    List<News> mPublicList;
    /**
     * Type 2 reads the public list and any other type the person list, while setList and getList
     * send 1 to person and any other type to public, so only 1 and 2 agree across these methods.
     */
    public News getSelectItem(){
        List<News> news ;
        if( selectType == 2) news = mPublicList;
        else news = mPersonList;
        return news.get(itemSelect);
    }
    public void setItemSelect(int selectType , int position){
        this.selectType = selectType;
        itemSelect = position;
    }
    public void setList(int selectType ,List<News> newsList){
        if( selectType == 1)
            mPersonList = newsList;
        else mPublicList = newsList;
    }
    public List<News> getList(int selectType){
        if( selectType == 1)
            return mPersonList ;
        else return mPublicList ;
    }
}
