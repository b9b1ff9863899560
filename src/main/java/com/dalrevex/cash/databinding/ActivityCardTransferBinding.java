/*
 * Wraps the activity_card_transfer layout, whose root is a ScrollView, and hands out typed
 * references to its button, editable amount field, image, three LinearLayout containers and
 * fourteen text views. Control runs one way: either inflate overload creates the tree and passes
 * it to bind, or a caller passes an existing tree to bind directly. bind looks up all nineteen
 * children in declaration order and reaches the private constructor only when every one exists.
 * The object holds no state beyond these final references, so one instance stays tied to the
 * single tree it was built from.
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

public final class ActivityCardTransferBinding implements ViewBinding {
  /**
   * Typed ScrollView because bind casts the incoming root to that class; getRoot returns it for
   * use as the screen's content view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCardTransferNext;

  @NonNull
  public final TextView cardAmount;

  @NonNull
  public final TextView cardFrom;

  @NonNull
  public final TextView cardTo;

  @NonNull
  public final TextView cardTransferType;

  /**
   * The one editable view among the bound children; every other field is a Button, ImageView,
   * TextView or LinearLayout.
   */
  @NonNull
  public final EditText etCardTransferAmount;

  @NonNull
  public final ImageView imgExchangeCurrency;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutCardChargeNotice;

  @NonNull
  public final LinearLayout layoutCardTransferCurrency;

  @NonNull
  public final TextView tvActivityWithdrawAll;

  @NonNull
  public final TextView tvAmountError;

  @NonNull
  public final TextView tvCardChargeNotice;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardTransferAccountName;

  @NonNull
  public final TextView tvCardTransferAccountNumber;

  @NonNull
  public final TextView tvCardTransferCurrency;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvExchangeCurrency;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all
   * nineteen lookups returned non-null views.
   */
  private ActivityCardTransferBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCardTransferNext, @NonNull TextView cardAmount, @NonNull TextView cardFrom,
      @NonNull TextView cardTo, @NonNull TextView cardTransferType,
      @NonNull EditText etCardTransferAmount, @NonNull ImageView imgExchangeCurrency,
      @NonNull LinearLayout layoutAmount, @NonNull LinearLayout layoutCardChargeNotice,
      @NonNull LinearLayout layoutCardTransferCurrency, @NonNull TextView tvActivityWithdrawAll,
      @NonNull TextView tvAmountError, @NonNull TextView tvCardChargeNotice,
      @NonNull TextView tvCardNumber, @NonNull TextView tvCardTransferAccountName,
      @NonNull TextView tvCardTransferAccountNumber, @NonNull TextView tvCardTransferCurrency,
      @NonNull TextView tvCardType, @NonNull TextView tvExchangeCurrency) {
    this.rootView = rootView;
    this.btnCardTransferNext = btnCardTransferNext;
    this.cardAmount = cardAmount;
    this.cardFrom = cardFrom;
    this.cardTo = cardTo;
    this.cardTransferType = cardTransferType;
    this.etCardTransferAmount = etCardTransferAmount;
    this.imgExchangeCurrency = imgExchangeCurrency;
    this.layoutAmount = layoutAmount;
    this.layoutCardChargeNotice = layoutCardChargeNotice;
    this.layoutCardTransferCurrency = layoutCardTransferCurrency;
    this.tvActivityWithdrawAll = tvActivityWithdrawAll;
    this.tvAmountError = tvAmountError;
    this.tvCardChargeNotice = tvCardChargeNotice;
    this.tvCardNumber = tvCardNumber;
    this.tvCardTransferAccountName = tvCardTransferAccountName;
    this.tvCardTransferAccountNumber = tvCardTransferAccountNumber;
    this.tvCardTransferCurrency = tvCardTransferCurrency;
    this.tvCardType = tvCardType;
    this.tvExchangeCurrency = tvExchangeCurrency;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no layout params from a
    // container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent, when given, only supplies layout params, and the explicit
    // addView does the attaching. This keeps root as the layout's own ScrollView, which bind needs
    // for its cast. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_card_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardTransferBinding bind(@NonNull View rootView) {
    int id;
    // The label block lets each failed lookup jump past the return straight to the error. Because
    // id is overwritten before each search, at a break it holds the id of the first child not
    // found, even if later ones are missing too.
    missingId: {
      id = R.id.btn_card_transfer_next;
      Button btnCardTransferNext = ViewBindings.findChildViewById(rootView, id);
      if (btnCardTransferNext == null) {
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

      id = R.id.et_card_transfer_amount;
      EditText etCardTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (etCardTransferAmount == null) {
        break missingId;
      }

      id = R.id.img_exchange_currency;
      ImageView imgExchangeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgExchangeCurrency == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      // findChildViewById is generic, so the assignment casts the found view; if the layout gives
      // this id to a view that is not a LinearLayout, bind fails with ClassCastException rather
      // than the missing-view error.
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      // This id and tv_card_charge_notice use the same R.id names as views in the change-email
      // layout, so both bindings read the same constants; each search stays inside its own
      // rootView, so the layouts do not clash.
      id = R.id.layout_card_charge_notice;
      LinearLayout layoutCardChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardChargeNotice == null) {
        break missingId;
      }

      id = R.id.layout_card_transfer_currency;
      LinearLayout layoutCardTransferCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardTransferCurrency == null) {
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

      id = R.id.tv_card_charge_notice;
      TextView tvCardChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardChargeNotice == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_transfer_account_name;
      TextView tvCardTransferAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTransferAccountName == null) {
        break missingId;
      }

      id = R.id.tv_card_transfer_account_number;
      TextView tvCardTransferAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTransferAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_transfer_currency;
      TextView tvCardTransferCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTransferCurrency == null) {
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

      // The ScrollView cast throws ClassCastException if bind is handed a root of another type,
      // for instance from a different layout that happens to contain all these ids.
      return new ActivityCardTransferBinding((ScrollView) rootView, btnCardTransferNext, cardAmount,
          cardFrom, cardTo, cardTransferType, etCardTransferAmount, imgExchangeCurrency,
          layoutAmount, layoutCardChargeNotice, layoutCardTransferCurrency, tvActivityWithdrawAll,
          tvAmountError, tvCardChargeNotice, tvCardNumber, tvCardTransferAccountName,
          tvCardTransferAccountNumber, tvCardTransferCurrency, tvCardType, tvExchangeCurrency);
    }
    // Runs only after a break; turning the id into its resource name makes the message show which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
