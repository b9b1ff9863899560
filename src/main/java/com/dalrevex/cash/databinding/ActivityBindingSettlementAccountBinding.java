/*
 * Inflates the activity_binding_settlement_account layout and binds five views to final fields: a
 * Button, one TextItemLayout and three InputItemLayouts. The inflate overloads create the tree and
 * call bind, which resolves the IDs in a fixed order and constructs the binding only when all five
 * exist. The first missing ID causes a NullPointerException naming it, and the root must be a
 * ScrollView because bind casts it.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

public final class ActivityBindingSettlementAccountBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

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
   * Private; bind is the sole caller and passes only non-null views.
   */
  private ActivityBindingSettlementAccountBinding(@NonNull ScrollView rootView,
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
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is neither attached nor
   * given layout parameters by a container.
   */
  @NonNull
  public static ActivityBindingSettlementAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingSettlementAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root; when requested, it is added
    // to parent on the next lines.
    View root = inflater.inflate(R.layout.activity_binding_settlement_account, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingSettlementAccountBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error path reports the view that was not found.
    int id;
    // A break here skips the constructor and goes to the throw, so later lookups are not
    // attempted.
    missingId: {
      id = R.id.btn_activity_settlement_account_sure;
      Button btnActivitySettlementAccountSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivitySettlementAccountSure == null) {
        break missingId;
      }

      id = R.id.item_activity_settlement_account_bank_name;
      // The lookup is generic and the result is cast to the declared type, so a view with this ID
      // that is not an InputItemLayout fails here with ClassCastException.
      InputItemLayout itemActivitySettlementAccountBankName = ViewBindings.findChildViewById(rootView, id);
      if (itemActivitySettlementAccountBankName == null) {
        break missingId;
      }

      id = R.id.item_activity_settlement_account_name;
      // This ID must resolve to a TextItemLayout, unlike the three InputItemLayout fields around
      // it.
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

      // Fails with ClassCastException if the layout root is not a ScrollView.
      return new ActivityBindingSettlementAccountBinding((ScrollView) rootView,
          btnActivitySettlementAccountSure, itemActivitySettlementAccountBankName,
          itemActivitySettlementAccountName, itemActivitySettlementAccountNumber,
          itemActivitySettlementAccountSwift);
    }
    // If item_activity_settlement_account_swift is the first absent ID, the message ends with
    // package:id/item_activity_settlement_account_swift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
