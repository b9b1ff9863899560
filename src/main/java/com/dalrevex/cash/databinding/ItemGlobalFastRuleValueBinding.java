/*
 * Binds the item_global_fast_rule_value layout, which holds three TextViews under a LinearLayout
 * root, so code can fill them without repeated findViewById calls. inflate creates the tree and
 * hands it to bind. bind looks up amount, country and fee in that order and builds the instance
 * only when all three are present. Otherwise it throws a NullPointerException naming the first
 * absent id.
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

public final class ItemGlobalFastRuleValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemGlobalFastRuleValueAmount;

  @NonNull
  public final TextView tvItemGlobalFastRuleValueCountry;

  @NonNull
  public final TextView tvItemGlobalFastRuleValueFee;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ItemGlobalFastRuleValueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemGlobalFastRuleValueAmount,
      @NonNull TextView tvItemGlobalFastRuleValueCountry,
      @NonNull TextView tvItemGlobalFastRuleValueFee) {
    this.rootView = rootView;
    this.tvItemGlobalFastRuleValueAmount = tvItemGlobalFastRuleValueAmount;
    this.tvItemGlobalFastRuleValueCountry = tvItemGlobalFastRuleValueCountry;
    this.tvItemGlobalFastRuleValueFee = tvItemGlobalFastRuleValueFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalFastRuleValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalFastRuleValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only informs LayoutParams and the root returned is this
    // layout's; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_global_fast_rule_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalFastRuleValueBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_item_global_fast_rule_value_amount;
      TextView tvItemGlobalFastRuleValueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGlobalFastRuleValueAmount == null) {
        break missingId;
      }

      // Reached only if the amount view was found. A missing country id is reported even when fee
      // is missing too.
      id = R.id.tv_item_global_fast_rule_value_country;
      TextView tvItemGlobalFastRuleValueCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGlobalFastRuleValueCountry == null) {
        break missingId;
      }

      id = R.id.tv_item_global_fast_rule_value_fee;
      TextView tvItemGlobalFastRuleValueFee = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGlobalFastRuleValueFee == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else ClassCastException.
      return new ItemGlobalFastRuleValueBinding((LinearLayout) rootView,
          tvItemGlobalFastRuleValueAmount, tvItemGlobalFastRuleValueCountry,
          tvItemGlobalFastRuleValueFee);
    }
    // id is left at the lookup that failed. getResourceName yields package:type/entry, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
