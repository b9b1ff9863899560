/*
 * Binds the face verification confirmation layout's button, picture and notice text to final
 * fields under a RelativeLayout root. Both inflate overloads build
 * R.layout.activity_face_safe_verify and pass it to bind. bind looks up the three children in
 * order and throws with the first missing id's resource name; otherwise it returns the filled
 * binding.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityFaceSafeVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFaceSafeVerifySure;

  @NonNull
  public final ImageView imgFaceSafePicture;

  @NonNull
  public final TextView tvFaceSafeNotice;

  /**
   * Private, so the only path to an instance is bind, which has already found all three views.
   */
  private ActivityFaceSafeVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFaceSafeVerifySure, @NonNull ImageView imgFaceSafePicture,
      @NonNull TextView tvFaceSafeNotice) {
    this.rootView = rootView;
    this.btnFaceSafeVerifySure = btnFaceSafeVerifySure;
    this.imgFaceSafePicture = imgFaceSafePicture;
    this.tvFaceSafeNotice = tvFaceSafeNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceSafeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceSafeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view itself is returned. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_face_safe_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceSafeVerifyBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    // Only the earliest missing id in this order appears in the exception message.
    missingId: {
      id = R.id.btn_face_safe_verify_sure;
      Button btnFaceSafeVerifySure = ViewBindings.findChildViewById(rootView, id);
      if (btnFaceSafeVerifySure == null) {
        break missingId;
      }

      id = R.id.img_face_safe_picture;
      ImageView imgFaceSafePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgFaceSafePicture == null) {
        break missingId;
      }

      id = R.id.tv_face_safe_notice;
      TextView tvFaceSafeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceSafeNotice == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityFaceSafeVerifyBinding((RelativeLayout) rootView, btnFaceSafeVerifySure,
          imgFaceSafePicture, tvFaceSafeNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
