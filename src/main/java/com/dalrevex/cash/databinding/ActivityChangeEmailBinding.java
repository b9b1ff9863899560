/*
 * Wraps the activity_change_email layout, whose root is a RelativeLayout, exposing its button,
 * editable code field, an InputItemLayout, a LinearLayout and two text views as typed fields.
 * Either inflate overload creates the tree and passes it to bind, which finds all six children in
 * order and builds the object only when every one is present. The first missing view ends binding
 * with a NullPointerException naming its resource.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.InputItemLayout;

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChangeEmailNext;

  @NonNull
  public final EditText etCode;

  /**
   * bind requires the view with this id to be an InputItemLayout; a view of another class there
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final InputItemLayout itemChangeEmailInput;

  @NonNull
  public final LinearLayout layoutCardChargeNotice;

  @NonNull
  public final TextView tvCardChargeNotice;

  @NonNull
  public final TextView tvCode;

  private ActivityChangeEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChangeEmailNext, @NonNull EditText etCode,
      @NonNull InputItemLayout itemChangeEmailInput, @NonNull LinearLayout layoutCardChargeNotice,
      @NonNull TextView tvCardChargeNotice, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.btnChangeEmailNext = btnChangeEmailNext;
    this.etCode = etCode;
    this.itemChangeEmailInput = itemChangeEmailInput;
    this.layoutCardChargeNotice = layoutCardChargeNotice;
    this.tvCardChargeNotice = tvCardChargeNotice;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is always the layout's RelativeLayout;
    // parent gives layout params only and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first child not found and skips
    // the rest.
    missingId: {
      id = R.id.btn_change_email_next;
      Button btnChangeEmailNext = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeEmailNext == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.item_change_email_input;
      InputItemLayout itemChangeEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeEmailInput == null) {
        break missingId;
      }

      id = R.id.layout_card_charge_notice;
      LinearLayout layoutCardChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardChargeNotice == null) {
        break missingId;
      }

      id = R.id.tv_card_charge_notice;
      TextView tvCardChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardChargeNotice == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityChangeEmailBinding((RelativeLayout) rootView, btnChangeEmailNext, etCode,
          itemChangeEmailInput, layoutCardChargeNotice, tvCardChargeNotice, tvCode);
    }
    // Reached only through a break; the resource name tells which required view is absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
