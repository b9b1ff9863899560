/*
 * Binds the apply-and-pay dialog layout to typed fields: a close icon, an amount and title, four
 * payment-option rows each with an ImageView marker and label texts, an account header, an
 * other-account row, a show-all row with its arrow, and a confirm Button. inflate creates the view
 * tree from R.layout.dialog_card_apply_pay and hands its root to bind. bind resolves 28 child IDs
 * one after another and builds the object through the private constructor only if all are found.
 * Otherwise it throws, naming the first missing ID, so the fields of a returned object are never
 * null.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class DialogCardApplyPayBinding implements ViewBinding {
  /**
   * The layout root as a LinearLayout; getRoot returns this, and bind's cast enforces its type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four cb fields are plain ImageViews with no checked state of their own. Any selected or
   * unselected look comes from whatever callers set on them, such as a drawable or View state.
   */
  @NonNull
  public final ImageView cbCardApplyPayIban;

  @NonNull
  public final ImageView cbCardApplyPayUsdc;

  @NonNull
  public final ImageView cbCardApplyPayUsdt;

  @NonNull
  public final ImageView cbCardApplyPayWallet;

  @NonNull
  public final ImageView imgCardApplyPayAccountHead;

  @NonNull
  public final ImageView imgDialogMastercardApplyPayClose;

  @NonNull
  public final ImageView imgPayAllArrow;

  /**
   * Container rows for the four payment options, found as LinearLayouts, so callers can attach
   * click listeners or change visibility on a whole row.
   */
  @NonNull
  public final LinearLayout layoutCardApplyPayIban;

  @NonNull
  public final LinearLayout layoutCardApplyPayUsdc;

  @NonNull
  public final LinearLayout layoutCardApplyPayUsdt;

  @NonNull
  public final LinearLayout layoutCardApplyPayWallet;

  /**
   * The other-account row and the show-all row; imgPayAllArrow and tvShowAll are their separately
   * bound arrow and label.
   */
  @NonNull
  public final LinearLayout layoutOtherIban;

  @NonNull
  public final LinearLayout layoutShowAll;

  /**
   * The pay fields and the tvCardApplyPay fields below are TextViews found anywhere under the
   * root, not only among its direct children. Which text belongs to which option follows only from
   * the layout's IDs.
   */
  @NonNull
  public final TextView payAccount;

  @NonNull
  public final TextView payAccountIban;

  @NonNull
  public final TextView payAccountStable;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final TextView payUsdc;

  @NonNull
  public final TextView payUsdt;

  @NonNull
  public final TextView tvCardApplyPayAccountName;

  @NonNull
  public final TextView tvCardApplyPayAccountNumber;

  @NonNull
  public final TextView tvCardApplyPayUsdc;

  @NonNull
  public final TextView tvCardApplyPayUsdt;

  @NonNull
  public final TextView tvCardApplyPayWalletBalance;

  @NonNull
  public final TextView tvDialogMastercardApplyPayAmount;

  /**
   * The only Button in this binding; the close control is an ImageView, so it gets clicks only
   * through a listener set on that view.
   */
  @NonNull
  public final Button tvDialogMastercardApplyPaySure;

  @NonNull
  public final TextView tvDialogMastercardApplyPayTitle;

  @NonNull
  public final TextView tvShowAll;

  /**
   * Private, so bind is the only way in. It takes the root plus 28 children in the same order bind
   * looks them up and passes them, and it does no checks of its own.
   */
  private DialogCardApplyPayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cbCardApplyPayIban, @NonNull ImageView cbCardApplyPayUsdc,
      @NonNull ImageView cbCardApplyPayUsdt, @NonNull ImageView cbCardApplyPayWallet,
      @NonNull ImageView imgCardApplyPayAccountHead,
      @NonNull ImageView imgDialogMastercardApplyPayClose, @NonNull ImageView imgPayAllArrow,
      @NonNull LinearLayout layoutCardApplyPayIban, @NonNull LinearLayout layoutCardApplyPayUsdc,
      @NonNull LinearLayout layoutCardApplyPayUsdt, @NonNull LinearLayout layoutCardApplyPayWallet,
      @NonNull LinearLayout layoutOtherIban, @NonNull LinearLayout layoutShowAll,
      @NonNull TextView payAccount, @NonNull TextView payAccountIban,
      @NonNull TextView payAccountStable, @NonNull TextView payAmount, @NonNull TextView payUsdc,
      @NonNull TextView payUsdt, @NonNull TextView tvCardApplyPayAccountName,
      @NonNull TextView tvCardApplyPayAccountNumber, @NonNull TextView tvCardApplyPayUsdc,
      @NonNull TextView tvCardApplyPayUsdt, @NonNull TextView tvCardApplyPayWalletBalance,
      @NonNull TextView tvDialogMastercardApplyPayAmount,
      @NonNull Button tvDialogMastercardApplyPaySure,
      @NonNull TextView tvDialogMastercardApplyPayTitle, @NonNull TextView tvShowAll) {
    this.rootView = rootView;
    this.cbCardApplyPayIban = cbCardApplyPayIban;
    this.cbCardApplyPayUsdc = cbCardApplyPayUsdc;
    this.cbCardApplyPayUsdt = cbCardApplyPayUsdt;
    this.cbCardApplyPayWallet = cbCardApplyPayWallet;
    this.imgCardApplyPayAccountHead = imgCardApplyPayAccountHead;
    this.imgDialogMastercardApplyPayClose = imgDialogMastercardApplyPayClose;
    this.imgPayAllArrow = imgPayAllArrow;
    this.layoutCardApplyPayIban = layoutCardApplyPayIban;
    this.layoutCardApplyPayUsdc = layoutCardApplyPayUsdc;
    this.layoutCardApplyPayUsdt = layoutCardApplyPayUsdt;
    this.layoutCardApplyPayWallet = layoutCardApplyPayWallet;
    this.layoutOtherIban = layoutOtherIban;
    this.layoutShowAll = layoutShowAll;
    this.payAccount = payAccount;
    this.payAccountIban = payAccountIban;
    this.payAccountStable = payAccountStable;
    this.payAmount = payAmount;
    this.payUsdc = payUsdc;
    this.payUsdt = payUsdt;
    this.tvCardApplyPayAccountName = tvCardApplyPayAccountName;
    this.tvCardApplyPayAccountNumber = tvCardApplyPayAccountNumber;
    this.tvCardApplyPayUsdc = tvCardApplyPayUsdc;
    this.tvCardApplyPayUsdt = tvCardApplyPayUsdt;
    this.tvCardApplyPayWalletBalance = tvCardApplyPayWalletBalance;
    this.tvDialogMastercardApplyPayAmount = tvDialogMastercardApplyPayAmount;
    this.tvDialogMastercardApplyPaySure = tvDialogMastercardApplyPaySure;
    this.tvDialogMastercardApplyPayTitle = tvDialogMastercardApplyPayTitle;
    this.tvShowAll = tvShowAll;
  }

  /**
   * Satisfies ViewBinding; returns the LinearLayout given to bind, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardApplyPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the result's root still has to be placed in a
    // window or container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardApplyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's
    // LayoutParams while returning the layout root itself. That root, not the parent, is what bind
    // must receive. The following addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_card_apply_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardApplyPayBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a check breaks out of the labelled block it still holds
    // the ID that was not found. Lookups run in the order below and stop at the first failure; the
    // later IDs are never checked.
    int id;
    missingId: {
      id = R.id.cb_card_apply_pay_iban;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null if
      // rootView is not a ViewGroup, which sends bind straight to the error path for the first ID.
      ImageView cbCardApplyPayIban = ViewBindings.findChildViewById(rootView, id);
      if (cbCardApplyPayIban == null) {
        break missingId;
      }

      id = R.id.cb_card_apply_pay_usdc;
      ImageView cbCardApplyPayUsdc = ViewBindings.findChildViewById(rootView, id);
      if (cbCardApplyPayUsdc == null) {
        break missingId;
      }

      id = R.id.cb_card_apply_pay_usdt;
      ImageView cbCardApplyPayUsdt = ViewBindings.findChildViewById(rootView, id);
      if (cbCardApplyPayUsdt == null) {
        break missingId;
      }

      id = R.id.cb_card_apply_pay_wallet;
      ImageView cbCardApplyPayWallet = ViewBindings.findChildViewById(rootView, id);
      if (cbCardApplyPayWallet == null) {
        break missingId;
      }

      id = R.id.img_card_apply_pay_account_head;
      ImageView imgCardApplyPayAccountHead = ViewBindings.findChildViewById(rootView, id);
      if (imgCardApplyPayAccountHead == null) {
        break missingId;
      }

      id = R.id.img_dialog_mastercard_apply_pay_close;
      ImageView imgDialogMastercardApplyPayClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogMastercardApplyPayClose == null) {
        break missingId;
      }

      // The arrow belongs to the show-all row, yet it is looked up here among the images, well
      // before layoutShowAll and tvShowAll. A missing arrow is therefore reported before any
      // missing layout.
      id = R.id.img_pay_all_arrow;
      ImageView imgPayAllArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgPayAllArrow == null) {
        break missingId;
      }

      id = R.id.layout_card_apply_pay_iban;
      LinearLayout layoutCardApplyPayIban = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardApplyPayIban == null) {
        break missingId;
      }

      id = R.id.layout_card_apply_pay_usdc;
      LinearLayout layoutCardApplyPayUsdc = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardApplyPayUsdc == null) {
        break missingId;
      }

      id = R.id.layout_card_apply_pay_usdt;
      LinearLayout layoutCardApplyPayUsdt = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardApplyPayUsdt == null) {
        break missingId;
      }

      id = R.id.layout_card_apply_pay_wallet;
      LinearLayout layoutCardApplyPayWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardApplyPayWallet == null) {
        break missingId;
      }

      id = R.id.layout_other_iban;
      LinearLayout layoutOtherIban = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherIban == null) {
        break missingId;
      }

      id = R.id.layout_show_all;
      LinearLayout layoutShowAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowAll == null) {
        break missingId;
      }

      // From here on the six pay texts are resolved, then the account and option texts. A null at
      // any step skips all later lookups.
      id = R.id.pay_account;
      TextView payAccount = ViewBindings.findChildViewById(rootView, id);
      if (payAccount == null) {
        break missingId;
      }

      id = R.id.pay_account_iban;
      TextView payAccountIban = ViewBindings.findChildViewById(rootView, id);
      if (payAccountIban == null) {
        break missingId;
      }

      id = R.id.pay_account_stable;
      TextView payAccountStable = ViewBindings.findChildViewById(rootView, id);
      if (payAccountStable == null) {
        break missingId;
      }

      id = R.id.pay_amount;
      TextView payAmount = ViewBindings.findChildViewById(rootView, id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.pay_usdc;
      TextView payUsdc = ViewBindings.findChildViewById(rootView, id);
      if (payUsdc == null) {
        break missingId;
      }

      id = R.id.pay_usdt;
      TextView payUsdt = ViewBindings.findChildViewById(rootView, id);
      if (payUsdt == null) {
        break missingId;
      }

      id = R.id.tv_card_apply_pay_account_name;
      TextView tvCardApplyPayAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardApplyPayAccountName == null) {
        break missingId;
      }

      id = R.id.tv_card_apply_pay_account_number;
      TextView tvCardApplyPayAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardApplyPayAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_apply_pay_usdc;
      TextView tvCardApplyPayUsdc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardApplyPayUsdc == null) {
        break missingId;
      }

      id = R.id.tv_card_apply_pay_usdt;
      TextView tvCardApplyPayUsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvCardApplyPayUsdt == null) {
        break missingId;
      }

      id = R.id.tv_card_apply_pay_wallet_balance;
      TextView tvCardApplyPayWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCardApplyPayWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_dialog_mastercard_apply_pay_amount;
      TextView tvDialogMastercardApplyPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMastercardApplyPayAmount == null) {
        break missingId;
      }

      // Typed as Button, so a view with this ID of an unrelated type would fail with
      // ClassCastException when it is assigned, rather than falling through to the missing-view
      // error.
      id = R.id.tv_dialog_mastercard_apply_pay_sure;
      Button tvDialogMastercardApplyPaySure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMastercardApplyPaySure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_mastercard_apply_pay_title;
      TextView tvDialogMastercardApplyPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMastercardApplyPayTitle == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, id is no longer read, because the return below leaves the
      // method.
      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      // Reached only when all 28 lookups are non-null. The cast on rootView throws
      // ClassCastException if the root is not a LinearLayout, even after every child was found.
      return new DialogCardApplyPayBinding((LinearLayout) rootView, cbCardApplyPayIban,
          cbCardApplyPayUsdc, cbCardApplyPayUsdt, cbCardApplyPayWallet, imgCardApplyPayAccountHead,
          imgDialogMastercardApplyPayClose, imgPayAllArrow, layoutCardApplyPayIban,
          layoutCardApplyPayUsdc, layoutCardApplyPayUsdt, layoutCardApplyPayWallet, layoutOtherIban,
          layoutShowAll, payAccount, payAccountIban, payAccountStable, payAmount, payUsdc, payUsdt,
          tvCardApplyPayAccountName, tvCardApplyPayAccountNumber, tvCardApplyPayUsdc,
          tvCardApplyPayUsdt, tvCardApplyPayWalletBalance, tvDialogMastercardApplyPayAmount,
          tvDialogMastercardApplyPaySure, tvDialogMastercardApplyPayTitle, tvShowAll);
    }
    // Reached only through a break. The numeric ID becomes its full resource name; for example, a
    // layout without tv_show_all yields "Missing required view with ID:
    // com.dalrevex.cash:id/tv_show_all".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
