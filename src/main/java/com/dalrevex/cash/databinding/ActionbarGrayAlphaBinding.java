/*
 * Maps the actionbar_gray_alpha layout onto six typed view fields under a RelativeLayout root.
 * inflate builds the tree and calls bind. bind finds each child by id and stops at the first that
 * is absent, throwing a NullPointerException with its resource name; otherwise it returns an
 * instance holding all six views.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActionbarGrayAlphaBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final ImageView imgActionRight;

  @NonNull
  public final TextView tvActionLeft;

  @NonNull
  public final TextView tvActionLeftTwo;

  @NonNull
  public final TextView tvActionRight;

  @NonNull
  public final TextView tvActionTitle;

  private ActionbarGrayAlphaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgActionLeft, @NonNull ImageView imgActionRight,
      @NonNull TextView tvActionLeft, @NonNull TextView tvActionLeftTwo,
      @NonNull TextView tvActionRight, @NonNull TextView tvActionTitle) {
    this.rootView = rootView;
    this.imgActionLeft = imgActionLeft;
    this.imgActionRight = imgActionRight;
    this.tvActionLeft = tvActionLeft;
    this.tvActionLeftTwo = tvActionLeftTwo;
    this.tvActionRight = tvActionRight;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarGrayAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not in any view hierarchy yet, since no parent is given and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarGrayAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actionbar_gray_alpha, parent, false);
    // Without a parent this branch would throw, so callers that pass true must also pass a
    // non-null ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarGrayAlphaBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw six times.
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

      // Reached only after all six lookups returned non-null; rootView must actually be a
      // RelativeLayout or the cast fails.
      return new ActionbarGrayAlphaBinding((RelativeLayout) rootView, imgActionLeft, imgActionRight,
          tvActionLeft, tvActionLeftTwo, tvActionRight, tvActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers are not forced to handle
    // a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
