/*
 * Holds the button and the two InputItemLayout rows of the activity_set_trade_password layout,
 * whose root must be a RelativeLayout. inflate builds the view tree and passes it to bind. bind
 * finds each child by ID and throws if one is missing, so a constructed binding has all three
 * fields set.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.InputItemLayout;

public final class ActivitySetTradePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final InputItemLayout itemConfirmPassword;

  @NonNull
  public final InputItemLayout itemNewPassword;

  private ActivitySetTradePasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull InputItemLayout itemConfirmPassword, @NonNull InputItemLayout itemNewPassword) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.itemConfirmPassword = itemConfirmPassword;
    this.itemNewPassword = itemNewPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetTradePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTradePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root comes back for bind. The parent, if
    // given, only supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.activity_set_trade_password, parent, false);
    // attachToParent true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetTradePasswordBinding bind(@NonNull View rootView) {
    int id;
    // btn_sure is checked before the two items, so a layout lacking all three reports btn_sure.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.item_confirm_password;
      // findChildViewById matches by ID only. If the view with this ID is not an InputItemLayout,
      // this assignment throws ClassCastException rather than the missing-ID error.
      InputItemLayout itemConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemConfirmPassword == null) {
        break missingId;
      }

      id = R.id.item_new_password;
      InputItemLayout itemNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemNewPassword == null) {
        break missingId;
      }

      return new ActivitySetTradePasswordBinding((RelativeLayout) rootView, btnSure,
          itemConfirmPassword, itemNewPassword);
    }
    // id names the child whose lookup returned null, and it is resolved to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
