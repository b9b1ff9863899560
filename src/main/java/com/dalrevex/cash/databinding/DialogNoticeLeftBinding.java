/*
 * Binds the dialog_notice_left layout to the same field names and types as the dialog_notice
 * binding: an image, four texts and a line View under a LinearLayout root that is also exposed as
 * layoutLoadingDialog. Each inflate overload creates the tree and hands its root to bind. bind
 * checks the six children in a fixed order, throwing NullPointerException for the first missing
 * one, before building the immutable binding.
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
 * Uses the same member layout as DialogNoticeBinding. Code that fills one can fill the other field
 * for field, but each class only accepts views from its own layout ids.
 */
public final class DialogNoticeLeftBinding implements ViewBinding {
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
   * Plain View type: any view class under this id is accepted.
   */
  @NonNull
  public final View viewDialogNoticeCancelLine;

  /**
   * Called only by bind; rootView and layoutLoadingDialog arrive as one instance.
   */
  private DialogNoticeLeftBinding(@NonNull LinearLayout rootView,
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
  public static DialogNoticeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no container, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is the LinearLayout root rather than the parent, which
    // keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.dialog_notice_left, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeLeftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_dialog_notice;
      ImageView imgDialogNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogNotice == null) {
        break missingId;
      }

      // The root is aliased after the image check. A missing image is reported before a wrong root
      // type, which otherwise throws ClassCastException here.
      LinearLayout layoutLoadingDialog = (LinearLayout) rootView;

      id = R.id.tv_dialog_notice_cancel;
      TextView tvDialogNoticeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoticeCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_notice_message;
      // For example, if both the message and title texts are missing, the break happens here and
      // the title is never looked up.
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
      View viewDialogNoticeCancelLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogNoticeCancelLine == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded; the root is cast once more for the
      // rootView parameter.
      return new DialogNoticeLeftBinding((LinearLayout) rootView, imgDialogNotice,
          layoutLoadingDialog, tvDialogNoticeCancel, tvDialogNoticeMessage, tvDialogNoticeSure,
          tvDialogNoticeTitle, viewDialogNoticeCancelLine);
    }
    // Only the six looked-up ids can reach this line, since the root alias has no break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
