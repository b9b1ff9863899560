/*
 * Gives typed access to the views of the activity_card_records layout, a LinearLayout root holding
 * fourteen required children. These include a SwipeRefreshLayout and a custom XListView. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each child ID in
 * field order and constructs the binding only when every lookup succeeds; otherwise it throws an
 * exception that names the first absent ID. The binding holds no state beyond these final view
 * references, all from one inflated tree.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.XListView;

public final class ActivityCardRecordsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view given to bind once every child has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActivityXlistRefresh;

  @NonNull
  public final ImageView imgActivityXlistNo;

  @NonNull
  public final ImageView imgCardRecordsType;

  /**
   * Unlike in the payment-setting binding, this SwipeRefreshLayout is a child that bind finds by
   * ID, not the root.
   */
  @NonNull
  public final SwipeRefreshLayout layoutActivityXlistNo;

  @NonNull
  public final LinearLayout layoutCardFrontEur;

  @NonNull
  public final LinearLayout layoutCardFrontUsdc;

  @NonNull
  public final LinearLayout layoutCardFrontUsdt;

  @NonNull
  public final LinearLayout layoutCardRecordsNumber;

  /**
   * The lookup result is assigned to XListView. A view with this ID of another class therefore
   * fails with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final XListView listActivityListContainer;

  @NonNull
  public final TextView tvActivityXlistNo;

  @NonNull
  public final TextView tvCardFrontEur;

  @NonNull
  public final TextView tvCardFrontUsdc;

  @NonNull
  public final TextView tvCardFrontUsdt;

  @NonNull
  public final TextView tvCardRecordsNumber;

  private ActivityCardRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnActivityXlistRefresh, @NonNull ImageView imgActivityXlistNo,
      @NonNull ImageView imgCardRecordsType, @NonNull SwipeRefreshLayout layoutActivityXlistNo,
      @NonNull LinearLayout layoutCardFrontEur, @NonNull LinearLayout layoutCardFrontUsdc,
      @NonNull LinearLayout layoutCardFrontUsdt, @NonNull LinearLayout layoutCardRecordsNumber,
      @NonNull XListView listActivityListContainer, @NonNull TextView tvActivityXlistNo,
      @NonNull TextView tvCardFrontEur, @NonNull TextView tvCardFrontUsdc,
      @NonNull TextView tvCardFrontUsdt, @NonNull TextView tvCardRecordsNumber) {
    this.rootView = rootView;
    this.btnActivityXlistRefresh = btnActivityXlistRefresh;
    this.imgActivityXlistNo = imgActivityXlistNo;
    this.imgCardRecordsType = imgCardRecordsType;
    this.layoutActivityXlistNo = layoutActivityXlistNo;
    this.layoutCardFrontEur = layoutCardFrontEur;
    this.layoutCardFrontUsdc = layoutCardFrontUsdc;
    this.layoutCardFrontUsdt = layoutCardFrontUsdt;
    this.layoutCardRecordsNumber = layoutCardRecordsNumber;
    this.listActivityListContainer = listActivityListContainer;
    this.tvActivityXlistNo = tvActivityXlistNo;
    this.tvCardFrontEur = tvCardFrontEur;
    this.tvCardFrontUsdc = tvCardFrontUsdc;
    this.tvCardFrontUsdt = tvCardFrontUsdt;
    this.tvCardRecordsNumber = tvCardRecordsNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater's return value as the layout root. The parent is used
    // only for layout params, and it is attached below when asked. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_card_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks out with id holding that lookup's ID. The error after
    // the block therefore names precisely the first view not found.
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

      id = R.id.img_card_records_type;
      ImageView imgCardRecordsType = ViewBindings.findChildViewById(rootView, id);
      if (imgCardRecordsType == null) {
        break missingId;
      }

      id = R.id.layout_activity_xlist_no;
      // findChildViewById checks only the ID and gives back a view typed by the assignment. A
      // wrong view class at an ID shows up as a cast failure, while a missing view shows up as the
      // null check.
      SwipeRefreshLayout layoutActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityXlistNo == null) {
        break missingId;
      }

      id = R.id.layout_card_front_eur;
      LinearLayout layoutCardFrontEur = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardFrontEur == null) {
        break missingId;
      }

      id = R.id.layout_card_front_usdc;
      LinearLayout layoutCardFrontUsdc = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardFrontUsdc == null) {
        break missingId;
      }

      id = R.id.layout_card_front_usdt;
      LinearLayout layoutCardFrontUsdt = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardFrontUsdt == null) {
        break missingId;
      }

      id = R.id.layout_card_records_number;
      LinearLayout layoutCardRecordsNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardRecordsNumber == null) {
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

      id = R.id.tv_card_front_eur;
      TextView tvCardFrontEur = ViewBindings.findChildViewById(rootView, id);
      if (tvCardFrontEur == null) {
        break missingId;
      }

      id = R.id.tv_card_front_usdc;
      TextView tvCardFrontUsdc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardFrontUsdc == null) {
        break missingId;
      }

      id = R.id.tv_card_front_usdt;
      TextView tvCardFrontUsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvCardFrontUsdt == null) {
        break missingId;
      }

      id = R.id.tv_card_records_number;
      TextView tvCardRecordsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRecordsNumber == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast to LinearLayout happens
      // here, after the children have been checked.
      return new ActivityCardRecordsBinding((LinearLayout) rootView, btnActivityXlistRefresh,
          imgActivityXlistNo, imgCardRecordsType, layoutActivityXlistNo, layoutCardFrontEur,
          layoutCardFrontUsdc, layoutCardFrontUsdt, layoutCardRecordsNumber, listActivityListContainer,
          tvActivityXlistNo, tvCardFrontEur, tvCardFrontUsdc, tvCardFrontUsdt, tvCardRecordsNumber);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message names the
    // resource rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
