/*
 * Gives typed access to the activity_web layout, whose root is a LinearLayout holding one required
 * WebView. The inflate methods build the tree and pass it to bind, which either returns a binding
 * holding both views or throws with the missing id's resource name.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webActivityWeb;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull WebView webActivityWeb) {
    this.rootView = rootView;
    this.webActivityWeb = webActivityWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called only when asked, so a true attachToParent needs a non-null parent. Otherwise
   * the parent only helps build the root's layout params.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.web_activity_web;
      WebView webActivityWeb = ViewBindings.findChildViewById(rootView, id);
      if (webActivityWeb == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with a different root type fails here with
      // ClassCastException even though the WebView was found.
      return new ActivityWebBinding((LinearLayout) rootView, webActivityWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
