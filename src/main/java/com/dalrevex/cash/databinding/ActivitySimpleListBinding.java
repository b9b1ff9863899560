/*
 * Binds the four required children of the simple list layout, whose root is a RelativeLayout, to
 * typed final fields. inflate builds the layout and passes its root to bind. bind looks up the
 * refresh button, the SwipeRefreshLayout, the ListView and the TextView in that order. It throws
 * naming the first id it cannot find, and otherwise constructs the binding.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivitySimpleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnActivityXlistRefresh;

  @NonNull
  public final SwipeRefreshLayout layoutActivityXlistNo;

  @NonNull
  public final ListView listActivityListContainer;

  @NonNull
  public final TextView tvActivityXlistNo;

  private ActivitySimpleListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActivityXlistRefresh,
      @NonNull SwipeRefreshLayout layoutActivityXlistNo,
      @NonNull ListView listActivityListContainer, @NonNull TextView tvActivityXlistNo) {
    this.rootView = rootView;
    this.btnActivityXlistRefresh = btnActivityXlistRefresh;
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
  public static ActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The returned root is not attached anywhere, and the
    // caller must add it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent, which is the
    // view bind needs. A true attachToParent with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is set before its lookup, so the exception below names exactly the view that was
    // missing. A layout lacking both the button and the list reports only the button's id.
    missingId: {
      id = R.id.btn_activity_xlist_refresh;
      Button btnActivityXlistRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityXlistRefresh == null) {
        break missingId;
      }

      id = R.id.layout_activity_xlist_no;
      SwipeRefreshLayout layoutActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityXlistNo == null) {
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

      // The cast requires the bound root to be a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new ActivitySimpleListBinding((RelativeLayout) rootView, btnActivityXlistRefresh,
          layoutActivityXlistNo, listActivityListContainer, tvActivityXlistNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
