/*
 * Inflates the activity_account_list layout and resolves seven of its views by ID into final
 * fields, so callers get typed references without repeated lookups. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks each ID up in a fixed order and constructs
 * the binding only when all seven are found; otherwise it throws before any instance exists. The
 * root must be a RelativeLayout, because bind casts it without a check.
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

public final class ActivityAccountListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnActivityXlistRefresh;

  @NonNull
  public final LinearLayout layoutActivityCommonAddress;

  @NonNull
  public final SwipeRefreshLayout layoutActivityXlistNo;

  @NonNull
  public final LinearLayout layoutCardRuleNotice;

  @NonNull
  public final XListView listActivityListContainer;

  @NonNull
  public final TextView tvActivityXlistNo;

  @NonNull
  public final TextView tvCardChargeNotice;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityAccountListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActivityXlistRefresh, @NonNull LinearLayout layoutActivityCommonAddress,
      @NonNull SwipeRefreshLayout layoutActivityXlistNo, @NonNull LinearLayout layoutCardRuleNotice,
      @NonNull XListView listActivityListContainer, @NonNull TextView tvActivityXlistNo,
      @NonNull TextView tvCardChargeNotice) {
    this.rootView = rootView;
    this.btnActivityXlistRefresh = btnActivityXlistRefresh;
    this.layoutActivityCommonAddress = layoutActivityCommonAddress;
    this.layoutActivityXlistNo = layoutActivityXlistNo;
    this.layoutCardRuleNotice = layoutCardRuleNotice;
    this.listActivityListContainer = listActivityListContainer;
    this.tvActivityXlistNo = tvActivityXlistNo;
    this.tvCardChargeNotice = tvCardChargeNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root, so the
   * root's own layout attributes are not applied.
   */
  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create the root's layout parameters from it;
    // attachToRoot stays false so the call returns the layout's root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_account_list, parent, false);
    // If attachToParent is true, parent must be non-null despite its @Nullable mark, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Any break leaves this labelled block and skips the constructor, so the first missing view
    // stops all later lookups.
    missingId: {
      id = R.id.btn_activity_xlist_refresh;
      // The search starts below rootView, so a view is found only if it is a descendant of the
      // root.
      Button btnActivityXlistRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityXlistRefresh == null) {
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

      id = R.id.layout_card_rule_notice;
      LinearLayout layoutCardRuleNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardRuleNotice == null) {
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

      id = R.id.tv_card_charge_notice;
      TextView tvCardChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardChargeNotice == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a RelativeLayout.
      return new ActivityAccountListBinding((RelativeLayout) rootView, btnActivityXlistRefresh,
          layoutActivityCommonAddress, layoutActivityXlistNo, layoutCardRuleNotice,
          listActivityListContainer, tvActivityXlistNo, tvCardChargeNotice);
    }
    // If, for example, tv_activity_xlist_no is absent, id still holds R.id.tv_activity_xlist_no
    // and the message ends with its full resource name, of the form
    // package:id/tv_activity_xlist_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
