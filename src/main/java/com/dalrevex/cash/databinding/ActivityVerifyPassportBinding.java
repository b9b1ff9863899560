/*
 * Binds the activity_verify_passport layout: its ScrollView root plus a button, an InputItemLayout
 * and two TextViews found by id. bind checks each view in turn and either builds the binding or
 * throws with the name of the first missing id. inflate only creates the tree, optionally attaches
 * it, and delegates to bind.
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
import com.dalrevex.cash.views.InputItemLayout;

public final class ActivityVerifyPassportBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnActivityVerifyPassportNext;

  /**
   * Typed as the project's InputItemLayout, so the lookup fails with a ClassCastException if the
   * layout places a different view class under this id.
   */
  @NonNull
  public final InputItemLayout itemActivityVerifyPassportNumber;

  @NonNull
  public final TextView verifyNotice;

  @NonNull
  public final TextView verifyTitle;

  private ActivityVerifyPassportBinding(@NonNull ScrollView rootView,
      @NonNull Button btnActivityVerifyPassportNext,
      @NonNull InputItemLayout itemActivityVerifyPassportNumber, @NonNull TextView verifyNotice,
      @NonNull TextView verifyTitle) {
    this.rootView = rootView;
    this.btnActivityVerifyPassportNext = btnActivityVerifyPassportNext;
    this.itemActivityVerifyPassportNumber = itemActivityVerifyPassportNumber;
    this.verifyNotice = verifyNotice;
    this.verifyTitle = verifyTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPassportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned root is this layout's ScrollView. When attachToParent is
    // true, parent must be non-null, because parent.addView is called on it.
    View root = inflater.inflate(R.layout.activity_verify_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ScrollView fails only at the cast in the constructor call, after all four
   * lookups have already succeeded.
   */
  @NonNull
  public static ActivityVerifyPassportBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_activity_verify_passport_next;
      Button btnActivityVerifyPassportNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityVerifyPassportNext == null) {
        break missingId;
      }

      id = R.id.item_activity_verify_passport_number;
      InputItemLayout itemActivityVerifyPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityVerifyPassportNumber == null) {
        break missingId;
      }

      id = R.id.verify_notice;
      TextView verifyNotice = ViewBindings.findChildViewById(rootView, id);
      if (verifyNotice == null) {
        break missingId;
      }

      id = R.id.verify_title;
      TextView verifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyTitle == null) {
        break missingId;
      }

      return new ActivityVerifyPassportBinding((ScrollView) rootView, btnActivityVerifyPassportNext,
          itemActivityVerifyPassportNumber, verifyNotice, verifyTitle);
    }
    // Builds a message such as one ending in id/verify_title when that view was the first one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
