/*
 * Inflates or wraps the dialog_card_withdraw_detail layout and keeps final references to its
 * LinearLayout root, two Buttons and eleven TextViews, so callers can reach them without their own
 * findViewById calls. Both inflate overloads end in the three-argument inflate, which builds the
 * view tree and passes its root to bind. bind can also be called directly on a tree inflated
 * elsewhere. bind resolves every child id in a fixed order, then either builds the binding through
 * the private constructor or throws, naming the first id it could not find. Nothing is mutated
 * after construction, so one instance describes one view tree for its whole life.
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

public final class DialogCardWithdrawDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetailCancel;

  @NonNull
  public final Button btnDetailSure;

  @NonNull
  public final TextView tvDetailAmount;

  @NonNull
  public final TextView tvDetailCardNumber;

  @NonNull
  public final TextView tvDetailFee;

  @NonNull
  public final TextView tvDetailReceiveAmount;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvDetailTotalAmount;

  @NonNull
  public final TextView withdrawAmount;

  @NonNull
  public final TextView withdrawCard;

  @NonNull
  public final TextView withdrawFee;

  @NonNull
  public final TextView withdrawReceived;

  @NonNull
  public final TextView withdrawTotal;

  /**
   * Only stores views that bind has already checked, and does no lookups itself. Adding a view
   * therefore means adding a field, a parameter here and a lookup step in bind.
   */
  private DialogCardWithdrawDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDetailCancel, @NonNull Button btnDetailSure,
      @NonNull TextView tvDetailAmount, @NonNull TextView tvDetailCardNumber,
      @NonNull TextView tvDetailFee, @NonNull TextView tvDetailReceiveAmount,
      @NonNull TextView tvDetailTitle, @NonNull TextView tvDetailTotalAmount,
      @NonNull TextView withdrawAmount, @NonNull TextView withdrawCard,
      @NonNull TextView withdrawFee, @NonNull TextView withdrawReceived,
      @NonNull TextView withdrawTotal) {
    this.rootView = rootView;
    this.btnDetailCancel = btnDetailCancel;
    this.btnDetailSure = btnDetailSure;
    this.tvDetailAmount = tvDetailAmount;
    this.tvDetailCardNumber = tvDetailCardNumber;
    this.tvDetailFee = tvDetailFee;
    this.tvDetailReceiveAmount = tvDetailReceiveAmount;
    this.tvDetailTitle = tvDetailTitle;
    this.tvDetailTotalAmount = tvDetailTotalAmount;
    this.withdrawAmount = withdrawAmount;
    this.withdrawCard = withdrawCard;
    this.withdrawFee = withdrawFee;
    this.withdrawReceived = withdrawReceived;
    this.withdrawTotal = withdrawTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached;
    // the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so parent only supplies
    // layout params here. Attaching by hand below lets inflate return the layout's own root, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.dialog_card_withdraw_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardWithdrawDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed. The code after the block reads it for the error message.
    missingId: {
      id = R.id.btn_detail_cancel;
      // A null result means no view with this id was found under rootView. The first such miss
      // breaks out, and later ids are not checked.
      Button btnDetailCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailCancel == null) {
        break missingId;
      }

      id = R.id.btn_detail_sure;
      Button btnDetailSure = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailSure == null) {
        break missingId;
      }

      id = R.id.tv_detail_amount;
      TextView tvDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAmount == null) {
        break missingId;
      }

      id = R.id.tv_detail_card_number;
      TextView tvDetailCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCardNumber == null) {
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

      id = R.id.tv_detail_total_amount;
      TextView tvDetailTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTotalAmount == null) {
        break missingId;
      }

      id = R.id.withdraw_amount;
      TextView withdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmount == null) {
        break missingId;
      }

      id = R.id.withdraw_card;
      TextView withdrawCard = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCard == null) {
        break missingId;
      }

      id = R.id.withdraw_fee;
      TextView withdrawFee = ViewBindings.findChildViewById(rootView, id);
      if (withdrawFee == null) {
        break missingId;
      }

      id = R.id.withdraw_received;
      TextView withdrawReceived = ViewBindings.findChildViewById(rootView, id);
      if (withdrawReceived == null) {
        break missingId;
      }

      id = R.id.withdraw_total;
      TextView withdrawTotal = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTotal == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogCardWithdrawDetailBinding((LinearLayout) rootView, btnDetailCancel,
          btnDetailSure, tvDetailAmount, tvDetailCardNumber, tvDetailFee, tvDetailReceiveAmount,
          tvDetailTitle, tvDetailTotalAmount, withdrawAmount, withdrawCard, withdrawFee,
          withdrawReceived, withdrawTotal);
    }
    // Example: if the layout lacks btn_detail_sure, the break at that step leaves id equal to
    // R.id.btn_detail_sure. getResourceName turns it into its package:id/btn_detail_sure name, and
    // the thrown message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
