/*
 * Wraps the dialog_receipt_sepa_notice layout so callers get its root FrameLayout and four
 * TextViews as public final fields instead of looking them up. Both inflate overloads end in bind,
 * which resolves every required view before the private constructor runs. As a result, a
 * constructed instance always holds non-null references, and any absent view aborts with an
 * exception instead.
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

public final class DialogReceiptSepaNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView receiptNotice1;

  @NonNull
  public final TextView receiptNotice2;

  @NonNull
  public final TextView receiptNotice3;

  @NonNull
  public final TextView tvDialogReceiptSepaNoticeTitle;

  private DialogReceiptSepaNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView receiptNotice1, @NonNull TextView receiptNotice2,
      @NonNull TextView receiptNotice3, @NonNull TextView tvDialogReceiptSepaNoticeTitle) {
    this.rootView = rootView;
    this.receiptNotice1 = receiptNotice1;
    this.receiptNotice2 = receiptNotice2;
    this.receiptNotice3 = receiptNotice3;
    this.tvDialogReceiptSepaNoticeTitle = tvDialogReceiptSepaNoticeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptSepaNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiptSepaNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false, so the parent only supplies layout parameters.
    // Attaching is done separately below, and asking to attach with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_receipt_sepa_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiptSepaNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the first
    // missing view. If receipt_notice_1 is present but receipt_notice_2 is not, the message names
    // receipt_notice_2 and receipt_notice_3 is never searched.
    missingId: {
      id = R.id.receipt_notice_1;
      TextView receiptNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (receiptNotice1 == null) {
        break missingId;
      }

      id = R.id.receipt_notice_2;
      TextView receiptNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (receiptNotice2 == null) {
        break missingId;
      }

      id = R.id.receipt_notice_3;
      TextView receiptNotice3 = ViewBindings.findChildViewById(rootView, id);
      if (receiptNotice3 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_receipt_sepa_notice_title;
      TextView tvDialogReceiptSepaNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogReceiptSepaNoticeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; binding any other view type throws
      // ClassCastException here.
      return new DialogReceiptSepaNoticeBinding((FrameLayout) rootView, receiptNotice1,
          receiptNotice2, receiptNotice3, tvDialogReceiptSepaNoticeTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable string of
    // the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
