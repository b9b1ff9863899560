/*
 * Binds the face screen's notice image, circular progress view, camera preview and tip text to
 * final fields under a ScrollView root. Both inflate overloads build R.layout.activity_face and
 * pass the tree to bind. bind finds the four children in a fixed order and throws, naming the
 * first id absent, before any binding object is created.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nis.alivedetected.NISCameraPreview;
import com.dalrevex.cash.R;
import com.dalrevex.cash.views.CircleProgressBar;

public final class ActivityFaceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgActivityFaceNotice;

  /**
   * The lookup assigns to CircleProgressBar, so the view at line_progress must be that class or a
   * subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final CircleProgressBar lineProgress;

  /**
   * Typed as the imported NISCameraPreview class. The view declared at surface_view must match it,
   * or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final NISCameraPreview surfaceView;

  @NonNull
  public final TextView tvTip;

  private ActivityFaceBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgActivityFaceNotice, @NonNull CircleProgressBar lineProgress,
      @NonNull NISCameraPreview surfaceView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.imgActivityFaceNotice = imgActivityFaceNotice;
    this.lineProgress = lineProgress;
    this.surfaceView = surfaceView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; attaching is a separate addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    // Lookup order decides which id is reported when several views are missing: the first one
    // checked wins.
    missingId: {
      id = R.id.img_activity_face_notice;
      ImageView imgActivityFaceNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityFaceNotice == null) {
        break missingId;
      }

      id = R.id.line_progress;
      CircleProgressBar lineProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineProgress == null) {
        break missingId;
      }

      id = R.id.surface_view;
      NISCameraPreview surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ScrollView.
      return new ActivityFaceBinding((ScrollView) rootView, imgActivityFaceNotice, lineProgress,
          surfaceView, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
