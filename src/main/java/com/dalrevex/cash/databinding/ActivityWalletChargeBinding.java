/*
 * Gives typed access to the views of the activity_wallet_charge layout. The inflate methods create
 * the view tree and hand it to bind, and bind can also be called on a tree built elsewhere. bind
 * looks up each required child by id and calls the private constructor only when none is missing,
 * so every public field holds a non-null view. getRoot and the scrollActivityParent field both
 * give the ScrollView at the top of the tree. The binding stores only these references and keeps
 * no other state.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * layout's view types.
 */
public final class ActivityWalletChargeBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ScrollView before storing it here, so a layout with another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field below, this is set once in the constructor from a view that bind has
   * already checked for null, so callers need no null checks.
   */
  @NonNull
  public final Button btnWalletChargeCopy;

  @NonNull
  public final TextView chargeAddress;

  @NonNull
  public final TextView chargeBank;

  @NonNull
  public final TextView chargeBic;

  @NonNull
  public final TextView chargeIban;

  @NonNull
  public final TextView chargeMemo;

  @NonNull
  public final TextView chargeName;

  @NonNull
  public final TextView chargeNote;

  @NonNull
  public final TextView chargeTitle;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final ImageView imgWalletAddressCopy;

  @NonNull
  public final ImageView imgWalletRemarkCopy;

  /**
   * This is the same object as rootView. bind takes it from the root itself and does no child
   * lookup for it, so it can never trigger the missing-id path.
   */
  @NonNull
  public final ScrollView scrollActivityParent;

  @NonNull
  public final TextView tvWalletChargeAccount;

  @NonNull
  public final TextView tvWalletChargeBankAddress;

  @NonNull
  public final TextView tvWalletChargeBankName;

  @NonNull
  public final TextView tvWalletChargeBic;

  @NonNull
  public final TextView tvWalletChargeIban;

  @NonNull
  public final TextView tvWalletChargeRemark;

  @NonNull
  public final TextView tvWalletChargeRemarkNotice;

  @NonNull
  public final TextView tvWalletChargeWarning1;

  @NonNull
  public final TextView tvWalletChargeWarning2;

  @NonNull
  public final TextView tvWalletChargeWarning3;

  /**
   * Private, so bind is the only way to build an instance. It copies each argument into its field
   * with no checks of its own and relies on bind's null tests.
   */
  private ActivityWalletChargeBinding(@NonNull ScrollView rootView,
      @NonNull Button btnWalletChargeCopy, @NonNull TextView chargeAddress,
      @NonNull TextView chargeBank, @NonNull TextView chargeBic, @NonNull TextView chargeIban,
      @NonNull TextView chargeMemo, @NonNull TextView chargeName, @NonNull TextView chargeNote,
      @NonNull TextView chargeTitle, @NonNull ImageView imgNotice,
      @NonNull ImageView imgWalletAddressCopy, @NonNull ImageView imgWalletRemarkCopy,
      @NonNull ScrollView scrollActivityParent, @NonNull TextView tvWalletChargeAccount,
      @NonNull TextView tvWalletChargeBankAddress, @NonNull TextView tvWalletChargeBankName,
      @NonNull TextView tvWalletChargeBic, @NonNull TextView tvWalletChargeIban,
      @NonNull TextView tvWalletChargeRemark, @NonNull TextView tvWalletChargeRemarkNotice,
      @NonNull TextView tvWalletChargeWarning1, @NonNull TextView tvWalletChargeWarning2,
      @NonNull TextView tvWalletChargeWarning3) {
    this.rootView = rootView;
    this.btnWalletChargeCopy = btnWalletChargeCopy;
    this.chargeAddress = chargeAddress;
    this.chargeBank = chargeBank;
    this.chargeBic = chargeBic;
    this.chargeIban = chargeIban;
    this.chargeMemo = chargeMemo;
    this.chargeName = chargeName;
    this.chargeNote = chargeNote;
    this.chargeTitle = chargeTitle;
    this.imgNotice = imgNotice;
    this.imgWalletAddressCopy = imgWalletAddressCopy;
    this.imgWalletRemarkCopy = imgWalletRemarkCopy;
    this.scrollActivityParent = scrollActivityParent;
    this.tvWalletChargeAccount = tvWalletChargeAccount;
    this.tvWalletChargeBankAddress = tvWalletChargeBankAddress;
    this.tvWalletChargeBankName = tvWalletChargeBankName;
    this.tvWalletChargeBic = tvWalletChargeBic;
    this.tvWalletChargeIban = tvWalletChargeIban;
    this.tvWalletChargeRemark = tvWalletChargeRemark;
    this.tvWalletChargeRemarkNotice = tvWalletChargeRemarkNotice;
    this.tvWalletChargeWarning1 = tvWalletChargeWarning1;
    this.tvWalletChargeWarning2 = tvWalletChargeWarning2;
    this.tvWalletChargeWarning3 = tvWalletChargeWarning3;
  }

  /**
   * The ScrollView return type narrows the View return of ViewBinding.getRoot, so callers can use
   * the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent is used to build the root's layout
   * params.
   */
  @NonNull
  public static ActivityWalletChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that it can build the root's layout params, and the
   * inflater is always told not to attach. Attachment happens here through addView, so a true
   * attachToParent needs a non-null parent. The tree then goes to bind, which throws if a required
   * id is absent.
   */
  @NonNull
  public static ActivityWalletChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the alphabetical order of the field names, so when several views are missing
   * the message names the first one in that order. For example, with both charge_bic and
   * tv_wallet_charge_warning_3 absent, the error reports charge_bic.
   */
  @NonNull
  public static ActivityWalletChargeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step sets id before its lookup, which is how the code after the block knows which
      // lookup failed. A new step must keep that order.
      id = R.id.btn_wallet_charge_copy;
      Button btnWalletChargeCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletChargeCopy == null) {
        break missingId;
      }

      id = R.id.charge_address;
      TextView chargeAddress = ViewBindings.findChildViewById(rootView, id);
      if (chargeAddress == null) {
        break missingId;
      }

      id = R.id.charge_bank;
      TextView chargeBank = ViewBindings.findChildViewById(rootView, id);
      if (chargeBank == null) {
        break missingId;
      }

      id = R.id.charge_bic;
      TextView chargeBic = ViewBindings.findChildViewById(rootView, id);
      if (chargeBic == null) {
        break missingId;
      }

      id = R.id.charge_iban;
      TextView chargeIban = ViewBindings.findChildViewById(rootView, id);
      if (chargeIban == null) {
        break missingId;
      }

      id = R.id.charge_memo;
      TextView chargeMemo = ViewBindings.findChildViewById(rootView, id);
      if (chargeMemo == null) {
        break missingId;
      }

      id = R.id.charge_name;
      TextView chargeName = ViewBindings.findChildViewById(rootView, id);
      if (chargeName == null) {
        break missingId;
      }

      id = R.id.charge_note;
      TextView chargeNote = ViewBindings.findChildViewById(rootView, id);
      if (chargeNote == null) {
        break missingId;
      }

      id = R.id.charge_title;
      TextView chargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargeTitle == null) {
        break missingId;
      }

      id = R.id.img_notice;
      ImageView imgNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgNotice == null) {
        break missingId;
      }

      id = R.id.img_wallet_address_copy;
      ImageView imgWalletAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletAddressCopy == null) {
        break missingId;
      }

      id = R.id.img_wallet_remark_copy;
      ImageView imgWalletRemarkCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletRemarkCopy == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is the scroll view. A root of another
      // type still throws ClassCastException, but only after the lookups above it have passed.
      ScrollView scrollActivityParent = (ScrollView) rootView;

      id = R.id.tv_wallet_charge_account;
      TextView tvWalletChargeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChargeAccount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_charge_bank_address;
      TextView tvWalletChargeBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChargeBankAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_charge_bank_name;
      TextView tvWalletChargeBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChargeBankName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_charge_bic;
      TextView tvWalletChargeBic = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChargeBic == null) {
        break missingId;
      }

      id = R.id.tv_wallet_charge_iban;
      TextView tvWalletChargeIban = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChargeIban == null) {
        break missingId;
      }

      id = R.id.tv_wallet_charge_remark;
      TextView tvWalletChargeRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChargeRemark == null) {
        break missingId;
      }

      id = R.id.tv_wallet_charge_remark_notice;
      TextView tvWalletChargeRemarkNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChargeRemarkNotice == null) {
        break missingId;
      }

      id = R.id.tv_wallet_charge_warning_1;
      TextView tvWalletChargeWarning1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChargeWarning1 == null) {
        break missingId;
      }

      id = R.id.tv_wallet_charge_warning_2;
      TextView tvWalletChargeWarning2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChargeWarning2 == null) {
        break missingId;
      }

      id = R.id.tv_wallet_charge_warning_3;
      TextView tvWalletChargeWarning3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChargeWarning3 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. rootView is cast again for the root field, so it
      // and scrollActivityParent end up as the same object.
      return new ActivityWalletChargeBinding((ScrollView) rootView, btnWalletChargeCopy,
          chargeAddress, chargeBank, chargeBic, chargeIban, chargeMemo, chargeName, chargeNote,
          chargeTitle, imgNotice, imgWalletAddressCopy, imgWalletRemarkCopy, scrollActivityParent,
          tvWalletChargeAccount, tvWalletChargeBankAddress, tvWalletChargeBankName,
          tvWalletChargeBic, tvWalletChargeIban, tvWalletChargeRemark, tvWalletChargeRemarkNotice,
          tvWalletChargeWarning1, tvWalletChargeWarning2, tvWalletChargeWarning3);
    }
    // getResourceName turns the integer id left by the failed step into a package:type/entry name,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block, and no partly built binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
