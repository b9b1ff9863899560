/*
 * Base for fragments that keep one root view across view recreations: either getView overload
 * applies the stored language, caches the first view it receives or inflates, runs the initView
 * hook once on it, and detaches it from its old parent before returning it.
 */
package com.dalrevex.cash.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.PreferencesUtils;

public class BaseFragment extends Fragment {

    View mView;

    /**
     * Later calls ignore the passed view and return the cached one.
     */
    protected View getView(View view) {
        changeLanguage();
        if (mView == null) {
            mView = view;
            initView();
        }

        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }

    protected View getView(LayoutInflater inflater,int layoutResID) {
        changeLanguage();
        if (mView == null) {
            mView = inflater.inflate(layoutResID,null);
            initView();
        }

        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }

    /**
     * Subclasses override this to find child views; it runs once, right after mView is first set.
     */
    protected void initView(){}


    /**
     * Empty stored values are passed through as "" when no language or country was saved.
     */
    public void changeLanguage() {
        String language = PreferencesUtils.getString(getContext(), "APP_LANGUAGE", "");
        String country = PreferencesUtils.getString(getContext(), "APP_COUNTRY", "");
        LanguageUtil.changeLanguage(getContext(), language, country);
    }

    @Override
    public void onResume() {
        changeLanguage();
        super.onResume();
    }
}
