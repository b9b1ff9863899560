/*
 * Gives typed access to the views of the activity_card_payment_setting layout, whose root is a
 * SwipeRefreshLayout. The inflate overloads inflate the layout and hand its root to bind. bind
 * searches for four child IDs and throws, naming the first one absent, if any cannot be found.
 * getRoot and layoutActivityListRefresh return one and the same root object.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityCardPaymentSettingBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView imgActivityXlistNo;

  /**
   * Same object as rootView. bind takes it from the root itself and does not search for it by ID.
   */
  @NonNull
  public final SwipeRefreshLayout layoutActivityListRefresh;

  @NonNull
  public final LinearLayout layoutNo;

  @NonNull
  public final ListView listActivityListContainer;

  @NonNull
  public final TextView tvActivityXlistNo;

  @NonNull
  public final TextView tvNotice;

  private ActivityCardPaymentSettingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView imgActivityXlistNo, @NonNull SwipeRefreshLayout layoutActivityListRefresh,
      @NonNull LinearLayout layoutNo, @NonNull ListView listActivityListContainer,
      @NonNull TextView tvActivityXlistNo, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.imgActivityXlistNo = imgActivityXlistNo;
    this.layoutActivityListRefresh = layoutActivityListRefresh;
    this.layoutNo = layoutNo;
    this.listActivityListContainer = listActivityListContainer;
    this.tvActivityXlistNo = tvActivityXlistNo;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardPaymentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardPaymentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, comes back. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_card_payment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardPaymentSettingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to the ID being searched and jumps past the block. Lookups run
    // in field order, so if several views are absent, the first one in that order is reported.
    missingId: {
      id = R.id.img_activity_xlist_no;
      ImageView imgActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityXlistNo == null) {
        break missingId;
      }

      // The refresh layout is the root, and findChildViewById searches only the root's children,
      // so the root is cast directly. This cast runs after img_activity_xlist_no is found, so a
      // root of another type throws ClassCastException here instead of the missing-view exception.
      SwipeRefreshLayout layoutActivityListRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.layout_no;
      LinearLayout layoutNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNo == null) {
        break missingId;
      }

      id = R.id.list_activity_list_container;
      ListView listActivityListContainer = ViewBindings.findChildViewById(rootView, id);
      if (listActivityListContainer == null) {
        break missingId;
      }

      id = R.id.tv_activity_xlist_no;
      TextView tvActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityXlistNo == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new ActivityCardPaymentSettingBinding((SwipeRefreshLayout) rootView,
          imgActivityXlistNo, layoutActivityListRefresh, layoutNo, listActivityListContainer,
          tvActivityXlistNo, tvNotice);
    }
    // getResourceName converts the last attempted ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
