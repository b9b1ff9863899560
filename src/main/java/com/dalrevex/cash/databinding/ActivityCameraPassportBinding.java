/*
 * Inflates the activity_camera_passport layout and binds a Button and five TextViews to final
 * fields. The inflate overloads create the view tree and hand its root to bind, which looks the
 * six IDs up in a fixed order and builds the binding only when each is found. The first missing ID
 * produces a NullPointerException naming it, and a root that is not a ScrollView fails the cast in
 * bind.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityCameraPassportBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the concrete ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnActivityOpenAccountContinueSure;

  @NonNull
  public final TextView passportNotice1;

  @NonNull
  public final TextView passportNotice2;

  @NonNull
  public final TextView passportNotice3;

  @NonNull
  public final TextView passportNotice4;

  @NonNull
  public final TextView passportReady;

  /**
   * Private so that every instance comes from bind with all six views present.
   */
  private ActivityCameraPassportBinding(@NonNull ScrollView rootView,
      @NonNull Button btnActivityOpenAccountContinueSure, @NonNull TextView passportNotice1,
      @NonNull TextView passportNotice2, @NonNull TextView passportNotice3,
      @NonNull TextView passportNotice4, @NonNull TextView passportReady) {
    this.rootView = rootView;
    this.btnActivityOpenAccountContinueSure = btnActivityOpenAccountContinueSure;
    this.passportNotice1 = passportNotice1;
    this.passportNotice2 = passportNotice2;
    this.passportNotice3 = passportNotice3;
    this.passportNotice4 = passportNotice4;
    this.passportReady = passportReady;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the result has no parent and no
   * container-derived layout parameters.
   */
  @NonNull
  public static ActivityCameraPassportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the optional attach is
    // done by addView below.
    View root = inflater.inflate(R.layout.activity_camera_passport, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraPassportBinding bind(@NonNull View rootView) {
    // Always holds the most recently looked-up ID, so it identifies the view that broke the
    // sequence.
    int id;
    missingId: {
      // The same button ID appears in the ID camera binding; the lookup is confined to this
      // layout's root.
      id = R.id.btn_activity_open_account_continue_sure;
      Button btnActivityOpenAccountContinueSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountContinueSure == null) {
        break missingId;
      }

      id = R.id.passport_notice_1;
      // All four notices are required; if passport_notice_1 is absent, none of the later IDs is
      // looked up.
      TextView passportNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (passportNotice1 == null) {
        break missingId;
      }

      id = R.id.passport_notice_2;
      TextView passportNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (passportNotice2 == null) {
        break missingId;
      }

      id = R.id.passport_notice_3;
      TextView passportNotice3 = ViewBindings.findChildViewById(rootView, id);
      if (passportNotice3 == null) {
        break missingId;
      }

      id = R.id.passport_notice_4;
      TextView passportNotice4 = ViewBindings.findChildViewById(rootView, id);
      if (passportNotice4 == null) {
        break missingId;
      }

      id = R.id.passport_ready;
      TextView passportReady = ViewBindings.findChildViewById(rootView, id);
      if (passportReady == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView.
      return new ActivityCameraPassportBinding((ScrollView) rootView,
          btnActivityOpenAccountContinueSure, passportNotice1, passportNotice2, passportNotice3,
          passportNotice4, passportReady);
    }
    // For a missing passport_ready, the message ends with package:id/passport_ready.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
