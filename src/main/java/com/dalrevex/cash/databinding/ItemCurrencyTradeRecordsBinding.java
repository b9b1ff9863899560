/*
 * Holds typed references to the item_currency_trade_records layout: its LinearLayout root, an
 * ImageView and four TextViews. The inflate overloads create the tree and pass its root to bind.
 * bind searches for five child ids in order and reuses the root itself as
 * layoutItemCurrencyTradeRecords. It calls the private constructor only when every search
 * succeeds, and otherwise throws a NullPointerException naming the first id not found.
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

public final class ItemCurrencyTradeRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgType;

  /**
   * Refers to the same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout layoutItemCurrencyTradeRecords;

  @NonNull
  public final TextView tvItemCurrencyTradeRecordsAmount;

  @NonNull
  public final TextView tvItemCurrencyTradeRecordsDate;

  @NonNull
  public final TextView tvItemCurrencyTradeRecordsType;

  @NonNull
  public final TextView tvItemCurrencyTradeRecordsTypeNotice;

  private ItemCurrencyTradeRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgType, @NonNull LinearLayout layoutItemCurrencyTradeRecords,
      @NonNull TextView tvItemCurrencyTradeRecordsAmount,
      @NonNull TextView tvItemCurrencyTradeRecordsDate,
      @NonNull TextView tvItemCurrencyTradeRecordsType,
      @NonNull TextView tvItemCurrencyTradeRecordsTypeNotice) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.layoutItemCurrencyTradeRecords = layoutItemCurrencyTradeRecords;
    this.tvItemCurrencyTradeRecordsAmount = tvItemCurrencyTradeRecordsAmount;
    this.tvItemCurrencyTradeRecordsDate = tvItemCurrencyTradeRecordsDate;
    this.tvItemCurrencyTradeRecordsType = tvItemCurrencyTradeRecordsType;
    this.tvItemCurrencyTradeRecordsTypeNotice = tvItemCurrencyTradeRecordsTypeNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyTradeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root receives no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyTradeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the item's root as the return value while letting parent
    // supply layout params. If attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_currency_trade_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyTradeRecordsBinding bind(@NonNull View rootView) {
    // id tracks the id currently being looked up, so the code after the labeled block can name the
    // one that failed.
    int id;
    missingId: {
      id = R.id.img_type;
      // findChildViewById searches only the views below rootView, and the assignment casts the
      // result to ImageView.
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      // The root fills this field directly, because findChildViewById never matches the root
      // itself; this field therefore never causes a missing-id error. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutItemCurrencyTradeRecords = (LinearLayout) rootView;

      id = R.id.tv_item_currency_trade_records_amount;
      TextView tvItemCurrencyTradeRecordsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCurrencyTradeRecordsAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_currency_trade_records_date;
      TextView tvItemCurrencyTradeRecordsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCurrencyTradeRecordsDate == null) {
        break missingId;
      }

      id = R.id.tv_item_currency_trade_records_type;
      TextView tvItemCurrencyTradeRecordsType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCurrencyTradeRecordsType == null) {
        break missingId;
      }

      id = R.id.tv_item_currency_trade_records_type_notice;
      TextView tvItemCurrencyTradeRecordsTypeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCurrencyTradeRecordsTypeNotice == null) {
        break missingId;
      }

      // rootView and layoutItemCurrencyTradeRecords are passed here as the same object.
      return new ItemCurrencyTradeRecordsBinding((LinearLayout) rootView, imgType,
          layoutItemCurrencyTradeRecords, tvItemCurrencyTradeRecordsAmount,
          tvItemCurrencyTradeRecordsDate, tvItemCurrencyTradeRecordsType,
          tvItemCurrencyTradeRecordsTypeNotice);
    }
    // For example, a missing tv_item_currency_trade_records_date produces a message ending in a
    // name of the form package:id/tv_item_currency_trade_records_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
