/*
 * Holds typed references to the views of the activity_global_fast_account_list layout, whose root
 * is a RelativeLayout holding a Button, a LinearLayout, a SwipeRefreshLayout, the app's XListView
 * and a TextView. inflate builds the view tree and hands its root to bind. bind finds the five ids
 * in order and builds the binding only when every one is present; otherwise it throws with the
 * first absent id.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.XListView;

public final class ActivityGlobalFastAccountListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAccountListAdd;

  @NonNull
  public final LinearLayout layoutActivityCommonAddress;

  /**
   * Typed as SwipeRefreshLayout, so the view with id layout_activity_xlist_no must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout layoutActivityXlistNo;

  /**
   * XListView is one of the app's own views; this binding only stores the reference and configures
   * nothing on it.
   */
  @NonNull
  public final XListView listActivityListContainer;

  @NonNull
  public final TextView tvActivityXlistNo;

  private ActivityGlobalFastAccountListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAccountListAdd, @NonNull LinearLayout layoutActivityCommonAddress,
      @NonNull SwipeRefreshLayout layoutActivityXlistNo,
      @NonNull XListView listActivityListContainer, @NonNull TextView tvActivityXlistNo) {
    this.rootView = rootView;
    this.btnAccountListAdd = btnAccountListAdd;
    this.layoutActivityCommonAddress = layoutActivityCommonAddress;
    this.layoutActivityXlistNo = layoutActivityXlistNo;
    this.listActivityListContainer = listActivityListContainer;
    this.tvActivityXlistNo = tvActivityXlistNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalFastAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalFastAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent only supplies LayoutParams and the
    // inflater returns the layout root itself. Attachment happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_global_fast_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalFastAccountListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If list_activity_list_container and tv_activity_xlist_no are both absent, the list lookup
    // runs first and breaks. The message then names list_activity_list_container.
    missingId: {
      id = R.id.btn_account_list_add;
      Button btnAccountListAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountListAdd == null) {
        break missingId;
      }

      id = R.id.layout_activity_common_address;
      LinearLayout layoutActivityCommonAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityCommonAddress == null) {
        break missingId;
      }

      id = R.id.layout_activity_xlist_no;
      SwipeRefreshLayout layoutActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityXlistNo == null) {
        break missingId;
      }

      id = R.id.list_activity_list_container;
      XListView listActivityListContainer = ViewBindings.findChildViewById(rootView, id);
      if (listActivityListContainer == null) {
        break missingId;
      }

      id = R.id.tv_activity_xlist_no;
      TextView tvActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityXlistNo == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and runs only after all five lookups
      // succeed.
      return new ActivityGlobalFastAccountListBinding((RelativeLayout) rootView, btnAccountListAdd,
          layoutActivityCommonAddress, layoutActivityXlistNo, listActivityListContainer,
          tvActivityXlistNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns id into its package:type/entry form for the message. Throwing here
    // instead of returning keeps any binding with a null field from reaching a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
