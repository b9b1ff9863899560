/*
 * Holds typed references to the views of the activity_scan_idcard layout, so callers do not have
 * to look each one up again. A caller either inflates the layout through an inflate method, which
 * always ends in bind, or passes an already inflated root straight to bind. bind resolves each
 * required child by ID in a fixed order. It either builds the holder or throws, naming the first
 * ID it could not find. The root must be a RelativeLayout, and that same object also fills
 * layoutActivityScanIdCardParent.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityScanIdcardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final RelativeLayout layoutActivityIdCard;

  /**
   * This view is never looked up by ID. bind casts the root itself into this field, so it is
   * always the same object as rootView.
   */
  @NonNull
  public final RelativeLayout layoutActivityScanIdCardParent;

  @NonNull
  public final SurfaceView surfaceActivityIdcard;

  @NonNull
  public final TextView tvActivityIdCardNotice;

  @NonNull
  public final TextView tvActivityScanIdCardNoScan;

  @NonNull
  public final TextView tvActivityScanIdCardTitle;

  private ActivityScanIdcardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgActionLeft, @NonNull RelativeLayout layoutActivityIdCard,
      @NonNull RelativeLayout layoutActivityScanIdCardParent,
      @NonNull SurfaceView surfaceActivityIdcard, @NonNull TextView tvActivityIdCardNotice,
      @NonNull TextView tvActivityScanIdCardNoScan, @NonNull TextView tvActivityScanIdCardTitle) {
    this.rootView = rootView;
    this.imgActionLeft = imgActionLeft;
    this.layoutActivityIdCard = layoutActivityIdCard;
    this.layoutActivityScanIdCardParent = layoutActivityScanIdCardParent;
    this.surfaceActivityIdcard = surfaceActivityIdcard;
    this.tvActivityIdCardNotice = tvActivityIdCardNotice;
    this.tvActivityScanIdCardNoScan = tvActivityScanIdCardNoScan;
    this.tvActivityScanIdCardTitle = tvActivityScanIdCardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Inflating with true would return
    // the parent rather than the layout's own root, and bind needs the layout's root, so attaching
    // is done separately by addView.
    View root = inflater.inflate(R.layout.activity_scan_idcard, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanIdcardBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup sets id before it searches, so any break leaves id holding the
    // first missing view's ID for the error below.
    missingId: {
      id = R.id.img_action_left;
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
        break missingId;
      }

      id = R.id.layout_activity_id_card;
      RelativeLayout layoutActivityIdCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityIdCard == null) {
        break missingId;
      }

      // There is no lookup here. If the layout's root is not a RelativeLayout, this cast throws
      // ClassCastException instead of the missing-ID error.
      RelativeLayout layoutActivityScanIdcardParent = (RelativeLayout) rootView;

      id = R.id.surface_activity_idcard;
      SurfaceView surfaceActivityIdcard = ViewBindings.findChildViewById(rootView, id);
      if (surfaceActivityIdcard == null) {
        break missingId;
      }

      id = R.id.tv_activity_id_card_notice;
      TextView tvActivityIdCardNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_scan_id_card_no_scan;
      TextView tvActivityScanIdCardNoScan = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityScanIdCardNoScan == null) {
        break missingId;
      }

      id = R.id.tv_activity_scan_id_card_title;
      TextView tvActivityScanIdCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityScanIdCardTitle == null) {
        break missingId;
      }

      return new ActivityScanIdcardBinding((RelativeLayout) rootView, imgActionLeft,
          layoutActivityIdCard, layoutActivityScanIdcardParent, surfaceActivityIdcard,
          tvActivityIdCardNotice, tvActivityScanIdCardNoScan, tvActivityScanIdCardTitle);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing notice text
    // yields a name ending in id/tv_activity_id_card_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
