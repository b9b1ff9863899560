/*
 * Binds the currency exchange screen's layout to typed, final fields so callers can reach its
 * child views without repeated lookups. Both inflate overloads build the view tree from
 * R.layout.activity_currency_exchange and hand it to bind. bind finds every required child by id
 * in a fixed order and throws on the first one absent; otherwise it passes them all to the private
 * constructor. Once built, the set of views cannot change, and getRoot exposes the ScrollView at
 * the top of the tree.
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
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.CircleImageView;

/**
 * Holds one reference per required child view. None can be null in a built instance, because bind
 * calls the constructor only after every lookup has succeeded.
 */
public final class ActivityCurrencyExchangeBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView so getRoot can return the concrete container instead of a
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnActivityCurrencyExchangeSure;

  @NonNull
  public final EditText etActivityCurrencyExchangeSaleAmount;

  @NonNull
  public final TextView exchangeAmount;

  @NonNull
  public final TextView exchangePay;

  @NonNull
  public final TextView exchangePaymentAccount;

  @NonNull
  public final TextView exchangeTransferIn;

  @NonNull
  public final ImageView imgAccountDown;

  /**
   * The lookup in bind assigns straight to CircleImageView. The layout must therefore declare that
   * class or a subclass at this id, or the assignment throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgActivityCurrencyExchangeBuyCurrency;

  @NonNull
  public final CircleImageView imgActivityCurrencyExchangeSaleCurrency;

  @NonNull
  public final ImageView imgBalanceNotice;

  @NonNull
  public final ImageView imgExchangeCurrency;

  @NonNull
  public final ImageView imgReceiveDown;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final LinearLayout layoutActivityCurrencyExchangeAmount;

  /**
   * Bound as an ImageView whatever the field name suggests. bind assigns the found view to
   * ImageView, so changing the widget type in the layout means changing this type and the matching
   * lookup too.
   */
  @NonNull
  public final ImageView layoutActivityCurrencyExchangeBehavior;

  /**
   * Bound as a TextView; the same type rule applies as for the other fields.
   */
  @NonNull
  public final TextView layoutActivityCurrencyExchangeSale;

  /**
   * Bound as a TableLayout, so the view at layout_activity_withdraw_account_show must be a
   * TableLayout or a subclass.
   */
  @NonNull
  public final TableLayout layoutActivityWithdrawAccountShow;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final LinearLayout layoutCardChargeNotice;

  @NonNull
  public final TextView tvActivityCurrencyExchangeAmountCurrency;

  @NonNull
  public final TextView tvActivityCurrencyExchangeBalance;

  @NonNull
  public final TextView tvActivityExchangeAll;

  @NonNull
  public final TextView tvAmountError;

  @NonNull
  public final TextView tvCardChargeNotice;

  @NonNull
  public final TextView tvExchangeAccount;

  @NonNull
  public final TextView tvExchangeCurrency;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null. The constructor just stores references and does no checks of its own.
   */
  private ActivityCurrencyExchangeBinding(@NonNull ScrollView rootView,
      @NonNull Button btnActivityCurrencyExchangeSure,
      @NonNull EditText etActivityCurrencyExchangeSaleAmount, @NonNull TextView exchangeAmount,
      @NonNull TextView exchangePay, @NonNull TextView exchangePaymentAccount,
      @NonNull TextView exchangeTransferIn, @NonNull ImageView imgAccountDown,
      @NonNull CircleImageView imgActivityCurrencyExchangeBuyCurrency,
      @NonNull CircleImageView imgActivityCurrencyExchangeSaleCurrency,
      @NonNull ImageView imgBalanceNotice, @NonNull ImageView imgExchangeCurrency,
      @NonNull ImageView imgReceiveDown, @NonNull LinearLayout layoutAccount,
      @NonNull LinearLayout layoutActivityCurrencyExchangeAmount,
      @NonNull ImageView layoutActivityCurrencyExchangeBehavior,
      @NonNull TextView layoutActivityCurrencyExchangeSale,
      @NonNull TableLayout layoutActivityWithdrawAccountShow, @NonNull LinearLayout layoutAmount,
      @NonNull LinearLayout layoutBalance, @NonNull LinearLayout layoutCardChargeNotice,
      @NonNull TextView tvActivityCurrencyExchangeAmountCurrency,
      @NonNull TextView tvActivityCurrencyExchangeBalance, @NonNull TextView tvActivityExchangeAll,
      @NonNull TextView tvAmountError, @NonNull TextView tvCardChargeNotice,
      @NonNull TextView tvExchangeAccount, @NonNull TextView tvExchangeCurrency) {
    this.rootView = rootView;
    this.btnActivityCurrencyExchangeSure = btnActivityCurrencyExchangeSure;
    this.etActivityCurrencyExchangeSaleAmount = etActivityCurrencyExchangeSaleAmount;
    this.exchangeAmount = exchangeAmount;
    this.exchangePay = exchangePay;
    this.exchangePaymentAccount = exchangePaymentAccount;
    this.exchangeTransferIn = exchangeTransferIn;
    this.imgAccountDown = imgAccountDown;
    this.imgActivityCurrencyExchangeBuyCurrency = imgActivityCurrencyExchangeBuyCurrency;
    this.imgActivityCurrencyExchangeSaleCurrency = imgActivityCurrencyExchangeSaleCurrency;
    this.imgBalanceNotice = imgBalanceNotice;
    this.imgExchangeCurrency = imgExchangeCurrency;
    this.imgReceiveDown = imgReceiveDown;
    this.layoutAccount = layoutAccount;
    this.layoutActivityCurrencyExchangeAmount = layoutActivityCurrencyExchangeAmount;
    this.layoutActivityCurrencyExchangeBehavior = layoutActivityCurrencyExchangeBehavior;
    this.layoutActivityCurrencyExchangeSale = layoutActivityCurrencyExchangeSale;
    this.layoutActivityWithdrawAccountShow = layoutActivityWithdrawAccountShow;
    this.layoutAmount = layoutAmount;
    this.layoutBalance = layoutBalance;
    this.layoutCardChargeNotice = layoutCardChargeNotice;
    this.tvActivityCurrencyExchangeAmountCurrency = tvActivityCurrencyExchangeAmountCurrency;
    this.tvActivityCurrencyExchangeBalance = tvActivityCurrencyExchangeBalance;
    this.tvActivityExchangeAll = tvActivityExchangeAll;
    this.tvAmountError = tvAmountError;
    this.tvCardChargeNotice = tvCardChargeNotice;
    this.tvExchangeAccount = tvExchangeAccount;
    this.tvExchangeCurrency = tvExchangeCurrency;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers can use ScrollView methods on the result
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The root's layout attributes therefore have no
   * container to be resolved against.
   */
  @NonNull
  public static ActivityCurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false. The root's layout params are built for
   * that parent, but the view is added only when attachToParent is true. A true flag with a null
   * parent throws NullPointerException at addView, before any binding happens.
   */
  @NonNull
  public static ActivityCurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_currency_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing child therefore throws while the inflated view is
    // already inside parent.
    return bind(root);
  }

  /**
   * Looks children up one by one in the order below. The order matters for error reporting,
   * because only the first absent id reaches the exception and later ones are never searched.
   * Example: if both tv_amount_error and tv_exchange_currency are missing, the message names
   * tv_amount_error.
   */
  @NonNull
  public static ActivityCurrencyExchangeBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so id always names the view whose lookup just
      // failed when a break leaves the block.
      id = R.id.btn_activity_currency_exchange_sure;
      Button btnActivityCurrencyExchangeSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityCurrencyExchangeSure == null) {
        break missingId;
      }

      id = R.id.et_activity_currency_exchange_sale_amount;
      EditText etActivityCurrencyExchangeSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (etActivityCurrencyExchangeSaleAmount == null) {
        break missingId;
      }

      id = R.id.exchange_amount;
      TextView exchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (exchangeAmount == null) {
        break missingId;
      }

      id = R.id.exchange_pay;
      TextView exchangePay = ViewBindings.findChildViewById(rootView, id);
      if (exchangePay == null) {
        break missingId;
      }

      id = R.id.exchange_payment_account;
      TextView exchangePaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (exchangePaymentAccount == null) {
        break missingId;
      }

      id = R.id.exchange_transfer_in;
      TextView exchangeTransferIn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTransferIn == null) {
        break missingId;
      }

      id = R.id.img_account_down;
      ImageView imgAccountDown = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountDown == null) {
        break missingId;
      }

      id = R.id.img_activity_currency_exchange_buy_currency;
      // This and the next lookup return CircleImageView. A view of another class at either id
      // fails with ClassCastException here, not with the missing-view exception.
      CircleImageView imgActivityCurrencyExchangeBuyCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityCurrencyExchangeBuyCurrency == null) {
        break missingId;
      }

      id = R.id.img_activity_currency_exchange_sale_currency;
      CircleImageView imgActivityCurrencyExchangeSaleCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityCurrencyExchangeSaleCurrency == null) {
        break missingId;
      }

      id = R.id.img_balance_notice;
      ImageView imgBalanceNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgBalanceNotice == null) {
        break missingId;
      }

      id = R.id.img_exchange_currency;
      ImageView imgExchangeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgExchangeCurrency == null) {
        break missingId;
      }

      id = R.id.img_receive_down;
      ImageView imgReceiveDown = ViewBindings.findChildViewById(rootView, id);
      if (imgReceiveDown == null) {
        break missingId;
      }

      id = R.id.layout_account;
      LinearLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_activity_currency_exchange_amount;
      LinearLayout layoutActivityCurrencyExchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityCurrencyExchangeAmount == null) {
        break missingId;
      }

      // The id's prefix reads like a container, but the lookup returns an ImageView; a container
      // declared at this id would throw ClassCastException.
      id = R.id.layout_activity_currency_exchange_behavior;
      ImageView layoutActivityCurrencyExchangeBehavior = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityCurrencyExchangeBehavior == null) {
        break missingId;
      }

      id = R.id.layout_activity_currency_exchange_sale;
      TextView layoutActivityCurrencyExchangeSale = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityCurrencyExchangeSale == null) {
        break missingId;
      }

      id = R.id.layout_activity_withdraw_account_show;
      TableLayout layoutActivityWithdrawAccountShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityWithdrawAccountShow == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layout_balance;
      LinearLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.layout_card_charge_notice;
      LinearLayout layoutCardChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardChargeNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_currency_exchange_amount_currency;
      TextView tvActivityCurrencyExchangeAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCurrencyExchangeAmountCurrency == null) {
        break missingId;
      }

      id = R.id.tv_activity_currency_exchange_balance;
      TextView tvActivityCurrencyExchangeBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCurrencyExchangeBalance == null) {
        break missingId;
      }

      id = R.id.tv_activity_exchange_all;
      TextView tvActivityExchangeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityExchangeAll == null) {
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

      id = R.id.tv_exchange_account;
      TextView tvExchangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeAccount == null) {
        break missingId;
      }

      id = R.id.tv_exchange_currency;
      TextView tvExchangeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCurrency == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast throws ClassCastException if the
      // inflated root is not a ScrollView, and that check comes after all children were found.
      return new ActivityCurrencyExchangeBinding((ScrollView) rootView,
          btnActivityCurrencyExchangeSure, etActivityCurrencyExchangeSaleAmount, exchangeAmount,
          exchangePay, exchangePaymentAccount, exchangeTransferIn, imgAccountDown,
          imgActivityCurrencyExchangeBuyCurrency, imgActivityCurrencyExchangeSaleCurrency,
          imgBalanceNotice, imgExchangeCurrency, imgReceiveDown, layoutAccount,
          layoutActivityCurrencyExchangeAmount, layoutActivityCurrencyExchangeBehavior,
          layoutActivityCurrencyExchangeSale, layoutActivityWithdrawAccountShow, layoutAmount,
          layoutBalance, layoutCardChargeNotice, tvActivityCurrencyExchangeAmountCurrency,
          tvActivityCurrencyExchangeBalance, tvActivityExchangeAll, tvAmountError,
          tvCardChargeNotice, tvExchangeAccount, tvExchangeCurrency);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message. Throwing here means a caller never receives a binding with some fields unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
