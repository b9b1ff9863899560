/*
 * Binds the item_card_order_mail layout, whose LinearLayout root holds an image view and four text
 * views. The inflate methods create and optionally attach the tree, then call bind. bind resolves
 * the children by id in order and throws a NullPointerException naming the first id not found.
 * Unlike the other children, layoutItemPaymentCommon is not looked up: bind assigns it the root
 * itself, so that field and getRoot return the same object.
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

public final class ItemCardOrderMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemCardMailPoint;

  /**
   * Refers to the root view, not to a separate child, so changes made through it apply to the
   * whole item.
   */
  @NonNull
  public final LinearLayout layoutItemPaymentCommon;

  @NonNull
  public final TextView tvItemCardMailBottom;

  @NonNull
  public final TextView tvItemCardMailLocation;

  @NonNull
  public final TextView tvItemCardMailTime;

  @NonNull
  public final TextView tvItemCardMailTop;

  private ItemCardOrderMailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemCardMailPoint, @NonNull LinearLayout layoutItemPaymentCommon,
      @NonNull TextView tvItemCardMailBottom, @NonNull TextView tvItemCardMailLocation,
      @NonNull TextView tvItemCardMailTime, @NonNull TextView tvItemCardMailTop) {
    this.rootView = rootView;
    this.imgItemCardMailPoint = imgItemCardMailPoint;
    this.layoutItemPaymentCommon = layoutItemPaymentCommon;
    this.tvItemCardMailBottom = tvItemCardMailBottom;
    this.tvItemCardMailLocation = tvItemCardMailLocation;
    this.tvItemCardMailTime = tvItemCardMailTime;
    this.tvItemCardMailTop = tvItemCardMailTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardOrderMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardOrderMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not delegated to the inflater; the addView below does it, which means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_card_order_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardOrderMailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break from anywhere inside skips the return and falls through to the exception after the
    // block.
    missingId: {
      id = R.id.img_item_card_mail_point;
      ImageView imgItemCardMailPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCardMailPoint == null) {
        break missingId;
      }

      // Takes the root instead of searching by id, because findChildViewById only searches the
      // root's descendants and would not match the root itself; this cast also throws
      // ClassCastException for a non-LinearLayout root, but only once the image lookup has
      // succeeded.
      LinearLayout layoutItemPaymentCommon = (LinearLayout) rootView;

      id = R.id.tv_item_card_mail_bottom;
      TextView tvItemCardMailBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCardMailBottom == null) {
        break missingId;
      }

      id = R.id.tv_item_card_mail_location;
      TextView tvItemCardMailLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCardMailLocation == null) {
        break missingId;
      }

      id = R.id.tv_item_card_mail_time;
      TextView tvItemCardMailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCardMailTime == null) {
        break missingId;
      }

      id = R.id.tv_item_card_mail_top;
      TextView tvItemCardMailTop = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCardMailTop == null) {
        break missingId;
      }

      // The root is cast a second time here and passed both as rootView and as
      // layoutItemPaymentCommon.
      return new ItemCardOrderMailBinding((LinearLayout) rootView, imgItemCardMailPoint,
          layoutItemPaymentCommon, tvItemCardMailBottom, tvItemCardMailLocation, tvItemCardMailTime,
          tvItemCardMailTop);
    }
    // id still holds the value set before the failing lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
