/*
 * Holds direct references to the views of the fragment_main_currency layout, so callers can reach
 * them without repeated id lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind looks up twenty-three child views by id in a fixed order and
 * hands them to the private constructor. bind either returns a binding with every field set or
 * throws before any binding exists, so a caller never sees a partly filled instance. The root must
 * be a FrameLayout, because bind casts it to one.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.XScrollListView;

/**
 * Immutable after construction: every field is final and is set once in the constructor.
 */
public final class FragmentMainCurrencyBinding implements ViewBinding {
  /**
   * The same view object that was given to bind, kept private and exposed only through getRoot;
   * every public field points to a view found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView currencyAvailable;

  @NonNull
  public final TextView currencyDeposit;

  @NonNull
  public final TextView currencyExchange;

  @NonNull
  public final TextView currencyFast;

  @NonNull
  public final TextView currencyHistory;

  @NonNull
  public final TextView currencyMore;

  @NonNull
  public final TextView currencyUnavailable;

  @NonNull
  public final TextView currencyWithdraw;

  /**
   * Declared as a CheckBox, so unlike the TextView fields it carries a checked state that callers
   * can read or listen to.
   */
  @NonNull
  public final CheckBox imgCurrencyShow;

  @NonNull
  public final LinearLayout layoutFragmentMainCurrencyBuy;

  @NonNull
  public final LinearLayout layoutFragmentMainCurrencyRecharge;

  @NonNull
  public final LinearLayout layoutFragmentMainCurrencyTransfer;

  @NonNull
  public final LinearLayout layoutGlobal;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final FrameLayout layoutRecords;

  @NonNull
  public final LinearLayout layoutRecordsNo;

  /**
   * Typed as the app's own XScrollListView; bind assigns its lookup to this type, so a view of
   * another class under this id throws ClassCastException there rather than being reported as
   * missing.
   */
  @NonNull
  public final XScrollListView listActivityListContainer;

  @NonNull
  public final SwipeRefreshLayout swipeFragmentMainCurrencyRefresh;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvFragmentMainCurrencyAmount;

  @NonNull
  public final TextView tvFragmentMainCurrencyNumber;

  @NonNull
  public final TextView tvRecordsListNo;

  @NonNull
  public final TextView tvUnavailable;

