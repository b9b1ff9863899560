/*
 * Holds typed references to the item_dialog_country layout's LinearLayout root and two views
 * inside it: a CircleImageView and a TextView. Inflation feeds the root to bind, which finds both
 * ids in order. bind either returns a fully populated binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.CircleImageView;

public final class ItemDialogCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgItemCountryNationalFlag;

  @NonNull
  public final TextView tvItemCountryName;

  private ItemDialogCountryBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgItemCountryNationalFlag, @NonNull TextView tvItemCountryName) {
    this.rootView = rootView;
    this.imgItemCountryNationalFlag = imgItemCountryNationalFlag;
    this.tvItemCountryName = tvItemCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the item's root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_dialog_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_item_country_national_flag;
      // The lookup covers only views below rootView. The assignment cast requires a
      // CircleImageView under this id, so another class throws ClassCastException.
      CircleImageView imgItemCountryNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCountryNationalFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_country_name;
      TextView tvItemCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountryName == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires the root to be a LinearLayout.
      return new ItemDialogCountryBinding((LinearLayout) rootView, imgItemCountryNationalFlag,
          tvItemCountryName);
    }
    // id still holds the failing id, for example tv_item_country_name, which getResourceName
    // renders as package:id/tv_item_country_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
