/*
 * Binds the three text views of the activity_login_with_finger layout, whose root is a
 * LinearLayout, into final typed fields. The inflate overloads inflate that layout and delegate to
 * bind. bind looks up each view by id in declaration order and either returns a complete binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityLoginWithFingerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivityLoginWithFingerFinger;

  @NonNull
  public final TextView tvActivityLoginWithFingerMobile;

  @NonNull
  public final TextView tvActivityLoginWithFingerOther;

  /**
   * Private; only bind creates an instance, after all three lookups succeed.
   */
  private ActivityLoginWithFingerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActivityLoginWithFingerFinger,
      @NonNull TextView tvActivityLoginWithFingerMobile,
      @NonNull TextView tvActivityLoginWithFingerOther) {
    this.rootView = rootView;
    this.tvActivityLoginWithFingerFinger = tvActivityLoginWithFingerFinger;
    this.tvActivityLoginWithFingerMobile = tvActivityLoginWithFingerMobile;
    this.tvActivityLoginWithFingerOther = tvActivityLoginWithFingerOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWithFingerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching happens by hand below; a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_login_with_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithFingerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the first missing id. With
    // tv_activity_login_with_finger_finger present and tv_activity_login_with_finger_mobile
    // absent, the message names the mobile id.
    missingId: {
      id = R.id.tv_activity_login_with_finger_finger;
      TextView tvActivityLoginWithFingerFinger = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginWithFingerFinger == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_with_finger_mobile;
      TextView tvActivityLoginWithFingerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginWithFingerMobile == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_with_finger_other;
      TextView tvActivityLoginWithFingerOther = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginWithFingerOther == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout, otherwise
      // ClassCastException.
      return new ActivityLoginWithFingerBinding((LinearLayout) rootView,
          tvActivityLoginWithFingerFinger, tvActivityLoginWithFingerMobile,
          tvActivityLoginWithFingerOther);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
