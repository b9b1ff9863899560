/*
 * Inflates or wraps the dialog_drag_view layout and keeps final references to its LinearLayout
 * root and to a TextView, an ImageView, a DragImageView and a RelativeLayout under it. Both
 * inflate overloads hand the root to bind. bind resolves the children in a fixed order and throws
 * a NullPointerException naming the first absent id; otherwise it builds the binding through the
 * private constructor.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.DragImageView;

/**
 * Binding for R.layout.dialog_drag_view. One of its fields is the DragImageView from
 * com.dalrevex.cash.views, and all four views are required.
 */
public final class DialogDragViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dragTitle;

  @NonNull
  public final ImageView imgDialogDragViewClose;

  @NonNull
  public final DragImageView imgDragView;

  @NonNull
  public final RelativeLayout layoutDialogNoticeStandardClose;

  private DialogDragViewBinding(@NonNull LinearLayout rootView, @NonNull TextView dragTitle,
      @NonNull ImageView imgDialogDragViewClose, @NonNull DragImageView imgDragView,
      @NonNull RelativeLayout layoutDialogNoticeStandardClose) {
    this.rootView = rootView;
    this.dragTitle = dragTitle;
    this.imgDialogDragViewClose = imgDialogDragViewClose;
    this.imgDragView = imgDragView;
    this.layoutDialogNoticeStandardClose = layoutDialogNoticeStandardClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDragViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDragViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_drag_view, parent, false);
    // Requires a non-null parent in this case, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDragViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break leaves the failing id behind.
    missingId: {
      id = R.id.drag_title;
      TextView dragTitle = ViewBindings.findChildViewById(rootView, id);
      if (dragTitle == null) {
        break missingId;
      }

      id = R.id.img_dialog_drag_view_close;
      ImageView imgDialogDragViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogDragViewClose == null) {
        break missingId;
      }

      id = R.id.img_drag_view;
      // The view found under img_drag_view must be a DragImageView for this assignment to succeed.
      DragImageView imgDragView = ViewBindings.findChildViewById(rootView, id);
      if (imgDragView == null) {
        break missingId;
      }

      id = R.id.layout_dialog_notice_standard_close;
      RelativeLayout layoutDialogNoticeStandardClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogNoticeStandardClose == null) {
        break missingId;
      }

      return new DialogDragViewBinding((LinearLayout) rootView, dragTitle, imgDialogDragViewClose,
          imgDragView, layoutDialogNoticeStandardClose);
    }
    // id still holds the value set just before the failing lookup. If img_drag_view is the first
    // missing id, the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
