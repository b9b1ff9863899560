/*
 * Gives typed, non-null references to the views of the activity_mobile_and_code layout. Both
 * inflate methods end in bind, which can also be called on a root inflated elsewhere. bind looks
 * up eleven child views by id in a fixed order and stops at the first one that is absent, throwing
 * a NullPointerException that names its resource. Otherwise it passes every view to the private
 * constructor, so each public field is set once and is never null.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.CircleImageView;

public final class ActivityMobileAndCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView codePhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final CircleImageView imgCountry;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout layoutCountry;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvMobileError;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores them without further checks.
   */
  private ActivityMobileAndCodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull TextView codePhone, @NonNull EditText etCode, @NonNull EditText etMobile,
      @NonNull CircleImageView imgCountry, @NonNull ImageView imgDelete,
      @NonNull LinearLayout layoutCountry, @NonNull LinearLayout layoutMobile,
      @NonNull TextView tvCode, @NonNull TextView tvCountry, @NonNull TextView tvMobileError) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.codePhone = codePhone;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.imgCountry = imgCountry;
    this.imgDelete = imgDelete;
    this.layoutCountry = layoutCountry;
    this.layoutMobile = layoutMobile;
    this.tvCode = tvCode;
    this.tvCountry = tvCountry;
    this.tvMobileError = tvMobileError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileAndCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must put getRoot() into a view
    // hierarchy itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileAndCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested from LayoutInflater, because with attach set it returns the
    // parent instead of the new view. A non-null parent here only supplies layout parameters, and
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_mobile_and_code, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileAndCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      id = R.id.btn_sure;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // The generic result is cast by this assignment, so a view of the wrong type fails with
      // ClassCastException rather than the missing-view message.
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.code_phone;
      TextView codePhone = ViewBindings.findChildViewById(rootView, id);
      if (codePhone == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.img_country;
      CircleImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.layout_country;
      LinearLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_mobile_error;
      TextView tvMobileError = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileError == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityMobileAndCodeBinding((RelativeLayout) rootView, btnSure, codePhone, etCode,
          etMobile, imgCountry, imgDelete, layoutCountry, layoutMobile, tvCode, tvCountry,
          tvMobileError);
    }
    // Reached only through a break, with id still holding the first id not found. For example, if
    // et_code is absent, btn_sure and code_phone were found, id is R.id.et_code, later views are
    // never looked up, and the message ends with its package:type/entry name. The local may share
    // the label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
