/*
 * Inflates or wraps the dialog_download layout and holds final references to its LinearLayout
 * root, two Buttons, three TextViews and a ProgressBar. Both inflate overloads funnel into bind,
 * which looks up the six children in a fixed order and builds the binding only when all are found.
 * A missing child ends in a NullPointerException that names its id, so the layout and this binding
 * must stay in step.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogDownloadBack;

  @NonNull
  public final Button btnDialogDownloadCancel;

  @NonNull
  public final TextView downloadTitle;

  /**
   * Typed as ProgressBar, so the view under pb_dialog_download_progress must be a ProgressBar or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar pbDialogDownloadProgress;

  @NonNull
  public final TextView tvDialogDownloadProgress;

  @NonNull
  public final TextView tvDialogDownloadVersion;

  /**
   * Does no checking of its own; bind guarantees each argument is non-null before calling it.
   */
  private DialogDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogDownloadBack, @NonNull Button btnDialogDownloadCancel,
      @NonNull TextView downloadTitle, @NonNull ProgressBar pbDialogDownloadProgress,
      @NonNull TextView tvDialogDownloadProgress, @NonNull TextView tvDialogDownloadVersion) {
    this.rootView = rootView;
    this.btnDialogDownloadBack = btnDialogDownloadBack;
    this.btnDialogDownloadCancel = btnDialogDownloadCancel;
    this.downloadTitle = downloadTitle;
    this.pbDialogDownloadProgress = pbDialogDownloadProgress;
    this.tvDialogDownloadProgress = tvDialogDownloadProgress;
    this.tvDialogDownloadVersion = tvDialogDownloadVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. A non-null parent still
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    // When this is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is btn_dialog_download_back, btn_dialog_download_cancel, download_title,
    // pb_dialog_download_progress, tv_dialog_download_progress, tv_dialog_download_version. The
    // first miss decides the reported id.
    missingId: {
      id = R.id.btn_dialog_download_back;
      Button btnDialogDownloadBack = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDownloadBack == null) {
        break missingId;
      }

      id = R.id.btn_dialog_download_cancel;
      Button btnDialogDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDownloadCancel == null) {
        break missingId;
      }

      id = R.id.download_title;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = R.id.pb_dialog_download_progress;
      ProgressBar pbDialogDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDialogDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_dialog_download_progress;
      TextView tvDialogDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_dialog_download_version;
      TextView tvDialogDownloadVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDownloadVersion == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The root must be a LinearLayout for
      // the cast to succeed.
      return new DialogDownloadBinding((LinearLayout) rootView, btnDialogDownloadBack,
          btnDialogDownloadCancel, downloadTitle, pbDialogDownloadProgress,
          tvDialogDownloadProgress, tvDialogDownloadVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
