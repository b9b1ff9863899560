/*
 * Wraps the views of the item_account_number layout so callers reach them as typed fields instead
 * of repeating id lookups. Both inflate methods end in bind, and bind can also be called on a view
 * tree that already exists. bind looks up each required child by id in a fixed order and builds
 * the instance only when every lookup finds a view. Otherwise it throws, naming the first id that
 * was not found. The fields are final and set only by the private constructor, so a binding stays
 * tied to the one view tree it was built from.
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
import com.dalrevex.cash.views.XScrollListView;

public final class ItemAccountNumberBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemAccountNumberType;

  @NonNull
  public final LinearLayout layoutItemAccountNumberContainer;

  @NonNull
  public final LinearLayout layoutItemCardNumberBack;

  @NonNull
  public final XScrollListView listItemAccountNumberContainer;

  @NonNull
  public final TextView tvItemAccountNumberName;

  private ItemAccountNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemAccountNumberType,
      @NonNull LinearLayout layoutItemAccountNumberContainer,
      @NonNull LinearLayout layoutItemCardNumberBack,
      @NonNull XScrollListView listItemAccountNumberContainer,
      @NonNull TextView tvItemAccountNumberName) {
    this.rootView = rootView;
    this.imgItemAccountNumberType = imgItemAccountNumberType;
    this.layoutItemAccountNumberContainer = layoutItemAccountNumberContainer;
    this.layoutItemCardNumberBack = layoutItemCardNumberBack;
    this.listItemAccountNumberContainer = listItemAccountNumberContainer;
    this.tvItemAccountNumberName = tvItemAccountNumberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a container
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it; attaching is
    // left to the addView below, so attachToParent true with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_account_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountNumberBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path after it; reaching the
    // return inside means all five children were found.
    missingId: {
      id = R.id.img_item_account_number_type;
      ImageView imgItemAccountNumberType = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAccountNumberType == null) {
        break missingId;
      }

      id = R.id.layout_item_account_number_container;
      LinearLayout layoutItemAccountNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemAccountNumberContainer == null) {
        break missingId;
      }

      id = R.id.layout_item_card_number_back;
      LinearLayout layoutItemCardNumberBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCardNumberBack == null) {
        break missingId;
      }

      id = R.id.list_item_account_number_container;
      // The generic lookup is assigned to XScrollListView, so a view of another class under this
      // id fails with ClassCastException at this assignment.
      XScrollListView listItemAccountNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemAccountNumberContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_account_number_name;
      TextView tvItemAccountNumberName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountNumberName == null) {
        break missingId;
      }

      // Requires the inflated root itself to be a LinearLayout; any other root class throws
      // ClassCastException here, after every lookup has passed.
      return new ItemAccountNumberBinding((LinearLayout) rootView, imgItemAccountNumberType,
          layoutItemAccountNumberContainer, layoutItemCardNumberBack, listItemAccountNumberContainer,
          tvItemAccountNumberName);
    }
    // getResourceName turns the numeric id left in id into its package:type/entry name, so the
    // message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
