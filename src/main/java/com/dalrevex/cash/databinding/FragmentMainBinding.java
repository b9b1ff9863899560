/*
 * Binds the main fragment layout's views to thirty-six typed final fields, with a
 * SwipeRefreshLayout as the root. inflate builds the tree and passes it to bind, and bind can also
 * take a tree inflated elsewhere. bind looks up thirty-five children by id in alphabetical order
 * and builds the object only when each one is found. Otherwise it throws a NullPointerException
 * naming the first missing id. The remaining field, swipeFragmentMainRefresh, is never looked up:
 * it is the root itself, so it and getRoot return the same object.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.ScrollBanner;

/**
 * Every field points into one inflated tree, so holding the binding keeps all of those views
 * reachable.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * The same object as swipeFragmentMainRefresh; bind sets both from the one rootView it receives.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The declared type fixes the cast in bind, so the view under frame_fragment_main_home_ads must
   * be a FrameLayout or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout frameFragmentMainHomeAds;

  @NonNull
  public final ImageView imgHelp;

  /**
   * Declared as CheckBox, so the view found under img_main_show must be a CheckBox or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBox imgMainShow;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final LinearLayout layoutDeposit;

  @NonNull
  public final LinearLayout layoutExchange;

  @NonNull
  public final LinearLayout layoutFragmentMainBtc;

  @NonNull
  public final LinearLayout layoutFragmentMainCurrency;

  @NonNull
  public final LinearLayout layoutFragmentMainEth;

  @NonNull
  public final LinearLayout layoutFragmentMainHomeNotice;

  @NonNull
  public final LinearLayout layoutFragmentMainOkey;

  @NonNull
  public final LinearLayout layoutFragmentMainUsdt;

  @NonNull
  public final LinearLayout layoutFragmentMainWallet;

  @NonNull
  public final LinearLayout layoutFragmentMainWithdraw;

  @NonNull
  public final LinearLayout layoutGlobal;

  @NonNull
  public final TextView mainAssets;

  @NonNull
  public final TextView mainDeposit;

  @NonNull
  public final TextView mainEur;

  @NonNull
  public final TextView mainExchange;

  @NonNull
  public final TextView mainFast;

  @NonNull
  public final TextView mainTotal;

  @NonNull
  public final TextView mainWithdraw;

  /**
   * ScrollBanner comes from the app's views package; like the platform widgets, it is matched only
   * by id and by the cast at assignment.
   */
  @NonNull
  public final ScrollBanner scrollFragmentMainHomeBanner;

  /**
   * Taken from the root in bind rather than found by id, so it is never null and can never trigger
   * the missing-view error.
   */
  @NonNull
  public final SwipeRefreshLayout swipeFragmentMainRefresh;

  @NonNull
  public final TextView tvFragmentMainTime;

  @NonNull
  public final TextView tvFragmentMainTotal;

  @NonNull
  public final TextView tvMainBalance;

  @NonNull
  public final TextView tvMainBtcAmount;

  @NonNull
  public final TextView tvMainBtcBalance;

  @NonNull
  public final TextView tvMainEthAmount;

  @NonNull
  public final TextView tvMainEthBalance;

  @NonNull
  public final TextView tvMainOkeyAmount;

  @NonNull
  public final TextView tvMainOkeyBalance;

  @NonNull
  public final TextView tvMainUsdtAmount;

  @NonNull
  public final TextView tvMainUsdtBalance;

  @NonNull
  public final TextView tvMainWalletPrice;

  /**
   * Private; bind is its one caller and supplies every argument non-null, passing the root twice,
   * once as rootView and once as swipeFragmentMainRefresh.
   */
  private FragmentMainBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout frameFragmentMainHomeAds, @NonNull ImageView imgHelp,
      @NonNull CheckBox imgMainShow, @NonNull ImageView imgNotice,
      @NonNull LinearLayout layoutDeposit, @NonNull LinearLayout layoutExchange,
      @NonNull LinearLayout layoutFragmentMainBtc, @NonNull LinearLayout layoutFragmentMainCurrency,
      @NonNull LinearLayout layoutFragmentMainEth,
      @NonNull LinearLayout layoutFragmentMainHomeNotice,
      @NonNull LinearLayout layoutFragmentMainOkey, @NonNull LinearLayout layoutFragmentMainUsdt,
      @NonNull LinearLayout layoutFragmentMainWallet,
      @NonNull LinearLayout layoutFragmentMainWithdraw, @NonNull LinearLayout layoutGlobal,
      @NonNull TextView mainAssets, @NonNull TextView mainDeposit, @NonNull TextView mainEur,
      @NonNull TextView mainExchange, @NonNull TextView mainFast, @NonNull TextView mainTotal,
      @NonNull TextView mainWithdraw, @NonNull ScrollBanner scrollFragmentMainHomeBanner,
      @NonNull SwipeRefreshLayout swipeFragmentMainRefresh, @NonNull TextView tvFragmentMainTime,
      @NonNull TextView tvFragmentMainTotal, @NonNull TextView tvMainBalance,
      @NonNull TextView tvMainBtcAmount, @NonNull TextView tvMainBtcBalance,
      @NonNull TextView tvMainEthAmount, @NonNull TextView tvMainEthBalance,
      @NonNull TextView tvMainOkeyAmount, @NonNull TextView tvMainOkeyBalance,
      @NonNull TextView tvMainUsdtAmount, @NonNull TextView tvMainUsdtBalance,
      @NonNull TextView tvMainWalletPrice) {
    // Plain assignments in parameter order, so the field list and the parameter list have to stay
    // aligned when a view is added or removed.
    this.rootView = rootView;
    this.frameFragmentMainHomeAds = frameFragmentMainHomeAds;
    this.imgHelp = imgHelp;
    this.imgMainShow = imgMainShow;
    this.imgNotice = imgNotice;
    this.layoutDeposit = layoutDeposit;
    this.layoutExchange = layoutExchange;
    this.layoutFragmentMainBtc = layoutFragmentMainBtc;
    this.layoutFragmentMainCurrency = layoutFragmentMainCurrency;
    this.layoutFragmentMainEth = layoutFragmentMainEth;
    this.layoutFragmentMainHomeNotice = layoutFragmentMainHomeNotice;
    this.layoutFragmentMainOkey = layoutFragmentMainOkey;
    this.layoutFragmentMainUsdt = layoutFragmentMainUsdt;
    this.layoutFragmentMainWallet = layoutFragmentMainWallet;
    this.layoutFragmentMainWithdraw = layoutFragmentMainWithdraw;
    this.layoutGlobal = layoutGlobal;
    this.mainAssets = mainAssets;
    this.mainDeposit = mainDeposit;
    this.mainEur = mainEur;
    this.mainExchange = mainExchange;
    this.mainFast = mainFast;
    this.mainTotal = mainTotal;
    this.mainWithdraw = mainWithdraw;
    this.scrollFragmentMainHomeBanner = scrollFragmentMainHomeBanner;
    this.swipeFragmentMainRefresh = swipeFragmentMainRefresh;
    this.tvFragmentMainTime = tvFragmentMainTime;
    this.tvFragmentMainTotal = tvFragmentMainTotal;
    this.tvMainBalance = tvMainBalance;
    this.tvMainBtcAmount = tvMainBtcAmount;
    this.tvMainBtcBalance = tvMainBtcBalance;
    this.tvMainEthAmount = tvMainEthAmount;
    this.tvMainEthBalance = tvMainEthBalance;
    this.tvMainOkeyAmount = tvMainOkeyAmount;
    this.tvMainOkeyBalance = tvMainOkeyBalance;
    this.tvMainUsdtAmount = tvMainUsdtAmount;
    this.tvMainUsdtBalance = tvMainUsdtBalance;
    this.tvMainWalletPrice = tvMainWalletPrice;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Typed as SwipeRefreshLayout, so callers can use its refresh methods on the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted; the parent only supplies layout
    // params and addView below does the attaching, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end in bind, so the missing-view checks live in one place for inflated and
    // caller-supplied trees.
    return bind(root);
  }

  /**
   * Accepts any view, but it succeeds only for a tree whose root is a SwipeRefreshLayout and whose
   * descendants carry all thirty-five ids with matching classes.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block is left either by the return at its end or by a break; id keeps the last
    // id tried, and that is what the code after the block reports.
    missingId: {
      id = R.id.frame_fragment_main_home_ads;
      // findChildViewById is generic, so the result is cast to FrameLayout at this assignment; a
      // view of another class under this id throws ClassCastException instead of taking the null
      // branch.
      FrameLayout frameFragmentMainHomeAds = ViewBindings.findChildViewById(rootView, id);
      if (frameFragmentMainHomeAds == null) {
        break missingId;
      }

      // Because lookups follow the alphabetical order of id names, the earliest missing one is
      // named: if img_help and tv_main_balance are both absent, the message cites only img_help.
      id = R.id.img_help;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.img_main_show;
      CheckBox imgMainShow = ViewBindings.findChildViewById(rootView, id);
      if (imgMainShow == null) {
        break missingId;
      }

      id = R.id.img_notice;
      ImageView imgNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgNotice == null) {
        break missingId;
      }

      id = R.id.layout_deposit;
      LinearLayout layoutDeposit = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeposit == null) {
        break missingId;
      }

      id = R.id.layout_exchange;
      LinearLayout layoutExchange = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchange == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_btc;
      LinearLayout layoutFragmentMainBtc = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainBtc == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_currency;
      LinearLayout layoutFragmentMainCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainCurrency == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_eth;
      LinearLayout layoutFragmentMainEth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainEth == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_home_notice;
      LinearLayout layoutFragmentMainHomeNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainHomeNotice == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_okey;
      LinearLayout layoutFragmentMainOkey = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainOkey == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_usdt;
      LinearLayout layoutFragmentMainUsdt = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainUsdt == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_wallet;
      LinearLayout layoutFragmentMainWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainWallet == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_withdraw;
      LinearLayout layoutFragmentMainWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainWithdraw == null) {
        break missingId;
      }

      id = R.id.layout_global;
      LinearLayout layoutGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobal == null) {
        break missingId;
      }

      // The main_* ids come after every layout_* id in this order, so a missing main_assets is
      // reported only once all the layout ids have been found.
      id = R.id.main_assets;
      TextView mainAssets = ViewBindings.findChildViewById(rootView, id);
      if (mainAssets == null) {
        break missingId;
      }

      id = R.id.main_deposit;
      TextView mainDeposit = ViewBindings.findChildViewById(rootView, id);
      if (mainDeposit == null) {
        break missingId;
      }

      id = R.id.main_eur;
      TextView mainEur = ViewBindings.findChildViewById(rootView, id);
      if (mainEur == null) {
        break missingId;
      }

      id = R.id.main_exchange;
      TextView mainExchange = ViewBindings.findChildViewById(rootView, id);
      if (mainExchange == null) {
        break missingId;
      }

      id = R.id.main_fast;
      TextView mainFast = ViewBindings.findChildViewById(rootView, id);
      if (mainFast == null) {
        break missingId;
      }

      id = R.id.main_total;
      TextView mainTotal = ViewBindings.findChildViewById(rootView, id);
      if (mainTotal == null) {
        break missingId;
      }

      id = R.id.main_withdraw;
      TextView mainWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (mainWithdraw == null) {
        break missingId;
      }

      id = R.id.scroll_fragment_main_home_banner;
      ScrollBanner scrollFragmentMainHomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (scrollFragmentMainHomeBanner == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups; if it is not a SwipeRefreshLayout,
      // ClassCastException is thrown after the first twenty-three lookups pass, and no
      // missing-view message appears even if later ids are absent.
      SwipeRefreshLayout swipeFragmentMainRefresh = (SwipeRefreshLayout) rootView;

      // id still holds the banner's id at this point, but it is overwritten before the next check,
      // so the root step never changes which id gets reported.
      id = R.id.tv_fragment_main_time;
      TextView tvFragmentMainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainTime == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_total;
      TextView tvFragmentMainTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainTotal == null) {
        break missingId;
      }

      id = R.id.tv_main_balance;
      TextView tvMainBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBalance == null) {
        break missingId;
      }

      id = R.id.tv_main_btc_amount;
      TextView tvMainBtcAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBtcAmount == null) {
        break missingId;
      }

      id = R.id.tv_main_btc_balance;
      TextView tvMainBtcBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBtcBalance == null) {
        break missingId;
      }

      id = R.id.tv_main_eth_amount;
      TextView tvMainEthAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMainEthAmount == null) {
        break missingId;
      }

      id = R.id.tv_main_eth_balance;
      TextView tvMainEthBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainEthBalance == null) {
        break missingId;
      }

      id = R.id.tv_main_okey_amount;
      TextView tvMainOkeyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMainOkeyAmount == null) {
        break missingId;
      }

      id = R.id.tv_main_okey_balance;
      TextView tvMainOkeyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainOkeyBalance == null) {
        break missingId;
      }

      id = R.id.tv_main_usdt_amount;
      TextView tvMainUsdtAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMainUsdtAmount == null) {
        break missingId;
      }

      id = R.id.tv_main_usdt_balance;
      TextView tvMainUsdtBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainUsdtBalance == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all thirty-five ids resolved among the
      // root's descendants.
      id = R.id.tv_main_wallet_price;
      TextView tvMainWalletPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWalletPrice == null) {
        break missingId;
      }

      // The root is cast a second time here, and this cast cannot fail because the same cast
      // already succeeded for swipeFragmentMainRefresh.
      return new FragmentMainBinding((SwipeRefreshLayout) rootView, frameFragmentMainHomeAds,
          imgHelp, imgMainShow, imgNotice, layoutDeposit, layoutExchange, layoutFragmentMainBtc,
          layoutFragmentMainCurrency, layoutFragmentMainEth, layoutFragmentMainHomeNotice,
          layoutFragmentMainOkey, layoutFragmentMainUsdt, layoutFragmentMainWallet,
          layoutFragmentMainWithdraw, layoutGlobal, mainAssets, mainDeposit, mainEur, mainExchange,
          mainFast, mainTotal, mainWithdraw, scrollFragmentMainHomeBanner, swipeFragmentMainRefresh,
          tvFragmentMainTime, tvFragmentMainTotal, tvMainBalance, tvMainBtcAmount,
          tvMainBtcBalance, tvMainEthAmount, tvMainEthBalance, tvMainOkeyAmount,
          tvMainOkeyBalance, tvMainUsdtAmount, tvMainUsdtBalance, tvMainWalletPrice);
    }
    // This is reached only through a break. The resource name takes the form
    // "com.dalrevex.cash:id/img_help". Because the root is never looked up, it can never be the view
    // reported here.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException rather than returning null when an id has
    // no name, and that exception would surface in place of this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
