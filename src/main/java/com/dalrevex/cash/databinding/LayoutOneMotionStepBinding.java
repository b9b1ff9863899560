/*
 * Binds the single-step motion layout: a RelativeLayout root with one WaterRippleView and one
 * label. It uses the same ids, ripple_step_first and txt_step_one, as
 * LayoutFourMotionStepsBinding. Lookups search only inside the given root, so each binding takes
 * its views from its own tree.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sensetime.liveness.motion.view.WaterRippleView;
import com.dalrevex.cash.R;

public final class LayoutOneMotionStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WaterRippleView rippleStepFirst;

  @NonNull
  public final TextView txtStepOne;

  private LayoutOneMotionStepBinding(@NonNull RelativeLayout rootView,
      @NonNull WaterRippleView rippleStepFirst, @NonNull TextView txtStepOne) {
    this.rootView = rootView;
    this.rippleStepFirst = rippleStepFirst;
    this.txtStepOne = txtStepOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneMotionStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneMotionStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens manually below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_one_motion_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneMotionStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ripple view is checked first, so a layout missing both views reports
      // ripple_step_first.
      id = R.id.ripple_step_first;
      WaterRippleView rippleStepFirst = ViewBindings.findChildViewById(rootView, id);
      if (rippleStepFirst == null) {
        break missingId;
      }

      id = R.id.txt_step_one;
      TextView txtStepOne = ViewBindings.findChildViewById(rootView, id);
      if (txtStepOne == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new LayoutOneMotionStepBinding((RelativeLayout) rootView, rippleStepFirst, txtStepOne);
    }
    // If only the label is absent, id stays at txt_step_one and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
