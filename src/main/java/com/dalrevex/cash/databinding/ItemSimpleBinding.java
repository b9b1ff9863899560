/*
 * Wraps the item_simple layout: a LinearLayout root with one image view and one text view, each
 * stored in a final field. inflate builds the views and passes the root to bind, which requires
 * both children before creating the binding.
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

public final class ItemSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemSimpleRight;

  @NonNull
  public final TextView tvItemSimpleContext;

  private ItemSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemSimpleRight, @NonNull TextView tvItemSimpleContext) {
    this.rootView = rootView;
    this.imgItemSimpleRight = imgItemSimpleRight;
    this.tvItemSimpleContext = tvItemSimpleContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached while inflating, so the returned root is the item layout itself; parent only
    // influences layout params.
    View root = inflater.inflate(R.layout.item_simple, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // img_item_simple_right is checked first; if it is missing, id stays at that value and the
    // text view is never searched.
    missingId: {
      id = R.id.img_item_simple_right;
      ImageView imgItemSimpleRight = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSimpleRight == null) {
        break missingId;
      }

      id = R.id.tv_item_simple_context;
      TextView tvItemSimpleContext = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSimpleContext == null) {
        break missingId;
      }

      return new ItemSimpleBinding((LinearLayout) rootView, imgItemSimpleRight,
          tvItemSimpleContext);
    }
    // The full resource name of the first missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
