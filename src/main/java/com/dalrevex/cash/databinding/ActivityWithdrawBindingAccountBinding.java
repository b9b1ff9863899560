/*
 * Wraps the view tree inflated from R.layout.activity_withdraw_binding_account so callers get its
 * button and four item views as typed fields instead of looking each one up by id. Both inflate
 * overloads only load the layout and hand its root to bind. bind finds the children in a fixed
 * order and calls the private constructor only once every one is present. A missing view ends bind
 * with a NullPointerException naming the first id not found, so a returned binding never holds a
 * null field.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

public final class ActivityWithdrawBindingAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnActivitySettlementAccountSure;

  @NonNull
  public final InputItemLayout itemActivitySettlementAccountBankName;

  @NonNull
  public final TextItemLayout itemActivitySettlementAccountName;

  @NonNull
  public final InputItemLayout itemActivitySettlementAccountNumber;

  @NonNull
  public final InputItemLayout itemActivitySettlementAccountSwift;

  /**
   * Private, so instances come only from bind, after all five lookups have returned non-null
   * views.
   */
  private ActivityWithdrawBindingAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActivitySettlementAccountSure,
      @NonNull InputItemLayout itemActivitySettlementAccountBankName,
      @NonNull TextItemLayout itemActivitySettlementAccountName,
      @NonNull InputItemLayout itemActivitySettlementAccountNumber,
      @NonNull InputItemLayout itemActivitySettlementAccountSwift) {
    this.rootView = rootView;
    this.btnActivitySettlementAccountSure = btnActivitySettlementAccountSure;
    this.itemActivitySettlementAccountBankName = itemActivitySettlementAccountBankName;
    this.itemActivitySettlementAccountName = itemActivitySettlementAccountName;
    this.itemActivitySettlementAccountNumber = itemActivitySettlementAccountNumber;
    this.itemActivitySettlementAccountSwift = itemActivitySettlementAccountSwift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBindingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into parent layout params,
    // and the view is left unattached for the caller to place via getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBindingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is what bind needs; attaching happens next, and a true attachToParent then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdraw_binding_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBindingAccountBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Labeled block: each lookup sets id first, so a break leaves behind the id that failed and
    // skips the remaining lookups and the constructor. Example: if the bank name item is absent,
    // the button is found, id becomes item_activity_settlement_account_bank_name, the null check
    // breaks, and the error names that id even if later views are missing too.
    missingId: {
      id = R.id.btn_activity_settlement_account_sure;
      Button btnActivitySettlementAccountSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivitySettlementAccountSure == null) {
        break missingId;
      }

      id = R.id.item_activity_settlement_account_bank_name;
      InputItemLayout itemActivitySettlementAccountBankName = ViewBindings.findChildViewById(rootView, id);
      if (itemActivitySettlementAccountBankName == null) {
        break missingId;
      }

      id = R.id.item_activity_settlement_account_name;
      TextItemLayout itemActivitySettlementAccountName = ViewBindings.findChildViewById(rootView, id);
      if (itemActivitySettlementAccountName == null) {
        break missingId;
      }

      id = R.id.item_activity_settlement_account_number;
      InputItemLayout itemActivitySettlementAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemActivitySettlementAccountNumber == null) {
        break missingId;
      }

      id = R.id.item_activity_settlement_account_swift;
      InputItemLayout itemActivitySettlementAccountSwift = ViewBindings.findChildViewById(rootView, id);
      if (itemActivitySettlementAccountSwift == null) {
        break missingId;
      }

      // Reached only after all five checks pass; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ActivityWithdrawBindingAccountBinding((RelativeLayout) rootView,
          btnActivitySettlementAccountSure, itemActivitySettlementAccountBankName,
          itemActivitySettlementAccountName, itemActivitySettlementAccountNumber,
          itemActivitySettlementAccountSwift);
    }
    // Converts the numeric id left by the break into its package:type/entry resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
