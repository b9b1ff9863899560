/*
 * Binds the item_card_rule_list layout, a LinearLayout root holding an XScrollListView and a title
 * text view. Both inflate overloads create the tree and call bind. bind resolves the list first
 * and then the title. It throws a NullPointerException naming the first one whose id finds no
 * view.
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
import com.dalrevex.cash.views.XScrollListView;

public final class ItemCardRuleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XScrollListView listItemCardRuleContainer;

  @NonNull
  public final TextView tvItemCardRuleTitle;

  private ItemCardRuleListBinding(@NonNull LinearLayout rootView,
      @NonNull XScrollListView listItemCardRuleContainer, @NonNull TextView tvItemCardRuleTitle) {
    this.rootView = rootView;
    this.listItemCardRuleContainer = listItemCardRuleContainer;
    this.tvItemCardRuleTitle = tvItemCardRuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardRuleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardRuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_card_rule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardRuleListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.list_item_card_rule_container;
      // Assigned to the app's XScrollListView type; a view of another class under this id throws
      // ClassCastException here.
      XScrollListView listItemCardRuleContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemCardRuleContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_card_rule_title;
      TextView tvItemCardRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCardRuleTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after both lookups
      // succeed.
      return new ItemCardRuleListBinding((LinearLayout) rootView, listItemCardRuleContainer,
          tvItemCardRuleTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
