/*
 * Builds a typed holder for the views of the activity_register layout, either by inflating that
 * layout or by binding a view tree that is already inflated. Both inflate methods pass the
 * layout's root to bind, which looks up 24 child views by id in a fixed order and hands them, with
 * the root, to the private constructor. If any lookup returns null, bind stops at that id and
 * throws instead of returning a partly filled holder. The holder keeps no other state: callers
 * read the public final fields and use getRoot() as the screen's content view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.CircleImageView;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to NestedScrollView, so a layout whose top
   * element has another type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every view field is public and final. Each is assigned once in the constructor, and because
   * bind rejects null lookups, none holds null once the object exists.
   */
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbPassword;

  @NonNull
  public final EditText etInvitation;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final CircleImageView imgCountry;

  @NonNull
  public final ImageView imgInvitation;

  @NonNull
  public final ImageView imgPasswordContent;

  @NonNull
  public final ImageView imgPasswordLength;

  @NonNull
  public final LinearLayout layoutCountry;

  @NonNull
  public final LinearLayout layoutInvitation;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final LinearLayout layoutPasswordNotice;

  @NonNull
  public final TextView registerAlready;

  @NonNull
  public final TextView registerCode;

  @NonNull
  public final TextView registerLogin;

  @NonNull
  public final TextView registerPasswordContent;

  @NonNull
  public final TextView registerPasswordLength;

  @NonNull
  public final TextView registerPasswordNotice;

  @NonNull
  public final TextView registerPhone;

  @NonNull
  public final TextView registerWelcome;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCountry;

  /**
   * The constructor is private, so an instance can only come from bind or from the inflate methods
   * that call it. The parameter order must match the order in which bind passes its locals: many
   * parameters share a type, so swapping two of them would still compile.
   */
  private ActivityRegisterBinding(@NonNull NestedScrollView rootView, @NonNull Button btnRegister,
      @NonNull CheckBox cbPassword, @NonNull EditText etInvitation, @NonNull EditText etMobile,
      @NonNull EditText etPassword, @NonNull CircleImageView imgCountry,
      @NonNull ImageView imgInvitation, @NonNull ImageView imgPasswordContent,
      @NonNull ImageView imgPasswordLength, @NonNull LinearLayout layoutCountry,
      @NonNull LinearLayout layoutInvitation, @NonNull LinearLayout layoutLogin,
      @NonNull LinearLayout layoutMobile, @NonNull LinearLayout layoutPasswordNotice,
      @NonNull TextView registerAlready, @NonNull TextView registerCode,
      @NonNull TextView registerLogin, @NonNull TextView registerPasswordContent,
      @NonNull TextView registerPasswordLength, @NonNull TextView registerPasswordNotice,
      @NonNull TextView registerPhone, @NonNull TextView registerWelcome,
      @NonNull TextView tvBottom, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbPassword = cbPassword;
    this.etInvitation = etInvitation;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.imgCountry = imgCountry;
    this.imgInvitation = imgInvitation;
    this.imgPasswordContent = imgPasswordContent;
    this.imgPasswordLength = imgPasswordLength;
    this.layoutCountry = layoutCountry;
    this.layoutInvitation = layoutInvitation;
    this.layoutLogin = layoutLogin;
    this.layoutMobile = layoutMobile;
    this.layoutPasswordNotice = layoutPasswordNotice;
    this.registerAlready = registerAlready;
    this.registerCode = registerCode;
    this.registerLogin = registerLogin;
    this.registerPasswordContent = registerPasswordContent;
    this.registerPasswordLength = registerPasswordLength;
    this.registerPasswordNotice = registerPasswordNotice;
    this.registerPhone = registerPhone;
    this.registerWelcome = registerWelcome;
    this.tvBottom = tvBottom;
    this.tvCountry = tvCountry;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are ignored until the root is added somewhere.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and attachment are split: the parent is only used to build layout params, attaching
   * is done afterwards by hand, and then bind resolves the children.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, and bind
    // needs that root to cast it to NestedScrollView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // If the flag is true while the parent is null, addView fails with NullPointerException after
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids. Each lookup is assigned straight to a
   * typed local, so a view of the wrong class under a correct id throws ClassCastException instead
   * of taking the missing-view path.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id held in id.
    int id;
    // A labeled block replaces nested ifs. Each of the 24 checks sets id before its lookup, not
    // after, so when the throw is reached id names exactly the view that failed.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported: with both cb_password and et_mobile gone, the message names cb_password.
      id = R.id.cb_password;
      CheckBox cbPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbPassword == null) {
        break missingId;
      }

      id = R.id.et_invitation;
      EditText etInvitation = ViewBindings.findChildViewById(rootView, id);
      if (etInvitation == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.img_country;
      CircleImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.img_invitation;
      ImageView imgInvitation = ViewBindings.findChildViewById(rootView, id);
      if (imgInvitation == null) {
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

      id = R.id.layout_country;
      LinearLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.layout_invitation;
      LinearLayout layoutInvitation = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvitation == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.layout_password_notice;
      LinearLayout layoutPasswordNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordNotice == null) {
        break missingId;
      }

      id = R.id.register_already;
      TextView registerAlready = ViewBindings.findChildViewById(rootView, id);
      if (registerAlready == null) {
        break missingId;
      }

      id = R.id.register_code;
      TextView registerCode = ViewBindings.findChildViewById(rootView, id);
      if (registerCode == null) {
        break missingId;
      }

      id = R.id.register_login;
      TextView registerLogin = ViewBindings.findChildViewById(rootView, id);
      if (registerLogin == null) {
        break missingId;
      }

      id = R.id.register_password_content;
      TextView registerPasswordContent = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordContent == null) {
        break missingId;
      }

      id = R.id.register_password_length;
      TextView registerPasswordLength = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordLength == null) {
        break missingId;
      }

      id = R.id.register_password_notice;
      TextView registerPasswordNotice = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordNotice == null) {
        break missingId;
      }

      id = R.id.register_phone;
      TextView registerPhone = ViewBindings.findChildViewById(rootView, id);
      if (registerPhone == null) {
        break missingId;
      }

      id = R.id.register_welcome;
      TextView registerWelcome = ViewBindings.findChildViewById(rootView, id);
      if (registerWelcome == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the root-type cast is the one check left.
      return new ActivityRegisterBinding((NestedScrollView) rootView, btnRegister, cbPassword,
          etInvitation, etMobile, etPassword, imgCountry, imgInvitation, imgPasswordContent,
          imgPasswordLength, layoutCountry, layoutInvitation, layoutLogin, layoutMobile,
          layoutPasswordNotice, registerAlready, registerCode, registerLogin,
          registerPasswordContent, registerPasswordLength, registerPasswordNotice, registerPhone,
          registerWelcome, tvBottom, tvCountry);
    }
    // getResourceName returns the full name, so a missing btn_register is reported as
    // "com.dalrevex.cash:id/btn_register".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field; the message is a
    // fixed prefix joined to the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
