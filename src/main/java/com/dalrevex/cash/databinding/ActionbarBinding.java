/*
 * Binds the actionbar layout, whose root is a LinearLayout, to seven typed fields: two ImageViews
 * and five TextViews. inflate creates the view tree and hands it to bind. bind searches for each
 * child id in turn and either passes all seven to the private constructor or throws a
 * NullPointerException naming the first id it could not find. Callers get an instance only through
 * these static methods.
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

public final class ActionbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final ImageView imgActionRight;

  @NonNull
  public final TextView tvActionBarLine;

  @NonNull
  public final TextView tvActionLeft;

  @NonNull
  public final TextView tvActionLeftTwo;

  @NonNull
  public final TextView tvActionRight;

  @NonNull
  public final TextView tvActionTitle;

  /**
   * Only bind calls this, after checking each argument, which is why every field can be marked
   * NonNull.
   */
  private ActionbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgActionLeft,
      @NonNull ImageView imgActionRight, @NonNull TextView tvActionBarLine,
      @NonNull TextView tvActionLeft, @NonNull TextView tvActionLeftTwo,
      @NonNull TextView tvActionRight, @NonNull TextView tvActionTitle) {
    this.rootView = rootView;
    this.imgActionLeft = imgActionLeft;
    this.imgActionRight = imgActionRight;
    this.tvActionBarLine = tvActionBarLine;
    this.tvActionLeft = tvActionLeft;
    this.tvActionLeftTwo = tvActionLeftTwo;
    this.tvActionRight = tvActionRight;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind, so the caller can set it as content or add it
    // to a parent.
    return rootView;
  }

  @NonNull
  public static ActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout_ attributes on the root element are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root; attachment is left to the
    // explicit addView so both paths return the same root view.
    View root = inflater.inflate(R.layout.actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.img_action_left;
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
        break missingId;
      }

      id = R.id.img_action_right;
      ImageView imgActionRight = ViewBindings.findChildViewById(rootView, id);
      if (imgActionRight == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first in order
      // is reported, such as tv_action_bar_line before tv_action_left.
      id = R.id.tv_action_bar_line;
      TextView tvActionBarLine = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarLine == null) {
        break missingId;
      }

      id = R.id.tv_action_left;
      TextView tvActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLeft == null) {
        break missingId;
      }

      id = R.id.tv_action_left_two;
      TextView tvActionLeftTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLeftTwo == null) {
        break missingId;
      }

      id = R.id.tv_action_right;
      TextView tvActionRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActionRight == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      return new ActionbarBinding((LinearLayout) rootView, imgActionLeft, imgActionRight,
          tvActionBarLine, tvActionLeft, tvActionLeftTwo, tvActionRight, tvActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
