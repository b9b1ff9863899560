/*
 * Binds the account deletion layout's apply button, reason input, notice container and three text
 * views to final fields under a RelativeLayout root. Both inflate overloads build
 * R.layout.activity_delete_account and pass it to bind. bind resolves the six children by id in
 * order and throws on the first one absent; otherwise it returns a binding that holds all of them.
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

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeleteAccountApply;

  @NonNull
  public final EditText etDeleteAccountReason;

  /**
   * The same id name appears in the exchange layout. Lookups search only under this binding's
   * root, so the two views do not clash.
   */
  @NonNull
  public final LinearLayout layoutCardChargeNotice;

  @NonNull
  public final TextView tvDeleteNotice;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonLength;

  /**
   * Private, so instances come only from bind, which has already confirmed that all six views
   * exist.
   */
  private ActivityDeleteAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDeleteAccountApply, @NonNull EditText etDeleteAccountReason,
      @NonNull LinearLayout layoutCardChargeNotice, @NonNull TextView tvDeleteNotice,
      @NonNull TextView tvReason, @NonNull TextView tvReasonLength) {
    this.rootView = rootView;
    this.btnDeleteAccountApply = btnDeleteAccountApply;
    this.etDeleteAccountReason = etDeleteAccountReason;
    this.layoutCardChargeNotice = layoutCardChargeNotice;
    this.tvDeleteNotice = tvDeleteNotice;
    this.tvReason = tvReason;
    this.tvReasonLength = tvReasonLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the inflated view itself; with true
    // it would return the parent. Attaching, when requested, is done separately.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    // Lookup order decides which id is reported when several views are missing: the earliest one
    // in this block wins.
    missingId: {
      id = R.id.btn_delete_account_apply;
      Button btnDeleteAccountApply = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccountApply == null) {
        break missingId;
      }

      id = R.id.et_delete_account_reason;
      EditText etDeleteAccountReason = ViewBindings.findChildViewById(rootView, id);
      if (etDeleteAccountReason == null) {
        break missingId;
      }

      id = R.id.layout_card_charge_notice;
      LinearLayout layoutCardChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardChargeNotice == null) {
        break missingId;
      }

      id = R.id.tv_delete_notice;
      TextView tvDeleteNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteNotice == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_length;
      TextView tvReasonLength = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonLength == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityDeleteAccountBinding((RelativeLayout) rootView, btnDeleteAccountApply,
          etDeleteAccountReason, layoutCardChargeNotice, tvDeleteNotice, tvReason, tvReasonLength);
    }
    // Reports only the first missing id; lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
