/*
 * Holds typed references to the item_dialog_country_code layout's LinearLayout root, a
 * CircleImageView and two TextViews. The inflate overloads create the tree and pass its root to
 * bind. bind looks up the three ids in a fixed order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException naming the first missing id. Fields are
 * final once set.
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

public final class ItemDialogCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgItemCountryNationalFlag;

  @NonNull
  public final TextView tvItemCountryCode;

  @NonNull
  public final TextView tvItemCountryName;

  private ItemDialogCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgItemCountryNationalFlag, @NonNull TextView tvItemCountryCode,
      @NonNull TextView tvItemCountryName) {
    this.rootView = rootView;
    this.imgItemCountryNationalFlag = imgItemCountryNationalFlag;
    this.tvItemCountryCode = tvItemCountryCode;
    this.tvItemCountryName = tvItemCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return this item's root rather than the parent.
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_dialog_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCountryCodeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.img_item_country_national_flag;
      // Only views below rootView are searched. The result is cast to CircleImageView on
      // assignment, so a different class under this id throws ClassCastException.
      CircleImageView imgItemCountryNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCountryNationalFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_country_code;
      TextView tvItemCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_item_country_name;
      TextView tvItemCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountryName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemDialogCountryCodeBinding((LinearLayout) rootView, imgItemCountryNationalFlag,
          tvItemCountryCode, tvItemCountryName);
    }
    // A missing tv_item_country_code, for example, gives a message ending in a name of the form
    // package:id/tv_item_country_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
