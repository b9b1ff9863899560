/*
 * Keeps typed references to the two image views of the activity_second layout, whose root must be
 * a RelativeLayout. inflate builds the view tree and hands it to bind, which looks up both
 * children by ID and throws if either is absent.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivitySecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAdClose;

  @NonNull
  public final ImageView layoutAd;

  private ActivitySecondBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAdClose,
      @NonNull ImageView layoutAd) {
    this.rootView = rootView;
    this.imgAdClose = imgAdClose;
    this.layoutAd = layoutAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than the parent.
    // Attaching happens through addView only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, the break skips construction with id still naming that view. For
    // example, if img_ad_close is found but layout_ad is not, the message names layout_ad.
    missingId: {
      id = R.id.img_ad_close;
      ImageView imgAdClose = ViewBindings.findChildViewById(rootView, id);
      if (imgAdClose == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      ImageView layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout.
      return new ActivitySecondBinding((RelativeLayout) rootView, imgAdClose, layoutAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
