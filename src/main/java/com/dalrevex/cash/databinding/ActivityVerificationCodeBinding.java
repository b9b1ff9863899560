/*
 * Holds typed references to the views of activity_verification_code: a button, six EditText fields
 * numbered 0 to 5, and two TextViews. inflate creates the tree, optionally attaches it, and then
 * calls bind. bind locates each view by id under the RelativeLayout root and either builds the
 * binding or throws with the name of the first missing id. All fields are final and are set once
 * in the private constructor.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  /**
   * The six EditTexts are separate fields rather than an array, so code that treats them as a
   * sequence must list them itself, from index 0 through 5.
   */
  @NonNull
  public final EditText etActivityVerificationCode0;

  @NonNull
  public final EditText etActivityVerificationCode1;

  @NonNull
  public final EditText etActivityVerificationCode2;

  @NonNull
  public final EditText etActivityVerificationCode3;

  @NonNull
  public final EditText etActivityVerificationCode4;

  @NonNull
  public final EditText etActivityVerificationCode5;

  @NonNull
  public final TextView tvActivityVerificationCodeRegainSendCode;

  @NonNull
  public final TextView tvMobile;

  /**
   * Stores references only; because the constructor is private, bind is the single place where the
   * non-null checks happen.
   */
  private ActivityVerificationCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSure, @NonNull EditText etActivityVerificationCode0,
      @NonNull EditText etActivityVerificationCode1, @NonNull EditText etActivityVerificationCode2,
      @NonNull EditText etActivityVerificationCode3, @NonNull EditText etActivityVerificationCode4,
      @NonNull EditText etActivityVerificationCode5,
      @NonNull TextView tvActivityVerificationCodeRegainSendCode, @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etActivityVerificationCode0 = etActivityVerificationCode0;
    this.etActivityVerificationCode1 = etActivityVerificationCode1;
    this.etActivityVerificationCode2 = etActivityVerificationCode2;
    this.etActivityVerificationCode3 = etActivityVerificationCode3;
    this.etActivityVerificationCode4 = etActivityVerificationCode4;
    this.etActivityVerificationCode5 = etActivityVerificationCode5;
    this.tvActivityVerificationCodeRegainSendCode = tvActivityVerificationCodeRegainSendCode;
    this.tvMobile = tvMobile;
  }

  /**
   * Returns the RelativeLayout that was passed to bind, not any parent given to inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent-derived LayoutParams and is not attached
   * anywhere until the caller adds it.
   */
  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root and attaching happens
    // in the next step. If attachToParent is true and parent is null, parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is fetched with ViewBindings.findChildViewById, and a null result means the view is
   * absent. The lookups run in the order written, so when several views are absent the message
   * names the first, for example et_activity_verification_code_0 before _1. A view of the wrong
   * class throws a ClassCastException at the assignment instead.
   */
  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_activity_verification_code_0;
      EditText etActivityVerificationCode0 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityVerificationCode0 == null) {
        break missingId;
      }

      id = R.id.et_activity_verification_code_1;
      EditText etActivityVerificationCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityVerificationCode1 == null) {
        break missingId;
      }

      id = R.id.et_activity_verification_code_2;
      EditText etActivityVerificationCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityVerificationCode2 == null) {
        break missingId;
      }

      id = R.id.et_activity_verification_code_3;
      EditText etActivityVerificationCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityVerificationCode3 == null) {
        break missingId;
      }

      id = R.id.et_activity_verification_code_4;
      EditText etActivityVerificationCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityVerificationCode4 == null) {
        break missingId;
      }

      id = R.id.et_activity_verification_code_5;
      EditText etActivityVerificationCode5 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityVerificationCode5 == null) {
        break missingId;
      }

      id = R.id.tv_activity_verification_code_regain_send_code;
      TextView tvActivityVerificationCodeRegainSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityVerificationCodeRegainSendCode == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The six EditTexts share one type, so swapping
      // two of these arguments would still compile but would mix up the indexes.
      return new ActivityVerificationCodeBinding((RelativeLayout) rootView, btnSure,
          etActivityVerificationCode0, etActivityVerificationCode1, etActivityVerificationCode2,
          etActivityVerificationCode3, etActivityVerificationCode4, etActivityVerificationCode5,
          tvActivityVerificationCodeRegainSendCode, tvMobile);
    }
    // id still holds the failed lookup, and getResourceName converts it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
