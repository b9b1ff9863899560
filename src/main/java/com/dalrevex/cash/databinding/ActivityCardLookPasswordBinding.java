/*
 * Holds typed references to the views of the activity_card_look_password layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and passes its root to bind. bind
 * looks up twenty-two children one by one in a fixed order and hands them to the private
 * constructor only if every lookup returns a view. Two rows of six numbered TextViews, with
 * suffixes 0 to 5, make up most of the fields, and callers reach each position through its own
 * field, since the class offers no indexed access. A missing id anywhere makes bind throw, naming
 * the first one absent.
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

/**
 * Only bind creates instances, and all fields are final, so every view a binding holds was found
 * under the one root it returns from getRoot.
 */
public final class ActivityCardLookPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardAcs;

  @NonNull
  public final TextView cardAcsNotice;

  /**
   * The first of six TextViews with suffixes 0 to 5, each bound from the id ending in the same
   * digit; they are typed as TextView, so callers get only the TextView API without a cast.
   */
  @NonNull
  public final TextView etActivityChangeTradePassword0;

  @NonNull
  public final TextView etActivityChangeTradePassword1;

  @NonNull
  public final TextView etActivityChangeTradePassword2;

  @NonNull
  public final TextView etActivityChangeTradePassword3;

  @NonNull
  public final TextView etActivityChangeTradePassword4;

  @NonNull
  public final TextView etActivityChangeTradePassword5;

  @NonNull
  public final ImageView imgLookPasswordAcsChange;

  @NonNull
  public final ImageView imgLookPasswordPinChange;

  /**
   * The id layout_card_charge_notice is also bound by the card charge screen's binding, but this
   * lookup searches only under this layout's root, so each binding holds its own view.
   */
  @NonNull
  public final LinearLayout layoutCardChargeNotice;

  @NonNull
  public final LinearLayout layoutLookPasswordAcs;

  @NonNull
  public final LinearLayout layoutLookPasswordPin;

  @NonNull
  public final TextView tvActivityMastercardChangePasswordUseNotice;

  @NonNull
  public final TextView tvActivityMastercardLookPasswordNotice;

  /**
   * The second row of six TextViews with suffixes 0 to 5, bound in ascending order after the two
   * notice texts.
   */
  @NonNull
  public final TextView tvMasterAcsPassword0;

  @NonNull
  public final TextView tvMasterAcsPassword1;

  @NonNull
  public final TextView tvMasterAcsPassword2;

  @NonNull
  public final TextView tvMasterAcsPassword3;

  @NonNull
  public final TextView tvMasterAcsPassword4;

  @NonNull
  public final TextView tvMasterAcsPassword5;

  @NonNull
  public final TextView tvMastercardLookPasswordPinNotice;

  /**
   * Parameter order mirrors the field order, and bind passes its arguments in that same order;
   * with so many adjacent TextView parameters, a swapped pair would still compile and bind the
   * wrong view.
   */
  private ActivityCardLookPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardAcs, @NonNull TextView cardAcsNotice,
      @NonNull TextView etActivityChangeTradePassword0,
      @NonNull TextView etActivityChangeTradePassword1,
      @NonNull TextView etActivityChangeTradePassword2,
      @NonNull TextView etActivityChangeTradePassword3,
      @NonNull TextView etActivityChangeTradePassword4,
      @NonNull TextView etActivityChangeTradePassword5,
      @NonNull ImageView imgLookPasswordAcsChange, @NonNull ImageView imgLookPasswordPinChange,
      @NonNull LinearLayout layoutCardChargeNotice, @NonNull LinearLayout layoutLookPasswordAcs,
      @NonNull LinearLayout layoutLookPasswordPin,
      @NonNull TextView tvActivityMastercardChangePasswordUseNotice,
      @NonNull TextView tvActivityMastercardLookPasswordNotice,
      @NonNull TextView tvMasterAcsPassword0, @NonNull TextView tvMasterAcsPassword1,
      @NonNull TextView tvMasterAcsPassword2, @NonNull TextView tvMasterAcsPassword3,
      @NonNull TextView tvMasterAcsPassword4, @NonNull TextView tvMasterAcsPassword5,
      @NonNull TextView tvMastercardLookPasswordPinNotice) {
    this.rootView = rootView;
    this.cardAcs = cardAcs;
    this.cardAcsNotice = cardAcsNotice;
    this.etActivityChangeTradePassword0 = etActivityChangeTradePassword0;
    this.etActivityChangeTradePassword1 = etActivityChangeTradePassword1;
    this.etActivityChangeTradePassword2 = etActivityChangeTradePassword2;
    this.etActivityChangeTradePassword3 = etActivityChangeTradePassword3;
    this.etActivityChangeTradePassword4 = etActivityChangeTradePassword4;
    this.etActivityChangeTradePassword5 = etActivityChangeTradePassword5;
    this.imgLookPasswordAcsChange = imgLookPasswordAcsChange;
    this.imgLookPasswordPinChange = imgLookPasswordPinChange;
    this.layoutCardChargeNotice = layoutCardChargeNotice;
    this.layoutLookPasswordAcs = layoutLookPasswordAcs;
    this.layoutLookPasswordPin = layoutLookPasswordPin;
    this.tvActivityMastercardChangePasswordUseNotice = tvActivityMastercardChangePasswordUseNotice;
    this.tvActivityMastercardLookPasswordNotice = tvActivityMastercardLookPasswordNotice;
    this.tvMasterAcsPassword0 = tvMasterAcsPassword0;
    this.tvMasterAcsPassword1 = tvMasterAcsPassword1;
    this.tvMasterAcsPassword2 = tvMasterAcsPassword2;
    this.tvMasterAcsPassword3 = tvMasterAcsPassword3;
    this.tvMasterAcsPassword4 = tvMasterAcsPassword4;
    this.tvMasterAcsPassword5 = tvMasterAcsPassword5;
    this.tvMastercardLookPasswordPinNotice = tvMastercardLookPasswordPinNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout, the narrower type that the ViewBinding contract allows.
    return rootView;
  }

  @NonNull
  public static ActivityCardLookPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardLookPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater, so the returned View is the layout's root, which bind needs; a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_card_look_password, parent, false);
    // Attaches by hand after inflation; parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardLookPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      // Lookups follow the field order; if card_acs_notice and tv_master_acs_password_3 were both
      // missing, the message would name card_acs_notice, since the first break ends the whole
      // block.
      id = R.id.card_acs;
      TextView cardAcs = ViewBindings.findChildViewById(rootView, id);
      if (cardAcs == null) {
        break missingId;
      }

      id = R.id.card_acs_notice;
      TextView cardAcsNotice = ViewBindings.findChildViewById(rootView, id);
      if (cardAcsNotice == null) {
        break missingId;
      }

      // Digits 0 to 5 are looked up one at a time; a missing _2 stops the scan there, so _3 to _5
      // are never checked.
      id = R.id.et_activity_change_trade_password_0;
      TextView etActivityChangeTradePassword0 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeTradePassword0 == null) {
        break missingId;
      }

      id = R.id.et_activity_change_trade_password_1;
      TextView etActivityChangeTradePassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeTradePassword1 == null) {
        break missingId;
      }

      id = R.id.et_activity_change_trade_password_2;
      TextView etActivityChangeTradePassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeTradePassword2 == null) {
        break missingId;
      }

      id = R.id.et_activity_change_trade_password_3;
      TextView etActivityChangeTradePassword3 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeTradePassword3 == null) {
        break missingId;
      }

      id = R.id.et_activity_change_trade_password_4;
      TextView etActivityChangeTradePassword4 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeTradePassword4 == null) {
        break missingId;
      }

      id = R.id.et_activity_change_trade_password_5;
      TextView etActivityChangeTradePassword5 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeTradePassword5 == null) {
        break missingId;
      }

      id = R.id.img_look_password_acs_change;
      ImageView imgLookPasswordAcsChange = ViewBindings.findChildViewById(rootView, id);
      if (imgLookPasswordAcsChange == null) {
        break missingId;
      }

      id = R.id.img_look_password_pin_change;
      ImageView imgLookPasswordPinChange = ViewBindings.findChildViewById(rootView, id);
      if (imgLookPasswordPinChange == null) {
        break missingId;
      }

      id = R.id.layout_card_charge_notice;
      LinearLayout layoutCardChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardChargeNotice == null) {
        break missingId;
      }

      id = R.id.layout_look_password_acs;
      LinearLayout layoutLookPasswordAcs = ViewBindings.findChildViewById(rootView, id);
      if (layoutLookPasswordAcs == null) {
        break missingId;
      }

      id = R.id.layout_look_password_pin;
      LinearLayout layoutLookPasswordPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLookPasswordPin == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_change_password_use_notice;
      TextView tvActivityMastercardChangePasswordUseNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardChangePasswordUseNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_look_password_notice;
      TextView tvActivityMastercardLookPasswordNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardLookPasswordNotice == null) {
        break missingId;
      }

      // The second numbered row is checked only after the first row, both icons, the three
      // containers and both notice texts have been found.
      id = R.id.tv_master_acs_password_0;
      TextView tvMasterAcsPassword0 = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterAcsPassword0 == null) {
        break missingId;
      }

      id = R.id.tv_master_acs_password_1;
      TextView tvMasterAcsPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterAcsPassword1 == null) {
        break missingId;
      }

      id = R.id.tv_master_acs_password_2;
      TextView tvMasterAcsPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterAcsPassword2 == null) {
        break missingId;
      }

      id = R.id.tv_master_acs_password_3;
      TextView tvMasterAcsPassword3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterAcsPassword3 == null) {
        break missingId;
      }

      id = R.id.tv_master_acs_password_4;
      TextView tvMasterAcsPassword4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterAcsPassword4 == null) {
        break missingId;
      }

      id = R.id.tv_master_acs_password_5;
      TextView tvMasterAcsPassword5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterAcsPassword5 == null) {
        break missingId;
      }

      id = R.id.tv_mastercard_look_password_pin_notice;
      TextView tvMastercardLookPasswordPinNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvMastercardLookPasswordPinNotice == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument here is non-null.
      return new ActivityCardLookPasswordBinding((LinearLayout) rootView, cardAcs, cardAcsNotice,
          etActivityChangeTradePassword0, etActivityChangeTradePassword1,
          etActivityChangeTradePassword2, etActivityChangeTradePassword3,
          etActivityChangeTradePassword4, etActivityChangeTradePassword5, imgLookPasswordAcsChange,
          imgLookPasswordPinChange, layoutCardChargeNotice, layoutLookPasswordAcs,
          layoutLookPasswordPin, tvActivityMastercardChangePasswordUseNotice,
          tvActivityMastercardLookPasswordNotice, tvMasterAcsPassword0, tvMasterAcsPassword1,
          tvMasterAcsPassword2, tvMasterAcsPassword3, tvMasterAcsPassword4, tvMasterAcsPassword5,
          tvMastercardLookPasswordPinNotice);
    }
    // id still holds the value set just before the failed lookup, so getResourceName yields the
    // full package:type/name of the absent view; this local can reuse the label's name because
    // Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a mismatch between this class and the layout as a NullPointerException, raised at
    // bind or inflate time rather than later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
