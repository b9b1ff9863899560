/*
 * Binds the item_language layout: a LinearLayout root holding two ImageViews and a TextView.
 * inflate builds the tree and delegates to bind. bind resolves the three child ids and also
 * exposes the root itself as layoutContain. Any absent child id makes bind throw a
 * NullPointerException naming it.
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

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemLanguageNationalFlag;

  @NonNull
  public final ImageView imgItemLanguageSelect;

  /**
   * The same object as rootView and getRoot(): bind assigns the root to it instead of looking it
   * up.
   */
  @NonNull
  public final LinearLayout layoutContain;

  @NonNull
  public final TextView tvItemLanguageType;

  private ItemLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemLanguageNationalFlag, @NonNull ImageView imgItemLanguageSelect,
      @NonNull LinearLayout layoutContain, @NonNull TextView tvItemLanguageType) {
    this.rootView = rootView;
    this.imgItemLanguageNationalFlag = imgItemLanguageNationalFlag;
    this.imgItemLanguageSelect = imgItemLanguageSelect;
    this.layoutContain = layoutContain;
    this.tvItemLanguageType = tvItemLanguageType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked first, so when several children are missing, this id is the one reported.
      id = R.id.img_item_language_national_flag;
      ImageView imgItemLanguageNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgItemLanguageNationalFlag == null) {
        break missingId;
      }

      id = R.id.img_item_language_select;
      ImageView imgItemLanguageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgItemLanguageSelect == null) {
        break missingId;
      }

      // Taken from the root, not looked up, because findChildViewById searches only below the
      // root. It therefore never triggers the missing-id path, but the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutContain = (LinearLayout) rootView;

      id = R.id.tv_item_language_type;
      TextView tvItemLanguageType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLanguageType == null) {
        break missingId;
      }

      return new ItemLanguageBinding((LinearLayout) rootView, imgItemLanguageNationalFlag,
          imgItemLanguageSelect, layoutContain, tvItemLanguageType);
    }
    // id holds whichever of the three child lookups failed, rendered as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
