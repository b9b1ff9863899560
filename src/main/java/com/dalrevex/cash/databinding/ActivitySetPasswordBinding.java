/*
 * Gives typed access to the views of the activity_set_password layout: a button, two EditText
 * inputs with a check box each, image and text views named for length and content, and the layouts
 * that group them. Callers get an instance from inflate, which builds the tree and passes it to
 * bind, or from bind directly on an existing root. bind looks up nineteen children in alphabetical
 * ID order and throws on the first absent one, so a returned binding has every field set. The root
 * itself must be a RelativeLayout.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  /**
   * This is the root passed to bind and returned by getRoot, the same view all the lookups
   * searched under.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final CheckBox cbConfirm;

  @NonNull
  public final CheckBox cbPassword;

  /**
   * etConfirm and etPassword are independent fields. Nothing in this class compares their
   * contents, so any matching check is left to the caller.
   */
  @NonNull
  public final EditText etConfirm;

  @NonNull
  public final EditText etPassword;

  /**
   * The four ImageViews form password/confirm pairs for content and length, with TextViews named
   * the same way. bind fails if any single one of them is missing.
   */
  @NonNull
  public final ImageView imgConfirmContent;

  @NonNull
  public final ImageView imgConfirmLength;

  @NonNull
  public final ImageView imgPasswordContent;

  @NonNull
  public final ImageView imgPasswordLength;

  @NonNull
  public final RelativeLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutConfirmNotice;

  @NonNull
  public final RelativeLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutPasswordNotice;

  @NonNull
  public final TextView passwordContent;

  @NonNull
  public final TextView passwordLength;

  @NonNull
  public final TextView passwordNotice;

  @NonNull
  public final TextView tvConfirmError;

  @NonNull
  public final TextView tvConfirmNotice;

  @NonNull
  public final TextView tvNotice;

  private ActivitySetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull CheckBox cbConfirm, @NonNull CheckBox cbPassword, @NonNull EditText etConfirm,
      @NonNull EditText etPassword, @NonNull ImageView imgConfirmContent,
      @NonNull ImageView imgConfirmLength, @NonNull ImageView imgPasswordContent,
      @NonNull ImageView imgPasswordLength, @NonNull RelativeLayout layoutConfirm,
      @NonNull LinearLayout layoutConfirmNotice, @NonNull RelativeLayout layoutPassword,
      @NonNull LinearLayout layoutPasswordNotice, @NonNull TextView passwordContent,
      @NonNull TextView passwordLength, @NonNull TextView passwordNotice,
      @NonNull TextView tvConfirmError, @NonNull TextView tvConfirmNotice,
      @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.cbConfirm = cbConfirm;
    this.cbPassword = cbPassword;
    this.etConfirm = etConfirm;
    this.etPassword = etPassword;
    this.imgConfirmContent = imgConfirmContent;
    this.imgConfirmLength = imgConfirmLength;
    this.imgPasswordContent = imgPasswordContent;
    this.imgPasswordLength = imgPasswordLength;
    this.layoutConfirm = layoutConfirm;
    this.layoutConfirmNotice = layoutConfirmNotice;
    this.layoutPassword = layoutPassword;
    this.layoutPasswordNotice = layoutPasswordNotice;
    this.passwordContent = passwordContent;
    this.passwordLength = passwordLength;
    this.passwordNotice = passwordNotice;
    this.tvConfirmError = tvConfirmError;
    this.tvConfirmNotice = tvConfirmNotice;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is assigned before each lookup, so a break leaves it holding the ID of the
    // first view not found.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cb_confirm;
      CheckBox cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.cb_password;
      CheckBox cbPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbPassword == null) {
        break missingId;
      }

      id = R.id.et_confirm;
      EditText etConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etConfirm == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.img_confirm_content;
      ImageView imgConfirmContent = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmContent == null) {
        break missingId;
      }

      id = R.id.img_confirm_length;
      ImageView imgConfirmLength = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmLength == null) {
        break missingId;
      }

      id = R.id.img_password_content;
      ImageView imgPasswordContent = ViewBindings.findChildViewById(rootView, id);
      if (imgPasswordContent == null) {
        break missingId;
      }

      id = R.id.img_password_length;
      ImageView imgPasswordLength = ViewBindings.findChildViewById(rootView, id);
      if (imgPasswordLength == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      RelativeLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_confirm_notice;
      LinearLayout layoutConfirmNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmNotice == null) {
        break missingId;
      }

      id = R.id.layout_password;
      RelativeLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_password_notice;
      LinearLayout layoutPasswordNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordNotice == null) {
        break missingId;
      }

      id = R.id.password_content;
      TextView passwordContent = ViewBindings.findChildViewById(rootView, id);
      if (passwordContent == null) {
        break missingId;
      }

      id = R.id.password_length;
      TextView passwordLength = ViewBindings.findChildViewById(rootView, id);
      if (passwordLength == null) {
        break missingId;
      }

      id = R.id.password_notice;
      TextView passwordNotice = ViewBindings.findChildViewById(rootView, id);
      if (passwordNotice == null) {
        break missingId;
      }

      id = R.id.tv_confirm_error;
      TextView tvConfirmError = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmError == null) {
        break missingId;
      }

      id = R.id.tv_confirm_notice;
      TextView tvConfirmNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmNotice == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all nineteen children were found.
      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. If it is not,
      // ClassCastException is thrown even though every child was found.
      return new ActivitySetPasswordBinding((RelativeLayout) rootView, btnSure, cbConfirm,
          cbPassword, etConfirm, etPassword, imgConfirmContent, imgConfirmLength, imgPasswordContent,
          imgPasswordLength, layoutConfirm, layoutConfirmNotice, layoutPassword,
          layoutPasswordNotice, passwordContent, passwordLength, passwordNotice, tvConfirmError,
          tvConfirmNotice, tvNotice);
    }
    // Because the lookups run in alphabetical ID order, a layout missing only tv_confirm_error
    // passes btn_sure through password_notice first. The message then names tv_confirm_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
