/*
 * Binds five required views of the xlist layout, rooted in a RelativeLayout, to typed final
 * fields: a refresh button, an ImageView, a SwipeRefreshLayout, an XListView container and a
 * TextView. inflate creates the layout and passes its root to bind. bind resolves each id in
 * declaration order and throws a NullPointerException naming the first id not found. Only then
 * does it build the binding, so callers never see a partly filled instance.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.XListView;

public final class ActivitySimpleXlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnActivityXlistRefresh;

  @NonNull
  public final ImageView imgActivityXlistNo;

  @NonNull
  public final SwipeRefreshLayout layoutActivityXlistNo;

  @NonNull
  public final XListView listActivityXlistContainer;

  @NonNull
  public final TextView tvActivityXlistNo;

  private ActivitySimpleXlistBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActivityXlistRefresh, @NonNull ImageView imgActivityXlistNo,
      @NonNull SwipeRefreshLayout layoutActivityXlistNo,
      @NonNull XListView listActivityXlistContainer, @NonNull TextView tvActivityXlistNo) {
    this.rootView = rootView;
    this.btnActivityXlistRefresh = btnActivityXlistRefresh;
    this.imgActivityXlistNo = imgActivityXlistNo;
    this.layoutActivityXlistNo = layoutActivityXlistNo;
    this.listActivityXlistContainer = listActivityXlistContainer;
    this.tvActivityXlistNo = tvActivityXlistNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleXlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and its root has no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleXlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root, not parent, so bind
    // always receives this layout's own root. Here parent only supplies layout parameters, and it
    // must be non-null only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_simple_xlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleXlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is reassigned just before each lookup, a missing img_activity_xlist_no stops the
    // block with that id, and the later three lookups never run.
    missingId: {
      id = R.id.btn_activity_xlist_refresh;
      Button btnActivityXlistRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityXlistRefresh == null) {
        break missingId;
      }

      id = R.id.img_activity_xlist_no;
      ImageView imgActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityXlistNo == null) {
        break missingId;
      }

      id = R.id.layout_activity_xlist_no;
      SwipeRefreshLayout layoutActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityXlistNo == null) {
        break missingId;
      }

      id = R.id.list_activity_xlist_container;
      XListView listActivityXlistContainer = ViewBindings.findChildViewById(rootView, id);
      if (listActivityXlistContainer == null) {
        break missingId;
      }

      id = R.id.tv_activity_xlist_no;
      TextView tvActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityXlistNo == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if bind is handed a view of another
      // type.
      return new ActivitySimpleXlistBinding((RelativeLayout) rootView, btnActivityXlistRefresh,
          imgActivityXlistNo, layoutActivityXlistNo, listActivityXlistContainer, tvActivityXlistNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
