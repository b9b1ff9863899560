package com.dalrevex.cash.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dalrevex.cash.R;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.PreferencesUtils;

/**
 * Root of the app's screens. It applies the saved language, keeps the screen in ActivityManager's
 * lists while it lives, and puts a custom view in the support action bar (R.layout.actionbar
 * unless a subclass changes it), whose ids img_action_left, img_action_right, tv_action_right and
 * tv_action_title the show and set methods below work on. Clicks on the bar come to onClick; the
 * back arrow finishes the screen.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The saved app language code, as last applied by setBaseLanguage.
     */
    protected String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseLanguage();
        ActivityManager.getInstance().addActivityToList(getClass().getName());
        ActivityManager.getInstance().addActivityToList(this);
        setDefaultAction();
    }

    /**
     * The bar every screen starts with.
     */
    protected void setDefaultAction() {
        setAction(R.layout.actionbar, R.color.white);
    }

    @Override
    protected void onResume() {
        // As in BaseFragment, the locale is reapplied before super.onResume.
        setBaseLanguage();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().removeActivityFromNameList(getClass().getName());
        // Only a screen that is really closing leaves the list; removeActivityFromList would
        // otherwise finish it, and a screen destroyed to be recreated must not be finished.
        if (isFinishing()) {
            ActivityManager.getInstance().removeActivityFromList(this);
        }
        super.onDestroy();
    }

    /**
     * The white bar with a white title over a transparent background.
     */
    protected void setAction() {
        setAction(R.layout.actionbar_white_title_alpha, R.drawable.bg_alpha);
    }

    /**
     * Shows layout as the action bar over the background drawable (or colour).
     */
    protected void setAction(int layout, int background) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(layout, null);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(view, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, background));
    }

    private View findActionView(int id) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null || actionBar.getCustomView() == null) {
            return null;
        }
        return actionBar.getCustomView().findViewById(id);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        View tv_title = findActionView(R.id.tv_action_title);
        if (tv_title instanceof TextView) {
            ((TextView) tv_title).setText(title);
        }
    }

    /**
     * Shows the back arrow.
     */
    protected void showActionLeft() {
        View img_left = findActionView(R.id.img_action_left);
        img_left.setVisibility(View.VISIBLE);
        img_left.setOnClickListener(this);
    }

    /**
     * Shows the right image with the given drawable; its clicks come to onClick.
     */
    protected void showActionRight(int drawable) {
        ImageView img_right = (ImageView) findActionView(R.id.img_action_right);
        img_right.setImageResource(drawable);
        img_right.setVisibility(View.VISIBLE);
        img_right.setOnClickListener(this);
    }

    /**
     * Shows the right text; its clicks come to onClick.
     */
    protected void showActionRightTv(String text) {
        TextView tv_right = (TextView) findActionView(R.id.tv_action_right);
        tv_right.setText(text);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
    }

    protected void hideActionRightImg() {
        findActionView(R.id.img_action_right).setVisibility(View.GONE);
    }

    /**
     * Makes the right image clickable again after a click disabled it.
     */
    protected void setActionRightImgClick() {
        setClickable(findActionView(R.id.img_action_right));
    }

    /**
     * Makes a view clickable and enabled again after a click disabled it.
     */
    protected void setClickable(View v) {
        v.setClickable(true);
        v.setEnabled(true);
    }

    /**
     * Applies the saved language (APP_LANGUAGE and APP_COUNTRY), as BaseFragment.changeLanguage does.
     */
    protected void setBaseLanguage() {
        language = PreferencesUtils.getString(this, "APP_LANGUAGE", "");
        String country = PreferencesUtils.getString(this, "APP_COUNTRY", "");
        LanguageUtil.changeLanguage(this, language, country);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_action_left) {
            finish();
        }
    }
}
