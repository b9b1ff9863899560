/*
 * Binds the item_account_trade_records layout: one image view and three text views under a
 * LinearLayout root. inflate creates the view tree, optionally attaches it to a parent, and passes
 * it to bind. bind resolves the four children by id in declaration order and returns a binding
 * only when all are present. If any is absent it throws a NullPointerException naming that view's
 * id instead of returning a partial binding. Callers then read the public final fields and
 * getRoot.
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

public final class ItemAccountTradeRecordsBinding implements ViewBinding {
  /**
   * The root the binding was built from; it is not one of the four looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemAccountTradeRecordsType;

  @NonNull
  public final TextView tvItemAccountTradeRecordsAmount;

  @NonNull
  public final TextView tvItemAccountTradeRecordsDate;

  @NonNull
  public final TextView tvItemAccountTradeRecordsName;

  private ItemAccountTradeRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemAccountTradeRecordsType,
      @NonNull TextView tvItemAccountTradeRecordsAmount,
      @NonNull TextView tvItemAccountTradeRecordsDate,
      @NonNull TextView tvItemAccountTradeRecordsName) {
    this.rootView = rootView;
    this.imgItemAccountTradeRecordsType = imgItemAccountTradeRecordsType;
    this.tvItemAccountTradeRecordsAmount = tvItemAccountTradeRecordsAmount;
    this.tvItemAccountTradeRecordsDate = tvItemAccountTradeRecordsDate;
    this.tvItemAccountTradeRecordsName = tvItemAccountTradeRecordsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountTradeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountTradeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded; attachment happens only through the addView
    // call below, so a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.item_account_trade_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountTradeRecordsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each break jumps past the return to the exception code, so the block's only normal exit is a
    // fully built binding.
    missingId: {
      id = R.id.img_item_account_trade_records_type;
      ImageView imgItemAccountTradeRecordsType = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAccountTradeRecordsType == null) {
        break missingId;
      }

      id = R.id.tv_item_account_trade_records_amount;
      TextView tvItemAccountTradeRecordsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountTradeRecordsAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_account_trade_records_date;
      TextView tvItemAccountTradeRecordsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountTradeRecordsDate == null) {
        break missingId;
      }

      id = R.id.tv_item_account_trade_records_name;
      TextView tvItemAccountTradeRecordsName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountTradeRecordsName == null) {
        break missingId;
      }

      // The cast to LinearLayout is the precondition on the layout's root element; a different
      // root type throws ClassCastException here.
      return new ItemAccountTradeRecordsBinding((LinearLayout) rootView,
          imgItemAccountTradeRecordsType, tvItemAccountTradeRecordsAmount,
          tvItemAccountTradeRecordsDate, tvItemAccountTradeRecordsName);
    }
    // If several views are missing, only the first one checked is reported, for example the image
    // view before any text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
