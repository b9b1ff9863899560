/*
 * Holds typed references to the views of the fragment_me layout so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes it to bind, or a
 * caller hands an already-inflated tree straight to bind. bind finds each of the 17 required child
 * views in a fixed order and only then builds the object through the private constructor. The
 * binding keeps no other state, and its fields never change after construction, so one instance
 * stays tied to exactly the tree it was bound to.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.CircleImageView;
import com.dalrevex.cash.views.MainItemLayout;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. bind refuses to
 * build an instance while any child is missing, so every public field below is non-null once
 * construction succeeds.
 */
public final class FragmentMeBinding implements ViewBinding {
    public final Button btnFragmentMeExitLogin;
    public final CircleImageView imgAccountHead;
    public final ImageView imgNotice;
    /**
     * The MainItemLayout fields hold the custom views exactly as bind found them; no listeners or
     * setup are applied here.
     */
    public final MainItemLayout layoutAddressBook;
    public final MainItemLayout layoutFragmentMeAbout;
    public final MainItemLayout layoutFragmentMeBaseInfo;
    public final MainItemLayout layoutFragmentMeFee;
    public final MainItemLayout layoutFragmentMeLanguage;
    public final MainItemLayout layoutFragmentMeSafeSetting;
    public final MainItemLayout layoutFragmentMeService;
    public final MainItemLayout layoutFragmentMeSettings;
    public final MainItemLayout layoutFragmentMeShare;
    public final MainItemLayout layoutFragmentMeWithdrawAccount;
    /**
     * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View
     * to ScrollView.
     */
    private final ScrollView rootView;
    public final TextView tvAccountHead;
    public final TextView tvFragmentMainTime;
    public final TextView tvFragmentMeMobile;
    public final TextView tvFragmentMeName;

    /**
     * Private so that every instance comes from bind, which has already checked each argument for
     * null; the constructor only stores references and does no lookups of its own.
     */
    private FragmentMeBinding(
            ScrollView rootView, Button btnFragmentMeExitLogin, CircleImageView imgAccountHead, ImageView imgNotice, MainItemLayout layoutAddressBook,
            MainItemLayout layoutFragmentMeAbout, MainItemLayout layoutFragmentMeBaseInfo, MainItemLayout layoutFragmentMeFee, MainItemLayout layoutFragmentMeLanguage,
            MainItemLayout layoutFragmentMeSafeSetting, MainItemLayout layoutFragmentMeService, MainItemLayout layoutFragmentMeSettings, MainItemLayout layoutFragmentMeShare,
            MainItemLayout layoutFragmentMeWithdrawAccount, TextView tvAccountHead, TextView tvFragmentMainTime, TextView tvFragmentMeMobile, TextView tvFragmentMeName) {
        this.rootView = rootView;
        this.btnFragmentMeExitLogin = btnFragmentMeExitLogin;
        this.imgAccountHead = imgAccountHead;
        this.imgNotice = imgNotice;
        this.layoutAddressBook = layoutAddressBook;
        this.layoutFragmentMeAbout = layoutFragmentMeAbout;
        this.layoutFragmentMeBaseInfo = layoutFragmentMeBaseInfo;
        this.layoutFragmentMeFee = layoutFragmentMeFee;
        this.layoutFragmentMeLanguage = layoutFragmentMeLanguage;
        this.layoutFragmentMeSafeSetting = layoutFragmentMeSafeSetting;
        this.layoutFragmentMeService = layoutFragmentMeService;
        this.layoutFragmentMeSettings = layoutFragmentMeSettings;
        this.layoutFragmentMeShare = layoutFragmentMeShare;
        this.layoutFragmentMeWithdrawAccount = layoutFragmentMeWithdrawAccount;
        this.tvAccountHead = tvAccountHead;
        this.tvFragmentMainTime = tvFragmentMainTime;
        this.tvFragmentMeMobile = tvFragmentMeMobile;
        this.tvFragmentMeName = tvFragmentMeName;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attaching; without a parent during inflation, the
     * root's layout_width and layout_height attributes get no layout params until the view is
     * added somewhere.
     */
    public static FragmentMeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always passed as false, so a non-null parent only supplies layout params
     * during inflation; attaching happens separately through addView when z is true. Passing z as
     * true with a null viewGroup throws a NullPointerException at addView, so z may be true only
     * when there is a real parent.
     */
    public static FragmentMeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_me, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child still throws here even though the tree
        // may already be attached to the parent.
        return bind(inflate);
    }

