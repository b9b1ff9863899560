/*
 * Holds typed references to the item_coin layout's LinearLayout root and five child views found
 * inside it. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required id in a fixed order and calls the private constructor only if every lookup
 * succeeds; otherwise it throws, naming the first id that was not found. All fields are final, so
 * a binding stays tied to the one view tree it was built from.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ItemCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCoinCurrency;

  @NonNull
  public final ImageView imgCoinSelect;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final TextView tvCoinCurrency;

  @NonNull
  public final TextView tvCoinNotice;

  private ItemCoinBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCoinCurrency,
      @NonNull ImageView imgCoinSelect, @NonNull LinearLayout layoutCurrency,
      @NonNull TextView tvCoinCurrency, @NonNull TextView tvCoinNotice) {
    this.rootView = rootView;
    this.imgCoinCurrency = imgCoinCurrency;
    this.imgCoinSelect = imgCoinSelect;
    this.layoutCurrency = layoutCurrency;
    this.tvCoinCurrency = tvCoinCurrency;
    this.tvCoinNotice = tvCoinNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters, so the root's own layout_*
    // attributes are not applied; use the three-argument form when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching it. This lets the inflater build
    // layout params from the parent while still returning the item's own root, because inflate
    // returns the parent when asked to attach. If attachToParent is true, parent must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.item_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break out of the labeled block it holds the
    // id that failed.
    int id;
    missingId: {
      id = R.id.img_coin_currency;
      // findChildViewById searches the views below rootView, not rootView itself, and its generic
      // result is cast to ImageView on assignment.
      ImageView imgCoinCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinCurrency == null) {
        break missingId;
      }

      id = R.id.img_coin_select;
      ImageView imgCoinSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinSelect == null) {
        break missingId;
      }

      id = R.id.layout_currency;
      LinearLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.tv_coin_currency;
      TextView tvCoinCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCurrency == null) {
        break missingId;
      }

      id = R.id.tv_coin_notice;
      TextView tvCoinNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNotice == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemCoinBinding((LinearLayout) rootView, imgCoinCurrency, imgCoinSelect,
          layoutCurrency, tvCoinCurrency, tvCoinNotice);
    }
    // If img_coin_select is absent, for example, the message ends with a resource name of the form
    // package:id/img_coin_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
