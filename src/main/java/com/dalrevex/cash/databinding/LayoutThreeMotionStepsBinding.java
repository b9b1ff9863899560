/*
 * Holds typed references to the views of a RelativeLayout-rooted layout with three WaterRippleView
 * steps, three TextView labels and two plain View connectors. inflate builds the tree from the
 * layout resource and passes it to bind, and bind can also be called directly on a view inflated
 * elsewhere. bind checks eight children in turn and throws NullPointerException naming the first
 * absent id. A returned binding therefore never carries a null field.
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

public final class LayoutThreeMotionStepsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so bind accepts whatever view class carries this id.
   */
  @NonNull
  public final View lineFirstToSecond;

  @NonNull
  public final View lineSecondToThird;

  @NonNull
  public final WaterRippleView rippleStepFirst;

  @NonNull
  public final WaterRippleView rippleStepSecond;

  @NonNull
  public final WaterRippleView rippleStepThird;

  @NonNull
  public final TextView txtStepOne;

  @NonNull
  public final TextView txtStepThree;

  @NonNull
  public final TextView txtStepTwo;

  private LayoutThreeMotionStepsBinding(@NonNull RelativeLayout rootView,
      @NonNull View lineFirstToSecond, @NonNull View lineSecondToThird,
      @NonNull WaterRippleView rippleStepFirst, @NonNull WaterRippleView rippleStepSecond,
      @NonNull WaterRippleView rippleStepThird, @NonNull TextView txtStepOne,
      @NonNull TextView txtStepThree, @NonNull TextView txtStepTwo) {
    this.rootView = rootView;
    this.lineFirstToSecond = lineFirstToSecond;
    this.lineSecondToThird = lineSecondToThird;
    this.rippleStepFirst = rippleStepFirst;
    this.rippleStepSecond = rippleStepSecond;
    this.rippleStepThird = rippleStepThird;
    this.txtStepOne = txtStepOne;
    this.txtStepThree = txtStepThree;
    this.txtStepTwo = txtStepTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThreeMotionStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThreeMotionStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned view is the layout root, not the parent; attachment is
    // done below by hand.
    View root = inflater.inflate(R.layout.layout_three_motion_steps, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThreeMotionStepsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order: the two lines, the three ripples, then
      // txt_step_one, txt_step_three, txt_step_two.
      id = R.id.line_first_to_second;
      // findChildViewById searches rootView's children, so the root itself cannot satisfy this id.
      View lineFirstToSecond = ViewBindings.findChildViewById(rootView, id);
      if (lineFirstToSecond == null) {
        break missingId;
      }

      id = R.id.line_second_to_third;
      View lineSecondToThird = ViewBindings.findChildViewById(rootView, id);
      if (lineSecondToThird == null) {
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

      id = R.id.ripple_step_third;
      WaterRippleView rippleStepThird = ViewBindings.findChildViewById(rootView, id);
      if (rippleStepThird == null) {
        break missingId;
      }

      id = R.id.txt_step_one;
      TextView txtStepOne = ViewBindings.findChildViewById(rootView, id);
      if (txtStepOne == null) {
        break missingId;
      }

      id = R.id.txt_step_three;
      TextView txtStepThree = ViewBindings.findChildViewById(rootView, id);
      if (txtStepThree == null) {
        break missingId;
      }

      id = R.id.txt_step_two;
      TextView txtStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtStepTwo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new LayoutThreeMotionStepsBinding((RelativeLayout) rootView, lineFirstToSecond,
          lineSecondToThird, rippleStepFirst, rippleStepSecond, rippleStepThird, txtStepOne,
          txtStepThree, txtStepTwo);
    }
    // This line is reached only by a break. For example, if both lines and ripple_step_first
    // resolve but ripple_step_second does not, id here is ripple_step_second and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
