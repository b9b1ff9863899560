/*
 * Binds a ConstraintLayout-rooted layout showing two steps: two WaterRippleView markers, their
 * TextView labels and one connecting View. The inflate overloads produce the view tree and
 * delegate to bind. bind fetches each child by id and builds the binding only when all five are
 * present. A missing child aborts binding with a NullPointerException carrying that child's
 * resource name.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sensetime.liveness.motion.view.WaterRippleView;
import com.dalrevex.cash.R;

public final class LayoutTwoMotionStepsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; the public fields below are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineFirstToSecond;

  @NonNull
  public final WaterRippleView rippleStepFirst;

  @NonNull
  public final WaterRippleView rippleStepSecond;

  @NonNull
  public final TextView txtStepOne;

  @NonNull
  public final TextView txtStepTwo;

  private LayoutTwoMotionStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineFirstToSecond, @NonNull WaterRippleView rippleStepFirst,
      @NonNull WaterRippleView rippleStepSecond, @NonNull TextView txtStepOne,
      @NonNull TextView txtStepTwo) {
    this.rootView = rootView;
    this.lineFirstToSecond = lineFirstToSecond;
    this.rippleStepFirst = rippleStepFirst;
    this.rippleStepSecond = rippleStepSecond;
    this.txtStepOne = txtStepOne;
    this.txtStepTwo = txtStepTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTwoMotionStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwoMotionStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value so bind sees the layout itself.
    View root = inflater.inflate(R.layout.layout_two_motion_steps, parent, false);
    if (attachToParent) {
      // attachToParent true requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTwoMotionStepsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // These ids match those in the three-step layout binding. Each lookup is scoped to this
      // rootView's children, so the two layouts do not clash.
      id = R.id.line_first_to_second;
      View lineFirstToSecond = ViewBindings.findChildViewById(rootView, id);
      if (lineFirstToSecond == null) {
        break missingId;
      }

      id = R.id.ripple_step_first;
      WaterRippleView rippleStepFirst = ViewBindings.findChildViewById(rootView, id);
      if (rippleStepFirst == null) {
        break missingId;
      }

      id = R.id.ripple_step_second;
      WaterRippleView rippleStepSecond = ViewBindings.findChildViewById(rootView, id);
      if (rippleStepSecond == null) {
        break missingId;
      }

      id = R.id.txt_step_one;
      TextView txtStepOne = ViewBindings.findChildViewById(rootView, id);
      if (txtStepOne == null) {
        break missingId;
      }

      id = R.id.txt_step_two;
      TextView txtStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtStepTwo == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LayoutTwoMotionStepsBinding((ConstraintLayout) rootView, lineFirstToSecond,
          rippleStepFirst, rippleStepSecond, txtStepOne, txtStepTwo);
    }
    // Lookup order sets which id is reported: with both txt_step_one and txt_step_two missing, the
    // message names txt_step_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
