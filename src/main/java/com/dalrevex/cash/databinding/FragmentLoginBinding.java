/*
 * Binds the login fragment layout's views to typed final fields so callers can reach them without
 * their own lookups. Callers either inflate the layout through inflate, which hands the new tree
 * to bind, or pass an already inflated root straight to bind. bind looks up nine children by id in
 * a fixed order and builds the object only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id that had no match.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.InputItemLayout;

/**
 * An instance holds direct references into one inflated tree, so those views stay reachable for as
 * long as the binding is held.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFragmentLoginSure;

  @NonNull
  public final EditText etFragmentLoginMobile;

  @NonNull
  public final ImageView imgFragmentLoginCountry;

  @NonNull
  public final InputItemLayout itemFragmentLoginPassword;

  @NonNull
  public final LinearLayout layoutFragmentLoginCountry;

  @NonNull
  public final TextView tvFragmentLoginCountry;

  @NonNull
  public final TextView tvFragmentLoginForgetPassword;

  @NonNull
  public final TextView tvFragmentLoginMobileError;

  @NonNull
  public final TextView tvFragmentLoginMobileHint;

  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFragmentLoginSure, @NonNull EditText etFragmentLoginMobile,
      @NonNull ImageView imgFragmentLoginCountry,
      @NonNull InputItemLayout itemFragmentLoginPassword,
      @NonNull LinearLayout layoutFragmentLoginCountry, @NonNull TextView tvFragmentLoginCountry,
      @NonNull TextView tvFragmentLoginForgetPassword, @NonNull TextView tvFragmentLoginMobileError,
      @NonNull TextView tvFragmentLoginMobileHint) {
    this.rootView = rootView;
    this.btnFragmentLoginSure = btnFragmentLoginSure;
    this.etFragmentLoginMobile = etFragmentLoginMobile;
    this.imgFragmentLoginCountry = imgFragmentLoginCountry;
    this.itemFragmentLoginPassword = itemFragmentLoginPassword;
    this.layoutFragmentLoginCountry = layoutFragmentLoginCountry;
    this.tvFragmentLoginCountry = tvFragmentLoginCountry;
    this.tvFragmentLoginForgetPassword = tvFragmentLoginForgetPassword;
    this.tvFragmentLoginMobileError = tvFragmentLoginMobileError;
    this.tvFragmentLoginMobileHint = tvFragmentLoginMobileHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that bind was given, cast to LinearLayout, rather than a new one.
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false stops
    // it from attaching, so addView below is the one place the root joins the parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end in bind, so the missing-view checks live in one place for inflated and
    // caller-supplied trees.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical id order and the block is left by a return or a break, so if
    // both btn_fragment_login_sure and tv_fragment_login_mobile_hint are absent, only
    // btn_fragment_login_sure is reported.
    missingId: {
      id = R.id.btn_fragment_login_sure;
      // findChildViewById is generic, so the result is cast to Button at this assignment; a view
      // of another class under this id throws ClassCastException instead of taking the null
      // branch.
      Button btnFragmentLoginSure = ViewBindings.findChildViewById(rootView, id);
      if (btnFragmentLoginSure == null) {
        break missingId;
      }

      id = R.id.et_fragment_login_mobile;
      EditText etFragmentLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (etFragmentLoginMobile == null) {
        break missingId;
      }

      id = R.id.img_fragment_login_country;
      ImageView imgFragmentLoginCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentLoginCountry == null) {
        break missingId;
      }

      id = R.id.item_fragment_login_password;
      InputItemLayout itemFragmentLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemFragmentLoginPassword == null) {
        break missingId;
      }

      id = R.id.layout_fragment_login_country;
      LinearLayout layoutFragmentLoginCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentLoginCountry == null) {
        break missingId;
      }

      id = R.id.tv_fragment_login_country;
      TextView tvFragmentLoginCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentLoginCountry == null) {
        break missingId;
      }

      id = R.id.tv_fragment_login_forget_password;
      TextView tvFragmentLoginForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentLoginForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_fragment_login_mobile_error;
      TextView tvFragmentLoginMobileError = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentLoginMobileError == null) {
        break missingId;
      }

      id = R.id.tv_fragment_login_mobile_hint;
      TextView tvFragmentLoginMobileHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentLoginMobileHint == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another class ends in
      // ClassCastException here, after all nine child checks have passed.
      return new FragmentLoginBinding((LinearLayout) rootView, btnFragmentLoginSure,
          etFragmentLoginMobile, imgFragmentLoginCountry, itemFragmentLoginPassword,
          layoutFragmentLoginCountry, tvFragmentLoginCountry, tvFragmentLoginForgetPassword,
          tvFragmentLoginMobileError, tvFragmentLoginMobileHint);
    }
    // This is reached only through a break. The name takes the "package:type/entry" form, for
    // example "com.dalrevex.cash:id/btn_fragment_login_sure".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException rather than returning null when an id has
    // no name, and that exception would surface in place of this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
