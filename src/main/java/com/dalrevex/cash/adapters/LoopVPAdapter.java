package com.dalrevex.cash.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Endless pager adapter: with two or more items the pages repeat (page n shows item n % size) and
 * the pager starts in the middle, so it can be swiped either way and advanced forever. The
 * constructor sets itself on the given pager.
 */
public abstract class LoopVPAdapter<T> extends PagerAdapter {
    /**
     * Page count used when looping.
     */
    private static final int LOOP_COUNT = 100000;
    protected Context mContext;
    protected ViewPager mViewPager;
    protected ArrayList<T> mDatas;

    public LoopVPAdapter(Context context, ArrayList<T> datas, ViewPager viewPager) {
        this.mContext = context;
        this.mDatas = datas;
        this.mViewPager = viewPager;
        viewPager.setAdapter(this);
        if (mDatas.size() > 1) {
            // A multiple of the size, so the first page shown is item 0.
            viewPager.setCurrentItem(LOOP_COUNT / 2 - (LOOP_COUNT / 2) % mDatas.size(), false);
        }
    }

    protected abstract View getItemView(T data);

    @Override
    public int getCount() {
        return mDatas.size() > 1 ? LOOP_COUNT : mDatas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getItemView(mDatas.get(position % mDatas.size()));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
