/*
 * Holds direct references to the four views of one wallet trade-record row: a type icon, plus
 * amount, date and name text, under a LinearLayout root. inflate builds the row from
 * R.layout.item_wallet_trade_records and passes it to bind. bind looks up each child by id once,
 * so later updates need no repeated searches. It checks the views in a fixed order, stops at the
 * first one that is absent, and builds the binding only when all four are found.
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

/**
 * 钱包 交易记录 item布局
 */
public final class ItemWalletTradeRecordsBinding implements ViewBinding {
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

  private ItemWalletTradeRecordsBinding(@NonNull LinearLayout rootView,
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
  public static ItemWalletTradeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and is left unattached; the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletTradeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params match it, while attachToRoot stays false; attaching
    // happens on the next lines, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet_trade_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletTradeRecordsBinding bind(@NonNull View rootView) {
    // id always holds the resource id tried last, so once control leaves the block it identifies
    // the view that was not found.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the return, so the
    // code after the block runs only on failure.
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

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even though
      // every child was found.
      return new ItemWalletTradeRecordsBinding((LinearLayout) rootView,
          imgItemAccountTradeRecordsType, tvItemAccountTradeRecordsAmount,
          tvItemAccountTradeRecordsDate, tvItemAccountTradeRecordsName);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if only the date view is absent, the icon and amount checks pass, id is left at
    // tv_item_account_trade_records_date, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
