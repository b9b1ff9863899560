/*
 * Binds the dialog_finger layout, a FrameLayout root holding a cancel text and a message text, to
 * typed final fields so callers never search the view tree themselves. Both inflate overloads end
 * in bind, which resolves each child by id once and builds the object. Callers then read the
 * fields directly, and getRoot returns the view to hand to a dialog or container.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class DialogFingerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDialogFingerCancel;

  @NonNull
  public final TextView tvDialogFingerMessage;

  /**
   * Private, so instances come only from bind, which has already checked both children; every
   * field is therefore non-null once an object exists.
   */
  private DialogFingerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDialogFingerCancel, @NonNull TextView tvDialogFingerMessage) {
    this.rootView = rootView;
    this.tvDialogFingerCancel = tvDialogFingerCancel;
    this.tvDialogFingerMessage = tvDialogFingerMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type, and attach is
    // always false here. Attaching is done by addView below, so bind receives the same root in
    // both cases. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_dialog_finger_cancel;
      TextView tvDialogFingerCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFingerCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_finger_message;
      TextView tvDialogFingerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFingerMessage == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a non-FrameLayout root that has
      // both ids fails here with ClassCastException.
      return new DialogFingerBinding((FrameLayout) rootView, tvDialogFingerCancel,
          tvDialogFingerMessage);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, a layout
    // without the cancel text yields a message ending in a resource name such as
    // com.dalrevex.cash:id/tv_dialog_finger_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
