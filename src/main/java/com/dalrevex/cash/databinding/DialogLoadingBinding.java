/*
 * Binds the dialog_loading layout, a LinearLayout root holding a progress bar and a message text,
 * to typed fields. The inflate overloads produce the root and pass it to bind, which reuses the
 * root itself as one field and looks up the other two children by id. getRoot and
 * layoutLoadingDialog return the same object, so either can be used to size or show the dialog.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLoadingDialog;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tvDialogMessage;

  /**
   * rootView and layoutLoadingDialog receive the same instance from bind, so the two fields always
   * alias.
   */
  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLoadingDialog, @NonNull ProgressBar progressBar1,
      @NonNull TextView tvDialogMessage) {
    this.rootView = rootView;
    this.layoutLoadingDialog = layoutLoadingDialog;
    this.progressBar1 = progressBar1;
    this.tvDialogMessage = tvDialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is detached and has default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is always the layout root.
    // This matters here because bind casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The root needs no lookup because it is itself layoutLoadingDialog. Its cast runs first, so
      // a non-LinearLayout root throws ClassCastException before any child is checked.
      LinearLayout layoutLoadingDialog = (LinearLayout) rootView;

      id = R.id.progressBar1;
      // If progressBar1 is missing, id already points at it, and the message below names it rather
      // than the message text.
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. This is the same object as
      // layoutLoadingDialog.
      return new DialogLoadingBinding((LinearLayout) rootView, layoutLoadingDialog, progressBar1,
          tvDialogMessage);
    }
    // Only the two looked-up children can reach this path, because the root alias never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
