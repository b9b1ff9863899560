/*
 * Inflates or wraps the dialog_currency_exchange_detail layout and holds final references to its
 * LinearLayout root, two Buttons and eleven TextViews. Callers enter through either inflate
 * overload, both of which end in bind, or call bind on a tree they inflated themselves. bind
 * checks all thirteen ids in a fixed order and only then calls the private constructor, so a
 * returned binding never has a null field. If an id is missing, the first missing one ends in a
 * NullPointerException that names it.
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

public final class DialogCurrencyExchangeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetailCancel;

  @NonNull
  public final Button btnDetailSure;

  /**
   * The exchange* fields and the tv* fields are looked up under different ids, and all of them are
   * required, so the layout must define both sets.
   */
  @NonNull
  public final TextView exchangeAmount;

  @NonNull
  public final TextView exchangeFee;

  @NonNull
  public final TextView exchangeRate;

  @NonNull
  public final TextView exchangeReceived;

  @NonNull
  public final TextView exchangeTotal;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvDetailTotal;

  @NonNull
  public final TextView tvExchangeAmount;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvReceiveAmount;

  /**
   * Stores the views in the order bind passes them. The arguments are positional, so two TextView
   * parameters swapped in either place would still compile and bind the wrong views.
   */
  private DialogCurrencyExchangeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDetailCancel, @NonNull Button btnDetailSure,
      @NonNull TextView exchangeAmount, @NonNull TextView exchangeFee,
      @NonNull TextView exchangeRate, @NonNull TextView exchangeReceived,
      @NonNull TextView exchangeTotal, @NonNull TextView tvDetailTitle,
      @NonNull TextView tvDetailTotal, @NonNull TextView tvExchangeAmount, @NonNull TextView tvFee,
      @NonNull TextView tvRate, @NonNull TextView tvReceiveAmount) {
    this.rootView = rootView;
    this.btnDetailCancel = btnDetailCancel;
    this.btnDetailSure = btnDetailSure;
    this.exchangeAmount = exchangeAmount;
    this.exchangeFee = exchangeFee;
    this.exchangeRate = exchangeRate;
    this.exchangeReceived = exchangeReceived;
    this.exchangeTotal = exchangeTotal;
    this.tvDetailTitle = tvDetailTitle;
    this.tvDetailTotal = tvDetailTotal;
    this.tvExchangeAmount = tvExchangeAmount;
    this.tvFee = tvFee;
    this.tvRate = tvRate;
    this.tvReceiveAmount = tvReceiveAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrencyExchangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the root detached, so the inflated views get no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrencyExchangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the return value is the layout's own root, which bind needs.
    // Attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.dialog_currency_exchange_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrencyExchangeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any step jumps past the return to the error code, with the failing id still
    // held in id.
    missingId: {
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

      id = R.id.exchange_amount;
      TextView exchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (exchangeAmount == null) {
        break missingId;
      }

      id = R.id.exchange_fee;
      TextView exchangeFee = ViewBindings.findChildViewById(rootView, id);
      if (exchangeFee == null) {
        break missingId;
      }

      id = R.id.exchange_rate;
      TextView exchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRate == null) {
        break missingId;
      }

      id = R.id.exchange_received;
      TextView exchangeReceived = ViewBindings.findChildViewById(rootView, id);
      if (exchangeReceived == null) {
        break missingId;
      }

      id = R.id.exchange_total;
      TextView exchangeTotal = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTotal == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_total;
      TextView tvDetailTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTotal == null) {
        break missingId;
      }

      id = R.id.tv_exchange_amount;
      TextView tvExchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_receive_amount;
      // This is the last lookup. If only tv_receive_amount is missing, the twelve earlier lookups
      // succeed and the error names this id.
      TextView tvReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAmount == null) {
        break missingId;
      }

      return new DialogCurrencyExchangeDetailBinding((LinearLayout) rootView, btnDetailCancel,
          btnDetailSure, exchangeAmount, exchangeFee, exchangeRate, exchangeReceived, exchangeTotal,
          tvDetailTitle, tvDetailTotal, tvExchangeAmount, tvFee, tvRate, tvReceiveAmount);
    }
    // getResourceName gives the full resource name, in package:id/exchange_rate form when
    // exchange_rate is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
