/*
 * Binds the activity_global_fast_add_account layout, a ScrollView root holding one Button and one
 * LinearLayout. inflate creates the view tree and calls bind. bind looks up the two ids, the
 * button first, and returns a binding only when both exist; otherwise it throws with the one it
 * could not find.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityGlobalFastAddAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnFragmentGlobalFastAddAccountSure;

  /**
   * A LinearLayout container; this class stores the reference but adds or removes no children.
   */
  @NonNull
  public final LinearLayout layoutFragmentGlobalFastAddAccountContain;

  private ActivityGlobalFastAddAccountBinding(@NonNull ScrollView rootView,
      @NonNull Button btnFragmentGlobalFastAddAccountSure,
      @NonNull LinearLayout layoutFragmentGlobalFastAddAccountContain) {
    this.rootView = rootView;
    this.btnFragmentGlobalFastAddAccountSure = btnFragmentGlobalFastAddAccountSure;
    this.layoutFragmentGlobalFastAddAccountContain = layoutFragmentGlobalFastAddAccountContain;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalFastAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalFastAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies LayoutParams only. Attaching is left to the addView call so that
    // the inflater returns, and bind receives, the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_global_fast_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalFastAddAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If both views are absent, the button lookup fails first, so the message names
    // btn_fragment_global_fast_add_account_sure.
    missingId: {
      id = R.id.btn_fragment_global_fast_add_account_sure;
      Button btnFragmentGlobalFastAddAccountSure = ViewBindings.findChildViewById(rootView, id);
      if (btnFragmentGlobalFastAddAccountSure == null) {
        break missingId;
      }

      id = R.id.layout_fragment_global_fast_add_account_contain;
      LinearLayout layoutFragmentGlobalFastAddAccountContain = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentGlobalFastAddAccountContain == null) {
        break missingId;
      }

      // The cast is checked only here, after both lookups; the root must be a ScrollView or this
      // throws ClassCastException.
      return new ActivityGlobalFastAddAccountBinding((ScrollView) rootView,
          btnFragmentGlobalFastAddAccountSure, layoutFragmentGlobalFastAddAccountContain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
