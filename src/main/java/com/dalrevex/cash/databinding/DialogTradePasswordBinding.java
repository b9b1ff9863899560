/*
 * Binds the dialog_trade_password layout: a LinearLayout root with six EditText fields numbered 0
 * to 5, an ImageView, and three TextViews. Code outside this class inflates the layout or wraps an
 * existing tree, then reads the views from the public final fields. bind resolves all ten in a
 * fixed order and refuses to build a partial binding. This class sets no listeners, text or other
 * state on the views.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class DialogTradePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six EditText fields map one-to-one to the IDs et_layout_trade_password_0 through _5. The
   * numeric suffix in each field name equals the suffix of its ID.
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
  public final ImageView imgPasswordClose;

  @NonNull
  public final TextView passwordNotice;

  @NonNull
  public final TextView tvLayoutTradePasswordForget;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given. It is reached only from bind, after every lookup has returned
   * non-null.
   */
  private DialogTradePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLayoutTradePassword0, @NonNull EditText etLayoutTradePassword1,
      @NonNull EditText etLayoutTradePassword2, @NonNull EditText etLayoutTradePassword3,
      @NonNull EditText etLayoutTradePassword4, @NonNull EditText etLayoutTradePassword5,
      @NonNull ImageView imgPasswordClose, @NonNull TextView passwordNotice,
      @NonNull TextView tvLayoutTradePasswordForget, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etLayoutTradePassword0 = etLayoutTradePassword0;
    this.etLayoutTradePassword1 = etLayoutTradePassword1;
    this.etLayoutTradePassword2 = etLayoutTradePassword2;
    this.etLayoutTradePassword3 = etLayoutTradePassword3;
    this.etLayoutTradePassword4 = etLayoutTradePassword4;
    this.etLayoutTradePassword5 = etLayoutTradePassword5;
    this.imgPasswordClose = imgPasswordClose;
    this.passwordNotice = passwordNotice;
    this.tvLayoutTradePasswordForget = tvLayoutTradePasswordForget;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTradePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards gives the same attached result as
    // letting the inflater attach. It also keeps the binding's root equal to the inflated view
    // rather than to the parent.
    View root = inflater.inflate(R.layout.dialog_trade_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six EditText lookups run in index order, 0 to 5, before the ImageView and TextViews. If
    // fields 2 and 4 were both absent, the break happens at index 2 and index 4 is never searched.
    missingId: {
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

      id = R.id.img_password_close;
      // Typed as ImageView, so the view with ID img_password_close must be an ImageView or a
      // subclass, else the assignment throws ClassCastException.
      ImageView imgPasswordClose = ViewBindings.findChildViewById(rootView, id);
      if (imgPasswordClose == null) {
        break missingId;
      }

      id = R.id.password_notice;
      TextView passwordNotice = ViewBindings.findChildViewById(rootView, id);
      if (passwordNotice == null) {
        break missingId;
      }

      id = R.id.tv_layout_trade_password_forget;
      TextView tvLayoutTradePasswordForget = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutTradePasswordForget == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten views were found. The root is cast to LinearLayout, and the binding holds only
      // references to views already in the tree.
      return new DialogTradePasswordBinding((LinearLayout) rootView, etLayoutTradePassword0,
          etLayoutTradePassword1, etLayoutTradePassword2, etLayoutTradePassword3,
          etLayoutTradePassword4, etLayoutTradePassword5, imgPasswordClose, passwordNotice,
          tvLayoutTradePasswordForget, tvTitle);
    }
    // getResourceName gives the full resource name for id. If the ID is unknown to these
    // resources, it throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
