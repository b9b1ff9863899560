/*
 * Binds a main-screen item tile: a RelativeLayout root with an icon, a status block, and status
 * and title text. bind resolves the children by id but reuses the root itself as
 * layoutMainItemContain, so that field and getRoot return the same object. Lookups stop at the
 * first id not found, and the exception names that id.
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

public final class LayoutMainItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMainLayoutIcon;

  /**
   * This field is the root RelativeLayout itself, not a separate child; changes made through it
   * affect the whole tile.
   */
  @NonNull
  public final RelativeLayout layoutMainItemContain;

  @NonNull
  public final LinearLayout layoutMainItemStatus;

  @NonNull
  public final TextView tvMainLayoutStatus;

  @NonNull
  public final TextView tvMainLayoutTitle;

  private LayoutMainItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMainLayoutIcon, @NonNull RelativeLayout layoutMainItemContain,
      @NonNull LinearLayout layoutMainItemStatus, @NonNull TextView tvMainLayoutStatus,
      @NonNull TextView tvMainLayoutTitle) {
    this.rootView = rootView;
    this.ivMainLayoutIcon = ivMainLayoutIcon;
    this.layoutMainItemContain = layoutMainItemContain;
    this.layoutMainItemStatus = layoutMainItemStatus;
    this.tvMainLayoutStatus = tvMainLayoutStatus;
    this.tvMainLayoutTitle = tvMainLayoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tile gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; manual attaching follows and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainItemBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.iv_main_layout_icon;
      ImageView ivMainLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLayoutIcon == null) {
        break missingId;
      }

      // The container takes no lookup, because the root fills that role. No id is recorded and
      // this step cannot break out, but the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout layoutMainItemContain = (RelativeLayout) rootView;

      id = R.id.layout_main_item_status;
      LinearLayout layoutMainItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_main_layout_status;
      TextView tvMainLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMainLayoutStatus == null) {
        break missingId;
      }

      id = R.id.tv_main_layout_title;
      TextView tvMainLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainLayoutTitle == null) {
        break missingId;
      }

      // rootView is passed as the root and again, through layoutMainItemContain, as the container,
      // so both fields refer to one object.
      return new LayoutMainItemBinding((RelativeLayout) rootView, ivMainLayoutIcon,
          layoutMainItemContain, layoutMainItemStatus, tvMainLayoutStatus, tvMainLayoutTitle);
    }
    // For example, if the status block is absent, the icon check passes, id stops at
    // layout_main_item_status, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
