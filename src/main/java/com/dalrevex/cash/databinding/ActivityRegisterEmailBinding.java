/*
 * Wraps the activity_register_email layout in a holder of typed view fields. Both inflate methods
 * inflate the layout and pass its root to bind, which looks up 14 children by id in a fixed order
 * and passes them to the private constructor. The first lookup that returns null ends the search
 * and becomes a NullPointerException naming that id. The fields are final and set only in the
 * constructor, so any instance that exists has every view.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityRegisterEmailBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView; a layout with another root type throws
   * ClassCastException there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbService;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  /**
   * layoutCode is typed RelativeLayout while the other layout fields are LinearLayout. The view
   * with id layout_code must therefore be a RelativeLayout or a subclass of it, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutCode;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final TextView registerAlready;

  @NonNull
  public final TextView registerLogin;

  @NonNull
  public final TextView registerPhone;

  @NonNull
  public final TextView registerWelcome;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvService;

  /**
   * Private and called only from bind. Parameters of the same type, such as the seven TextViews at
   * the end, must stay in the order bind passes them, because a swap would still compile.
   */
  private ActivityRegisterEmailBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnRegister, @NonNull CheckBox cbService, @NonNull EditText etCode,
      @NonNull EditText etEmail, @NonNull RelativeLayout layoutCode,
      @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutLogin,
      @NonNull TextView registerAlready, @NonNull TextView registerLogin,
      @NonNull TextView registerPhone, @NonNull TextView registerWelcome,
      @NonNull TextView tvBottom, @NonNull TextView tvGetCode, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbService = cbService;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.layoutCode = layoutCode;
    this.layoutEmail = layoutEmail;
    this.layoutLogin = layoutLogin;
    this.registerAlready = registerAlready;
    this.registerLogin = registerLogin;
    this.registerPhone = registerPhone;
    this.registerWelcome = registerWelcome;
    this.tvBottom = tvBottom;
    this.tvGetCode = tvGetCode;
    this.tvService = tvService;
  }

  /**
   * Returns the root as NestedScrollView, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only supplies layout params during inflation. The root is attached
   * afterwards, and only if attachToParent is true; a true flag with a null parent throws on
   * addView.
   */
  @NonNull
  public static ActivityRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is typed by its declared local, so a view of the wrong class under a correct id
   * throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public static ActivityRegisterEmailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id held in id.
    int id;
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_service;
      CheckBox cbService = ViewBindings.findChildViewById(rootView, id);
      if (cbService == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.layout_code;
      RelativeLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.register_already;
      TextView registerAlready = ViewBindings.findChildViewById(rootView, id);
      if (registerAlready == null) {
        break missingId;
      }

      id = R.id.register_login;
      TextView registerLogin = ViewBindings.findChildViewById(rootView, id);
      if (registerLogin == null) {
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

      // This id is spelled tvGetCode rather than in the underscore form used by the others, so the
      // view must carry an id named exactly tvGetCode.
      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      return new ActivityRegisterEmailBinding((NestedScrollView) rootView, btnRegister, cbService,
          etCode, etEmail, layoutCode, layoutEmail, layoutLogin, registerAlready, registerLogin,
          registerPhone, registerWelcome, tvBottom, tvGetCode, tvService);
    }
    // If, say, et_code and tv_service are both absent, the earlier check wins and the message
    // names only et_code, in its full package-qualified resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
