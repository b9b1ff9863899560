/*
 * Binds R.layout.common_activity_liveness_motion to typed fields: a camera preview, a loading
 * image, a steps container, an overlay view, a tips text, a nested title bar binding, and the root
 * itself. The inflate overloads only load the layout and delegate to bind. bind looks up the
 * children in a fixed order and throws on the first one missing. The title bar is bound through
 * CommonTitleBarBinding.bind, so that layout's own children are checked as well.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sensetime.liveness.motion.ui.camera.SenseCameraPreview;
import com.sensetime.liveness.motion.view.InteractiveLivenessOverlayView;
import com.dalrevex.cash.R;

public final class CommonActivityLivenessMotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SenseCameraPreview cameraPreview;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final FrameLayout layoutMotionSteps;

  /**
   * Holds the same object as the root: bind casts rootView itself rather than searching for it, so
   * this field and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout layoutSilentLiveness;

  /**
   * A nested binding, not a view; its getRoot() is the included title bar view found under
   * layout_title.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final InteractiveLivenessOverlayView overlayInteractive;

  @NonNull
  public final TextView tips;

  private CommonActivityLivenessMotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SenseCameraPreview cameraPreview, @NonNull ImageView imgLoading,
      @NonNull FrameLayout layoutMotionSteps, @NonNull ConstraintLayout layoutSilentLiveness,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull InteractiveLivenessOverlayView overlayInteractive, @NonNull TextView tips) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.imgLoading = imgLoading;
    this.layoutMotionSteps = layoutMotionSteps;
    this.layoutSilentLiveness = layoutSilentLiveness;
    this.layoutTitle = layoutTitle;
    this.overlayInteractive = overlayInteractive;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityLivenessMotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityLivenessMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_activity_liveness_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityLivenessMotionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.camera_preview;
      SenseCameraPreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.layout_motion_steps;
      FrameLayout layoutMotionSteps = ViewBindings.findChildViewById(rootView, id);
      if (layoutMotionSteps == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only below rootView, never
      // rootView itself. No id is set for this step, so it cannot fail with a missing-id error,
      // only with a ClassCastException.
      ConstraintLayout layoutSilentLiveness = (ConstraintLayout) rootView;

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // A child missing inside the title bar makes this nested bind throw with its own message,
      // for example naming img_back, instead of breaking out here.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.overlay_interactive;
      InteractiveLivenessOverlayView overlayInteractive = ViewBindings.findChildViewById(rootView, id);
      if (overlayInteractive == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new CommonActivityLivenessMotionBinding((ConstraintLayout) rootView, cameraPreview,
          imgLoading, layoutMotionSteps, layoutSilentLiveness, binding_layoutTitle,
          overlayInteractive, tips);
    }
    // id holds the last value assigned before the break, which is the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
