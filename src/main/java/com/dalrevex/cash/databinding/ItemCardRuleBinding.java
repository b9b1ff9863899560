/*
 * Binds the item_card_rule layout, a LinearLayout root with two required text views. The inflate
 * methods create the tree and pass it to bind. bind treats the root itself as the container field
 * and then looks up the two text views. It throws a NullPointerException naming the first one that
 * is missing.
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

public final class ItemCardRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItemServiceFeeContainer;

  @NonNull
  public final TextView tvItemServiceFeeName;

  @NonNull
  public final TextView tvItemServiceFeeNumber;

  private ItemCardRuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItemServiceFeeContainer, @NonNull TextView tvItemServiceFeeName,
      @NonNull TextView tvItemServiceFeeNumber) {
    this.rootView = rootView;
    this.layoutItemServiceFeeContainer = layoutItemServiceFeeContainer;
    this.tvItemServiceFeeName = tvItemServiceFeeName;
    this.tvItemServiceFeeNumber = tvItemServiceFeeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by the addView below, if
    // requested.
    View root = inflater.inflate(R.layout.item_card_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The container cast runs before any lookup, so a root that is not a LinearLayout throws
   * ClassCastException even when both text views exist.
   */
  @NonNull
  public static ItemCardRuleBinding bind(@NonNull View rootView) {
    // The root view doubles as the container layout.
    LinearLayout layoutItemServiceFeeContainer = (LinearLayout) rootView;

    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Only the two text views can break out to the error path; the container never fails a lookup.
    missingId: {
      id = R.id.tv_item_service_fee_name;
      TextView tvItemServiceFeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemServiceFeeName == null) {
        break missingId;
      }

      id = R.id.tv_item_service_fee_number;
      TextView tvItemServiceFeeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemServiceFeeNumber == null) {
        break missingId;
      }

      // rootView and layoutItemServiceFeeContainer end up as the same object.
      return new ItemCardRuleBinding((LinearLayout) rootView, layoutItemServiceFeeContainer,
          tvItemServiceFeeName, tvItemServiceFeeNumber);
    }
    // Reports the name-label id before the number-label id when both are missing, since that is
    // the order checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
