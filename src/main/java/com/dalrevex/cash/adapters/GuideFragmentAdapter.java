/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, which builds
 * pages from getItem and may destroy off-screen ones.
 */
package com.dalrevex.cash.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class GuideFragmentAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> views;

    public GuideFragmentAdapter(FragmentManager fm, ArrayList<Fragment> views) {
        super(fm);
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public Fragment getItem(int position) {
        return views.get(position);
    }
}
