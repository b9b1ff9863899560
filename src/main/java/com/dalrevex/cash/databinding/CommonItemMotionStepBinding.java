/*
 * Binds R.layout.common_item_motion_step, whose root is a single ImageView with no children looked
 * up, so the binding holds only that root.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrevex.cash.R;

public final class CommonItemMotionStepBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private CommonItemMotionStepBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemMotionStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemMotionStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_motion_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemMotionStepBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null rootView fails here with a message
    // naming the parameter, rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an ImageView.
    return new CommonItemMotionStepBinding((ImageView) rootView);
  }
}
