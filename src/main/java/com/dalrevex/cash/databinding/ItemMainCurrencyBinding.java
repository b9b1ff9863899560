/*
 * Binds the item_main_currency layout: a LinearLayout root holding an ImageView, a nested
 * LinearLayout and four TextViews for name, amount, balance and notice. inflate builds the tree
 * and passes it to bind. bind looks up the six children in a fixed order and hands them with the
 * root to the private constructor. The first child not found stops bind with a
 * NullPointerException naming its id, so every field of a returned binding is non-null.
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

public final class ItemMainCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemCurrency;

  /**
   * A nested LinearLayout found below the root, distinct from rootView; findChildViewById never
   * matches the root itself.
   */
  @NonNull
  public final LinearLayout layoutItemMainCurrency;

  @NonNull
  public final TextView tvItemCurrencyAmount;

  @NonNull
  public final TextView tvItemCurrencyBalance;

  @NonNull
  public final TextView tvItemCurrencyName;

  @NonNull
  public final TextView tvItemCurrencyNotice;

  /**
   * Private, so bind is the only way to obtain an instance, and each argument has already been
   * checked.
   */
  private ItemMainCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemCurrency, @NonNull LinearLayout layoutItemMainCurrency,
      @NonNull TextView tvItemCurrencyAmount, @NonNull TextView tvItemCurrencyBalance,
      @NonNull TextView tvItemCurrencyName, @NonNull TextView tvItemCurrencyNotice) {
    this.rootView = rootView;
    this.imgItemCurrency = imgItemCurrency;
    this.layoutItemMainCurrency = layoutItemMainCurrency;
    this.tvItemCurrencyAmount = tvItemCurrencyAmount;
    this.tvItemCurrencyBalance = tvItemCurrencyBalance;
    this.tvItemCurrencyName = tvItemCurrencyName;
    this.tvItemCurrencyNotice = tvItemCurrencyNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root gets no parent-derived LayoutParams and must be
   * sized when it is added.
   */
  @NonNull
  public static ItemMainCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; the layout's own root comes back for bind, and
    // attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCurrencyBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if img_item_currency and tv_item_currency_notice
      // are both absent, only img_item_currency is named.
      id = R.id.img_item_currency;
      ImageView imgItemCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCurrency == null) {
        break missingId;
      }

      id = R.id.layout_item_main_currency;
      LinearLayout layoutItemMainCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemMainCurrency == null) {
        break missingId;
      }

      id = R.id.tv_item_currency_amount;
      TextView tvItemCurrencyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCurrencyAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_currency_balance;
      TextView tvItemCurrencyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCurrencyBalance == null) {
        break missingId;
      }

      id = R.id.tv_item_currency_name;
      TextView tvItemCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCurrencyName == null) {
        break missingId;
      }

      id = R.id.tv_item_currency_notice;
      TextView tvItemCurrencyNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCurrencyNotice == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemMainCurrencyBinding((LinearLayout) rootView, imgItemCurrency,
          layoutItemMainCurrency, tvItemCurrencyAmount, tvItemCurrencyBalance, tvItemCurrencyName,
          tvItemCurrencyNotice);
    }
    // Reached only through a break, so id is the failed lookup; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
