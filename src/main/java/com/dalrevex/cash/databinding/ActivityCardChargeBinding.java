/*
 * Holds typed references to the views of the activity_card_charge layout, whose root is a
 * ScrollView. Callers enter through either inflate overload or through bind. Both inflate paths
 * end in bind, which looks up each required child by id. Only when every child is found does bind
 * pass them all to the private constructor. The resulting object never changes: the root and every
 * view field are final and set once, so a layout that lacks an expected id fails inside bind
 * rather than leaving a null field for later code to hit.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

/**
 * Instances come only from bind, since the constructor is private; each public field points at a
 * view found under the root that getRoot returns.
 */
public final class ActivityCardChargeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding interface can hand it out with
   * the narrower ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCardChargeNext;

  @NonNull
  public final TextView cardAmount;

  @NonNull
  public final TextView cardFrom;

  @NonNull
  public final TextView cardTo;

  @NonNull
  public final TextView cardTransferType;

  /**
   * The only editable field here; every other text element in this binding is typed as a plain
   * TextView.
   */
  @NonNull
  public final EditText etCardChargeAmount;

  @NonNull
  public final ImageView imgCardChargeType;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutCardChargeCurrency;

  @NonNull
  public final LinearLayout layoutCardChargeNotice;

  @NonNull
  public final LinearLayout layoutCardChargeType;

  @NonNull
  public final TextView tvActivityWithdrawAll;

  @NonNull
  public final TextView tvAmountError;

  @NonNull
  public final TextView tvCardChargeBalance;

  @NonNull
  public final TextView tvCardChargeCurrency;

  @NonNull
  public final TextView tvCardChargeFee;

  @NonNull
  public final TextView tvCardChargeNotice;

  @NonNull
  public final TextView tvCardChargeType;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvExchangeCurrency;

  /**
   * Receives views that bind has already checked for null; the constructor itself checks nothing
   * and only stores them.
   */
  private ActivityCardChargeBinding(@NonNull ScrollView rootView, @NonNull Button btnCardChargeNext,
      @NonNull TextView cardAmount, @NonNull TextView cardFrom, @NonNull TextView cardTo,
      @NonNull TextView cardTransferType, @NonNull EditText etCardChargeAmount,
      @NonNull ImageView imgCardChargeType, @NonNull LinearLayout layoutAmount,
      @NonNull LinearLayout layoutCardChargeCurrency, @NonNull LinearLayout layoutCardChargeNotice,
      @NonNull LinearLayout layoutCardChargeType, @NonNull TextView tvActivityWithdrawAll,
      @NonNull TextView tvAmountError, @NonNull TextView tvCardChargeBalance,
      @NonNull TextView tvCardChargeCurrency, @NonNull TextView tvCardChargeFee,
      @NonNull TextView tvCardChargeNotice, @NonNull TextView tvCardChargeType,
      @NonNull TextView tvCardNumber, @NonNull TextView tvCardType,
      @NonNull TextView tvExchangeCurrency) {
    this.rootView = rootView;
    this.btnCardChargeNext = btnCardChargeNext;
    this.cardAmount = cardAmount;
    this.cardFrom = cardFrom;
    this.cardTo = cardTo;
    this.cardTransferType = cardTransferType;
    this.etCardChargeAmount = etCardChargeAmount;
    this.imgCardChargeType = imgCardChargeType;
    this.layoutAmount = layoutAmount;
    this.layoutCardChargeCurrency = layoutCardChargeCurrency;
    this.layoutCardChargeNotice = layoutCardChargeNotice;
    this.layoutCardChargeType = layoutCardChargeType;
    this.tvActivityWithdrawAll = tvActivityWithdrawAll;
    this.tvAmountError = tvAmountError;
    this.tvCardChargeBalance = tvCardChargeBalance;
    this.tvCardChargeCurrency = tvCardChargeCurrency;
    this.tvCardChargeFee = tvCardChargeFee;
    this.tvCardChargeNotice = tvCardChargeNotice;
    this.tvCardChargeType = tvCardChargeType;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
    this.tvExchangeCurrency = tvExchangeCurrency;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, which is the root of the inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityCardChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and placing getRoot() in a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned View is the layout's own root, which
    // bind needs; a non-null parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_card_charge, parent, false);
    // Attachment happens by hand after inflation; parent must be non-null whenever attachToParent
    // is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws, never a partial one; the final cast also requires
   * rootView to be a ScrollView, otherwise a ClassCastException is raised after all lookups have
   * succeeded.
   */
  @NonNull
  public static ActivityCardChargeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the first absent id is reported: if both
      // card_from and tv_card_type were missing, the message would name card_from and the later
      // check would never run.
      id = R.id.btn_card_charge_next;
      // findChildViewById searches the descendants of rootView for the id; a null result means the
      // layout has no view with that id.
      Button btnCardChargeNext = ViewBindings.findChildViewById(rootView, id);
      if (btnCardChargeNext == null) {
        break missingId;
      }

      id = R.id.card_amount;
      TextView cardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.card_from;
      TextView cardFrom = ViewBindings.findChildViewById(rootView, id);
      if (cardFrom == null) {
        break missingId;
      }

      id = R.id.card_to;
      TextView cardTo = ViewBindings.findChildViewById(rootView, id);
      if (cardTo == null) {
        break missingId;
      }

      id = R.id.card_transfer_type;
      TextView cardTransferType = ViewBindings.findChildViewById(rootView, id);
      if (cardTransferType == null) {
        break missingId;
      }

      id = R.id.et_card_charge_amount;
      EditText etCardChargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etCardChargeAmount == null) {
        break missingId;
      }

      id = R.id.img_card_charge_type;
      ImageView imgCardChargeType = ViewBindings.findChildViewById(rootView, id);
      if (imgCardChargeType == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layout_card_charge_currency;
      LinearLayout layoutCardChargeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardChargeCurrency == null) {
        break missingId;
      }

      id = R.id.layout_card_charge_notice;
      LinearLayout layoutCardChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardChargeNotice == null) {
        break missingId;
      }

      id = R.id.layout_card_charge_type;
      LinearLayout layoutCardChargeType = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardChargeType == null) {
        break missingId;
      }

      id = R.id.tv_activity_withdraw_all;
      TextView tvActivityWithdrawAll = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWithdrawAll == null) {
        break missingId;
      }

      id = R.id.tv_amount_error;
      TextView tvAmountError = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountError == null) {
        break missingId;
      }

      id = R.id.tv_card_charge_balance;
      TextView tvCardChargeBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCardChargeBalance == null) {
        break missingId;
      }

      id = R.id.tv_card_charge_currency;
      TextView tvCardChargeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCardChargeCurrency == null) {
        break missingId;
      }

      id = R.id.tv_card_charge_fee;
      TextView tvCardChargeFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCardChargeFee == null) {
        break missingId;
      }

      id = R.id.tv_card_charge_notice;
      TextView tvCardChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardChargeNotice == null) {
        break missingId;
      }

      id = R.id.tv_card_charge_type;
      TextView tvCardChargeType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardChargeType == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_exchange_currency;
      TextView tvExchangeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCurrency == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the argument order must match the
      // constructor's parameter order, since many neighbours share the TextView type and a swapped
      // pair would still compile.
      return new ActivityCardChargeBinding((ScrollView) rootView, btnCardChargeNext, cardAmount,
          cardFrom, cardTo, cardTransferType, etCardChargeAmount, imgCardChargeType, layoutAmount,
          layoutCardChargeCurrency, layoutCardChargeNotice, layoutCardChargeType,
          tvActivityWithdrawAll, tvAmountError, tvCardChargeBalance, tvCardChargeCurrency,
          tvCardChargeFee, tvCardChargeNotice, tvCardChargeType, tvCardNumber, tvCardType,
          tvExchangeCurrency);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName
    // expands it into the full package:type/name form for the message. The label and this local
    // can share the name missingId because Java keeps labels in a namespace apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
