/*
 * Binds the item_global_fast_add_account layout: a LinearLayout root holding an InputItemLayout
 * and a TextItemLayout from this app's views package. inflate builds the tree and delegates to
 * bind, which looks up both children and creates the instance. A missing child makes bind throw a
 * NullPointerException naming its id.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

public final class ItemGlobalFastAddAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be declared in the layout as this exact custom type, because the typed assignment in bind
   * casts the found view.
   */
  @NonNull
  public final InputItemLayout itemGlobalFastAddAccountInput;

  @NonNull
  public final TextItemLayout itemGlobalFastAddAccountSelect;

  private ItemGlobalFastAddAccountBinding(@NonNull LinearLayout rootView,
      @NonNull InputItemLayout itemGlobalFastAddAccountInput,
      @NonNull TextItemLayout itemGlobalFastAddAccountSelect) {
    this.rootView = rootView;
    this.itemGlobalFastAddAccountInput = itemGlobalFastAddAccountInput;
    this.itemGlobalFastAddAccountSelect = itemGlobalFastAddAccountSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalFastAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalFastAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the layout's root is returned and the parent only
    // supplies LayoutParams. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_global_fast_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalFastAddAccountBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_global_fast_add_account_input;
      InputItemLayout itemGlobalFastAddAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (itemGlobalFastAddAccountInput == null) {
        break missingId;
      }

      id = R.id.item_global_fast_add_account_select;
      TextItemLayout itemGlobalFastAddAccountSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemGlobalFastAddAccountSelect == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so neither field is ever null. The cast fails
      // with ClassCastException if the root is not a LinearLayout.
      return new ItemGlobalFastAddAccountBinding((LinearLayout) rootView,
          itemGlobalFastAddAccountInput, itemGlobalFastAddAccountSelect);
    }
    // id still holds the lookup that failed. If both children are absent, the input id is
    // reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
