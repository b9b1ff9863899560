/*
 * Binds the dialog_notice_full layout, a FrameLayout root with a checkbox, a head image, title,
 * message, cancel and sure texts, and a cancel-line View, to typed final fields. Both inflate
 * overloads end in bind, which resolves the seven children in order and throws
 * NullPointerException for the first one absent. Callers then read the fields directly, for
 * example to check the checkbox state, and use getRoot for the dialog content.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

/**
 * The message text here uses the id tv_dialog_notice_msg, not tv_dialog_notice_message as in the
 * other notice bindings, so the layouts are not interchangeable.
 */
public final class DialogNoticeFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed CheckBox, so callers can read or set its checked state without casting.
   */
  @NonNull
  public final CheckBox cbNoticeSelect;

  @NonNull
  public final ImageView imgDialogNoticeHead;

  @NonNull
  public final TextView tvDialogNoticeCancel;

  @NonNull
  public final TextView tvDialogNoticeMsg;

  @NonNull
  public final TextView tvDialogNoticeSure;

  @NonNull
  public final TextView tvDialogNoticeTitle;

  /**
   * Plain View: any widget class under this id binds without a type check.
   */
  @NonNull
  public final View viewDialogNoticeCancelLine;

  /**
   * Private constructor fed only by bind; all seven children and the root are non-null here.
   */
  private DialogNoticeFullBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbNoticeSelect, @NonNull ImageView imgDialogNoticeHead,
      @NonNull TextView tvDialogNoticeCancel, @NonNull TextView tvDialogNoticeMsg,
      @NonNull TextView tvDialogNoticeSure, @NonNull TextView tvDialogNoticeTitle,
      @NonNull View viewDialogNoticeCancelLine) {
    this.rootView = rootView;
    this.cbNoticeSelect = cbNoticeSelect;
    this.imgDialogNoticeHead = imgDialogNoticeHead;
    this.tvDialogNoticeCancel = tvDialogNoticeCancel;
    this.tvDialogNoticeMsg = tvDialogNoticeMsg;
    this.tvDialogNoticeSure = tvDialogNoticeSure;
    this.tvDialogNoticeTitle = tvDialogNoticeTitle;
    this.viewDialogNoticeCancelLine = viewDialogNoticeCancelLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeFullBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root matching layout params while still returning
    // the layout's own FrameLayout root for bind.
    View root = inflater.inflate(R.layout.dialog_notice_full, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeFullBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cb_notice_select;
      // This is the first of seven checks, so if the checkbox is missing the message names it
      // regardless of what else is absent.
      CheckBox cbNoticeSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbNoticeSelect == null) {
        break missingId;
      }

      id = R.id.img_dialog_notice_head;
      ImageView imgDialogNoticeHead = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogNoticeHead == null) {
        break missingId;
      }

      id = R.id.tv_dialog_notice_cancel;
      TextView tvDialogNoticeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoticeCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_notice_msg;
      // findChildViewById returns null only when no view has this id; a view of the wrong class
      // would instead throw ClassCastException on assignment.
      TextView tvDialogNoticeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoticeMsg == null) {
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

      // The root cast comes after all seven lookups, so a non-FrameLayout root that holds every
      // child fails here with ClassCastException.
      return new DialogNoticeFullBinding((FrameLayout) rootView, cbNoticeSelect,
          imgDialogNoticeHead, tvDialogNoticeCancel, tvDialogNoticeMsg, tvDialogNoticeSure,
          tvDialogNoticeTitle, viewDialogNoticeCancelLine);
    }
    // id holds the value from the step that broke out; getResourceName turns it into the full
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
