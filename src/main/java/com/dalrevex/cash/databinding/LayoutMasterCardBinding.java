/*
 * Binds a card display with a LinearLayout root and three text views for card number, date and
 * name. inflate builds the view from R.layout.layout_master_card and hands it to bind. bind finds
 * each text view by id in order and throws NullPointerException naming the first one missing; only
 * when all three are found does the private constructor run.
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

public final class LayoutMasterCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMasterCardCardNo;

  @NonNull
  public final TextView tvMasterCardDate;

  @NonNull
  public final TextView tvMasterCardName;

  private LayoutMasterCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMasterCardCardNo, @NonNull TextView tvMasterCardDate,
      @NonNull TextView tvMasterCardName) {
    this.rootView = rootView;
    this.tvMasterCardCardNo = tvMasterCardCardNo;
    this.tvMasterCardDate = tvMasterCardDate;
    this.tvMasterCardName = tvMasterCardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMasterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the view is unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMasterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_master_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMasterCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids keep mixed case, such as tv_masterCard_cardNo. This line refers to that exact
      // R.id constant, so renaming the id in the layout needs the same change here.
      id = R.id.tv_masterCard_cardNo;
      TextView tvMasterCardCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterCardCardNo == null) {
        break missingId;
      }

      id = R.id.tv_masterCard_date;
      TextView tvMasterCardDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterCardDate == null) {
        break missingId;
      }

      id = R.id.tv_masterCard_name;
      TextView tvMasterCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterCardName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutMasterCardBinding((LinearLayout) rootView, tvMasterCardCardNo,
          tvMasterCardDate, tvMasterCardName);
    }
    // For example, if the name view is missing, the number and date checks pass, id stays at
    // tv_masterCard_name, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
