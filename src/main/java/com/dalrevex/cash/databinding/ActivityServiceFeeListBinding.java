/*
 * Binds the activity_service_fee_list layout, whose root is a LinearLayout, to typed fields for
 * its ListView and RecyclerView. inflate creates the views and delegates to bind. bind checks that
 * both children exist under the root before building the holder, so both fields are non-null once
 * an instance exists.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityServiceFeeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listActivityListContainer;

  @NonNull
  public final RecyclerView recyclerContainer;

  private ActivityServiceFeeListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listActivityListContainer, @NonNull RecyclerView recyclerContainer) {
    this.rootView = rootView;
    this.listActivityListContainer = listActivityListContainer;
    this.recyclerContainer = recyclerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceFeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceFeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root only when
    // requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_fee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceFeeListBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked first, so if both views are absent the error names
    // list_activity_list_container.
    missingId: {
      id = R.id.list_activity_list_container;
      ListView listActivityListContainer = ViewBindings.findChildViewById(rootView, id);
      if (listActivityListContainer == null) {
        break missingId;
      }

      id = R.id.recyclerContainer;
      RecyclerView recyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContainer == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout. Otherwise ClassCastException is thrown
      // here, after both lookups have succeeded.
      return new ActivityServiceFeeListBinding((LinearLayout) rootView, listActivityListContainer,
          recyclerContainer);
    }
    // id still holds the ID whose lookup broke out of the block. It is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
