/*
 * Wraps the dialog_card_trade_password layout in typed references to six EditText fields numbered
 * 0 to 5, a close image and two text views under a FrameLayout root. The inflate overloads inflate
 * the layout and pass it to bind, which can also wrap a view the caller already has. bind searches
 * the nine ids in order, numbered inputs first, and creates an instance only when every one is
 * present. The first absent id ends the search and is reported by name in a NullPointerException.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class DialogCardTradePasswordBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The six input fields are separate references named by suffix 0 to 5; nothing here links them,
   * so moving focus or joining their text is left to callers.
   */
  @NonNull
  public final EditText etLayoutTradePassword0;

  @NonNull
  public final EditText etLayoutTradePassword1;

  @NonNull
  public final EditText etLayoutTradePassword2;

  @NonNull
  public final EditText etLayoutTradePassword3;

  @NonNull
  public final EditText etLayoutTradePassword4;

  @NonNull
  public final EditText etLayoutTradePassword5;

  @NonNull
  public final ImageView imgDialogTradePasswordClose;

  @NonNull
  public final TextView passwordNotice;

  @NonNull
  public final TextView tvCardTradePasswordTitle;

  /**
   * Private, so only bind creates instances, passing views it has already null-checked.
   */
  private DialogCardTradePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etLayoutTradePassword0, @NonNull EditText etLayoutTradePassword1,
      @NonNull EditText etLayoutTradePassword2, @NonNull EditText etLayoutTradePassword3,
      @NonNull EditText etLayoutTradePassword4, @NonNull EditText etLayoutTradePassword5,
      @NonNull ImageView imgDialogTradePasswordClose, @NonNull TextView passwordNotice,
      @NonNull TextView tvCardTradePasswordTitle) {
    this.rootView = rootView;
    this.etLayoutTradePassword0 = etLayoutTradePassword0;
    this.etLayoutTradePassword1 = etLayoutTradePassword1;
    this.etLayoutTradePassword2 = etLayoutTradePassword2;
    this.etLayoutTradePassword3 = etLayoutTradePassword3;
    this.etLayoutTradePassword4 = etLayoutTradePassword4;
    this.etLayoutTradePassword5 = etLayoutTradePassword5;
    this.imgDialogTradePasswordClose = imgDialogTradePasswordClose;
    this.passwordNotice = passwordNotice;
    this.tvCardTradePasswordTitle = tvCardTradePasswordTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardTradePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root then gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardTradePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root instead of parent, so bind wraps the right
    // view; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_card_trade_password, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardTradePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // id is set before each search so a failed search leaves it naming the missing view.
      // Example: if et_layout_trade_password_3 is absent, inputs 0 to 2 pass, id holds its id, and
      // inputs 4 and 5, the close image and both text views are not searched.
      id = R.id.et_layout_trade_password_0;
      EditText etLayoutTradePassword0 = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutTradePassword0 == null) {
        break missingId;
      }

      id = R.id.et_layout_trade_password_1;
      EditText etLayoutTradePassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutTradePassword1 == null) {
        break missingId;
      }

      id = R.id.et_layout_trade_password_2;
      EditText etLayoutTradePassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutTradePassword2 == null) {
        break missingId;
      }

      id = R.id.et_layout_trade_password_3;
      EditText etLayoutTradePassword3 = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutTradePassword3 == null) {
        break missingId;
      }

      id = R.id.et_layout_trade_password_4;
      EditText etLayoutTradePassword4 = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutTradePassword4 == null) {
        break missingId;
      }

      id = R.id.et_layout_trade_password_5;
      EditText etLayoutTradePassword5 = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutTradePassword5 == null) {
        break missingId;
      }

      id = R.id.img_dialog_trade_password_close;
      // Cast to ImageView on assignment, so a view with this id of another type throws
      // ClassCastException instead of taking the missing-view path.
      ImageView imgDialogTradePasswordClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogTradePasswordClose == null) {
        break missingId;
      }

      id = R.id.password_notice;
      TextView passwordNotice = ViewBindings.findChildViewById(rootView, id);
      if (passwordNotice == null) {
        break missingId;
      }

      id = R.id.tv_card_trade_password_title;
      TextView tvCardTradePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTradePasswordTitle == null) {
        break missingId;
      }

      // Reached only when all nine views exist; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new DialogCardTradePasswordBinding((FrameLayout) rootView, etLayoutTradePassword0,
          etLayoutTradePassword1, etLayoutTradePassword2, etLayoutTradePassword3,
          etLayoutTradePassword4, etLayoutTradePassword5, imgDialogTradePasswordClose, passwordNotice,
          tvCardTradePasswordTitle);
    }
    // getResourceName converts the failed id to its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
