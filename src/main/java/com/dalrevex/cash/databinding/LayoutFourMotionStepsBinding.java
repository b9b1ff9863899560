/*
 * Binds the four-step motion indicator: a RelativeLayout root holding step containers,
 * WaterRippleView ripples and labels for the steps, plus connector lines between neighbouring
 * steps. inflate builds the tree from R.layout.layout_four_motion_steps and hands it to bind. bind
 * resolves all fourteen child views by id before calling the private constructor. As a result, a
 * binding exists only after every lookup has succeeded, and each public field is final and set
 * once.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sensetime.liveness.motion.view.WaterRippleView;
import com.dalrevex.cash.R;

public final class LayoutFourMotionStepsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields, like the lookups in bind, are ordered alphabetically by name rather than by step,
   * so the fourth step's container comes before the second's.
   */
  @NonNull
  public final ConstraintLayout layoutFirstStep;

  @NonNull
  public final ConstraintLayout layoutStepFour;

  @NonNull
  public final ConstraintLayout layoutStepTwo;

  /**
   * These three lines join step one to two, two to three and three to four. They are typed as
   * plain View, so any view with the matching id is accepted without a narrower type.
   */
  @NonNull
  public final View lineFirstToSecond;

  @NonNull
  public final View lineSecondToThird;

  @NonNull
  public final View lineThirdToFourth;

  /**
   * There is one ripple view per step, taken from ids ripple_step_first through
   * ripple_step_fourth. They are listed in the order first, fourth, second, third, following the
   * alphabetical order of their names.
   */
  @NonNull
  public final WaterRippleView rippleStepFirst;

  @NonNull
  public final WaterRippleView rippleStepFourth;

  @NonNull
  public final WaterRippleView rippleStepSecond;

  @NonNull
  public final WaterRippleView rippleStepThird;

  /**
   * The step labels also follow alphabetical order (four, one, three, two), not step order.
   */
  @NonNull
  public final TextView txtStepFour;

  @NonNull
  public final TextView txtStepOne;

  @NonNull
  public final TextView txtStepThree;

  @NonNull
  public final TextView txtStepTwo;

  /**
   * Arguments are positional, and many share a type. Swapping two ConstraintLayout, View,
   * WaterRippleView or TextView arguments still compiles but binds the wrong view, so keep this
   * order in step with the call at the end of bind.
   */
  private LayoutFourMotionStepsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout layoutFirstStep, @NonNull ConstraintLayout layoutStepFour,
      @NonNull ConstraintLayout layoutStepTwo, @NonNull View lineFirstToSecond,
      @NonNull View lineSecondToThird, @NonNull View lineThirdToFourth,
      @NonNull WaterRippleView rippleStepFirst, @NonNull WaterRippleView rippleStepFourth,
      @NonNull WaterRippleView rippleStepSecond, @NonNull WaterRippleView rippleStepThird,
      @NonNull TextView txtStepFour, @NonNull TextView txtStepOne, @NonNull TextView txtStepThree,
      @NonNull TextView txtStepTwo) {
    this.rootView = rootView;
    this.layoutFirstStep = layoutFirstStep;
    this.layoutStepFour = layoutStepFour;
    this.layoutStepTwo = layoutStepTwo;
    this.lineFirstToSecond = lineFirstToSecond;
    this.lineSecondToThird = lineSecondToThird;
    this.lineThirdToFourth = lineThirdToFourth;
    this.rippleStepFirst = rippleStepFirst;
    this.rippleStepFourth = rippleStepFourth;
    this.rippleStepSecond = rippleStepSecond;
    this.rippleStepThird = rippleStepThird;
    this.txtStepFour = txtStepFour;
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
  public static LayoutFourMotionStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFourMotionStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done manually below;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_four_motion_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFourMotionStepsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so it always names the most recent view searched for.
    int id;
    // The first null lookup breaks out of this block, so later ids are never searched and only the
    // first missing view is reported.
    missingId: {
      id = R.id.layout_first_step;
      ConstraintLayout layoutFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstStep == null) {
        break missingId;
      }

      id = R.id.layout_step_four;
      ConstraintLayout layoutStepFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepFour == null) {
        break missingId;
      }

      id = R.id.layout_step_two;
      ConstraintLayout layoutStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepTwo == null) {
        break missingId;
      }

      id = R.id.line_first_to_second;
      View lineFirstToSecond = ViewBindings.findChildViewById(rootView, id);
      if (lineFirstToSecond == null) {
        break missingId;
      }

      id = R.id.line_second_to_third;
      View lineSecondToThird = ViewBindings.findChildViewById(rootView, id);
      if (lineSecondToThird == null) {
        break missingId;
      }

      id = R.id.line_third_to_fourth;
      View lineThirdToFourth = ViewBindings.findChildViewById(rootView, id);
      if (lineThirdToFourth == null) {
        break missingId;
      }

      id = R.id.ripple_step_first;
      WaterRippleView rippleStepFirst = ViewBindings.findChildViewById(rootView, id);
      if (rippleStepFirst == null) {
        break missingId;
      }

      id = R.id.ripple_step_fourth;
      WaterRippleView rippleStepFourth = ViewBindings.findChildViewById(rootView, id);
      if (rippleStepFourth == null) {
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

      id = R.id.txt_step_four;
      TextView txtStepFour = ViewBindings.findChildViewById(rootView, id);
      if (txtStepFour == null) {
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

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException after all
      // fourteen lookups have passed.
      return new LayoutFourMotionStepsBinding((RelativeLayout) rootView, layoutFirstStep,
          layoutStepFour, layoutStepTwo, lineFirstToSecond, lineSecondToThird, lineThirdToFourth,
          rippleStepFirst, rippleStepFourth, rippleStepSecond, rippleStepThird, txtStepFour,
          txtStepOne, txtStepThree, txtStepTwo);
    }
    // For example, if only line_second_to_third is absent, the three containers and the first line
    // pass, id stops at line_second_to_third, and its full resource name ends the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
