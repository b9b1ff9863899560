/*
 * Binds the record-detail amount layout: a LinearLayout root with a status image and text views
 * for the amount and the type. inflate builds it from R.layout.layout_record_detail_amount and
 * passes it to bind. bind resolves the three children in order and throws on the first id that is
 * absent; only a complete set reaches the private constructor.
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

public final class LayoutRecordDetailAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvLayoutRecordDetailAmount;

  @NonNull
  public final TextView tvLayoutRecordDetailType;

  /**
   * tvLayoutRecordDetailAmount and tvLayoutRecordDetailType share a type and are adjacent, so
   * swapping them compiles but shows the amount in the type view.
   */
  private LayoutRecordDetailAmountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStatus, @NonNull TextView tvLayoutRecordDetailAmount,
      @NonNull TextView tvLayoutRecordDetailType) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.tvLayoutRecordDetailAmount = tvLayoutRecordDetailAmount;
    this.tvLayoutRecordDetailType = tvLayoutRecordDetailType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordDetailAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordDetailAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_record_detail_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordDetailAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first; a missing image is reported even if the text views are
      // missing too.
      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tv_layout_record_detail_amount;
      TextView tvLayoutRecordDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutRecordDetailAmount == null) {
        break missingId;
      }

      id = R.id.tv_layout_record_detail_type;
      TextView tvLayoutRecordDetailType = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutRecordDetailType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutRecordDetailAmountBinding((LinearLayout) rootView, imgStatus,
          tvLayoutRecordDetailAmount, tvLayoutRecordDetailType);
    }
    // For example, if only the type text is absent, the image and amount checks pass, id stays at
    // tv_layout_record_detail_type, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
