/*
 * Gives typed access to the activity_card_status layout: a ScrollView root with nine required
 * children, four of them Buttons. Either inflate overload inflates the layout and passes the root
 * to bind. bind looks up each child by ID in field order and constructs the binding only when
 * every one is present. Otherwise it throws, naming the first ID not found. All fields are final
 * and refer into the one inflated tree that getRoot exposes.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityCardStatusBinding implements ViewBinding {
  /**
   * Tree root returned by getRoot. bind casts the given view to ScrollView only after all nine
   * lookups succeed, so a root of another type throws ClassCastException there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnActivityMastercardStatusAdd;

  @NonNull
  public final Button btnActivityMastercardStatusLookPassword;

  @NonNull
  public final Button btnActivityMastercardStatusLost;

  @NonNull
  public final Button btnActivityMastercardStatusRemoveLost;

  @NonNull
  public final ImageView imgActivityMastercardStatus;

  @NonNull
  public final LinearLayout layoutCardChargeNotice;

  @NonNull
  public final TextView tvActivityCardStatusNotice;

  @NonNull
  public final TextView tvActivityMastercardStatus;

  @NonNull
  public final TextView tvActivityMastercardStatusNotice;

  private ActivityCardStatusBinding(@NonNull ScrollView rootView,
      @NonNull Button btnActivityMastercardStatusAdd,
      @NonNull Button btnActivityMastercardStatusLookPassword,
      @NonNull Button btnActivityMastercardStatusLost,
      @NonNull Button btnActivityMastercardStatusRemoveLost,
      @NonNull ImageView imgActivityMastercardStatus,
      @NonNull LinearLayout layoutCardChargeNotice,
      @NonNull TextView tvActivityCardStatusNotice,
      @NonNull TextView tvActivityMastercardStatus,
      @NonNull TextView tvActivityMastercardStatusNotice) {
    this.rootView = rootView;
    this.btnActivityMastercardStatusAdd = btnActivityMastercardStatusAdd;
    this.btnActivityMastercardStatusLookPassword = btnActivityMastercardStatusLookPassword;
    this.btnActivityMastercardStatusLost = btnActivityMastercardStatusLost;
    this.btnActivityMastercardStatusRemoveLost = btnActivityMastercardStatusRemoveLost;
    this.imgActivityMastercardStatus = imgActivityMastercardStatus;
    this.layoutCardChargeNotice = layoutCardChargeNotice;
    this.tvActivityCardStatusNotice = tvActivityCardStatusNotice;
    this.tvActivityMastercardStatus = tvActivityMastercardStatus;
    this.tvActivityMastercardStatusNotice = tvActivityMastercardStatusNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the root receives no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout root is what gets bound. When attachToParent
    // is true, addView attaches the root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_card_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, and a null result breaks out of this
    // labeled block. For example, if the four buttons are found but img_activity_mastercard_status
    // is not, id holds that image's ID when the exception is built.
    missingId: {
      id = R.id.btn_activity_mastercard_status_add;
      Button btnActivityMastercardStatusAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardStatusAdd == null) {
        break missingId;
      }

      id = R.id.btn_activity_mastercard_status_look_password;
      Button btnActivityMastercardStatusLookPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardStatusLookPassword == null) {
        break missingId;
      }

      id = R.id.btn_activity_mastercard_status_lost;
      Button btnActivityMastercardStatusLost = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardStatusLost == null) {
        break missingId;
      }

      id = R.id.btn_activity_mastercard_status_remove_lost;
      Button btnActivityMastercardStatusRemoveLost = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardStatusRemoveLost == null) {
        break missingId;
      }

      id = R.id.img_activity_mastercard_status;
      ImageView imgActivityMastercardStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityMastercardStatus == null) {
        break missingId;
      }

      id = R.id.layout_card_charge_notice;
      LinearLayout layoutCardChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardChargeNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_card_status_notice;
      TextView tvActivityCardStatusNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCardStatusNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_status;
      TextView tvActivityMastercardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardStatus == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_status_notice;
      TextView tvActivityMastercardStatusNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardStatusNotice == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views. Constructor arguments follow
      // the field order, so a reordering here must match the constructor.
      return new ActivityCardStatusBinding((ScrollView) rootView, btnActivityMastercardStatusAdd,
          btnActivityMastercardStatusLookPassword, btnActivityMastercardStatusLost,
          btnActivityMastercardStatusRemoveLost, imgActivityMastercardStatus,
          layoutCardChargeNotice, tvActivityCardStatusNotice, tvActivityMastercardStatus,
          tvActivityMastercardStatusNotice);
    }
    // getResourceName maps the failed ID to its package:type/entry name, which the
    // NullPointerException message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
