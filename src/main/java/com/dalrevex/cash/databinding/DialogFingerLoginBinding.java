/*
 * Binds the dialog_finger_login layout, a LinearLayout root with cancel, message and password
 * texts, to final fields resolved once. The inflate overloads create the view tree and pass its
 * root to bind, which checks the three children in a fixed order and throws on the first one
 * missing. Callers read the fields, and getRoot returns the view to install.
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

public final class DialogFingerLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogFingerCancel;

  @NonNull
  public final TextView tvDialogFingerMessage;

  @NonNull
  public final TextView tvDialogFingerPassword;

  /**
   * Only bind calls this, after all three lookups have succeeded, so none of the fields can be
   * null.
   */
  private DialogFingerLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogFingerCancel, @NonNull TextView tvDialogFingerMessage,
      @NonNull TextView tvDialogFingerPassword) {
    this.rootView = rootView;
    this.tvDialogFingerCancel = tvDialogFingerCancel;
    this.tvDialogFingerMessage = tvDialogFingerMessage;
    this.tvDialogFingerPassword = tvDialogFingerPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent the root has no container-specific layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that inflate always returns the layout's own root rather than the
    // parent. Adding to the parent happens afterwards, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_finger_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerLoginBinding bind(@NonNull View rootView) {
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

      // The lookup order decides what is reported. If both the message and the password texts are
      // absent, the break at the message check means only tv_dialog_finger_message is named.
      id = R.id.tv_dialog_finger_password;
      TextView tvDialogFingerPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFingerPassword == null) {
        break missingId;
      }

      // Casting the root needs a LinearLayout. A root of another type that holds all three ids
      // throws ClassCastException here instead of the missing-view error.
      return new DialogFingerLoginBinding((LinearLayout) rootView, tvDialogFingerCancel,
          tvDialogFingerMessage, tvDialogFingerPassword);
    }
    // id still holds the last value assigned before the break, so getResourceName turns it into
    // the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
