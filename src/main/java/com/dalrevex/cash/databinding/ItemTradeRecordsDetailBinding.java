/*
 * Binds the item_trade_records_detail layout: a copy image, name and value text views, and the
 * LinearLayout root, which is also exposed as the container field. Both inflate overloads lead to
 * bind, which finds the three children by id and creates the binding only when none is missing,
 * and otherwise throws a NullPointerException with the missing view's resource name.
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

public final class ItemTradeRecordsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemTradeRecordsDetailCopy;

  /**
   * Refers to the same LinearLayout as rootView and getRoot(); bind never looks it up by id.
   */
  @NonNull
  public final LinearLayout layoutItemTradeRecordsDetailContainer;

  @NonNull
  public final TextView tvItemTradeRecordsDetailName;

  @NonNull
  public final TextView tvItemTradeRecordsDetailValue;

  private ItemTradeRecordsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemTradeRecordsDetailCopy,
      @NonNull LinearLayout layoutItemTradeRecordsDetailContainer,
      @NonNull TextView tvItemTradeRecordsDetailName,
      @NonNull TextView tvItemTradeRecordsDetailValue) {
    this.rootView = rootView;
    this.imgItemTradeRecordsDetailCopy = imgItemTradeRecordsDetailCopy;
    this.layoutItemTradeRecordsDetailContainer = layoutItemTradeRecordsDetailContainer;
    this.tvItemTradeRecordsDetailName = tvItemTradeRecordsDetailName;
    this.tvItemTradeRecordsDetailValue = tvItemTradeRecordsDetailValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeRecordsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeRecordsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the item root, not parent, comes back for bind; attaching
    // follows only if asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_trade_records_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeRecordsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so breaking out on a null result leaves the failing id for
    // the message below.
    missingId: {
      id = R.id.img_item_trade_records_detail_copy;
      ImageView imgItemTradeRecordsDetailCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgItemTradeRecordsDetailCopy == null) {
        break missingId;
      }

      // A cast, not a search: a root of another type throws ClassCastException here, before the
      // name and value lookups run.
      LinearLayout layoutItemTradeRecordsDetailContainer = (LinearLayout) rootView;

      id = R.id.tv_item_trade_records_detail_name;
      TextView tvItemTradeRecordsDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTradeRecordsDetailName == null) {
        break missingId;
      }

      id = R.id.tv_item_trade_records_detail_value;
      TextView tvItemTradeRecordsDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTradeRecordsDetailValue == null) {
        break missingId;
      }

      // Only reached when all three lookups returned views, so every field of the new binding is
      // non-null.
      return new ItemTradeRecordsDetailBinding((LinearLayout) rootView,
          imgItemTradeRecordsDetailCopy, layoutItemTradeRecordsDetailContainer,
          tvItemTradeRecordsDetailName, tvItemTradeRecordsDetailValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
