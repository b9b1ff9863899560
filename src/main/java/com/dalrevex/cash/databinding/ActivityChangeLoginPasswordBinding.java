/*
 * Binds the change-login-password screen: the layout is inflated or an existing view is given,
 * every one of the 27 required child views is looked up by ID, and all of them are held in final
 * fields together with the root RelativeLayout. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so a binding object exists only once every lookup
 * has found its view. A missing view stops construction with a NullPointerException naming that
 * ID, rather than leaving a field null for screen code to trip over later.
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

/**
 * 修改登錄密碼
 */
public final class ActivityChangeLoginPasswordBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the given view to RelativeLayout,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, it is final and set once in the constructor. bind never
   * passes null, so screen code can use it without null checks.
   */
  @NonNull
  public final Button btnActivityChangeLoginPasswordNext;

  /**
   * 再輸入一次新密碼狀態
   */
  @NonNull
  public final CheckBox cbConfirm;

  /**
   * 原密碼眼睛
   */
  @NonNull
  public final CheckBox cbOldPassword;

  /**
   * 新密碼眼睛
   */
  @NonNull
  public final CheckBox cbPassword;

  /**
   * 再次輸入新密碼
   */
  @NonNull
  public final EditText etConfirm;

  /**
   * 原密碼
   */
  @NonNull
  public final EditText etOldPassword;

  /**
   * 新密碼
   */
  @NonNull
  public final EditText etPassword;

  /**
   * 再次輸入新密碼
   */
  @NonNull
  public final ImageView imgConfirmContent;

  @NonNull
  public final ImageView imgConfirmLength;

  @NonNull
  public final ImageView imgPasswordContent;

  @NonNull
  public final ImageView imgPasswordLength;

  /**
   * 再次輸入
   */
  @NonNull
  public final RelativeLayout layoutConfirm;

  /**
   * 再次輸入新密碼提示
   */
  @NonNull
  public final LinearLayout layoutConfirmNotice;

  /**
   * 原密碼
   */
  @NonNull
  public final RelativeLayout layoutOldPassword;

  /**
   * 新密碼
   */
  @NonNull
  public final RelativeLayout layoutPassword;

  /**
   * 密碼設置要求
   */
  @NonNull
  public final LinearLayout layoutPasswordNotice;

  /**
   * 兩次輸入不一致
   */
  @NonNull
  public final TextView tvConfirmError;

  /**
   * 輸入確認密碼
   */
  @NonNull
  public final TextView tvConfirmNotice;

  /**
   * 忘記原密碼
   */
  @NonNull
  public final TextView tvForget;

  /**
   * Found under R.id.tv_new_notice. The New and Confirm suffixes on this and the following
   * TextView fields mirror the suffixes in their resource IDs, which is how each field maps back
   * to the layout.
   */
  @NonNull
  public final TextView tvNewNotice;

  /**
   * 密碼設置要求
   */
  @NonNull
  public final TextView tvNotice;

  /**
   * 密碼內容要求
   */
  @NonNull
  public final TextView tvPasswordContentConfirm;

  @NonNull
  public final TextView tvPasswordContentNew;

  /**
   * 密碼長度要求
   */
  @NonNull
  public final TextView tvPasswordLengthConfirm;

  @NonNull
  public final TextView tvPasswordLengthNew;

  @NonNull
  public final TextView tvPasswordNoticeConfirm;

  @NonNull
  public final TextView tvPasswordNoticeNew;

  /**
   * Private so that only bind can create an instance. The arguments must come in the same order
   * bind passes them. Many share a type (eleven TextViews, three CheckBoxes, three EditTexts), so
   * a swapped pair would still compile but would bind views to the wrong fields.
   */
  private ActivityChangeLoginPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActivityChangeLoginPasswordNext, @NonNull CheckBox cbConfirm,
      @NonNull CheckBox cbOldPassword, @NonNull CheckBox cbPassword, @NonNull EditText etConfirm,
      @NonNull EditText etOldPassword, @NonNull EditText etPassword,
      @NonNull ImageView imgConfirmContent, @NonNull ImageView imgConfirmLength,
      @NonNull ImageView imgPasswordContent, @NonNull ImageView imgPasswordLength,
      @NonNull RelativeLayout layoutConfirm, @NonNull LinearLayout layoutConfirmNotice,
      @NonNull RelativeLayout layoutOldPassword, @NonNull RelativeLayout layoutPassword,
      @NonNull LinearLayout layoutPasswordNotice, @NonNull TextView tvConfirmError,
      @NonNull TextView tvConfirmNotice, @NonNull TextView tvForget, @NonNull TextView tvNewNotice,
      @NonNull TextView tvNotice, @NonNull TextView tvPasswordContentConfirm,
      @NonNull TextView tvPasswordContentNew, @NonNull TextView tvPasswordLengthConfirm,
      @NonNull TextView tvPasswordLengthNew, @NonNull TextView tvPasswordNoticeConfirm,
      @NonNull TextView tvPasswordNoticeNew) {
    // Stores each argument as given. Nothing is checked here, because bind has already rejected
    // nulls before calling.
    this.rootView = rootView;
    this.btnActivityChangeLoginPasswordNext = btnActivityChangeLoginPasswordNext;
    this.cbConfirm = cbConfirm;
    this.cbOldPassword = cbOldPassword;
    this.cbPassword = cbPassword;
    this.etConfirm = etConfirm;
    this.etOldPassword = etOldPassword;
    this.etPassword = etPassword;
    this.imgConfirmContent = imgConfirmContent;
    this.imgConfirmLength = imgConfirmLength;
    this.imgPasswordContent = imgPasswordContent;
    this.imgPasswordLength = imgPasswordLength;
    this.layoutConfirm = layoutConfirm;
    this.layoutConfirmNotice = layoutConfirmNotice;
    this.layoutOldPassword = layoutOldPassword;
    this.layoutPassword = layoutPassword;
    this.layoutPasswordNotice = layoutPasswordNotice;
    this.tvConfirmError = tvConfirmError;
    this.tvConfirmNotice = tvConfirmNotice;
    this.tvForget = tvForget;
    this.tvNewNotice = tvNewNotice;
    this.tvNotice = tvNotice;
    this.tvPasswordContentConfirm = tvPasswordContentConfirm;
    this.tvPasswordContentNew = tvPasswordContentNew;
    this.tvPasswordLengthConfirm = tvPasswordLengthConfirm;
    this.tvPasswordLengthNew = tvPasswordLengthNew;
    this.tvPasswordNoticeConfirm = tvPasswordNoticeConfirm;
    this.tvPasswordNoticeNew = tvPasswordNoticeNew;
  }

  /**
   * Returns the view that bind received. On the inflate path this is the inflated layout's top
   * view, attached to a parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). The view tree comes back with no parent, so the
   * caller has to place getRoot() into a window or container itself.
   */
  @NonNull
  public static ActivityChangeLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. attachToParent true requires a non-null parent, because
   * parent.addView is then called on it.
   */
  @NonNull
  public static ActivityChangeLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so that the root's layout
    // parameters are built for that parent. The attach, if wanted, happens on the next line.
    View root = inflater.inflate(R.layout.activity_change_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw here if the inflated layout lacks a required ID. When attachToParent
    // was true, the view has already been added to parent by then.
    return bind(root);
  }

  /**
   * Builds a binding over a view tree that already exists. Each lookup goes through
   * ViewBindings.findChildViewById, which searches the children of rootView and their descendants,
   * not rootView itself.
   */
  @NonNull
  public static ActivityChangeLoginPasswordBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is assigned before each lookup so that, after a break, it
    // names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The return inside it
    // runs only when all 27 lookups succeed. The lookups go in a fixed order and the first failure
    // wins. For example, if tv_forget is absent, the first 18 lookups succeed and the 19th breaks
    // out with id equal to R.id.tv_forget, so none of the later views is checked.
    missingId: {
      id = R.id.btn_activity_change_login_password_next;
      Button btnActivityChangeLoginPasswordNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityChangeLoginPasswordNext == null) {
        break missingId;
      }

      id = R.id.cb_confirm;
      CheckBox cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.cb_old_password;
      CheckBox cbOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbOldPassword == null) {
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

      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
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

      id = R.id.layout_old_password;
      RelativeLayout layoutOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldPassword == null) {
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

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_new_notice;
      TextView tvNewNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_password_content_confirm;
      TextView tvPasswordContentConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordContentConfirm == null) {
        break missingId;
      }

      id = R.id.tv_password_content_new;
      TextView tvPasswordContentNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordContentNew == null) {
        break missingId;
      }

      id = R.id.tv_password_length_confirm;
      TextView tvPasswordLengthConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLengthConfirm == null) {
        break missingId;
      }

      id = R.id.tv_password_length_new;
      TextView tvPasswordLengthNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLengthNew == null) {
        break missingId;
      }

      id = R.id.tv_password_notice_confirm;
      TextView tvPasswordNoticeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordNoticeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_password_notice_new;
      TextView tvPasswordNoticeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordNoticeNew == null) {
        break missingId;
      }

      // Reached only after every lookup has returned a view. The unchecked cast to RelativeLayout
      // is where a root of another type would fail. The argument order must match the
      // constructor's parameter list.
      return new ActivityChangeLoginPasswordBinding((RelativeLayout) rootView,
          btnActivityChangeLoginPasswordNext, cbConfirm, cbOldPassword, cbPassword, etConfirm,
          etOldPassword, etPassword, imgConfirmContent, imgConfirmLength, imgPasswordContent,
          imgPasswordLength, layoutConfirm, layoutConfirmNotice, layoutOldPassword, layoutPassword,
          layoutPasswordNotice, tvConfirmError, tvConfirmNotice, tvForget, tvNewNotice, tvNotice,
          tvPasswordContentConfirm, tvPasswordContentNew, tvPasswordLengthConfirm,
          tvPasswordLengthNew, tvPasswordNoticeConfirm, tvPasswordNoticeNew);
    }
    // Reached only through a break. Turns the numeric ID into its resource name for the message,
    // in the form com.dalrevex.cash:id/tv_forget.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so both inflate overloads pass it on to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
