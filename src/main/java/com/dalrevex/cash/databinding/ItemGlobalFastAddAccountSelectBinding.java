/*
 * Binds the item_global_fast_add_account_select layout: a LinearLayout root with two TextViews
 * found by id. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing tree to bind. Both paths end in bind, which stops at the first missing id and throws a
 * NullPointerException naming it rather than returning a partial binding.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ItemGlobalFastAddAccountSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemGlobalFastAddAccountNameError;

  @NonNull
  public final TextView tvItemGlobalFastAddAccountNameHint;

  /**
   * Private: bind is the only path that creates instances, so each field is a resolved, non-null
   * view.
   */
  private ItemGlobalFastAddAccountSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemGlobalFastAddAccountNameError,
      @NonNull TextView tvItemGlobalFastAddAccountNameHint) {
    this.rootView = rootView;
    this.tvItemGlobalFastAddAccountNameError = tvItemGlobalFastAddAccountNameError;
    this.tvItemGlobalFastAddAccountNameHint = tvItemGlobalFastAddAccountNameHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached variant: the root gets no LayoutParams from a parent, so whoever adds it later must
   * supply them.
   */
  @NonNull
  public static ItemGlobalFastAddAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalFastAddAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. Attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_global_fast_add_account_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalFastAddAccountSelectBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked before the hint id, so if both are missing, the error id is the one named in the
      // exception.
      id = R.id.tv_item_global_fast_add_account_name_error;
      TextView tvItemGlobalFastAddAccountNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGlobalFastAddAccountNameError == null) {
        break missingId;
      }

      id = R.id.tv_item_global_fast_add_account_name_hint;
      TextView tvItemGlobalFastAddAccountNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGlobalFastAddAccountNameHint == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the NullPointerException below, when the layout's
      // root is not a LinearLayout.
      return new ItemGlobalFastAddAccountSelectBinding((LinearLayout) rootView,
          tvItemGlobalFastAddAccountNameError, tvItemGlobalFastAddAccountNameHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
