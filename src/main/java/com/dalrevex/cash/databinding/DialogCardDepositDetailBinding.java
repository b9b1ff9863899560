/*
 * Wraps the dialog_card_deposit_detail layout in typed references to its two buttons and seven
 * text views under a LinearLayout root. Both inflate overloads end in bind, and bind can also be
 * called directly on a view that is already inflated. bind looks up each id in turn and builds an
 * instance only when all nine views are found, so no public field of a built instance is ever
 * null.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class DialogCardDepositDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to LinearLayout, so
   * only a hierarchy with that root type can be wrapped.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetailCancel;

  @NonNull
  public final Button btnDetailSure;

  @NonNull
  public final TextView depositAmount;

  @NonNull
  public final TextView depositFee;

  @NonNull
  public final TextView depositReceived;

  @NonNull
  public final TextView tvDetailAmount;

  @NonNull
  public final TextView tvDetailFee;

  @NonNull
  public final TextView tvDetailReceiveAmount;

  @NonNull
  public final TextView tvDetailTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already null-checked.
   */
  private DialogCardDepositDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDetailCancel, @NonNull Button btnDetailSure,
      @NonNull TextView depositAmount, @NonNull TextView depositFee,
      @NonNull TextView depositReceived, @NonNull TextView tvDetailAmount,
      @NonNull TextView tvDetailFee, @NonNull TextView tvDetailReceiveAmount,
      @NonNull TextView tvDetailTitle) {
    this.rootView = rootView;
    this.btnDetailCancel = btnDetailCancel;
    this.btnDetailSure = btnDetailSure;
    this.depositAmount = depositAmount;
    this.depositFee = depositFee;
    this.depositReceived = depositReceived;
    this.tvDetailAmount = tvDetailAmount;
    this.tvDetailFee = tvDetailFee;
    this.tvDetailReceiveAmount = tvDetailReceiveAmount;
    this.tvDetailTitle = tvDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardDepositDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind must receive; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_card_deposit_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardDepositDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Each step stores its id before searching, so when a search fails, id still names that
      // view. Example: if deposit_fee is absent, the four earlier checks pass, id holds
      // R.id.deposit_fee, and the break skips the last five lookups.
      id = R.id.btn_detail_cancel;
      Button btnDetailCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailCancel == null) {
        break missingId;
      }

      id = R.id.btn_detail_sure;
      Button btnDetailSure = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailSure == null) {
        break missingId;
      }

      id = R.id.deposit_amount;
      TextView depositAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositAmount == null) {
        break missingId;
      }

      id = R.id.deposit_fee;
      TextView depositFee = ViewBindings.findChildViewById(rootView, id);
      if (depositFee == null) {
        break missingId;
      }

      id = R.id.deposit_received;
      TextView depositReceived = ViewBindings.findChildViewById(rootView, id);
      if (depositReceived == null) {
        break missingId;
      }

      id = R.id.tv_detail_amount;
      TextView tvDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAmount == null) {
        break missingId;
      }

      id = R.id.tv_detail_fee;
      TextView tvDetailFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailFee == null) {
        break missingId;
      }

      id = R.id.tv_detail_receive_amount;
      TextView tvDetailReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view message.
      return new DialogCardDepositDetailBinding((LinearLayout) rootView, btnDetailCancel,
          btnDetailSure, depositAmount, depositFee, depositReceived, tvDetailAmount, tvDetailFee,
          tvDetailReceiveAmount, tvDetailTitle);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name, so the message
    // shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
