/*
 * Inflates the activity_basic_info layout and binds five MainItemLayout children to final fields.
 * The inflate overloads create the tree and delegate to bind, which resolves the five IDs in order
 * and builds the binding only if each is found. A missing ID aborts with a NullPointerException
 * naming it. The root is cast to ScrollView, so the layout must have a ScrollView at its top.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.MainItemLayout;

public final class ActivityBasicInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MainItemLayout layoutBasicInfoBusiness;

  @NonNull
  public final MainItemLayout layoutBasicInfoFaceRecognition;

  @NonNull
  public final MainItemLayout layoutBasicInfoIdCard;

  @NonNull
  public final MainItemLayout layoutBasicInfoPassport;

  @NonNull
  public final MainItemLayout layoutBasicInfoPersonal;

  /**
   * Reachable only through bind, so every argument has been looked up and null-checked first.
   */
  private ActivityBasicInfoBinding(@NonNull ScrollView rootView,
      @NonNull MainItemLayout layoutBasicInfoBusiness,
      @NonNull MainItemLayout layoutBasicInfoFaceRecognition,
      @NonNull MainItemLayout layoutBasicInfoIdCard,
      @NonNull MainItemLayout layoutBasicInfoPassport,
      @NonNull MainItemLayout layoutBasicInfoPersonal) {
    this.rootView = rootView;
    this.layoutBasicInfoBusiness = layoutBasicInfoBusiness;
    this.layoutBasicInfoFaceRecognition = layoutBasicInfoFaceRecognition;
    this.layoutBasicInfoIdCard = layoutBasicInfoIdCard;
    this.layoutBasicInfoPassport = layoutBasicInfoPassport;
    this.layoutBasicInfoPersonal = layoutBasicInfoPersonal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); the result is not attached to any container.
   */
  @NonNull
  public static ActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the returned view is this layout's root;
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicInfoBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path can report exactly which ID failed.
    int id;
    // A break jumps past the return to the error code with id still set to the failing ID.
    missingId: {
      id = R.id.layout_basic_info_business;
      // All five fields share the MainItemLayout type, so a view with this ID of another type
      // fails at this assignment with a ClassCastException.
      MainItemLayout layoutBasicInfoBusiness = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicInfoBusiness == null) {
        break missingId;
      }

      id = R.id.layout_basic_info_face_recognition;
      MainItemLayout layoutBasicInfoFaceRecognition = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicInfoFaceRecognition == null) {
        break missingId;
      }

      id = R.id.layout_basic_info_id_card;
      MainItemLayout layoutBasicInfoIdCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicInfoIdCard == null) {
        break missingId;
      }

      id = R.id.layout_basic_info_passport;
      MainItemLayout layoutBasicInfoPassport = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicInfoPassport == null) {
        break missingId;
      }

      id = R.id.layout_basic_info_personal;
      MainItemLayout layoutBasicInfoPersonal = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicInfoPersonal == null) {
        break missingId;
      }

      // The ScrollView cast assumes the layout root type; a different root type throws
      // ClassCastException.
      return new ActivityBasicInfoBinding((ScrollView) rootView, layoutBasicInfoBusiness,
          layoutBasicInfoFaceRecognition, layoutBasicInfoIdCard, layoutBasicInfoPassport,
          layoutBasicInfoPersonal);
    }
    // Converts the numeric ID into its resource name, such as
    // package:id/layout_basic_info_passport when that view is missing, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
