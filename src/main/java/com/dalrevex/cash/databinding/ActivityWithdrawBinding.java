/*
 * Gives typed access to the views of the activity_withdraw layout, rooted at a RelativeLayout. The
 * inflate methods create the tree and pass it to bind, and bind can also be called on a tree built
 * elsewhere. bind finds each required child by id and calls the private constructor only when none
 * is missing. Otherwise it throws with the resource name of the first missing id. The resulting
 * object holds fixed references to these views and nothing else, so every public field stays
 * non-null for the object's whole life.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

/**
 * Final with a private constructor, so instances come only from bind.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * The cast in bind gives this its RelativeLayout type. No public field exposes it, so getRoot is
   * the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like each public field below, this is set once in the constructor from a view that bind has
   * already checked, so it is never null.
   */
  @NonNull
  public final Button btnActivityWithdrawBinding;

  @NonNull
  public final Button btnActivityWithdrawSure;

  @NonNull
  public final EditText etActivityWithdrawAmount;

  @NonNull
  public final ImageView imgActivityWithdrawCurrency;

  @NonNull
  public final ImageView imgBuyAccountDown;

  @NonNull
  public final LinearLayout layoutActivityWithdrawAccount;

  /**
   * Declared as TableLayout, so the view under this id must be a TableLayout or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TableLayout layoutActivityWithdrawAccountShow;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutCardChargeNotice;

  @NonNull
  public final TextView tvActivityWithdrawAccountName;

  @NonNull
  public final TextView tvActivityWithdrawAccountNumber;

  @NonNull
  public final TextView tvActivityWithdrawAccountStatus;

  @NonNull
  public final TextView tvActivityWithdrawAll;

  @NonNull
  public final TextView tvActivityWithdrawBalance;

  @NonNull
  public final TextView tvActivityWithdrawCurrency;

  @NonNull
  public final TextView tvAmountError;

  @NonNull
  public final TextView tvCardChargeNotice;

  @NonNull
  public final TextView withdrawAccount;

  @NonNull
  public final TextView withdrawAmount;

  @NonNull
  public final TextView withdrawFrom;

  @NonNull
  public final TextView withdrawTo;

  /**
   * Private and without checks: it only stores its arguments, so it must receive views that bind
   * has verified. The parameter order follows the alphabetical order of the field names.
   */
  private ActivityWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActivityWithdrawBinding, @NonNull Button btnActivityWithdrawSure,
      @NonNull EditText etActivityWithdrawAmount, @NonNull ImageView imgActivityWithdrawCurrency,
      @NonNull ImageView imgBuyAccountDown, @NonNull LinearLayout layoutActivityWithdrawAccount,
      @NonNull TableLayout layoutActivityWithdrawAccountShow, @NonNull LinearLayout layoutAmount,
      @NonNull LinearLayout layoutCardChargeNotice, @NonNull TextView tvActivityWithdrawAccountName,
      @NonNull TextView tvActivityWithdrawAccountNumber,
      @NonNull TextView tvActivityWithdrawAccountStatus, @NonNull TextView tvActivityWithdrawAll,
      @NonNull TextView tvActivityWithdrawBalance, @NonNull TextView tvActivityWithdrawCurrency,
      @NonNull TextView tvAmountError, @NonNull TextView tvCardChargeNotice,
      @NonNull TextView withdrawAccount, @NonNull TextView withdrawAmount,
      @NonNull TextView withdrawFrom, @NonNull TextView withdrawTo) {
    this.rootView = rootView;
    this.btnActivityWithdrawBinding = btnActivityWithdrawBinding;
    this.btnActivityWithdrawSure = btnActivityWithdrawSure;
    this.etActivityWithdrawAmount = etActivityWithdrawAmount;
    this.imgActivityWithdrawCurrency = imgActivityWithdrawCurrency;
    this.imgBuyAccountDown = imgBuyAccountDown;
    this.layoutActivityWithdrawAccount = layoutActivityWithdrawAccount;
    this.layoutActivityWithdrawAccountShow = layoutActivityWithdrawAccountShow;
    this.layoutAmount = layoutAmount;
    this.layoutCardChargeNotice = layoutCardChargeNotice;
    this.tvActivityWithdrawAccountName = tvActivityWithdrawAccountName;
    this.tvActivityWithdrawAccountNumber = tvActivityWithdrawAccountNumber;
    this.tvActivityWithdrawAccountStatus = tvActivityWithdrawAccountStatus;
    this.tvActivityWithdrawAll = tvActivityWithdrawAll;
    this.tvActivityWithdrawBalance = tvActivityWithdrawBalance;
    this.tvActivityWithdrawCurrency = tvActivityWithdrawCurrency;
    this.tvAmountError = tvAmountError;
    this.tvCardChargeNotice = tvCardChargeNotice;
    this.withdrawAccount = withdrawAccount;
    this.withdrawAmount = withdrawAmount;
    this.withdrawFrom = withdrawFrom;
    this.withdrawTo = withdrawTo;
  }

  /**
   * The RelativeLayout return type narrows ViewBinding.getRoot, so callers can use the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent is used to build the root's layout
   * params.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that it can build the root's layout params, and
   * attachment is done here through addView. A true attachToParent therefore needs a non-null
   * parent. The tree then goes to bind, which throws if a required id is absent.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the alphabetical order of the field names, so the error names the first missing
   * view in that order. For example, if both layout_amount and withdraw_to are absent, the message
   * reports layout_amount.
   */
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id names the lookup that failed. A
      // new step must keep that order.
      id = R.id.btn_activity_withdraw_binding;
      Button btnActivityWithdrawBinding = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityWithdrawBinding == null) {
        break missingId;
      }

      id = R.id.btn_activity_withdraw_sure;
      Button btnActivityWithdrawSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityWithdrawSure == null) {
        break missingId;
      }

      // The lookup result is cast to the declared type when it is assigned. A view that exists
      // under this id but is not an EditText throws ClassCastException here and never reaches the
      // missing-id message.
      id = R.id.et_activity_withdraw_amount;
      EditText etActivityWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (etActivityWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.img_activity_withdraw_currency;
      ImageView imgActivityWithdrawCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityWithdrawCurrency == null) {
        break missingId;
      }

      id = R.id.img_buy_account_down;
      ImageView imgBuyAccountDown = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyAccountDown == null) {
        break missingId;
      }

      id = R.id.layout_activity_withdraw_account;
      LinearLayout layoutActivityWithdrawAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityWithdrawAccount == null) {
        break missingId;
      }

      // Same rule for the TableLayout: a view of another type under this id throws here instead of
      // breaking out.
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

      id = R.id.layout_card_charge_notice;
      LinearLayout layoutCardChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardChargeNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_withdraw_account_name;
      TextView tvActivityWithdrawAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWithdrawAccountName == null) {
        break missingId;
      }

      id = R.id.tv_activity_withdraw_account_number;
      TextView tvActivityWithdrawAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWithdrawAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_withdraw_account_status;
      TextView tvActivityWithdrawAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWithdrawAccountStatus == null) {
        break missingId;
      }

      id = R.id.tv_activity_withdraw_all;
      TextView tvActivityWithdrawAll = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWithdrawAll == null) {
        break missingId;
      }

      id = R.id.tv_activity_withdraw_balance;
      TextView tvActivityWithdrawBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWithdrawBalance == null) {
        break missingId;
      }

      id = R.id.tv_activity_withdraw_currency;
      TextView tvActivityWithdrawCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWithdrawCurrency == null) {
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

      id = R.id.withdraw_account;
      TextView withdrawAccount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAccount == null) {
        break missingId;
      }

      id = R.id.withdraw_amount;
      TextView withdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmount == null) {
        break missingId;
      }

      id = R.id.withdraw_from;
      TextView withdrawFrom = ViewBindings.findChildViewById(rootView, id);
      if (withdrawFrom == null) {
        break missingId;
      }

      id = R.id.withdraw_to;
      TextView withdrawTo = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTo == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root is cast to RelativeLayout only at this
      // point, so a wrong root type shows up only once no id is missing.
      return new ActivityWithdrawBinding((RelativeLayout) rootView, btnActivityWithdrawBinding,
          btnActivityWithdrawSure, etActivityWithdrawAmount, imgActivityWithdrawCurrency,
          imgBuyAccountDown, layoutActivityWithdrawAccount, layoutActivityWithdrawAccountShow,
          layoutAmount, layoutCardChargeNotice, tvActivityWithdrawAccountName,
          tvActivityWithdrawAccountNumber, tvActivityWithdrawAccountStatus, tvActivityWithdrawAll,
          tvActivityWithdrawBalance, tvActivityWithdrawCurrency, tvAmountError,
          tvCardChargeNotice, withdrawAccount, withdrawAmount, withdrawFrom, withdrawTo);
    }
    // getResourceName turns the integer id from the failed step into a package:type/entry name, so
    // the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate see no compile-time warning, and
    // no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
