/*
 * Binds the item_service_ladder_fee layout, whose root is a RelativeLayout holding a name and a
 * number text view. inflate produces the view and passes it to bind, which finds both children by
 * id before the private constructor runs, so a binding never holds a null view.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ItemServiceLadderFeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFeeLadderName;

  @NonNull
  public final TextView tvFeeLadderNumber;

  private ItemServiceLadderFeeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFeeLadderName, @NonNull TextView tvFeeLadderNumber) {
    this.rootView = rootView;
    this.tvFeeLadderName = tvFeeLadderName;
    this.tvFeeLadderNumber = tvFeeLadderNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceLadderFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceLadderFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the RelativeLayout item root; a
    // non-null parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_ladder_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceLadderFeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_fee_ladder_name is absent the block exits at once and tv_fee_ladder_number is never
    // checked; id keeps the failing one.
    missingId: {
      id = R.id.tv_fee_ladder_name;
      TextView tvFeeLadderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeLadderName == null) {
        break missingId;
      }

      id = R.id.tv_fee_ladder_number;
      TextView tvFeeLadderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeLadderNumber == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ItemServiceLadderFeeBinding((RelativeLayout) rootView, tvFeeLadderName,
          tvFeeLadderNumber);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
