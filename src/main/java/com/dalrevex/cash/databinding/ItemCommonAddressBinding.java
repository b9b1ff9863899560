/*
 * Holds typed references to the item_common_address layout's LinearLayout root and ten views found
 * inside it. The inflate overloads build the tree from R.layout.item_common_address and pass its
 * root to bind, the only path to the private constructor. bind checks the ten ids one after
 * another and stops at the first null, throwing a NullPointerException that names that id. The
 * construction call runs only after every check passes. Fields are final, so each binding keeps
 * the references found at bind time.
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
import com.dalrevex.cash.views.HorizontalScrollViewWithListener;

public final class ItemCommonAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonAdd;

  @NonNull
  public final ImageView imgItemCommonAddressHead;

  @NonNull
  public final LinearLayout layoutActivityGlobalFastAccountListAdd;

  @NonNull
  public final LinearLayout layoutItemCommonAddress;

  @NonNull
  public final LinearLayout layoutItemCommonAddressName;

  @NonNull
  public final HorizontalScrollViewWithListener scrollItemCommonAddress;

  /**
   * tvItemCommonAddressChange and tvItemCommonAddressDelete are TextViews in this binding, so text
   * methods are available on them.
   */
  @NonNull
  public final TextView tvItemCommonAddressChange;

  @NonNull
  public final TextView tvItemCommonAddressDelete;

  @NonNull
  public final TextView tvItemCommonAddressName;

  @NonNull
  public final TextView tvItemCommonAddressNumber;

  /**
   * Private; bind is the only caller, and it reaches this point only after all ten lookups have
   * returned non-null views.
   */
  private ItemCommonAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView commonAdd,
      @NonNull ImageView imgItemCommonAddressHead,
      @NonNull LinearLayout layoutActivityGlobalFastAccountListAdd,
      @NonNull LinearLayout layoutItemCommonAddress,
      @NonNull LinearLayout layoutItemCommonAddressName,
      @NonNull HorizontalScrollViewWithListener scrollItemCommonAddress,
      @NonNull TextView tvItemCommonAddressChange, @NonNull TextView tvItemCommonAddressDelete,
      @NonNull TextView tvItemCommonAddressName, @NonNull TextView tvItemCommonAddressNumber) {
    this.rootView = rootView;
    this.commonAdd = commonAdd;
    this.imgItemCommonAddressHead = imgItemCommonAddressHead;
    this.layoutActivityGlobalFastAccountListAdd = layoutActivityGlobalFastAccountListAdd;
    this.layoutItemCommonAddress = layoutItemCommonAddress;
    this.layoutItemCommonAddressName = layoutItemCommonAddressName;
    this.scrollItemCommonAddress = scrollItemCommonAddress;
    this.tvItemCommonAddressChange = tvItemCommonAddressChange;
    this.tvItemCommonAddressDelete = tvItemCommonAddressDelete;
    this.tvItemCommonAddressName = tvItemCommonAddressName;
    this.tvItemCommonAddressNumber = tvItemCommonAddressNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_* attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the item's root; attaching here
    // would return the parent instead. parent, if given, still supplies layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_common_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonAddressBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so on a break it identifies the failing view.
    int id;
    missingId: {
      id = R.id.common_add;
      // findChildViewById examines only descendants of rootView. Its generic return is cast to the
      // declared type, so a mismatched view class throws ClassCastException instead of leading to
      // the missing-id path.
      TextView commonAdd = ViewBindings.findChildViewById(rootView, id);
      if (commonAdd == null) {
        break missingId;
      }

      id = R.id.img_item_common_address_head;
      ImageView imgItemCommonAddressHead = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCommonAddressHead == null) {
        break missingId;
      }

      id = R.id.layout_activity_global_fast_account_list_add;
      LinearLayout layoutActivityGlobalFastAccountListAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityGlobalFastAccountListAdd == null) {
        break missingId;
      }

      id = R.id.layout_item_common_address;
      LinearLayout layoutItemCommonAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCommonAddress == null) {
        break missingId;
      }

      id = R.id.layout_item_common_address_name;
      LinearLayout layoutItemCommonAddressName = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCommonAddressName == null) {
        break missingId;
      }

      id = R.id.scroll_item_common_address;
      HorizontalScrollViewWithListener scrollItemCommonAddress = ViewBindings.findChildViewById(rootView, id);
      if (scrollItemCommonAddress == null) {
        break missingId;
      }

      id = R.id.tv_item_common_address_change;
      TextView tvItemCommonAddressChange = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommonAddressChange == null) {
        break missingId;
      }

      id = R.id.tv_item_common_address_delete;
      TextView tvItemCommonAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommonAddressDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_common_address_name;
      TextView tvItemCommonAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommonAddressName == null) {
        break missingId;
      }

      id = R.id.tv_item_common_address_number;
      TextView tvItemCommonAddressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommonAddressNumber == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of item_common_address; any other root class
      // throws ClassCastException here.
      return new ItemCommonAddressBinding((LinearLayout) rootView, commonAdd, imgItemCommonAddressHead,
          layoutActivityGlobalFastAccountListAdd, layoutItemCommonAddress, layoutItemCommonAddressName,
          scrollItemCommonAddress, tvItemCommonAddressChange, tvItemCommonAddressDelete,
          tvItemCommonAddressName, tvItemCommonAddressNumber);
    }
    // For example, a missing tv_item_common_address_number yields a message ending in a name of
    // the form package:id/tv_item_common_address_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
