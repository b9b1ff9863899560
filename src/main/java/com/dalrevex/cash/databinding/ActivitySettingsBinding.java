/*
 * Holds typed references to a button and three MainItemLayout rows of the activity_settings
 * layout. inflate builds the tree, optionally attaches it to a parent, and calls bind. bind finds
 * each child by ID in a fixed order and throws with the resource name of the first one that is
 * absent. The root must be a RelativeLayout.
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
import com.dalrevex.cash.views.MainItemLayout;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFragmentMeExitLogin;

  @NonNull
  public final MainItemLayout layoutFragmentMeAbout;

  @NonNull
  public final MainItemLayout layoutFragmentMeDeleteAccount;

  @NonNull
  public final MainItemLayout layoutFragmentMeLanguage;

  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFragmentMeExitLogin, @NonNull MainItemLayout layoutFragmentMeAbout,
      @NonNull MainItemLayout layoutFragmentMeDeleteAccount,
      @NonNull MainItemLayout layoutFragmentMeLanguage) {
    this.rootView = rootView;
    this.btnFragmentMeExitLogin = btnFragmentMeExitLogin;
    this.layoutFragmentMeAbout = layoutFragmentMeAbout;
    this.layoutFragmentMeDeleteAccount = layoutFragmentMeDeleteAccount;
    this.layoutFragmentMeLanguage = layoutFragmentMeLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. That
    // root is what bind expects, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // This branch needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step sets id before its lookup, so any break leaves id holding the first
    // missing view's ID.
    missingId: {
      id = R.id.btn_fragment_me_exit_login;
      Button btnFragmentMeExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFragmentMeExitLogin == null) {
        break missingId;
      }

      id = R.id.layout_fragment_me_about;
      // findChildViewById matches only by ID. If the layout declares this ID on a view that is not
      // a MainItemLayout, this assignment throws ClassCastException.
      MainItemLayout layoutFragmentMeAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMeAbout == null) {
        break missingId;
      }

      id = R.id.layout_fragment_me_delete_account;
      MainItemLayout layoutFragmentMeDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMeDeleteAccount == null) {
        break missingId;
      }

      id = R.id.layout_fragment_me_language;
      MainItemLayout layoutFragmentMeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMeLanguage == null) {
        break missingId;
      }

      // Every child was found by this point, so the only remaining failure is this cast, which
      // requires a RelativeLayout root.
      return new ActivitySettingsBinding((RelativeLayout) rootView, btnFragmentMeExitLogin,
          layoutFragmentMeAbout, layoutFragmentMeDeleteAccount, layoutFragmentMeLanguage);
    }
    // For example, if the about row is present but the delete-account row is missing, id holds
    // layout_fragment_me_delete_account and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
