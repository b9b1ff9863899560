/*
 * Wraps the dialog_card_records_select layout in typed fields: two buttons, a card-type image, two
 * linear layouts and fourteen text views under a FrameLayout root. Both inflate overloads funnel
 * into bind, which can also wrap an existing view. bind checks the nineteen ids in field order,
 * and the private constructor runs only after every check passes, so no public field of an
 * instance is null. The first missing id stops the search and is reported by name in a
 * NullPointerException.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class DialogCardRecordsSelectBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to FrameLayout, so a hierarchy with a
   * different root type fails with ClassCastException even after every child lookup passes.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDetailReset;

  @NonNull
  public final Button btnDetailSure;

  @NonNull
  public final ImageView imgCardType;

  /**
   * Typed LinearLayout, so the view under layout_card must be a LinearLayout or a subclass of it,
   * not just any container.
   */
  @NonNull
  public final LinearLayout layoutCard;

  /**
   * Same rule as layoutCard: the view under layout_date must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final TextView selectDate;

  @NonNull
  public final TextView selectNumber;

  @NonNull
  public final TextView selectTo;

  @NonNull
  public final TextView selectType;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  /**
   * The six tvType fields are independent references; nothing in this class groups them or records
   * which one is chosen, so callers must handle each by name.
   */
  @NonNull
  public final TextView tvTypeAll;

  @NonNull
  public final TextView tvTypeBalance;

  @NonNull
  public final TextView tvTypeDeposit;

  @NonNull
  public final TextView tvTypeFee;

  @NonNull
  public final TextView tvTypePayment;

  @NonNull
  public final TextView tvTypeWithdraw;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogCardRecordsSelectBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnDetailReset, @NonNull Button btnDetailSure,
      @NonNull ImageView imgCardType, @NonNull LinearLayout layoutCard,
      @NonNull LinearLayout layoutDate, @NonNull TextView selectDate,
      @NonNull TextView selectNumber, @NonNull TextView selectTo, @NonNull TextView selectType,
      @NonNull TextView tvActionTitle, @NonNull TextView tvCardNumber,
      @NonNull TextView tvDateEnd, @NonNull TextView tvDateStart, @NonNull TextView tvTypeAll,
      @NonNull TextView tvTypeBalance, @NonNull TextView tvTypeDeposit,
      @NonNull TextView tvTypeFee, @NonNull TextView tvTypePayment,
      @NonNull TextView tvTypeWithdraw) {
    this.rootView = rootView;
    this.btnDetailReset = btnDetailReset;
    this.btnDetailSure = btnDetailSure;
    this.imgCardType = imgCardType;
    this.layoutCard = layoutCard;
    this.layoutDate = layoutDate;
    this.selectDate = selectDate;
    this.selectNumber = selectNumber;
    this.selectTo = selectTo;
    this.selectType = selectType;
    this.tvActionTitle = tvActionTitle;
    this.tvCardNumber = tvCardNumber;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvTypeAll = tvTypeAll;
    this.tvTypeBalance = tvTypeBalance;
    this.tvTypeDeposit = tvTypeDeposit;
    this.tvTypeFee = tvTypeFee;
    this.tvTypePayment = tvTypePayment;
    this.tvTypeWithdraw = tvTypeWithdraw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardRecordsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root then gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardRecordsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind expects; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_card_records_select, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardRecordsSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The id is stored before each search so that a failed search leaves it naming the missing
      // view. Example: if layout_date is absent, the four lookups before it pass, id holds
      // R.id.layout_date, and the fourteen text views after it are never searched.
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

      id = R.id.img_card_type;
      ImageView imgCardType = ViewBindings.findChildViewById(rootView, id);
      if (imgCardType == null) {
        break missingId;
      }

      id = R.id.layout_card;
      // The generic lookup result is cast to LinearLayout on assignment, so a view with this id of
      // another type throws ClassCastException here rather than taking the missing-view path.
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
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

      id = R.id.select_number;
      TextView selectNumber = ViewBindings.findChildViewById(rootView, id);
      if (selectNumber == null) {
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

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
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

      id = R.id.tv_type_balance;
      TextView tvTypeBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeBalance == null) {
        break missingId;
      }

      id = R.id.tv_type_deposit;
      TextView tvTypeDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDeposit == null) {
        break missingId;
      }

      id = R.id.tv_type_fee;
      TextView tvTypeFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeFee == null) {
        break missingId;
      }

      id = R.id.tv_type_payment;
      TextView tvTypePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePayment == null) {
        break missingId;
      }

      id = R.id.tv_type_withdraw;
      TextView tvTypeWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeWithdraw == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found, and the order of arguments must match the
      // constructor's parameter order exactly.
      return new DialogCardRecordsSelectBinding((FrameLayout) rootView, btnDetailReset,
          btnDetailSure, imgCardType, layoutCard, layoutDate, selectDate, selectNumber, selectTo,
          selectType, tvActionTitle, tvCardNumber, tvDateEnd, tvDateStart, tvTypeAll, tvTypeBalance,
          tvTypeDeposit, tvTypeFee, tvTypePayment, tvTypeWithdraw);
    }
    // getResourceName gives the package:id/entry form of the failed id, so the message names the
    // view in layout terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
