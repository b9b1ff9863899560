/*
 * Exposes thirteen child views of the item_settlement_account layout as final fields, under a
 * LinearLayout root, including a HorizontalScrollViewWithListener and several nested layouts. The
 * inflate overloads create the view tree, and both they and direct callers go through bind, which
 * searches the tree for thirteen ids in field order. Only when all are found does the private
 * constructor store them; the first missing id aborts with a NullPointerException that names it.
 * The root itself is never looked up by id, only cast.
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

public final class ItemSettlementAccountBinding implements ViewBinding {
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

  /**
   * Typed as HorizontalScrollViewWithListener, so the view found under scroll_item_common_address
   * must be that class for bind to succeed.
   */
  @NonNull
  public final HorizontalScrollViewWithListener scrollItemCommonAddress;

  /**
   * Typed LinearLayout, as is tvItemCommonAddressDelete, so callers get a layout here, not a
   * TextView.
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
   * Private, so instances come only from bind, after every view reference has been checked for
   * null.
   */
  private ItemSettlementAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonAdd, @NonNull ImageView imgItemCommonAddressHead,
      @NonNull LinearLayout layoutActivityGlobalFastAccountListAdd,
      @NonNull LinearLayout layoutContain, @NonNull LinearLayout layoutItemCommonAddress,
      @NonNull LinearLayout layoutItemCommonAddressName,
      @NonNull HorizontalScrollViewWithListener scrollItemCommonAddress,
      @NonNull LinearLayout tvItemCommonAddressChange,
      @NonNull LinearLayout tvItemCommonAddressDelete, @NonNull TextView tvItemCommonAddressName,
      @NonNull TextView tvItemCommonAddressNumber, @NonNull TextView tvItemCommonAddressStatus,
      @NonNull TextView tvMask50) {
    // Fields are assigned once and never changed, so the binding always refers to the views bind
    // found.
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

  /**
   * Returns the LinearLayout type rather than View, so callers can use it without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlementAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the item's own LinearLayout that bind casts;
    // parent still supplies layout params when non-null.
    View root = inflater.inflate(R.layout.item_settlement_account, parent, false);
    // addView is called without a null check, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search id is set to the target, so when a search returns null and breaks out, id
    // names that view; with two missing views, such as common_add and tvMask50, only common_add is
    // reported.
    missingId: {
      id = R.id.common_add;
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
      // The search covers descendants of rootView but not rootView itself, which is why the root
      // is never among the ids.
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
      // The generic return takes the declared type, so a plain view under this id would throw
      // ClassCastException instead of breaking out.
      HorizontalScrollViewWithListener scrollItemCommonAddress = ViewBindings.findChildViewById(rootView, id);
      if (scrollItemCommonAddress == null) {
        break missingId;
      }

      id = R.id.tv_item_common_address_change;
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

      // Casting rootView happens only after all thirteen searches passed; a non-LinearLayout root
      // throws ClassCastException here.
      return new ItemSettlementAccountBinding((LinearLayout) rootView, commonAdd,
          imgItemCommonAddressHead, layoutActivityGlobalFastAccountListAdd, layoutContain,
          layoutItemCommonAddress, layoutItemCommonAddressName, scrollItemCommonAddress,
          tvItemCommonAddressChange, tvItemCommonAddressDelete, tvItemCommonAddressName,
          tvItemCommonAddressNumber, tvItemCommonAddressStatus, tvMask50);
    }
    // getResourceName yields package:id/name text, which makes the exception message identify the
    // view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
