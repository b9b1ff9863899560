/*
 * Rotates a list of text lines through two stacked TextViews, sliding one out upward and the next
 * in from below every three seconds. A Handler reposts the same Runnable after each step, so
 * startScroll and stopScroll start and cancel that loop. The list, filled by setList or
 * setListMap, is read on every tick, and the position counter carries across ticks.
 */
package com.dalrevex.cash.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.MessagesInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScrollBanner extends LinearLayout {
    private TextView mBannerTV1, mBannerTV2;
    private List<String> list;
    private boolean isShow = false;
    private int position = 0;
    private Handler handler;
    private Runnable runnable;
    private int offsetY = 100;
    private int startY1, startY2, endY1, endY2;
    public ScrollBanner(Context context) {
        this(context, null);
    }

    public ScrollBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int getPosition() {
        return position;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    /**
     * Clears both MessagesInfo flags, then sets the first or second one when any entry's type
     * equals 1 or 2, and keeps each entry's content as banner text. On null or empty input the
     * flags stay cleared and the previous list is kept. Type is compared as a number parsed from
     * its string form, so 1, 1.0 and "1" all match.
     */
    public void setListMap(List<Map> list) {
        MessagesInfo.getInfo().setFirstShow(false);
        MessagesInfo.getInfo().setSecondShow(false);
        if(list==null || list.isEmpty()||list.size()<1){
            return;
        }
        List<String> newList = new ArrayList<>();
        for(Map m : list){
            if(1 == Double.valueOf("" + m.get("type")) ){
                MessagesInfo.getInfo().setFirstShow(true);
            }
            if(2 == Double.valueOf("" + m.get("type")) ){
                MessagesInfo.getInfo().setSecondShow(true);
            }
            newList.add((String) m.get("content"));
        }
        this.list=newList;

    }

    public ScrollBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.view_scroll_banner, this);
        mBannerTV1 = root.findViewById(R.id.tv_banner1);
        mBannerTV2 = root.findViewById(R.id.tv_banner2);
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // An empty list ends the loop without reposting, so startScroll must be called
                // again once a list is set.
                if (list == null || list.isEmpty()||list.size()<1) {
                    return;
                }
                // A single line is shown as a marquee on the first view, and the loop stops here
                // instead of rescheduling.
                if(list.size()==1){
                    position=0;
                    mBannerTV1.setText(list.get(position));
                    mBannerTV1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    mBannerTV1.setSelected(true);
                    return;
                }
                // Each tick flips which view slides in. With [A,B,C]: tick one puts A and B on the
                // views and slides B in. Tick two puts B on the second view and C on the first and
                // slides C in. Tick three wraps around to show A, because the index resets to 0
                // whenever it passes the end.
                isShow = !isShow;
                if(position > list.size()-1){
                    position=0;
                }
                if (isShow) {
                    mBannerTV1.setText(list.get(position++));
                    mBannerTV1.setEllipsize(TextUtils.TruncateAt.END);
                    if(position > list.size()-1){
                        position=0;
                    }
                    mBannerTV2.setText(list.get(position));
                } else {
                    mBannerTV2.setText(list.get(position++));
                    if(position > list.size()-1){
                        position=0;
                    }
                    mBannerTV1.setText(list.get(position));
                    mBannerTV1.setEllipsize(TextUtils.TruncateAt.END);

                }
                startY1 = isShow ? 0 : offsetY;
                endY1 = isShow ? -offsetY : 0;
                ObjectAnimator.ofFloat(mBannerTV1, "translationY", startY1, endY1)
                        .setDuration(300)
                        .start();

                startY2 = isShow ? offsetY : 0;
                endY2 = isShow ? 0 : -offsetY;
                ObjectAnimator.ofFloat(mBannerTV2, "translationY", startY2, endY2)
                        .setDuration(300)
                        .start();
                handler.postDelayed(runnable, 3000);
            }
        };

    }

    /**
     * Removing pending posts first keeps a single chain of ticks running.
     */
    public void startScroll() {
        stopScroll();
        handler.post(runnable);
    }

    public void stopScroll() {
        try {
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
        }
    }
}
