/*
 * Gives typed access to a LinearLayout-rooted verification-code form made of six EditText fields,
 * numbered 0 to 5, and one TextView. inflate turns the layout resource into views and passes the
 * root to bind, and bind may also be used on a root produced elsewhere. bind looks up the six
 * fields in numeric order and then the TextView, throwing NullPointerException naming the first id
 * it cannot find. Any returned binding therefore has all seven references set.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class LayoutVerificationCodeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The suffixes 0 to 5 on these six fields follow the ids looked up in bind, with index 0 the
   * first one searched.
   */
  @NonNull
  public final EditText etLayoutVerificationCode0;

  @NonNull
  public final EditText etLayoutVerificationCode1;

  @NonNull
  public final EditText etLayoutVerificationCode2;

  @NonNull
  public final EditText etLayoutVerificationCode3;

  @NonNull
  public final EditText etLayoutVerificationCode4;

  @NonNull
  public final EditText etLayoutVerificationCode5;

  /**
   * Looked up last in bind, after all six fields.
   */
  @NonNull
  public final TextView tvLayoutVerificationCodeAgainSendCode;

  private LayoutVerificationCodeInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLayoutVerificationCode0, @NonNull EditText etLayoutVerificationCode1,
      @NonNull EditText etLayoutVerificationCode2, @NonNull EditText etLayoutVerificationCode3,
      @NonNull EditText etLayoutVerificationCode4, @NonNull EditText etLayoutVerificationCode5,
      @NonNull TextView tvLayoutVerificationCodeAgainSendCode) {
    this.rootView = rootView;
    this.etLayoutVerificationCode0 = etLayoutVerificationCode0;
    this.etLayoutVerificationCode1 = etLayoutVerificationCode1;
    this.etLayoutVerificationCode2 = etLayoutVerificationCode2;
    this.etLayoutVerificationCode3 = etLayoutVerificationCode3;
    this.etLayoutVerificationCode4 = etLayoutVerificationCode4;
    this.etLayoutVerificationCode5 = etLayoutVerificationCode5;
    this.tvLayoutVerificationCodeAgainSendCode = tvLayoutVerificationCodeAgainSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerificationCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerificationCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns this layout's root instead of parent; adding to parent
    // happens next when requested.
    View root = inflater.inflate(R.layout.layout_verification_code_input, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerificationCodeInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup reassigns id before searching, so after any break id names the view that was
      // not found rather than an earlier one that succeeded.
      id = R.id.et_layout_verification_code_0;
      EditText etLayoutVerificationCode0 = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutVerificationCode0 == null) {
        break missingId;
      }

      id = R.id.et_layout_verification_code_1;
      EditText etLayoutVerificationCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutVerificationCode1 == null) {
        break missingId;
      }

      id = R.id.et_layout_verification_code_2;
      EditText etLayoutVerificationCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutVerificationCode2 == null) {
        break missingId;
      }

      id = R.id.et_layout_verification_code_3;
      EditText etLayoutVerificationCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutVerificationCode3 == null) {
        break missingId;
      }

      id = R.id.et_layout_verification_code_4;
      EditText etLayoutVerificationCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutVerificationCode4 == null) {
        break missingId;
      }

      id = R.id.et_layout_verification_code_5;
      // If fields 0 to 4 resolve but field 5 does not, the break leaves id as
      // et_layout_verification_code_5 and the message names it.
      EditText etLayoutVerificationCode5 = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutVerificationCode5 == null) {
        break missingId;
      }

      id = R.id.tv_layout_verification_code_again_send_code;
      TextView tvLayoutVerificationCodeAgainSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutVerificationCodeAgainSendCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new LayoutVerificationCodeInputBinding((LinearLayout) rootView,
          etLayoutVerificationCode0, etLayoutVerificationCode1, etLayoutVerificationCode2,
          etLayoutVerificationCode3, etLayoutVerificationCode4, etLayoutVerificationCode5,
          tvLayoutVerificationCodeAgainSendCode);
    }
    // getResourceName yields the full package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