  private FragmentMainCurrencyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView currencyAvailable, @NonNull TextView currencyDeposit,
      @NonNull TextView currencyExchange, @NonNull TextView currencyFast,
      @NonNull TextView currencyHistory, @NonNull TextView currencyMore,
      @NonNull TextView currencyUnavailable, @NonNull TextView currencyWithdraw,
      @NonNull CheckBox imgCurrencyShow, @NonNull LinearLayout layoutFragmentMainCurrencyBuy,
      @NonNull LinearLayout layoutFragmentMainCurrencyRecharge,
      @NonNull LinearLayout layoutFragmentMainCurrencyTransfer, @NonNull LinearLayout layoutGlobal,
      @NonNull LinearLayout layoutHistory, @NonNull FrameLayout layoutRecords,
      @NonNull LinearLayout layoutRecordsNo,
      @NonNull XScrollListView listActivityListContainer,
      @NonNull SwipeRefreshLayout swipeFragmentMainCurrencyRefresh, @NonNull TextView tvAvailable,
      @NonNull TextView tvFragmentMainCurrencyAmount,
      @NonNull TextView tvFragmentMainCurrencyNumber, @NonNull TextView tvRecordsListNo,
      @NonNull TextView tvUnavailable) {
    this.rootView = rootView;
    this.currencyAvailable = currencyAvailable;
    this.currencyDeposit = currencyDeposit;
    this.currencyExchange = currencyExchange;
    this.currencyFast = currencyFast;
    this.currencyHistory = currencyHistory;
    this.currencyMore = currencyMore;
    this.currencyUnavailable = currencyUnavailable;
    this.currencyWithdraw = currencyWithdraw;
    this.imgCurrencyShow = imgCurrencyShow;
    this.layoutFragmentMainCurrencyBuy = layoutFragmentMainCurrencyBuy;
    this.layoutFragmentMainCurrencyRecharge = layoutFragmentMainCurrencyRecharge;
    this.layoutFragmentMainCurrencyTransfer = layoutFragmentMainCurrencyTransfer;
    this.layoutGlobal = layoutGlobal;
    this.layoutHistory = layoutHistory;
    this.layoutRecords = layoutRecords;
    this.layoutRecordsNo = layoutRecordsNo;
    this.listActivityListContainer = listActivityListContainer;
    this.swipeFragmentMainCurrencyRefresh = swipeFragmentMainCurrencyRefresh;
    this.tvAvailable = tvAvailable;
    this.tvFragmentMainCurrencyAmount = tvFragmentMainCurrencyAmount;
    this.tvFragmentMainCurrencyNumber = tvFragmentMainCurrencyNumber;
    this.tvRecordsListNo = tvRecordsListNo;
    this.tvUnavailable = tvUnavailable;
  }

  /**
   * Meets ViewBinding.getRoot with the narrower FrameLayout return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no layout params from a
   * container and is left detached.
   */
  @NonNull
  public static FragmentMainCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but attachToRoot false, so the inflater can build layout params for the root
    // from parent without adding it; the view is added by hand below only when asked. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown while the root
    // is already attached to parent.
    return bind(root);
  }

  /**
   * Looks each required id up under rootView and throws a NullPointerException naming the first id
   * not found. Example: if the layout lacks currency_fast, the lookups for currency_available,
   * currency_deposit and currency_exchange succeed, id is set to R.id.currency_fast, the null
   * check breaks out, and no later id is checked.
   */
  @NonNull
  public static FragmentMainCurrencyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // A labelled block rather than a loop: break missingId jumps past the return straight to the
    // throw below, carrying the current id.
    missingId: {
      id = R.id.currency_available;
      // findChildViewById searches the views under rootView, not rootView itself. Its generic
      // result is cast to TextView at this assignment, so a view of another class with this id
      // throws ClassCastException instead of breaking out.
      TextView currencyAvailable = ViewBindings.findChildViewById(rootView, id);
      if (currencyAvailable == null) {
        break missingId;
      }

      // The order of these steps decides which id is reported when several are absent; reordering
      // them changes the message but not the success case.
      id = R.id.currency_deposit;
      TextView currencyDeposit = ViewBindings.findChildViewById(rootView, id);
      if (currencyDeposit == null) {
        break missingId;
      }

      id = R.id.currency_exchange;
      TextView currencyExchange = ViewBindings.findChildViewById(rootView, id);
      if (currencyExchange == null) {
        break missingId;
      }

      id = R.id.currency_fast;
      TextView currencyFast = ViewBindings.findChildViewById(rootView, id);
      if (currencyFast == null) {
        break missingId;
      }

      id = R.id.currency_history;
      TextView currencyHistory = ViewBindings.findChildViewById(rootView, id);
      if (currencyHistory == null) {
        break missingId;
      }

      id = R.id.currency_more;
      TextView currencyMore = ViewBindings.findChildViewById(rootView, id);
      if (currencyMore == null) {
        break missingId;
      }

      id = R.id.currency_unavailable;
      TextView currencyUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (currencyUnavailable == null) {
        break missingId;
      }

      id = R.id.currency_withdraw;
      TextView currencyWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (currencyWithdraw == null) {
        break missingId;
      }

      id = R.id.img_currency_show;
      CheckBox imgCurrencyShow = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrencyShow == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_currency_buy;
      LinearLayout layoutFragmentMainCurrencyBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainCurrencyBuy == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_currency_recharge;
      LinearLayout layoutFragmentMainCurrencyRecharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainCurrencyRecharge == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_currency_transfer;
      LinearLayout layoutFragmentMainCurrencyTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainCurrencyTransfer == null) {
        break missingId;
      }

      id = R.id.layout_global;
      LinearLayout layoutGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobal == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_records;
      FrameLayout layoutRecords = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecords == null) {
        break missingId;
      }

      id = R.id.layout_records_no;
      LinearLayout layoutRecordsNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordsNo == null) {
        break missingId;
      }

      id = R.id.list_activity_list_container;
      XScrollListView listActivityListContainer = ViewBindings.findChildViewById(rootView, id);
      if (listActivityListContainer == null) {
        break missingId;
      }

      id = R.id.swipe_fragment_main_currency_refresh;
      SwipeRefreshLayout swipeFragmentMainCurrencyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeFragmentMainCurrencyRefresh == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_currency_amount;
      TextView tvFragmentMainCurrencyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCurrencyAmount == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_currency_number;
      TextView tvFragmentMainCurrencyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCurrencyNumber == null) {
        break missingId;
      }

      id = R.id.tv_records_list_no;
      TextView tvRecordsListNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordsListNo == null) {
        break missingId;
      }

      id = R.id.tv_unavailable;
      TextView tvUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailable == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups were non-null. The cast throws
      // ClassCastException if the view passed to bind is not a FrameLayout, for example a child
      // view instead of the inflated root.
      return new FragmentMainCurrencyBinding((FrameLayout) rootView, currencyAvailable,
          currencyDeposit, currencyExchange, currencyFast, currencyHistory, currencyMore,
          currencyUnavailable, currencyWithdraw, imgCurrencyShow, layoutFragmentMainCurrencyBuy,
          layoutFragmentMainCurrencyRecharge, layoutFragmentMainCurrencyTransfer, layoutGlobal,
          layoutHistory, layoutRecords, layoutRecordsNo, listActivityListContainer,
          swipeFragmentMainCurrencyRefresh, tvAvailable, tvFragmentMainCurrencyAmount,
          tvFragmentMainCurrencyNumber, tvRecordsListNo, tvUnavailable);
    }
    // getResourceName yields "package:type/entry", e.g. "com.dalrevex.cash:id/tv_unavailable", so the
    // message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is left behind: the views from earlier successful lookups were only locals inside
    // the labelled block and are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
