/*
 * Binds item_global_fast_rule_item: a LinearLayout row holding a limit TextView, a nested
 * container LinearLayout and two name TextViews. inflate creates the tree and passes it to bind,
 * which resolves the four ids in declaration order. The private constructor then stores them with
 * the root. Any id not found below the root stops bind with a NullPointerException naming that id,
 * so a binding never has null fields.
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

public final class ItemGlobalFastRuleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView globalLimit;

  /**
   * A nested LinearLayout separate from the root; findChildViewById searches only below the root,
   * so this id cannot resolve to the root itself.
   */
  @NonNull
  public final LinearLayout layoutItemGlobalFastRuleItemContain;

  @NonNull
  public final TextView tvItemGlobalFastRuleItemName;

  @NonNull
  public final TextView tvItemGlobalFastRuleName;

  private ItemGlobalFastRuleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView globalLimit,
      @NonNull LinearLayout layoutItemGlobalFastRuleItemContain,
      @NonNull TextView tvItemGlobalFastRuleItemName,
      @NonNull TextView tvItemGlobalFastRuleName) {
    this.rootView = rootView;
    this.globalLimit = globalLimit;
    this.layoutItemGlobalFastRuleItemContain = layoutItemGlobalFastRuleItemContain;
    this.tvItemGlobalFastRuleItemName = tvItemGlobalFastRuleItemName;
    this.tvItemGlobalFastRuleName = tvItemGlobalFastRuleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalFastRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalFastRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only to derive LayoutParams keeps the return value the layout's root,
    // which bind expects.
    View root = inflater.inflate(R.layout.item_global_fast_rule_item, parent, false);
    // Attaching needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalFastRuleItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides the reported id: if global_limit and tv_item_global_fast_rule_name
      // are both absent, global_limit is named, because the block exits at the first miss.
      id = R.id.global_limit;
      TextView globalLimit = ViewBindings.findChildViewById(rootView, id);
      if (globalLimit == null) {
        break missingId;
      }

      id = R.id.layout_item_global_fast_rule_item_contain;
      LinearLayout layoutItemGlobalFastRuleItemContain = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemGlobalFastRuleItemContain == null) {
        break missingId;
      }

      id = R.id.tv_item_global_fast_rule_item_name;
      TextView tvItemGlobalFastRuleItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGlobalFastRuleItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_global_fast_rule_name;
      TextView tvItemGlobalFastRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGlobalFastRuleName == null) {
        break missingId;
      }

      return new ItemGlobalFastRuleItemBinding((LinearLayout) rootView, globalLimit,
          layoutItemGlobalFastRuleItemContain, tvItemGlobalFastRuleItemName, tvItemGlobalFastRuleName);
    }
    // id holds the failed lookup; getResourceName renders it as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
