/*
 * Holds typed references to the views of the activity_global_fast_confirm layout so callers reach
 * them without their own id lookups. Both inflate methods create the view tree and pass it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up the twenty-five
 * required child views by id and hands them to the private constructor. If any lookup returns
 * null, no binding is built and a NullPointerException names the missing resource. Every field is
 * final, so the references never change after construction.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

/**
 * The only ViewBinding method implemented is getRoot; the rest of the API is the static factories
 * and the public final view fields.
 */
public final class ActivityGlobalFastConfirmBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot; bind casts the passed root to
   * RelativeLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The single Button here; every other leaf view is a TextView, and the only containers held are
   * the two LinearLayout fields.
   */
  @NonNull
  public final Button btnActivityPaymentConfirmSure;

  /**
   * The twelve fast-prefixed TextViews follow in the same order as their lookups in bind and their
   * constructor parameters; keep these three orders aligned when a view is added or removed.
   */
  @NonNull
  public final TextView fastAccount;

  @NonNull
  public final TextView fastExchangeRate;

  @NonNull
  public final TextView fastFee;

  @NonNull
  public final TextView fastPaymentAmount;

  @NonNull
  public final TextView fastPaymentInfo;

  @NonNull
  public final TextView fastRate;

  @NonNull
  public final TextView fastReceiveAccount;

  @NonNull
  public final TextView fastReceiveAmount;

  @NonNull
  public final TextView fastReceiveDate;

  @NonNull
  public final TextView fastReceiveInfo;

  @NonNull
  public final TextView fastReceiveName;

  @NonNull
  public final TextView fastTotal;

  /**
   * The value returned by findChildViewById is cast to this declared type on assignment in bind,
   * so the layout must declare both of these as LinearLayout or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutActivityPaymentConfirmDate;

  @NonNull
  public final LinearLayout layoutActivityPaymentConfirmRate;

  /**
   * The ten tv-prefixed TextViews close the field list and keep the same bind and constructor
   * order.
   */
  @NonNull
  public final TextView tvActivityGlobalFastConfirmRemark;

  @NonNull
  public final TextView tvActivityPaymentConfirmAccount;

  @NonNull
  public final TextView tvActivityPaymentConfirmAmount;

  @NonNull
  public final TextView tvActivityPaymentConfirmDate;

  @NonNull
  public final TextView tvActivityPaymentConfirmFee;

  @NonNull
  public final TextView tvActivityPaymentConfirmRate;

  @NonNull
  public final TextView tvActivityPaymentConfirmReceiptAccount;

  @NonNull
  public final TextView tvActivityPaymentConfirmReceiptName;

  @NonNull
  public final TextView tvActivityPaymentConfirmReceiveAmount;

  @NonNull
  public final TextView tvActivityPaymentConfirmTotal;

  /**
   * Private, so an instance exists only after bind has found every view; most parameters share the
   * TextView type, so a reordered argument would still compile and silently attach a field to the
   * wrong view.
   */
  private ActivityGlobalFastConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActivityPaymentConfirmSure, @NonNull TextView fastAccount,
      @NonNull TextView fastExchangeRate, @NonNull TextView fastFee,
      @NonNull TextView fastPaymentAmount, @NonNull TextView fastPaymentInfo,
      @NonNull TextView fastRate, @NonNull TextView fastReceiveAccount,
      @NonNull TextView fastReceiveAmount, @NonNull TextView fastReceiveDate,
      @NonNull TextView fastReceiveInfo, @NonNull TextView fastReceiveName,
      @NonNull TextView fastTotal, @NonNull LinearLayout layoutActivityPaymentConfirmDate,
      @NonNull LinearLayout layoutActivityPaymentConfirmRate,
      @NonNull TextView tvActivityGlobalFastConfirmRemark,
      @NonNull TextView tvActivityPaymentConfirmAccount,
      @NonNull TextView tvActivityPaymentConfirmAmount,
      @NonNull TextView tvActivityPaymentConfirmDate, @NonNull TextView tvActivityPaymentConfirmFee,
      @NonNull TextView tvActivityPaymentConfirmRate,
      @NonNull TextView tvActivityPaymentConfirmReceiptAccount,
      @NonNull TextView tvActivityPaymentConfirmReceiptName,
      @NonNull TextView tvActivityPaymentConfirmReceiveAmount,
      @NonNull TextView tvActivityPaymentConfirmTotal) {
    this.rootView = rootView;
    this.btnActivityPaymentConfirmSure = btnActivityPaymentConfirmSure;
    this.fastAccount = fastAccount;
    this.fastExchangeRate = fastExchangeRate;
    this.fastFee = fastFee;
    this.fastPaymentAmount = fastPaymentAmount;
    this.fastPaymentInfo = fastPaymentInfo;
    this.fastRate = fastRate;
    this.fastReceiveAccount = fastReceiveAccount;
    this.fastReceiveAmount = fastReceiveAmount;
    this.fastReceiveDate = fastReceiveDate;
    this.fastReceiveInfo = fastReceiveInfo;
    this.fastReceiveName = fastReceiveName;
    this.fastTotal = fastTotal;
    this.layoutActivityPaymentConfirmDate = layoutActivityPaymentConfirmDate;
    this.layoutActivityPaymentConfirmRate = layoutActivityPaymentConfirmRate;
    this.tvActivityGlobalFastConfirmRemark = tvActivityGlobalFastConfirmRemark;
    this.tvActivityPaymentConfirmAccount = tvActivityPaymentConfirmAccount;
    this.tvActivityPaymentConfirmAmount = tvActivityPaymentConfirmAmount;
    this.tvActivityPaymentConfirmDate = tvActivityPaymentConfirmDate;
    this.tvActivityPaymentConfirmFee = tvActivityPaymentConfirmFee;
    this.tvActivityPaymentConfirmRate = tvActivityPaymentConfirmRate;
    this.tvActivityPaymentConfirmReceiptAccount = tvActivityPaymentConfirmReceiptAccount;
    this.tvActivityPaymentConfirmReceiptName = tvActivityPaymentConfirmReceiptName;
    this.tvActivityPaymentConfirmReceiveAmount = tvActivityPaymentConfirmReceiveAmount;
    this.tvActivityPaymentConfirmTotal = tvActivityPaymentConfirmTotal;
  }

  /**
   * Returns the exact view that was passed to bind, narrowed to RelativeLayout by this covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root comes back detached and without parent-derived
   * layout params; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityGlobalFastConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed to false so the inflater returns the layout's own root rather than
   * parent, while a non-null parent is still used to build matching layout params; attachment is
   * then done by hand.
   */
  @NonNull
  public static ActivityGlobalFastConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_global_fast_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required id fails the same way whether it
    // was inflated here or bound directly.
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalFastConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // In this labeled block each failed check breaks to the error path after the block, and the
    // return is reached only when every check passes, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.btn_activity_payment_confirm_sure;
      // findChildViewById returns null rather than throwing when nothing matches the id, which is
      // what lets each check below choose the error path.
      Button btnActivityPaymentConfirmSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityPaymentConfirmSure == null) {
        break missingId;
      }

      // Example: if fast_account were absent from the layout, the button lookup above succeeds,
      // this one returns null with id still set to R.id.fast_account, and the exception message
      // names that resource.
      id = R.id.fast_account;
      TextView fastAccount = ViewBindings.findChildViewById(rootView, id);
      if (fastAccount == null) {
        break missingId;
      }

      id = R.id.fast_exchange_rate;
      TextView fastExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (fastExchangeRate == null) {
        break missingId;
      }

      id = R.id.fast_fee;
      TextView fastFee = ViewBindings.findChildViewById(rootView, id);
      if (fastFee == null) {
        break missingId;
      }

      id = R.id.fast_payment_amount;
      TextView fastPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (fastPaymentAmount == null) {
        break missingId;
      }

      id = R.id.fast_payment_info;
      TextView fastPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (fastPaymentInfo == null) {
        break missingId;
      }

      id = R.id.fast_rate;
      TextView fastRate = ViewBindings.findChildViewById(rootView, id);
      if (fastRate == null) {
        break missingId;
      }

      id = R.id.fast_receive_account;
      TextView fastReceiveAccount = ViewBindings.findChildViewById(rootView, id);
      if (fastReceiveAccount == null) {
        break missingId;
      }

      id = R.id.fast_receive_amount;
      TextView fastReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (fastReceiveAmount == null) {
        break missingId;
      }

      id = R.id.fast_receive_date;
      TextView fastReceiveDate = ViewBindings.findChildViewById(rootView, id);
      if (fastReceiveDate == null) {
        break missingId;
      }

      id = R.id.fast_receive_info;
      TextView fastReceiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (fastReceiveInfo == null) {
        break missingId;
      }

      id = R.id.fast_receive_name;
      TextView fastReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (fastReceiveName == null) {
        break missingId;
      }

      id = R.id.fast_total;
      TextView fastTotal = ViewBindings.findChildViewById(rootView, id);
      if (fastTotal == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_confirm_date;
      LinearLayout layoutActivityPaymentConfirmDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentConfirmDate == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_confirm_rate;
      LinearLayout layoutActivityPaymentConfirmRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentConfirmRate == null) {
        break missingId;
      }

      id = R.id.tv_activity_global_fast_confirm_remark;
      TextView tvActivityGlobalFastConfirmRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGlobalFastConfirmRemark == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_account;
      TextView tvActivityPaymentConfirmAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmAccount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_amount;
      TextView tvActivityPaymentConfirmAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmAmount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_date;
      TextView tvActivityPaymentConfirmDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmDate == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_fee;
      TextView tvActivityPaymentConfirmFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmFee == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_rate;
      TextView tvActivityPaymentConfirmRate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmRate == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_receipt_account;
      TextView tvActivityPaymentConfirmReceiptAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmReceiptAccount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_receipt_name;
      TextView tvActivityPaymentConfirmReceiptName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmReceiptName == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_receive_amount;
      TextView tvActivityPaymentConfirmReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_total;
      TextView tvActivityPaymentConfirmTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmTotal == null) {
        break missingId;
      }

      // By this point all twenty-five arguments are known to be non-null; only the cast of the
      // root can still fail.
      return new ActivityGlobalFastConfirmBinding((RelativeLayout) rootView,
          btnActivityPaymentConfirmSure, fastAccount, fastExchangeRate, fastFee, fastPaymentAmount,
          fastPaymentInfo, fastRate, fastReceiveAccount, fastReceiveAmount, fastReceiveDate,
          fastReceiveInfo, fastReceiveName, fastTotal, layoutActivityPaymentConfirmDate,
          layoutActivityPaymentConfirmRate, tvActivityGlobalFastConfirmRemark,
          tvActivityPaymentConfirmAccount, tvActivityPaymentConfirmAmount,
          tvActivityPaymentConfirmDate, tvActivityPaymentConfirmFee, tvActivityPaymentConfirmRate,
          tvActivityPaymentConfirmReceiptAccount, tvActivityPaymentConfirmReceiptName,
          tvActivityPaymentConfirmReceiveAmount, tvActivityPaymentConfirmTotal);
    }
    // Reached only through a break, so id holds the value of the lookup that failed;
    // getResourceName resolves it through the root's resources and throws
    // Resources.NotFoundException if that id is unknown there.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
