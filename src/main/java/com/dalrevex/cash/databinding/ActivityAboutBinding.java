/*
 * Binds the activity_about layout, rooted in a FrameLayout, to two MainItemLayout rows and two
 * TextViews. inflate creates the tree and calls bind. bind searches for the four ids in order and
 * returns a binding only if every one resolves to a view; the first absent id is reported in a
 * NullPointerException.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.MainItemLayout;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MainItemLayout layoutActivityAboutCheckUpdate;

  @NonNull
  public final MainItemLayout layoutActivityAboutService;

  @NonNull
  public final TextView tvActivityAboutAppUpdate;

  @NonNull
  public final TextView tvActivityAboutAppVersion;

  /**
   * Private; each argument comes from bind after its null check, matching the NonNull annotations
   * on the fields.
   */
  private ActivityAboutBinding(@NonNull FrameLayout rootView,
      @NonNull MainItemLayout layoutActivityAboutCheckUpdate,
      @NonNull MainItemLayout layoutActivityAboutService,
      @NonNull TextView tvActivityAboutAppUpdate, @NonNull TextView tvActivityAboutAppVersion) {
    this.rootView = rootView;
    this.layoutActivityAboutCheckUpdate = layoutActivityAboutCheckUpdate;
    this.layoutActivityAboutService = layoutActivityAboutService;
    this.tvActivityAboutAppUpdate = tvActivityAboutAppUpdate;
    this.tvActivityAboutAppVersion = tvActivityAboutAppVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the root is not attached and root layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.layout_activity_about_check_update;
      // The generic lookup casts to MainItemLayout on assignment, so a view of another type under
      // this id throws ClassCastException in bind.
      MainItemLayout layoutActivityAboutCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAboutCheckUpdate == null) {
        break missingId;
      }

      id = R.id.layout_activity_about_service;
      MainItemLayout layoutActivityAboutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAboutService == null) {
        break missingId;
      }

      id = R.id.tv_activity_about_app_update;
      TextView tvActivityAboutAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAboutAppUpdate == null) {
        break missingId;
      }

      id = R.id.tv_activity_about_app_version;
      TextView tvActivityAboutAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAboutAppVersion == null) {
        break missingId;
      }

      // All four views found; the cast requires the layout root to be a FrameLayout.
      return new ActivityAboutBinding((FrameLayout) rootView, layoutActivityAboutCheckUpdate,
          layoutActivityAboutService, tvActivityAboutAppUpdate, tvActivityAboutAppVersion);
    }
    // Turns the id left by the failed lookup into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
