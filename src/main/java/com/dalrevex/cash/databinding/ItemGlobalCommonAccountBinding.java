/*
 * Holds direct references to the views of the item_global_common_account layout, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind can also be called on its own for a tree inflated elsewhere. It resolves eleven child ids
 * in a fixed order and passes them, with the root, to the private constructor. Every field is
 * final and set once, so an instance reflects one tree for its whole life. A layout missing any of
 * these ids fails in bind with a NullPointerException naming the first missing id, instead of
 * yielding a binding with null fields.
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

public final class ItemGlobalCommonAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(); bind casts it to LinearLayout, so the
   * layout's outer element must be one.
   */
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

  /**
   * Custom scroller from this app's views package; the layout element must be this type, because
   * the typed assignment in bind casts the found view and throws ClassCastException otherwise.
   */
  @NonNull
  public final HorizontalScrollViewWithListener scrollItemCommonAddress;

  @NonNull
  public final TextView tvItemCommonAddressChange;

  @NonNull
  public final TextView tvItemCommonAddressDelete;

  @NonNull
  public final TextView tvItemCommonAddressName;

  @NonNull
  public final TextView tvItemCommonAddressNumber;

  @NonNull
  public final TextView tvItemCommonCurrency;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemGlobalCommonAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonAdd, @NonNull ImageView imgItemCommonAddressHead,
      @NonNull LinearLayout layoutActivityGlobalFastAccountListAdd,
      @NonNull LinearLayout layoutItemCommonAddress,
      @NonNull LinearLayout layoutItemCommonAddressName,
      @NonNull HorizontalScrollViewWithListener scrollItemCommonAddress,
      @NonNull TextView tvItemCommonAddressChange, @NonNull TextView tvItemCommonAddressDelete,
      @NonNull TextView tvItemCommonAddressName, @NonNull TextView tvItemCommonAddressNumber,
      @NonNull TextView tvItemCommonCurrency) {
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
    this.tvItemCommonCurrency = tvItemCommonCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes are not
   * turned into LayoutParams, so whoever adds the view later must size it.
   */
  @NonNull
  public static ItemGlobalCommonAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalCommonAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies
    // LayoutParams, and the layout's own root, not the parent, is returned for bind; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_global_common_account, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException on addView, so the
    // flag requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout with these ids below it. findChildViewById
   * searches the root's descendants, not the root itself.
   */
  @NonNull
  public static ItemGlobalCommonAccountBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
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

      id = R.id.tv_item_common_currency;
      TextView tvItemCommonCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommonCurrency == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so the constructor never receives null;
      // the cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemGlobalCommonAccountBinding((LinearLayout) rootView, commonAdd,
          imgItemCommonAddressHead, layoutActivityGlobalFastAccountListAdd, layoutItemCommonAddress,
          layoutItemCommonAddressName, scrollItemCommonAddress, tvItemCommonAddressChange,
          tvItemCommonAddressDelete, tvItemCommonAddressName, tvItemCommonAddressNumber,
          tvItemCommonCurrency);
    }
    // Reached only through a break, so id holds the lookup that failed, and getResourceName turns
    // it into the package:type/entry form. Example: if common_add and img_item_common_address_head
    // are both absent, only common_add is reported, because the checks stop at the first miss. The
    // label and this local share a name legally, since Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
