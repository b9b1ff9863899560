/*
 * Binds the coin-list screen, whose top view is a ScrollView: bind finds eleven required child
 * views by ID (five ImageViews and six LinearLayouts) and passes them with the root to the private
 * constructor. The inflate overloads inflate the layout and then defer to bind. Every route to a
 * binding therefore goes through the same all-or-nothing lookup, which throws a
 * NullPointerException on the first missing ID.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

/**
 * 幣種列表
 */
public final class ActivityCoinListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ScrollView, so binding a tree whose top is
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * 比特幣
   */
  @NonNull
  public final ImageView imgBtc;

  /**
   * 以太坊
   */
  @NonNull
  public final ImageView imgEth;

  /**
   * 歐元
   */
  @NonNull
  public final ImageView imgEur;

  /**
   * okey
   */
  @NonNull
  public final ImageView imgOkey;

  /**
   * USDT
   */
  @NonNull
  public final ImageView imgUsdt;

  /**
   * 比特幣佈局
   */
  @NonNull
  public final LinearLayout layoutBtc;

  /**
   * 幣種列表佈局
   */
  @NonNull
  public final LinearLayout layoutCoinCurrency;

  /**
   * 以太坊佈局
   */
  @NonNull
  public final LinearLayout layoutEth;

  /**
   * 歐元佈局
   */
  @NonNull
  public final LinearLayout layoutEur;

  /**
   * okey佈局
   */
  @NonNull
  public final LinearLayout layoutOkey;

  /**
   * USDT佈局
   */
  @NonNull
  public final LinearLayout layoutUsdt;

  /**
   * Only bind creates instances. The five ImageView parameters share a type, as do the six
   * LinearLayout parameters. The order in bind must match this list, or views land in the wrong
   * fields without a compile error.
   */
  private ActivityCoinListBinding(@NonNull ScrollView rootView, @NonNull ImageView imgBtc,
      @NonNull ImageView imgEth, @NonNull ImageView imgEur, @NonNull ImageView imgOkey,
      @NonNull ImageView imgUsdt, @NonNull LinearLayout layoutBtc,
      @NonNull LinearLayout layoutCoinCurrency, @NonNull LinearLayout layoutEth,
      @NonNull LinearLayout layoutEur, @NonNull LinearLayout layoutOkey,
      @NonNull LinearLayout layoutUsdt) {
    this.rootView = rootView;
    this.imgBtc = imgBtc;
    this.imgEth = imgEth;
    this.imgEur = imgEur;
    this.imgOkey = imgOkey;
    this.imgUsdt = imgUsdt;
    this.layoutBtc = layoutBtc;
    this.layoutCoinCurrency = layoutCoinCurrency;
    this.layoutEth = layoutEth;
    this.layoutEur = layoutEur;
    this.layoutOkey = layoutOkey;
    this.layoutUsdt = layoutUsdt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which leaves the root detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. parent, if given, shapes the root's layout parameters.
    // Attaching happens below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_coin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinListBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break out of this block with id still set to the missing view's ID. For
    // example, if only layout_eth is absent, the first seven lookups succeed and the eighth breaks
    // out with R.id.layout_eth.
    missingId: {
      id = R.id.img_btc;
      ImageView imgBtc = ViewBindings.findChildViewById(rootView, id);
      if (imgBtc == null) {
        break missingId;
      }

      id = R.id.img_eth;
      ImageView imgEth = ViewBindings.findChildViewById(rootView, id);
      if (imgEth == null) {
        break missingId;
      }

      id = R.id.img_eur;
      ImageView imgEur = ViewBindings.findChildViewById(rootView, id);
      if (imgEur == null) {
        break missingId;
      }

      id = R.id.img_okey;
      ImageView imgOkey = ViewBindings.findChildViewById(rootView, id);
      if (imgOkey == null) {
        break missingId;
      }

      id = R.id.img_usdt;
      ImageView imgUsdt = ViewBindings.findChildViewById(rootView, id);
      if (imgUsdt == null) {
        break missingId;
      }

      id = R.id.layout_btc;
      LinearLayout layoutBtc = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtc == null) {
        break missingId;
      }

      id = R.id.layout_coin_currency;
      LinearLayout layoutCoinCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoinCurrency == null) {
        break missingId;
      }

      id = R.id.layout_eth;
      LinearLayout layoutEth = ViewBindings.findChildViewById(rootView, id);
      if (layoutEth == null) {
        break missingId;
      }

      id = R.id.layout_eur;
      LinearLayout layoutEur = ViewBindings.findChildViewById(rootView, id);
      if (layoutEur == null) {
        break missingId;
      }

      id = R.id.layout_okey;
      LinearLayout layoutOkey = ViewBindings.findChildViewById(rootView, id);
      if (layoutOkey == null) {
        break missingId;
      }

      id = R.id.layout_usdt;
      LinearLayout layoutUsdt = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsdt == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The ScrollView cast is the last step
      // that can still fail.
      return new ActivityCoinListBinding((ScrollView) rootView, imgBtc, imgEth, imgEur, imgOkey,
          imgUsdt, layoutBtc, layoutCoinCurrency, layoutEth, layoutEur, layoutOkey, layoutUsdt);
    }
    // Reports the first missing view by resource name, such as com.dalrevex.cash:id/layout_usdt. No
    // binding is returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of bind and, through it, out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
