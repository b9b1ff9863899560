/*
 * Binds the activity_language layout, whose ConstraintLayout root contains an included sub-layout.
 * Instead of exposing the included root as a plain View, bind wraps it in a
 * LayoutSimpleListBinding, so callers reach its children through includeActivityLanguageList.
 * Inflating and binding an existing tree follow the same bind path and produce the same missing-id
 * error.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the included view's subtree, not a raw View.
   */
  @NonNull
  public final LayoutSimpleListBinding includeActivityLanguageList;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSimpleListBinding includeActivityLanguageList) {
    this.rootView = rootView;
    this.includeActivityLanguageList = includeActivityLanguageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and when attachToParent is true the parent passed in must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.include_activity_language_list;
      // Looked up as a plain View because the concrete type of the included root is left to
      // LayoutSimpleListBinding.bind.
      View includeActivityLanguageList = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityLanguageList == null) {
        break missingId;
      }
      // Only the include's own id is checked in this method; any exception thrown by the nested
      // bind propagates straight out of that call rather than through the error path below.
      LayoutSimpleListBinding binding_includeActivityLanguageList = LayoutSimpleListBinding.bind(includeActivityLanguageList);

      return new ActivityLanguageBinding((ConstraintLayout) rootView, binding_includeActivityLanguageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
