/*
 * Holds the six required views of the activity_login_and_register layout under its ScrollView
 * root: one ImageView, one LinearLayout, one FrameLayout and three TextViews. The inflate methods
 * create the view tree and pass it to bind, and bind can also be called on an existing tree. bind
 * looks the six views up in field order and stops at the first one missing, throwing a
 * NullPointerException that names it. A binding is therefore created only when all six are
 * present.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityLoginAndRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgActivityLoginAndRegisterLanguage;

  @NonNull
  public final LinearLayout layoutActivityLoginAndRegisterLanguage;

  /**
   * The only FrameLayout held; bind assigns the looked-up view to this type, so the layout must
   * declare it as a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout layoutActivityLoginRegisterFragmentContainer;

  @NonNull
  public final TextView tvActivityLoginAndRegisterLanguage;

  @NonNull
  public final TextView tvActivityLoginAndRegisterLogin;

  @NonNull
  public final TextView tvActivityLoginAndRegisterRegister;

  /**
   * Private and positional; three parameters share the TextView type, so swapping any two would
   * compile yet bind the wrong views.
   */
  private ActivityLoginAndRegisterBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgActivityLoginAndRegisterLanguage,
      @NonNull LinearLayout layoutActivityLoginAndRegisterLanguage,
      @NonNull FrameLayout layoutActivityLoginRegisterFragmentContainer,
      @NonNull TextView tvActivityLoginAndRegisterLanguage,
      @NonNull TextView tvActivityLoginAndRegisterLogin,
      @NonNull TextView tvActivityLoginAndRegisterRegister) {
    this.rootView = rootView;
    this.imgActivityLoginAndRegisterLanguage = imgActivityLoginAndRegisterLanguage;
    this.layoutActivityLoginAndRegisterLanguage = layoutActivityLoginAndRegisterLanguage;
    this.layoutActivityLoginRegisterFragmentContainer = layoutActivityLoginRegisterFragmentContainer;
    this.tvActivityLoginAndRegisterLanguage = tvActivityLoginAndRegisterLanguage;
    this.tvActivityLoginAndRegisterLogin = tvActivityLoginAndRegisterLogin;
    this.tvActivityLoginAndRegisterRegister = tvActivityLoginAndRegisterRegister;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAndRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAndRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's own root; attaching is done by
    // hand next and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_and_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAndRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break jumps past the return to the error path, so the code after this block runs only when
    // a lookup failed.
    missingId: {
      id = R.id.img_activity_login_and_register_language;
      ImageView imgActivityLoginAndRegisterLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityLoginAndRegisterLanguage == null) {
        break missingId;
      }

      id = R.id.layout_activity_login_and_register_language;
      LinearLayout layoutActivityLoginAndRegisterLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityLoginAndRegisterLanguage == null) {
        break missingId;
      }

      // Example: if this container were missing, the two earlier lookups succeed, id is left at
      // R.id.layout_activity_login_register_fragment_container, and the exception message names
      // that resource.
      id = R.id.layout_activity_login_register_fragment_container;
      FrameLayout layoutActivityLoginRegisterFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityLoginRegisterFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_and_register_language;
      TextView tvActivityLoginAndRegisterLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginAndRegisterLanguage == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_and_register_login;
      TextView tvActivityLoginAndRegisterLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginAndRegisterLogin == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_and_register_register;
      TextView tvActivityLoginAndRegisterRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginAndRegisterRegister == null) {
        break missingId;
      }

      // All six views passed here are non-null; the cast throws ClassCastException if the layout's
      // root element is not a ScrollView.
      return new ActivityLoginAndRegisterBinding((ScrollView) rootView,
          imgActivityLoginAndRegisterLanguage, layoutActivityLoginAndRegisterLanguage,
          layoutActivityLoginRegisterFragmentContainer, tvActivityLoginAndRegisterLanguage,
          tvActivityLoginAndRegisterLogin, tvActivityLoginAndRegisterRegister);
    }
    // id still holds the value of the failed lookup; getResourceName resolves it through the
    // root's resources and throws Resources.NotFoundException if that id is unknown there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
