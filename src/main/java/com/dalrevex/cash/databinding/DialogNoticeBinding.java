/*
 * Binds the dialog_notice layout to typed fields: an image, title, message, cancel and sure texts,
 * and a plain View for the cancel line, all under a LinearLayout root. Inflation passes the root
 * to bind, which finds six children by id and reuses the root as layoutLoadingDialog. If any child
 * is missing, bind throws NullPointerException naming that id; otherwise the fields stay fixed for
 * the life of the binding.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

/**
 * The same set of field names and types appears in DialogNoticeLeftBinding below; the two classes
 * differ only in the layout resource they inflate.
 */
public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDialogNotice;

  @NonNull
  public final LinearLayout layoutLoadingDialog;

  @NonNull
  public final TextView tvDialogNoticeCancel;

  @NonNull
  public final TextView tvDialogNoticeMessage;

  @NonNull
  public final TextView tvDialogNoticeSure;

  @NonNull
  public final TextView tvDialogNoticeTitle;

  /**
   * Typed as plain View, so the layout can use any view class for this id without a cast failing.
   */
  @NonNull
  public final View viewDialogNoticeCancelLine;

  /**
   * Constructed only by bind, with rootView and layoutLoadingDialog as the same object.
   */
  private DialogNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDialogNotice, @NonNull LinearLayout layoutLoadingDialog,
      @NonNull TextView tvDialogNoticeCancel, @NonNull TextView tvDialogNoticeMessage,
      @NonNull TextView tvDialogNoticeSure, @NonNull TextView tvDialogNoticeTitle,
      @NonNull View viewDialogNoticeCancelLine) {
    this.rootView = rootView;
    this.imgDialogNotice = imgDialogNotice;
    this.layoutLoadingDialog = layoutLoadingDialog;
    this.tvDialogNoticeCancel = tvDialogNoticeCancel;
    this.tvDialogNoticeMessage = tvDialogNoticeMessage;
    this.tvDialogNoticeSure = tvDialogNoticeSure;
    this.tvDialogNoticeTitle = tvDialogNoticeTitle;
    this.viewDialogNoticeCancelLine = viewDialogNoticeCancelLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, which bind expects and casts.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_dialog_notice;
      ImageView imgDialogNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogNotice == null) {
        break missingId;
      }

      // This cast comes after the image lookup. A root that lacks img_dialog_notice is therefore
      // reported as a missing view even if it is not a LinearLayout, and any other wrong root type
      // throws ClassCastException here.
      LinearLayout layoutLoadingDialog = (LinearLayout) rootView;

      id = R.id.tv_dialog_notice_cancel;
      TextView tvDialogNoticeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoticeCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_notice_message;
      TextView tvDialogNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoticeMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_notice_sure;
      TextView tvDialogNoticeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoticeSure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_notice_title;
      TextView tvDialogNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoticeTitle == null) {
        break missingId;
      }

      id = R.id.view_dialog_notice_cancel_line;
      // Because the result is only a View, a missing id is the one thing that can fail at this
      // step.
      View viewDialogNoticeCancelLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogNoticeCancelLine == null) {
        break missingId;
      }

      // Six lookups and one root alias feed the seven child fields; rootView is cast again for the
      // first parameter.
      return new DialogNoticeBinding((LinearLayout) rootView, imgDialogNotice, layoutLoadingDialog,
          tvDialogNoticeCancel, tvDialogNoticeMessage, tvDialogNoticeSure, tvDialogNoticeTitle,
          viewDialogNoticeCancelLine);
    }
    // For example, a layout with every child except tv_dialog_notice_sure breaks at the fifth
    // check, so only that id appears in the message even though later ones were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
