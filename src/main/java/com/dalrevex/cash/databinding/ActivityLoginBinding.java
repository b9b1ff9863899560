/*
 * Wraps the views of the activity_login layout so callers reach them as typed, non-null fields
 * instead of repeated id lookups. Either inflate overload builds the tree from
 * R.layout.activity_login and hands its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves every required id beneath the root in a fixed order. On
 * success it passes them, with the root cast to NestedScrollView, into the private constructor. A
 * missing view ends binding with a NullPointerException naming that id, so a partly bound instance
 * never exists.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.CircleImageView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its concrete
   * NestedScrollView type so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final and assigned once in the constructor, so a binding keeps pointing
   * at the views of the tree it was bound from; binding a new tree needs a new instance.
   */
  @NonNull
  public final TextView btnActivityLoginSure;

  @NonNull
  public final CheckBox cbActivityLoginPassword;

  @NonNull
  public final EditText etActivityLoginPassword;

  @NonNull
  public final EditText etFragmentLoginMobile;

  @NonNull
  public final CircleImageView imgActivityLoginAndRegisterLanguage;

  @NonNull
  public final CircleImageView imgFragmentLoginCountry;

  @NonNull
  public final LinearLayout layoutActivityLoginAndRegisterLanguage;

  @NonNull
  public final LinearLayout layoutFragmentLoginCountry;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final LinearLayout layoutRegister;

  @NonNull
  public final TextView tvActivityLoginAndRegisterLanguage;

  @NonNull
  public final TextView tvFragmentLoginCountry;

  @NonNull
  public final TextView tvFragmentLoginForgetPassword;

  @NonNull
  public final TextView tvLoginCreate;

  @NonNull
  public final TextView tvLoginPhone;

  @NonNull
  public final TextView tvLoginSign;

  @NonNull
  public final TextView tvLoginWelcome;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnActivityLoginSure, @NonNull CheckBox cbActivityLoginPassword,
      @NonNull EditText etActivityLoginPassword, @NonNull EditText etFragmentLoginMobile,
      @NonNull CircleImageView imgActivityLoginAndRegisterLanguage,
      @NonNull CircleImageView imgFragmentLoginCountry,
      @NonNull LinearLayout layoutActivityLoginAndRegisterLanguage,
      @NonNull LinearLayout layoutFragmentLoginCountry, @NonNull LinearLayout layoutMobile,
      @NonNull LinearLayout layoutRegister, @NonNull TextView tvActivityLoginAndRegisterLanguage,
      @NonNull TextView tvFragmentLoginCountry, @NonNull TextView tvFragmentLoginForgetPassword,
      @NonNull TextView tvLoginCreate, @NonNull TextView tvLoginPhone, @NonNull TextView tvLoginSign,
      @NonNull TextView tvLoginWelcome) {
    this.rootView = rootView;
    this.btnActivityLoginSure = btnActivityLoginSure;
    this.cbActivityLoginPassword = cbActivityLoginPassword;
    this.etActivityLoginPassword = etActivityLoginPassword;
    this.etFragmentLoginMobile = etFragmentLoginMobile;
    this.imgActivityLoginAndRegisterLanguage = imgActivityLoginAndRegisterLanguage;
    this.imgFragmentLoginCountry = imgFragmentLoginCountry;
    this.layoutActivityLoginAndRegisterLanguage = layoutActivityLoginAndRegisterLanguage;
    this.layoutFragmentLoginCountry = layoutFragmentLoginCountry;
    this.layoutMobile = layoutMobile;
    this.layoutRegister = layoutRegister;
    this.tvActivityLoginAndRegisterLanguage = tvActivityLoginAndRegisterLanguage;
    this.tvFragmentLoginCountry = tvFragmentLoginCountry;
    this.tvFragmentLoginForgetPassword = tvFragmentLoginForgetPassword;
    this.tvLoginCreate = tvLoginCreate;
    this.tvLoginPhone = tvLoginPhone;
    this.tvLoginSign = tvLoginSign;
    this.tvLoginWelcome = tvLoginWelcome;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater is always told not to attach; passing
    // parent still lets it build layout parameters for the root from the parent's type. A true
    // attachToParent needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup assigns id before searching, so ids are checked in this order and the first
    // absent one is reported. For example, if btn_activity_login_sure and
    // cb_activity_login_password are found but et_activity_login_password is not, id holds
    // R.id.et_activity_login_password when the break leaves the block, even if later views are
    // also missing.
    missingId: {
      id = R.id.btn_activity_login_sure;
      // findChildViewById searches beneath rootView and returns null when no view has that id. The
      // target type comes from the local variable, so a view of the wrong class fails with
      // ClassCastException rather than null.
      TextView btnActivityLoginSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityLoginSure == null) {
        break missingId;
      }

      id = R.id.cb_activity_login_password;
      CheckBox cbActivityLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbActivityLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_activity_login_password;
      EditText etActivityLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etActivityLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_fragment_login_mobile;
      EditText etFragmentLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (etFragmentLoginMobile == null) {
        break missingId;
      }

      id = R.id.img_activity_login_and_register_language;
      CircleImageView imgActivityLoginAndRegisterLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityLoginAndRegisterLanguage == null) {
        break missingId;
      }

      id = R.id.img_fragment_login_country;
      CircleImageView imgFragmentLoginCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentLoginCountry == null) {
        break missingId;
      }

      id = R.id.layout_activity_login_and_register_language;
      LinearLayout layoutActivityLoginAndRegisterLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityLoginAndRegisterLanguage == null) {
        break missingId;
      }

      id = R.id.layout_fragment_login_country;
      LinearLayout layoutFragmentLoginCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentLoginCountry == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.layout_register;
      LinearLayout layoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegister == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_and_register_language;
      TextView tvActivityLoginAndRegisterLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginAndRegisterLanguage == null) {
        break missingId;
      }

      id = R.id.tv_fragment_login_country;
      TextView tvFragmentLoginCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentLoginCountry == null) {
        break missingId;
      }

      id = R.id.tv_fragment_login_forget_password;
      TextView tvFragmentLoginForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentLoginForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_create;
      TextView tvLoginCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCreate == null) {
        break missingId;
      }

      id = R.id.tv_login_phone;
      TextView tvLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPhone == null) {
        break missingId;
      }

      id = R.id.tv_login_sign;
      TextView tvLoginSign = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSign == null) {
        break missingId;
      }

      id = R.id.tv_login_welcome;
      TextView tvLoginWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWelcome == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast assumes the layout's outermost
      // element is a NestedScrollView; any other root type throws ClassCastException here.
      return new ActivityLoginBinding((NestedScrollView) rootView, btnActivityLoginSure,
          cbActivityLoginPassword, etActivityLoginPassword, etFragmentLoginMobile,
          imgActivityLoginAndRegisterLanguage, imgFragmentLoginCountry,
          layoutActivityLoginAndRegisterLanguage, layoutFragmentLoginCountry, layoutMobile,
          layoutRegister, tvActivityLoginAndRegisterLanguage, tvFragmentLoginCountry,
          tvFragmentLoginForgetPassword, tvLoginCreate, tvLoginPhone, tvLoginSign, tvLoginWelcome);
    }
    // Runs only after a break, turning the failing numeric id into its full package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so the method keeps its @NonNull contract; a layout change
    // that drops or renames any of these ids fails here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
