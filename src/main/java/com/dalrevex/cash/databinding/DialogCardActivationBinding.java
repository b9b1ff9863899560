/*
 * Wraps the card-activation dialog layout in typed, non-null view references: labels and values
 * for the card date and CVV, a CVV input, a notice row, an error text and a confirm/cancel button
 * pair. inflate builds the view tree and passes its root to bind. bind looks the children up in a
 * fixed order and builds the object through the private constructor only when every lookup
 * succeeds. The root view is exposed twice, through getRoot and through layoutLoadingDialog.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class DialogCardActivationBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned only once, by the private constructor, which bind
   * calls only after all its null checks pass; callers can therefore use the fields without null
   * checks.
   */
  @NonNull
  public final TextView cardCvv;

  @NonNull
  public final TextView cardDate;

  @NonNull
  public final TextView cardNotice;

  @NonNull
  public final EditText etCardActivationCvv;

  /**
   * Declared as TextView, unlike the CVV field, so callers get no EditText-specific API for it
   * without a cast.
   */
  @NonNull
  public final TextView etCardActivationDate;

  @NonNull
  public final LinearLayout layoutCardCvvNotice;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout layoutLoadingDialog;

  @NonNull
  public final TextView tvCardActivationError;

  @NonNull
  public final Button tvDialogNoticeCancel;

  @NonNull
  public final TextView tvDialogNoticeMessage;

  @NonNull
  public final Button tvDialogNoticeSure;

  private DialogCardActivationBinding(@NonNull LinearLayout rootView, @NonNull TextView cardCvv,
      @NonNull TextView cardDate, @NonNull TextView cardNotice, @NonNull EditText etCardActivationCvv,
      @NonNull TextView etCardActivationDate, @NonNull LinearLayout layoutCardCvvNotice,
      @NonNull LinearLayout layoutLoadingDialog, @NonNull TextView tvCardActivationError,
      @NonNull Button tvDialogNoticeCancel, @NonNull TextView tvDialogNoticeMessage,
      @NonNull Button tvDialogNoticeSure) {
    this.rootView = rootView;
    this.cardCvv = cardCvv;
    this.cardDate = cardDate;
    this.cardNotice = cardNotice;
    this.etCardActivationCvv = etCardActivationCvv;
    this.etCardActivationDate = etCardActivationDate;
    this.layoutCardCvvNotice = layoutCardCvvNotice;
    this.layoutLoadingDialog = layoutLoadingDialog;
    this.tvCardActivationError = tvCardActivationError;
    this.tvDialogNoticeCancel = tvDialogNoticeCancel;
    this.tvDialogNoticeMessage = tvDialogNoticeMessage;
    this.tvDialogNoticeSure = tvDialogNoticeSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate; the caller must add getRoot to a container or set it as
    // dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout parameters are read from it; attaching happens on
    // the next lines. attachToParent set to true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_card_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardActivationBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error after the labelled block reports the
    // first view that failed. The order of the lookups below therefore decides which missing ID is
    // named when several are absent.
    int id;
    missingId: {
      id = R.id.card_cvv;
      // ViewBindings.findChildViewById searches below rootView, so a root carrying this ID would
      // not match here.
      TextView cardCvv = ViewBindings.findChildViewById(rootView, id);
      if (cardCvv == null) {
        break missingId;
      }

      id = R.id.card_date;
      TextView cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate == null) {
        break missingId;
      }

      id = R.id.card_notice;
      TextView cardNotice = ViewBindings.findChildViewById(rootView, id);
      if (cardNotice == null) {
        break missingId;
      }

      id = R.id.et_card_activation_cvv;
      EditText etCardActivationCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCardActivationCvv == null) {
        break missingId;
      }

      id = R.id.et_card_activation_date;
      TextView etCardActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (etCardActivationDate == null) {
        break missingId;
      }

      id = R.id.layout_card_cvv_notice;
      LinearLayout layoutCardCvvNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardCvvNotice == null) {
        break missingId;
      }

      // No lookup and no change to id here, so this step can never trigger the missing-view error.
      // The cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutLoadingDialog = (LinearLayout) rootView;

      id = R.id.tv_card_activation_error;
      TextView tvCardActivationError = ViewBindings.findChildViewById(rootView, id);
      if (tvCardActivationError == null) {
        break missingId;
      }

      id = R.id.tv_dialog_notice_cancel;
      Button tvDialogNoticeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoticeCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_notice_message;
      TextView tvDialogNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoticeMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_notice_sure;
      Button tvDialogNoticeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoticeSure == null) {
        break missingId;
      }

      // Only reached after all ten child lookups return non-null, which upholds the @NonNull
      // promise on every field.
      return new DialogCardActivationBinding((LinearLayout) rootView, cardCvv, cardDate, cardNotice,
          etCardActivationCvv, etCardActivationDate, layoutCardCvvNotice, layoutLoadingDialog,
          tvCardActivationError, tvDialogNoticeCancel, tvDialogNoticeMessage, tvDialogNoticeSure);
    }
    // Turns the numeric ID into a full resource name. For example, a layout without card_date
    // gives "Missing required view with ID: com.dalrevex.cash:id/card_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
