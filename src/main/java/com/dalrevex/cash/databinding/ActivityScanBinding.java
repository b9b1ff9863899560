/*
 * Holds typed references to the three child views of the activity_scan layout, whose root is a
 * LinearLayout. inflate produces the tree, and bind looks up preview_view, tv_activity_scan_light
 * and viewfinder_view in that order. It returns a holder only if all three exist; otherwise it
 * throws with the name of the first missing id.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.zxing.view.ViewfinderView;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final TextView tvActivityScanLight;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityScanBinding(@NonNull LinearLayout rootView, @NonNull SurfaceView previewView,
      @NonNull TextView tvActivityScanLight, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.tvActivityScanLight = tvActivityScanLight;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, the parent must be non-null, because the view is added with
   * parent.addView after inflation; the inflater call itself never attaches the view.
   */
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id held in id.
    int id;
    missingId: {
      id = R.id.preview_view;
      // The local is typed SurfaceView, so if preview_view is declared as another view class the
      // assignment throws ClassCastException rather than breaking out.
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_activity_scan_light;
      TextView tvActivityScanLight = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityScanLight == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root element fails here even
      // when all three children were found.
      return new ActivityScanBinding((LinearLayout) rootView, previewView, tvActivityScanLight,
          viewfinderView);
    }
    // When only viewfinder_view is absent, the first two lookups succeed and the message carries
    // viewfinder_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
