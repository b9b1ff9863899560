/*
 * Gives typed access to the five child views of a LinearLayout-rooted item layout: a
 * CircleImageView, an ImageView and three TextViews. Callers get a binding from inflate, which
 * inflates the layout and optionally adds it to a parent, or from bind on an already inflated
 * view. bind resolves the children in a fixed order and stops at the first one it cannot find,
 * throwing with that view's resource name. A returned binding therefore always holds all five
 * views.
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
import com.dalrevex.cash.views.CircleImageView;

public final class LayoutTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgLayoutTextItemFlag;

  @NonNull
  public final ImageView imgLayoutTextItemPicture;

  @NonNull
  public final TextView tvLayoutTextItemError;

  @NonNull
  public final TextView tvLayoutTextItemHint;

  @NonNull
  public final TextView tvLayoutTextItemShow;

  private LayoutTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgLayoutTextItemFlag,
      @NonNull ImageView imgLayoutTextItemPicture, @NonNull TextView tvLayoutTextItemError,
      @NonNull TextView tvLayoutTextItemHint, @NonNull TextView tvLayoutTextItemShow) {
    this.rootView = rootView;
    this.imgLayoutTextItemFlag = imgLayoutTextItemFlag;
    this.imgLayoutTextItemPicture = imgLayoutTextItemPicture;
    this.tvLayoutTextItemError = tvLayoutTextItemError;
    this.tvLayoutTextItemHint = tvLayoutTextItemHint;
    this.tvLayoutTextItemShow = tvLayoutTextItemShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the inflated root rather than parent, and bind must
    // receive that root.
    View root = inflater.inflate(R.layout.layout_text_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_layout_text_item_flag;
      // If both the flag and the hint views were absent, this first lookup breaks out, so the
      // error names img_layout_text_item_flag only.
      CircleImageView imgLayoutTextItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutTextItemFlag == null) {
        break missingId;
      }

      id = R.id.img_layout_text_item_picture;
      ImageView imgLayoutTextItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutTextItemPicture == null) {
        break missingId;
      }

      id = R.id.tv_layout_text_item_error;
      TextView tvLayoutTextItemError = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutTextItemError == null) {
        break missingId;
      }

      id = R.id.tv_layout_text_item_hint;
      TextView tvLayoutTextItemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutTextItemHint == null) {
        break missingId;
      }

      id = R.id.tv_layout_text_item_show;
      TextView tvLayoutTextItemShow = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutTextItemShow == null) {
        break missingId;
      }

      return new LayoutTextItemBinding((LinearLayout) rootView, imgLayoutTextItemFlag,
          imgLayoutTextItemPicture, tvLayoutTextItemError, tvLayoutTextItemHint,
          tvLayoutTextItemShow);
    }
    // id still holds the last id assigned before the break, so the message names exactly the
    // failed lookup; getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
