/*
 * Wraps a layout whose root is a RelativeLayout holding one ListView, giving typed access to both.
 * Either inflate overload builds the view tree and hands it to bind. bind looks the list up by id
 * and either returns a binding or throws naming the missing id.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class LayoutSimpleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listLayoutSimpleList;

  private LayoutSimpleListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listLayoutSimpleList) {
    this.rootView = rootView;
    this.listLayoutSimpleList = listLayoutSimpleList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root. Here
    // parent only supplies layout parameters, and attachment is done separately below.
    View root = inflater.inflate(R.layout.layout_simple_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_layout_simple_list;
      ListView listLayoutSimpleList = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutSimpleList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new LayoutSimpleListBinding((RelativeLayout) rootView, listLayoutSimpleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
