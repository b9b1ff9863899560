/*
 * Binds R.layout.dialog_account_records_select_type, a LinearLayout root with sixteen looked-up
 * children, to typed fields: two buttons, one LinearLayout and thirteen text views. The inflate
 * overloads load the layout without attaching it during inflation and pass the root to bind. bind
 * looks up the sixteen children one by one in a fixed order. It builds the binding through the
 * private constructor only when all are present, so a built instance never has a null field. The
 * first missing id stops the lookups and is named in a NullPointerException.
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

public final class DialogAccountRecordsSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetailReset;

  @NonNull
  public final Button btnDetailSure;

  /**
   * The only child typed as a container; like the root, it is a LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final TextView selectDate;

  @NonNull
  public final TextView selectTo;

  @NonNull
  public final TextView tvActionLeft;

  @NonNull
  public final TextView tvActionTitle;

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
  public final TextView tvTypeGlobal;

  @NonNull
  public final TextView tvTypeIn;

  @NonNull
  public final TextView tvTypeOut;

  @NonNull
  public final TextView tvTypeWithdraw;

  /**
   * Takes the root plus all sixteen views in the order bind finds them. The call in bind must keep
   * this order, since most parameters are TextView and a swapped pair would still compile.
   */
  private DialogAccountRecordsSelectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDetailReset, @NonNull Button btnDetailSure,
      @NonNull LinearLayout layoutDate, @NonNull TextView selectDate, @NonNull TextView selectTo,
      @NonNull TextView tvActionLeft, @NonNull TextView tvActionTitle, @NonNull TextView tvDateEnd,
      @NonNull TextView tvDateStart, @NonNull TextView tvTypeAll, @NonNull TextView tvTypeDeposit,
      @NonNull TextView tvTypeExchange, @NonNull TextView tvTypeGlobal, @NonNull TextView tvTypeIn,
      @NonNull TextView tvTypeOut, @NonNull TextView tvTypeWithdraw) {
    this.rootView = rootView;
    this.btnDetailReset = btnDetailReset;
    this.btnDetailSure = btnDetailSure;
    this.layoutDate = layoutDate;
    this.selectDate = selectDate;
    this.selectTo = selectTo;
    this.tvActionLeft = tvActionLeft;
    this.tvActionTitle = tvActionTitle;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvTypeAll = tvTypeAll;
    this.tvTypeDeposit = tvTypeDeposit;
    this.tvTypeExchange = tvTypeExchange;
    this.tvTypeGlobal = tvTypeGlobal;
    this.tvTypeIn = tvTypeIn;
    this.tvTypeOut = tvTypeOut;
    this.tvTypeWithdraw = tvTypeWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountRecordsSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params are generated and the view is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountRecordsSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the dialog layout itself; with attachToParent true it
    // is added to parent afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_account_records_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountRecordsSelectTypeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Each step sets id before searching so that a break leaves the failed id behind; the sixteen
    // lookups search only below rootView and stop at the first miss.
    missingId: {
      id = R.id.btn_detail_reset;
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

      id = R.id.select_to;
      TextView selectTo = ViewBindings.findChildViewById(rootView, id);
      if (selectTo == null) {
        break missingId;
      }

      id = R.id.tv_action_left;
      TextView tvActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLeft == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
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

      // The seven tv_type_ lookups follow the date and action views; if tv_type_all and tv_type_in
      // were both missing, only tv_type_all would be reported, since it is checked first.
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

      id = R.id.tv_type_global;
      TextView tvTypeGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeGlobal == null) {
        break missingId;
      }

      id = R.id.tv_type_in;
      TextView tvTypeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeIn == null) {
        break missingId;
      }

      id = R.id.tv_type_out;
      TextView tvTypeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOut == null) {
        break missingId;
      }

      id = R.id.tv_type_withdraw;
      TextView tvTypeWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeWithdraw == null) {
        break missingId;
      }

      // Only reached after all sixteen checks passed; casting rootView throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new DialogAccountRecordsSelectTypeBinding((LinearLayout) rootView, btnDetailReset,
          btnDetailSure, layoutDate, selectDate, selectTo, tvActionLeft, tvActionTitle, tvDateEnd,
          tvDateStart, tvTypeAll, tvTypeDeposit, tvTypeExchange, tvTypeGlobal, tvTypeIn, tvTypeOut,
          tvTypeWithdraw);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name, so
    // the message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
