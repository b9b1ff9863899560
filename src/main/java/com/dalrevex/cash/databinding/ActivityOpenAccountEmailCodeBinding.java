/*
 * Binds R.layout.activity_open_account_email_code and holds its RelativeLayout root plus eleven
 * children: a Button, six EditText fields numbered 0 to 5, a LinearLayout and three TextViews.
 * inflate builds the view tree and hands its root to bind, which resolves every child by id in a
 * fixed order. The first id that is not found ends the search and is named in a
 * NullPointerException, so an instance is never built with a missing view. All fields are final
 * and set once in the private constructor.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityOpenAccountEmailCodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  /**
   * Each of the six EditText fields has its own id, et_activity_verification_code_0 through _5;
   * all six must be present in the layout or bind throws.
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

  /**
   * Only this LinearLayout itself is bound; its own children get no fields here.
   */
  @NonNull
  public final LinearLayout layoutCardChargeNotice;

  @NonNull
  public final TextView tvActivityAccountUpdateError;

  @NonNull
  public final TextView tvActivityVerificationCodeMobile;

  @NonNull
  public final TextView tvActivityVerificationCodeRegainSendCode;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityOpenAccountEmailCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSure, @NonNull EditText etActivityVerificationCode0,
      @NonNull EditText etActivityVerificationCode1, @NonNull EditText etActivityVerificationCode2,
      @NonNull EditText etActivityVerificationCode3, @NonNull EditText etActivityVerificationCode4,
      @NonNull EditText etActivityVerificationCode5, @NonNull LinearLayout layoutCardChargeNotice,
      @NonNull TextView tvActivityAccountUpdateError,
      @NonNull TextView tvActivityVerificationCodeMobile,
      @NonNull TextView tvActivityVerificationCodeRegainSendCode) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etActivityVerificationCode0 = etActivityVerificationCode0;
    this.etActivityVerificationCode1 = etActivityVerificationCode1;
    this.etActivityVerificationCode2 = etActivityVerificationCode2;
    this.etActivityVerificationCode3 = etActivityVerificationCode3;
    this.etActivityVerificationCode4 = etActivityVerificationCode4;
    this.etActivityVerificationCode5 = etActivityVerificationCode5;
    this.layoutCardChargeNotice = layoutCardChargeNotice;
    this.tvActivityAccountUpdateError = tvActivityAccountUpdateError;
    this.tvActivityVerificationCodeMobile = tvActivityVerificationCodeMobile;
    this.tvActivityVerificationCodeRegainSendCode = tvActivityVerificationCodeRegainSendCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountEmailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root and not parent; when
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_open_account_email_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountEmailCodeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      // Lookups follow the order of the constructor parameters; when several ids are absent, only
      // the first in this order appears in the exception.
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

      id = R.id.layout_card_charge_notice;
      LinearLayout layoutCardChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardChargeNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_account_update_error;
      TextView tvActivityAccountUpdateError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAccountUpdateError == null) {
        break missingId;
      }

      id = R.id.tv_activity_verification_code_mobile;
      TextView tvActivityVerificationCodeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityVerificationCodeMobile == null) {
        break missingId;
      }

      id = R.id.tv_activity_verification_code_regain_send_code;
      TextView tvActivityVerificationCodeRegainSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityVerificationCodeRegainSendCode == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all eleven lookups succeed, and throws
      // ClassCastException if bind got a root of another type.
      return new ActivityOpenAccountEmailCodeBinding((RelativeLayout) rootView, btnSure,
          etActivityVerificationCode0, etActivityVerificationCode1, etActivityVerificationCode2,
          etActivityVerificationCode3, etActivityVerificationCode4, etActivityVerificationCode5,
          layoutCardChargeNotice, tvActivityAccountUpdateError, tvActivityVerificationCodeMobile,
          tvActivityVerificationCodeRegainSendCode);
    }
    // The labelled block is left only by break, so id is the failing lookup's id; a missing
    // tv_activity_account_update_error, for example, gives a message ending in that entry's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
