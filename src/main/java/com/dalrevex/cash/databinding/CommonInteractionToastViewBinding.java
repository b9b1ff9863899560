/*
 * Binds R.layout.common_interaction_toast_view, a ConstraintLayout root with one text view, to
 * typed fields. inflate loads the layout and passes its root to bind, which requires that text
 * view and then casts the root.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class CommonInteractionToastViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtToastMessage;

  private CommonInteractionToastViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtToastMessage) {
    this.rootView = rootView;
    this.txtToastMessage = txtToastMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonInteractionToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonInteractionToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent,
    // while bind still receives the root itself rather than parent.
    View root = inflater.inflate(R.layout.common_interaction_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonInteractionToastViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // With only one lookup, any failure reports txt_toast_message; the cast after it throws
    // ClassCastException if the root is not a ConstraintLayout.
    missingId: {
      id = R.id.txt_toast_message;
      TextView txtToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtToastMessage == null) {
        break missingId;
      }

      return new CommonInteractionToastViewBinding((ConstraintLayout) rootView, txtToastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
