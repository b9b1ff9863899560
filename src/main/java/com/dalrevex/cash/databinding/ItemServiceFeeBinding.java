/*
 * Holds the views of the item_service_fee layout as final fields: an arrow image, a LinearLayout,
 * a RelativeLayout, five text views and the LinearLayout root, which also fills the container
 * field. Callers inflate the layout or bind an existing view; both paths run bind, which resolves
 * each child by id in field order and constructs the binding only when all eight lookups succeed.
 * Otherwise it throws a NullPointerException with the resource name of the first id not found.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ItemServiceFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFeeLadderArrow;

  @NonNull
  public final LinearLayout layoutFeeLadder;

  /**
   * Same object as rootView; bind takes it from the root rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout layoutItemServiceFeeContainer;

  @NonNull
  public final RelativeLayout layoutSubName;

  @NonNull
  public final TextView tvItemBottomLine;

  @NonNull
  public final TextView tvItemServiceFeeName;

  @NonNull
  public final TextView tvItemServiceFeeNumber;

  @NonNull
  public final TextView tvItemServiceFeeSubNameLeft;

  @NonNull
  public final TextView tvItemServiceFeeSubNameRight;

  private ItemServiceFeeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFeeLadderArrow, @NonNull LinearLayout layoutFeeLadder,
      @NonNull LinearLayout layoutItemServiceFeeContainer,
      @NonNull RelativeLayout layoutSubName, @NonNull TextView tvItemBottomLine,
      @NonNull TextView tvItemServiceFeeName, @NonNull TextView tvItemServiceFeeNumber,
      @NonNull TextView tvItemServiceFeeSubNameLeft,
      @NonNull TextView tvItemServiceFeeSubNameRight) {
    this.rootView = rootView;
    this.imgFeeLadderArrow = imgFeeLadderArrow;
    this.layoutFeeLadder = layoutFeeLadder;
    this.layoutItemServiceFeeContainer = layoutItemServiceFeeContainer;
    this.layoutSubName = layoutSubName;
    this.tvItemBottomLine = tvItemBottomLine;
    this.tvItemServiceFeeName = tvItemServiceFeeName;
    this.tvItemServiceFeeNumber = tvItemServiceFeeNumber;
    this.tvItemServiceFeeSubNameLeft = tvItemServiceFeeSubNameLeft;
    this.tvItemServiceFeeSubNameRight = tvItemServiceFeeSubNameRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the item root is returned; parent, if
    // any, only provides layout params.
    View root = inflater.inflate(R.layout.item_service_fee, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceFeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a null result leaves it holding the id that failed; the
    // checks run from imgFeeLadderArrow to tvItemServiceFeeSubNameRight and stop at the first
    // miss.
    missingId: {
      id = R.id.img_fee_ladder_arrow;
      ImageView imgFeeLadderArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgFeeLadderArrow == null) {
        break missingId;
      }

      id = R.id.layout_fee_ladder;
      // findChildViewById returns the type of the variable it is assigned to, so a view with this
      // id that is not a LinearLayout fails with ClassCastException rather than a null.
      LinearLayout layoutFeeLadder = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeeLadder == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it; the cast throws ClassCastException before the
      // remaining lookups if the layout root is not a LinearLayout.
      LinearLayout layoutItemServiceFeeContainer = (LinearLayout) rootView;

      id = R.id.layout_sub_name;
      RelativeLayout layoutSubName = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubName == null) {
        break missingId;
      }

      id = R.id.tvItemBottomLine;
      TextView tvItemBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_item_service_fee_name;
      TextView tvItemServiceFeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemServiceFeeName == null) {
        break missingId;
      }

      id = R.id.tv_item_service_fee_number;
      TextView tvItemServiceFeeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemServiceFeeNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_service_fee_sub_name_left;
      TextView tvItemServiceFeeSubNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvItemServiceFeeSubNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_item_service_fee_sub_name_right;
      TextView tvItemServiceFeeSubNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvItemServiceFeeSubNameRight == null) {
        break missingId;
      }

      return new ItemServiceFeeBinding((LinearLayout) rootView, imgFeeLadderArrow, layoutFeeLadder,
          layoutItemServiceFeeContainer, layoutSubName, tvItemBottomLine, tvItemServiceFeeName,
          tvItemServiceFeeNumber, tvItemServiceFeeSubNameLeft, tvItemServiceFeeSubNameRight);
    }
    // The resource name, for example package:id/layout_sub_name, replaces the bare number in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
