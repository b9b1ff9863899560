/*
 * Binds the activity_global_fast_rule layout, whose root must be a ScrollView that contains one
 * required LinearLayout. Both inflate methods end in bind, which looks up that container by id and
 * either wraps it together with the root or throws a NullPointerException naming the missing id.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityGlobalFastRuleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The only child reference kept; any other views in the layout can be reached only through
   * getRoot.
   */
  @NonNull
  public final LinearLayout layoutGlobalFastRuleContain;

  private ActivityGlobalFastRuleBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutGlobalFastRuleContain) {
    this.rootView = rootView;
    this.layoutGlobalFastRuleContain = layoutGlobalFastRuleContain;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalFastRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalFastRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_global_fast_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalFastRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break skips the return, so the two lines after the block run only when the container was
    // not found.
    missingId: {
      id = R.id.layout_global_fast_rule_contain;
      LinearLayout layoutGlobalFastRuleContain = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobalFastRuleContain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ScrollView.
      return new ActivityGlobalFastRuleBinding((ScrollView) rootView, layoutGlobalFastRuleContain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
