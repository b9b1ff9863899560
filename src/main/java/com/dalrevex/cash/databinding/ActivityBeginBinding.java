/*
 * Inflates the activity_begin layout and binds its ImageView and TextView to final fields. inflate
 * builds the tree and passes the root to bind, which requires both IDs and a LinearLayout root,
 * throwing if either view is missing.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityBeginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgActivityBeginFlag;

  @NonNull
  public final TextView tvActivityBeginName;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private ActivityBeginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgActivityBeginFlag, @NonNull TextView tvActivityBeginName) {
    this.rootView = rootView;
    this.imgActivityBeginFlag = imgActivityBeginFlag;
    this.tvActivityBeginName = tvActivityBeginName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done separately so bind receives
    // this layout's root.
    View root = inflater.inflate(R.layout.activity_begin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeginBinding bind(@NonNull View rootView) {
    int id;
    // The first missing ID breaks out to the throw below with id still naming it.
    missingId: {
      id = R.id.img_activity_begin_flag;
      ImageView imgActivityBeginFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityBeginFlag == null) {
        break missingId;
      }

      id = R.id.tv_activity_begin_name;
      TextView tvActivityBeginName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBeginName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityBeginBinding((LinearLayout) rootView, imgActivityBeginFlag,
          tvActivityBeginName);
    }
    // For example, a missing tv_activity_begin_name gives a message ending in
    // package:id/tv_activity_begin_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
