/*
 * Inflates the activity_camera layout and binds nine views to final fields, among them a
 * SurfaceView, a Button, two LinearLayouts and several TextViews. Both inflate overloads hand the
 * new root to bind, which looks the nine IDs up in a fixed order and constructs the binding only
 * when each is found. A missing ID ends the lookups with a NullPointerException naming it, and the
 * root must be a ConstraintLayout because bind casts it.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Private; callers get it from getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActivityCameraTakePicture;

  /**
   * Unlike most fields here, this one and the two tv_action fields use IDs without an
   * activity_camera prefix; bind still requires them below this root.
   */
  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final LinearLayout layoutActivityCameraPreview;

  @NonNull
  public final LinearLayout layoutActivityCameraShow;

  @NonNull
  public final SurfaceView surfaceActivityCameraPreview;

  @NonNull
  public final TextView tvActionRight;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvActivityCameraNotice;

  @NonNull
  public final TextView tvActivityCameraShow;

  /**
   * Private so that only bind, after null-checking all nine views, can create an instance.
   */
  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActivityCameraTakePicture, @NonNull ImageView imgActionLeft,
      @NonNull LinearLayout layoutActivityCameraPreview,
      @NonNull LinearLayout layoutActivityCameraShow,
      @NonNull SurfaceView surfaceActivityCameraPreview, @NonNull TextView tvActionRight,
      @NonNull TextView tvActionTitle, @NonNull TextView tvActivityCameraNotice,
      @NonNull TextView tvActivityCameraShow) {
    this.rootView = rootView;
    this.btnActivityCameraTakePicture = btnActivityCameraTakePicture;
    this.imgActionLeft = imgActionLeft;
    this.layoutActivityCameraPreview = layoutActivityCameraPreview;
    this.layoutActivityCameraShow = layoutActivityCameraShow;
    this.surfaceActivityCameraPreview = surfaceActivityCameraPreview;
    this.tvActionRight = tvActionRight;
    this.tvActionTitle = tvActionTitle;
    this.tvActivityCameraNotice = tvActivityCameraNotice;
    this.tvActivityCameraShow = tvActivityCameraShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so nothing is attached and no container
   * layout parameters are applied.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as this layout's root, which bind
    // requires; parent only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that after a break it identifies the missing view.
    int id;
    // Each null check breaks out of this block, skipping the constructor and any lookups after the
    // failing one.
    missingId: {
      id = R.id.btn_activity_camera_take_picture;
      Button btnActivityCameraTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityCameraTakePicture == null) {
        break missingId;
      }

      id = R.id.img_action_left;
      // The view is found anywhere below the root, not only among its direct children; where
      // several views share an ID, the first one found is used.
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
        break missingId;
      }

      id = R.id.layout_activity_camera_preview;
      LinearLayout layoutActivityCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityCameraPreview == null) {
        break missingId;
      }

      id = R.id.layout_activity_camera_show;
      LinearLayout layoutActivityCameraShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityCameraShow == null) {
        break missingId;
      }

      id = R.id.surface_activity_camera_preview;
      // The result is cast to SurfaceView, so a view with this ID of another type throws
      // ClassCastException here.
      SurfaceView surfaceActivityCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (surfaceActivityCameraPreview == null) {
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

      id = R.id.tv_activity_camera_notice;
      TextView tvActivityCameraNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCameraNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_camera_show;
      TextView tvActivityCameraShow = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCameraShow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityCameraBinding((ConstraintLayout) rootView, btnActivityCameraTakePicture,
          imgActionLeft, layoutActivityCameraPreview, layoutActivityCameraShow,
          surfaceActivityCameraPreview, tvActionRight, tvActionTitle, tvActivityCameraNotice,
          tvActivityCameraShow);
    }
    // If tv_action_title were the first missing view, the message would end with its resource name
    // in the form package:id/tv_action_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
