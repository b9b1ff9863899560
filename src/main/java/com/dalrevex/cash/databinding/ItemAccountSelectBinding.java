/*
 * Gives typed access to the seven required children of the item_account_select layout. The two
 * inflate methods create the view tree and hand it to bind; bind can also be applied directly to a
 * tree inflated elsewhere. Lookups run in the order the fields are declared. The first child whose
 * id finds no view stops the binding with a NullPointerException carrying that id's resource name,
 * so no partly filled instance ever exists. The root must be a LinearLayout, because bind casts it
 * to one.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ItemAccountSelectBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, which returns the same object that was handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountAdd;

  @NonNull
  public final ImageView imgItemAccountHead;

  @NonNull
  public final ImageView imgItemAccountSelect;

  @NonNull
  public final LinearLayout layoutItemAccountSelectAccount;

  @NonNull
  public final TextView tvItemAccountName;

  @NonNull
  public final TextView tvItemAccountNumber;

  /**
   * Declared as a LinearLayout, so the view under this id must be one; the lookup's generic result
   * is cast on assignment in bind.
   */
  @NonNull
  public final LinearLayout tvItemAccountSelectAdd;

  private ItemAccountSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView accountAdd,
      @NonNull ImageView imgItemAccountHead, @NonNull ImageView imgItemAccountSelect,
      @NonNull LinearLayout layoutItemAccountSelectAccount, @NonNull TextView tvItemAccountName,
      @NonNull TextView tvItemAccountNumber, @NonNull LinearLayout tvItemAccountSelectAdd) {
    this.rootView = rootView;
    this.accountAdd = accountAdd;
    this.imgItemAccountHead = imgItemAccountHead;
    this.imgItemAccountSelect = imgItemAccountSelect;
    this.layoutItemAccountSelectAccount = layoutItemAccountSelectAccount;
    this.tvItemAccountName = tvItemAccountName;
    this.tvItemAccountNumber = tvItemAccountNumber;
    this.tvItemAccountSelectAdd = tvItemAccountSelectAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so that the single
    // addView below is the only attachment; attaching in both places would add the same root
    // twice.
    View root = inflater.inflate(R.layout.item_account_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Setting id before each lookup keeps it pointing at the view being searched for, which is
    // what the error path after this block reports.
    missingId: {
      id = R.id.account_add;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      TextView accountAdd = ViewBindings.findChildViewById(rootView, id);
      if (accountAdd == null) {
        break missingId;
      }

      id = R.id.img_item_account_head;
      ImageView imgItemAccountHead = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAccountHead == null) {
        break missingId;
      }

      id = R.id.img_item_account_select;
      ImageView imgItemAccountSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAccountSelect == null) {
        break missingId;
      }

      id = R.id.layout_item_account_select_account;
      LinearLayout layoutItemAccountSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemAccountSelectAccount == null) {
        break missingId;
      }

      id = R.id.tv_item_account_name;
      TextView tvItemAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountName == null) {
        break missingId;
      }

      id = R.id.tv_item_account_number;
      TextView tvItemAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_account_select_add;
      LinearLayout tvItemAccountSelectAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountSelectAdd == null) {
        break missingId;
      }

      // Each constructor argument was checked for null above, which is what lets the fields carry
      // @NonNull.
      return new ItemAccountSelectBinding((LinearLayout) rootView, accountAdd, imgItemAccountHead,
          imgItemAccountSelect, layoutItemAccountSelectAccount, tvItemAccountName,
          tvItemAccountNumber, tvItemAccountSelectAdd);
    }
    // Only reached through a break, so id holds the first missing view's id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
