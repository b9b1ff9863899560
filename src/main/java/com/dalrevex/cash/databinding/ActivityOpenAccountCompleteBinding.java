/*
 * Binds the layout R.layout.activity_open_account_complete and keeps typed references to its
 * RelativeLayout root, one Button and one TextView. Both inflate overloads end in bind, which
 * looks up each required child by id and either builds the binding or throws, so a caller gets a
 * complete set of views or an exception, never a partial binding.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityOpenAccountCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnActivityOpenAccountCompleteNext;

  @NonNull
  public final TextView openSuccess;

  private ActivityOpenAccountCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActivityOpenAccountCompleteNext, @NonNull TextView openSuccess) {
    this.rootView = rootView;
    this.btnActivityOpenAccountCompleteNext = btnActivityOpenAccountCompleteNext;
    this.openSuccess = openSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than parent, and
    // parent only supplies layout params. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_open_account_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountCompleteBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.btn_activity_open_account_complete_next;
      Button btnActivityOpenAccountCompleteNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountCompleteNext == null) {
        break missingId;
      }

      id = R.id.open_success;
      TextView openSuccess = ViewBindings.findChildViewById(rootView, id);
      if (openSuccess == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if bind is
      // given a root that is not a RelativeLayout.
      return new ActivityOpenAccountCompleteBinding((RelativeLayout) rootView,
          btnActivityOpenAccountCompleteNext, openSuccess);
    }
    // Here id still holds the first id whose lookup returned null, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
