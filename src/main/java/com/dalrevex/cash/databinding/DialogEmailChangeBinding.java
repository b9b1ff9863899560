/*
 * Inflates or wraps the dialog_email_change layout and keeps final references to its LinearLayout
 * root, one EditText and five TextViews. The two inflate overloads end in bind, which looks up the
 * six children in a fixed order. bind then either constructs the binding or throws a
 * NullPointerException naming the first id not found. Fields are set once in the private
 * constructor and never change.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class DialogEmailChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailNotice;

  @NonNull
  public final TextView emailTitle;

  /**
   * This is the only EditText here. The view under et_dialog_email_change_input must be an
   * EditText or a subclass, otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final EditText etDialogEmailChangeInput;

  @NonNull
  public final TextView tvDialogEmailChangeCancel;

  @NonNull
  public final TextView tvDialogEmailChangeError;

  @NonNull
  public final TextView tvDialogEmailChangeSure;

  /**
   * Private, so bind is the only path that builds an instance, and every field arrives already
   * checked for null.
   */
  private DialogEmailChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView emailNotice,
      @NonNull TextView emailTitle, @NonNull EditText etDialogEmailChangeInput,
      @NonNull TextView tvDialogEmailChangeCancel, @NonNull TextView tvDialogEmailChangeError,
      @NonNull TextView tvDialogEmailChangeSure) {
    this.rootView = rootView;
    this.emailNotice = emailNotice;
    this.emailTitle = emailTitle;
    this.etDialogEmailChangeInput = etDialogEmailChangeInput;
    this.tvDialogEmailChangeCancel = tvDialogEmailChangeCancel;
    this.tvDialogEmailChangeError = tvDialogEmailChangeError;
    this.tvDialogEmailChangeSure = tvDialogEmailChangeSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind. parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_email_change, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if tv_dialog_email_change_error is absent, the first four lookups succeed. The
    // fifth breaks with id equal to R.id.tv_dialog_email_change_error, and
    // tv_dialog_email_change_sure is never checked.
    missingId: {
      id = R.id.email_notice;
      TextView emailNotice = ViewBindings.findChildViewById(rootView, id);
      if (emailNotice == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.et_dialog_email_change_input;
      EditText etDialogEmailChangeInput = ViewBindings.findChildViewById(rootView, id);
      if (etDialogEmailChangeInput == null) {
        break missingId;
      }

      id = R.id.tv_dialog_email_change_cancel;
      TextView tvDialogEmailChangeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEmailChangeCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_email_change_error;
      TextView tvDialogEmailChangeError = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEmailChangeError == null) {
        break missingId;
      }

      id = R.id.tv_dialog_email_change_sure;
      TextView tvDialogEmailChangeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEmailChangeSure == null) {
        break missingId;
      }

      // Reached only when all six views are found. The root must be a LinearLayout for the cast.
      return new DialogEmailChangeBinding((LinearLayout) rootView, emailNotice, emailTitle,
          etDialogEmailChangeInput, tvDialogEmailChangeCancel, tvDialogEmailChangeError,
          tvDialogEmailChangeSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
