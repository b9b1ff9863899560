/*
 * Binds the dialog_records_select_type layout, exposing two Buttons, a nested LinearLayout and
 * eleven TextViews as public final fields of a LinearLayout-rooted binding. inflate creates the
 * view tree and hands it to bind. bind looks each child up by ID, stops at the first one it cannot
 * find, and reports that ID through a NullPointerException. Because the constructor is private,
 * every instance comes from bind and so holds all fourteen views.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class DialogRecordsSelectTypeBinding implements ViewBinding {
  /**
   * Held separately from the public fields and exposed only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetailReset;

  @NonNull
  public final Button btnDetailSure;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final TextView selectDate;

  @NonNull
  public final TextView selectTitle;

  @NonNull
  public final TextView selectTo;

  @NonNull
  public final TextView selectType;

  /**
   * R.id.tv_date_start and R.id.tv_date_end are also looked up by DialogRecordsSelectDateBinding.
   * Each bind call searches only under the root it is given, so the lookups do not interfere.
   */
  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvTypeAll;

  @NonNull
  public final TextView tvTypeDeposit;

  @NonNull
  public final TextView tvTypeExchange;

  @NonNull
  public final TextView tvTypeIn;

  @NonNull
  public final TextView tvTypeWithdraw;

  private DialogRecordsSelectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDetailReset, @NonNull Button btnDetailSure,
      @NonNull LinearLayout layoutDate, @NonNull TextView selectDate, @NonNull TextView selectTitle,
      @NonNull TextView selectTo, @NonNull TextView selectType, @NonNull TextView tvDateEnd,
      @NonNull TextView tvDateStart, @NonNull TextView tvTypeAll, @NonNull TextView tvTypeDeposit,
      @NonNull TextView tvTypeExchange, @NonNull TextView tvTypeIn,
      @NonNull TextView tvTypeWithdraw) {
    this.rootView = rootView;
    this.btnDetailReset = btnDetailReset;
    this.btnDetailSure = btnDetailSure;
    this.layoutDate = layoutDate;
    this.selectDate = selectDate;
    this.selectTitle = selectTitle;
    this.selectTo = selectTo;
    this.selectType = selectType;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvTypeAll = tvTypeAll;
    this.tvTypeDeposit = tvTypeDeposit;
    this.tvTypeExchange = tvTypeExchange;
    this.tvTypeIn = tvTypeIn;
    this.tvTypeWithdraw = tvTypeWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordsSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container. The returned root is detached and must be
    // placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordsSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout parameters for the root. Passing
    // false keeps the inflater from attaching; the addView call below does that instead when
    // requested.
    View root = inflater.inflate(R.layout.dialog_records_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordsSelectTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, btn_detail_reset first and tv_type_withdraw last. The
    // order decides which ID is reported when several are absent.
    missingId: {
      id = R.id.btn_detail_reset;
      // The result of findChildViewById is cast to the declared variable type. A view with this ID
      // that is not a Button therefore fails with ClassCastException instead of returning null.
      Button btnDetailReset = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailReset == null) {
        break missingId;
      }

      id = R.id.btn_detail_sure;
      Button btnDetailSure = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailSure == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.select_date;
      TextView selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.select_title;
      TextView selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      id = R.id.select_to;
      TextView selectTo = ViewBindings.findChildViewById(rootView, id);
      if (selectTo == null) {
        break missingId;
      }

      id = R.id.select_type;
      TextView selectType = ViewBindings.findChildViewById(rootView, id);
      if (selectType == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_type_all;
      TextView tvTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAll == null) {
        break missingId;
      }

      id = R.id.tv_type_deposit;
      TextView tvTypeDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDeposit == null) {
        break missingId;
      }

      id = R.id.tv_type_exchange;
      TextView tvTypeExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeExchange == null) {
        break missingId;
      }

      id = R.id.tv_type_in;
      TextView tvTypeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeIn == null) {
        break missingId;
      }

      id = R.id.tv_type_withdraw;
      TextView tvTypeWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeWithdraw == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout. It is not checked by ID, only cast.
      return new DialogRecordsSelectTypeBinding((LinearLayout) rootView, btnDetailReset,
          btnDetailSure, layoutDate, selectDate, selectTitle, selectTo, selectType, tvDateEnd,
          tvDateStart, tvTypeAll, tvTypeDeposit, tvTypeExchange, tvTypeIn, tvTypeWithdraw);
    }
    // id still holds the last value assigned, which is the failed one. For a layout missing only
    // tv_type_in, the message is the fixed prefix followed by the resource name of tv_type_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
