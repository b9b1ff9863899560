/*
 * Holds typed references to the item_common_account layout's LinearLayout root and thirteen views
 * found inside it, one of them a HorizontalScrollViewWithListener. A binding can be created only
 * through bind. The inflate overloads build the tree from R.layout.item_common_account and hand
 * its root to bind. bind looks up all thirteen ids in a fixed order and calls the private
 * constructor only when none of them is null. The first id that is not found stops the lookups,
 * and a NullPointerException names it, so no partial binding ever exists. Every field is final and
 * set once.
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

public final class ItemCommonAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonAdd;

  @NonNull
  public final ImageView imgItemCommonAddressHead;

  @NonNull
  public final LinearLayout layoutActivityGlobalFastAccountListAdd;

  @NonNull
  public final LinearLayout layoutContain;

  @NonNull
  public final LinearLayout layoutItemCommonAddress;

  @NonNull
  public final LinearLayout layoutItemCommonAddressName;

  @NonNull
  public final HorizontalScrollViewWithListener scrollItemCommonAddress;

  /**
   * Although this field and tvItemCommonAddressDelete carry a tv prefix, both are declared as
   * LinearLayout, so only LinearLayout and View methods can be called on them.
   */
  @NonNull
  public final LinearLayout tvItemCommonAddressChange;

  @NonNull
  public final LinearLayout tvItemCommonAddressDelete;

  @NonNull
  public final TextView tvItemCommonAddressName;

  @NonNull
  public final TextView tvItemCommonAddressNumber;

  @NonNull
  public final TextView tvItemCommonAddressStatus;

  @NonNull
  public final TextView tvMask50;

  /**
   * Private, so callers must go through bind, which guarantees that every argument is non-null
   * before it gets here.
   */
  private ItemCommonAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView commonAdd,
      @NonNull ImageView imgItemCommonAddressHead,
      @NonNull LinearLayout layoutActivityGlobalFastAccountListAdd,
      @NonNull LinearLayout layoutContain, @NonNull LinearLayout layoutItemCommonAddress,
      @NonNull LinearLayout layoutItemCommonAddressName,
      @NonNull HorizontalScrollViewWithListener scrollItemCommonAddress,
      @NonNull LinearLayout tvItemCommonAddressChange,
      @NonNull LinearLayout tvItemCommonAddressDelete, @NonNull TextView tvItemCommonAddressName,
      @NonNull TextView tvItemCommonAddressNumber, @NonNull TextView tvItemCommonAddressStatus,
      @NonNull TextView tvMask50) {
    this.rootView = rootView;
    this.commonAdd = commonAdd;
    this.imgItemCommonAddressHead = imgItemCommonAddressHead;
    this.layoutActivityGlobalFastAccountListAdd = layoutActivityGlobalFastAccountListAdd;
    this.layoutContain = layoutContain;
    this.layoutItemCommonAddress = layoutItemCommonAddress;
    this.layoutItemCommonAddressName = layoutItemCommonAddressName;
    this.scrollItemCommonAddress = scrollItemCommonAddress;
    this.tvItemCommonAddressChange = tvItemCommonAddressChange;
    this.tvItemCommonAddressDelete = tvItemCommonAddressDelete;
    this.tvItemCommonAddressName = tvItemCommonAddressName;
    this.tvItemCommonAddressNumber = tvItemCommonAddressNumber;
    this.tvItemCommonAddressStatus = tvItemCommonAddressStatus;
    this.tvMask50 = tvMask50;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from any container; this
    // suits roots that the caller will size or attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given. Attaching inside
    // inflate would make it return the parent rather than the item's root. Passing the parent
    // still lets its layout params type be used for the root. When attachToParent is true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_common_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonAccountBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break the error path can name the exact missing view.
    int id;
    missingId: {
      id = R.id.common_add;
      // Lookups run only over views below rootView. A view whose id matches only the root counts
      // as missing here.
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
      // The generic lookup casts to the declared type on assignment. If the layout puts a
      // different view class under this id, a ClassCastException results rather than a break.
      LinearLayout layoutActivityGlobalFastAccountListAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityGlobalFastAccountListAdd == null) {
        break missingId;
      }

      id = R.id.layoutContain;
      LinearLayout layoutContain = ViewBindings.findChildViewById(rootView, id);
      if (layoutContain == null) {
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
      // The declared type must match the class used in the layout for scroll_item_common_address;
      // a plain HorizontalScrollView under that id would fail the assignment cast.
      HorizontalScrollViewWithListener scrollItemCommonAddress = ViewBindings.findChildViewById(rootView, id);
      if (scrollItemCommonAddress == null) {
        break missingId;
      }

      id = R.id.tv_item_common_address_change;
      // Each lookup of the two LinearLayout fields with tv-prefixed names also requires a
      // LinearLayout in the layout. A TextView under these ids would throw ClassCastException.
      LinearLayout tvItemCommonAddressChange = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommonAddressChange == null) {
        break missingId;
      }

      id = R.id.tv_item_common_address_delete;
      LinearLayout tvItemCommonAddressDelete = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_item_common_address_status;
      TextView tvItemCommonAddressStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommonAddressStatus == null) {
        break missingId;
      }

      id = R.id.tvMask50;
      TextView tvMask50 = ViewBindings.findChildViewById(rootView, id);
      if (tvMask50 == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass. The cast requires the root to be a
      // LinearLayout.
      return new ItemCommonAccountBinding((LinearLayout) rootView, commonAdd,
          imgItemCommonAddressHead, layoutActivityGlobalFastAccountListAdd, layoutContain,
          layoutItemCommonAddress, layoutItemCommonAddressName, scrollItemCommonAddress,
          tvItemCommonAddressChange, tvItemCommonAddressDelete, tvItemCommonAddressName,
          tvItemCommonAddressNumber, tvItemCommonAddressStatus, tvMask50);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example one ending in id/tvMask50 if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