    /**
     * Each required view is looked up in turn, and i is set to its ID just before the lookup so
     * that, if the chain stops, i names the view that failed. For example, if the layout lacks
     * img_notice, the first two lookups succeed, i ends as R.id.img_notice, the exception reports
     * that ID, and the later views are never searched. A view that exists but has another class
     * fails at its cast with ClassCastException instead.
     */
    public static FragmentMeBinding bind(View view) {
        int i = R.id.btn_fragment_me_exit_login;
        // ViewBindings.findChildViewById searches the children of view, not view itself, so the
        // root's own ID plays no part in these checks.
        Button btnFragmentMeExitLogin = (Button) ViewBindings.findChildViewById(view, R.id.btn_fragment_me_exit_login);
        if (btnFragmentMeExitLogin != null) {
            i = R.id.img_account_head;
            CircleImageView imgAccountHead = (CircleImageView) ViewBindings.findChildViewById(view, R.id.img_account_head);
            if (imgAccountHead != null) {
                i = R.id.img_notice;
                ImageView imgNotice = (ImageView) ViewBindings.findChildViewById(view, R.id.img_notice);
                if (imgNotice != null) {
                    i = R.id.layout_address_book;
                    MainItemLayout layoutAddressBook = (MainItemLayout) ViewBindings.findChildViewById(view, R.id.layout_address_book);
                    if (layoutAddressBook != null) {
                        i = R.id.layout_fragment_me_about;
                        MainItemLayout layoutFragmentMeAbout = (MainItemLayout) ViewBindings.findChildViewById(view, R.id.layout_fragment_me_about);
                        if (layoutFragmentMeAbout != null) {
                            i = R.id.layout_fragment_me_base_info;
                            MainItemLayout layoutFragmentMeBaseInfo = (MainItemLayout) ViewBindings.findChildViewById(view, R.id.layout_fragment_me_base_info);
                            if (layoutFragmentMeBaseInfo != null) {
                                i = R.id.layout_fragment_me_fee;
                                MainItemLayout layoutFragmentMeFee = (MainItemLayout) ViewBindings.findChildViewById(view, R.id.layout_fragment_me_fee);
                                if (layoutFragmentMeFee != null) {
                                    i = R.id.layout_fragment_me_language;
                                    MainItemLayout layoutFragmentMeLanguage = (MainItemLayout) ViewBindings.findChildViewById(view, R.id.layout_fragment_me_language);
                                    if (layoutFragmentMeLanguage != null) {
                                        i = R.id.layout_fragment_me_safe_setting;
                                        MainItemLayout layoutFragmentMeSafeSetting = (MainItemLayout) ViewBindings.findChildViewById(view, R.id.layout_fragment_me_safe_setting);
                                        if (layoutFragmentMeSafeSetting != null) {
                                            i = R.id.layout_fragment_me_service;
                                            MainItemLayout layoutFragmentMeService = (MainItemLayout) ViewBindings.findChildViewById(view, R.id.layout_fragment_me_service);
                                            if (layoutFragmentMeService != null) {
                                                i = R.id.layout_fragment_me_settings;
                                                MainItemLayout layoutFragmentMeSettings = (MainItemLayout) ViewBindings.findChildViewById(view, R.id.layout_fragment_me_settings);
                                                if (layoutFragmentMeSettings != null) {
                                                    i = R.id.layout_fragment_me_share;
                                                    MainItemLayout layoutFragmentMeShare = (MainItemLayout) ViewBindings.findChildViewById(view, R.id.layout_fragment_me_share);
                                                    if (layoutFragmentMeShare != null) {
                                                        i = R.id.layout_fragment_me_withdraw_account;
                                                        MainItemLayout layoutFragmentMeWithdrawAccount = (MainItemLayout) ViewBindings.findChildViewById(view, R.id.layout_fragment_me_withdraw_account);
                                                        if (layoutFragmentMeWithdrawAccount != null) {
                                                            i = R.id.tv_account_head;
                                                            TextView tvAccountHead = (TextView) ViewBindings.findChildViewById(view, R.id.tv_account_head);
                                                            if (tvAccountHead != null) {
                                                                i = R.id.tv_fragment_main_time;
                                                                TextView tvFragmentMainTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fragment_main_time);
                                                                if (tvFragmentMainTime != null) {
                                                                    i = R.id.tv_fragment_me_mobile;
                                                                    TextView tvFragmentMeMobile = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fragment_me_mobile);
                                                                    if (tvFragmentMeMobile != null) {
                                                                        i = R.id.tv_fragment_me_name;
                                                                        TextView tvFragmentMeName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fragment_me_name);
                                                                        if (tvFragmentMeName != null) {
                                                                            // Reached only when all 17 lookups returned
                                                                            // non-null; the cast of view to ScrollView throws
                                                                            // ClassCastException if bind is handed a tree whose
                                                                            // root is another type, such as a tree inflated from
                                                                            // a different layout.
                                                                            return new FragmentMeBinding((ScrollView) view, btnFragmentMeExitLogin, imgAccountHead, imgNotice, layoutAddressBook, layoutFragmentMeAbout, layoutFragmentMeBaseInfo, layoutFragmentMeFee, layoutFragmentMeLanguage, layoutFragmentMeSafeSetting, layoutFragmentMeService, layoutFragmentMeSettings, layoutFragmentMeShare, layoutFragmentMeWithdrawAccount, tvAccountHead, tvFragmentMainTime, tvFragmentMeMobile, tvFragmentMeName);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full name, such as
        // com.dalrevex.cash:id/tv_fragment_me_name, so the message shows which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
