/*
 * Wraps the activity_card_status_success layout so callers reach its root LinearLayout, a button,
 * an image and two text views through typed fields. Callers either inflate the layout, which then
 * calls bind, or call bind on a tree already inflated. bind resolves every child in a fixed order
 * and builds the object only when all are found, so the fields are never null afterwards; a
 * missing view ends with a NullPointerException naming it.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityCardStatusSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActivityMastercardStatusSuccess;

  @NonNull
  public final ImageView imgActivityMastercardStatusSuccess;

  @NonNull
  public final TextView tvActivityMastercardStatusSuccess;

  @NonNull
  public final TextView tvActivityMastercardStatusSuccessNotice;

  private ActivityCardStatusSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnActivityMastercardStatusSuccess,
      @NonNull ImageView imgActivityMastercardStatusSuccess,
      @NonNull TextView tvActivityMastercardStatusSuccess,
      @NonNull TextView tvActivityMastercardStatusSuccessNotice) {
    this.rootView = rootView;
    this.btnActivityMastercardStatusSuccess = btnActivityMastercardStatusSuccess;
    this.imgActivityMastercardStatusSuccess = imgActivityMastercardStatusSuccess;
    this.tvActivityMastercardStatusSuccess = tvActivityMastercardStatusSuccess;
    this.tvActivityMastercardStatusSuccessNotice = tvActivityMastercardStatusSuccessNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardStatusSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardStatusSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: parent still supplies layout params, addView
    // below does the attaching, and bind always gets the layout's own root. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_card_status_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardStatusSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found; later views are not looked up.
    missingId: {
      id = R.id.btn_activity_mastercard_status_success;
      Button btnActivityMastercardStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardStatusSuccess == null) {
        break missingId;
      }

      id = R.id.img_activity_mastercard_status_success;
      ImageView imgActivityMastercardStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityMastercardStatusSuccess == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_status_success;
      TextView tvActivityMastercardStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardStatusSuccess == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_status_success_notice;
      TextView tvActivityMastercardStatusSuccessNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardStatusSuccessNotice == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, as when bind gets a
      // view from another layout.
      return new ActivityCardStatusSuccessBinding((LinearLayout) rootView,
          btnActivityMastercardStatusSuccess, imgActivityMastercardStatusSuccess,
          tvActivityMastercardStatusSuccess, tvActivityMastercardStatusSuccessNotice);
    }
    // Reached only through a break; the message names the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
