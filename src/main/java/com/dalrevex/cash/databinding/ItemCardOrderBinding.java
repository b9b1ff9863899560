/*
 * Builds a typed holder for the item_card_order layout, whose root is a RelativeLayout holding an
 * image, a LinearLayout and four text views. The inflate overloads produce the view tree and
 * delegate to bind, which is also the entry point for trees inflated by other code. bind checks
 * the six children one after another and constructs the binding only after all are found. A
 * missing child ends binding with a NullPointerException naming its resource id. Because every
 * field is final, rebinding means calling bind again on the new tree.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ItemCardOrderBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind and the narrowed return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardOrder;

  @NonNull
  public final ImageView imgItemOrderHead;

  @NonNull
  public final LinearLayout layoutItemPayment;

  @NonNull
  public final TextView tvItemMastercardOrderDate;

  @NonNull
  public final TextView tvItemMastercardOrderNumber;

  @NonNull
  public final TextView tvItemMastercardOrderStatus;

  private ItemCardOrderBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardOrder,
      @NonNull ImageView imgItemOrderHead, @NonNull LinearLayout layoutItemPayment,
      @NonNull TextView tvItemMastercardOrderDate, @NonNull TextView tvItemMastercardOrderNumber,
      @NonNull TextView tvItemMastercardOrderStatus) {
    this.rootView = rootView;
    this.cardOrder = cardOrder;
    this.imgItemOrderHead = imgItemOrderHead;
    this.layoutItemPayment = layoutItemPayment;
    this.tvItemMastercardOrderDate = tvItemMastercardOrderDate;
    this.tvItemMastercardOrderNumber = tvItemMastercardOrderNumber;
    this.tvItemMastercardOrderStatus = tvItemMastercardOrderStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the resulting root carries no layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only to build layout params; the optional addView below is the one place the
    // root is attached, and it throws NullPointerException if asked to attach to a null parent.
    View root = inflater.inflate(R.layout.item_card_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block gives every failed lookup a single exit to the error path without nested
    // ifs.
    missingId: {
      id = R.id.card_order;
      TextView cardOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardOrder == null) {
        break missingId;
      }

      id = R.id.img_item_order_head;
      ImageView imgItemOrderHead = ViewBindings.findChildViewById(rootView, id);
      if (imgItemOrderHead == null) {
        break missingId;
      }

      id = R.id.layout_item_payment;
      // Must resolve to a LinearLayout; a view of another class under this id throws
      // ClassCastException when the generic result is assigned.
      LinearLayout layoutItemPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemPayment == null) {
        break missingId;
      }

      id = R.id.tv_item_mastercard_order_date;
      TextView tvItemMastercardOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMastercardOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_item_mastercard_order_number;
      TextView tvItemMastercardOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMastercardOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_mastercard_order_status;
      TextView tvItemMastercardOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMastercardOrderStatus == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout, even when all
      // six children were found.
      return new ItemCardOrderBinding((RelativeLayout) rootView, cardOrder, imgItemOrderHead,
          layoutItemPayment, tvItemMastercardOrderDate, tvItemMastercardOrderNumber,
          tvItemMastercardOrderStatus);
    }
    // Converts the id of the first missing child, in the order checked above, into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
