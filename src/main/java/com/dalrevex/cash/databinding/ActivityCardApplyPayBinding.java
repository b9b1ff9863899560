/*
 * Holds typed references to the views of the activity_card_apply_pay layout, so callers do not
 * repeat id lookups. Either inflate overload builds the view tree from that layout and hands its
 * root to bind. A caller may also call bind directly on a tree it already inflated. bind finds
 * twenty child views by id, one after another, and passes them with the RelativeLayout root to the
 * private constructor. The instance keeps no other state, and bind throws a NullPointerException
 * naming the first id it cannot find, so a returned binding never has an unset view.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityCardApplyPayBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * view it receives to RelativeLayout, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is final and set once by the constructor from a lookup in bind,
   * and bind refuses to return while any lookup is null, so callers can use these fields without
   * null checks.
   */
  @NonNull
  public final Button btnActivityMastercardApplyPaySure;

  @NonNull
  public final TextView cardAddress;

  @NonNull
  public final TextView cardFee;

  @NonNull
  public final TextView cardHolder;

  @NonNull
  public final TextView cardInfo;

  @NonNull
  public final TextView cardPhone;

  @NonNull
  public final TextView cardReceive;

  @NonNull
  public final TextView cardShipping;

  @NonNull
  public final TextView cardType;

  /**
   * These two fields are containers rather than text views; findChildViewById returns a generic
   * type, so the assignment in bind casts to LinearLayout and fails if the id points at another
   * widget class.
   */
  @NonNull
  public final LinearLayout layoutCardApplyPayPostFee;

  @NonNull
  public final LinearLayout layoutCardApplyPayReceive;

  @NonNull
  public final TextView tvActivityApplyPayAddressTitle;

  @NonNull
  public final TextView tvActivityMastercardApplyPayCardFee;

  @NonNull
  public final TextView tvActivityMastercardApplyPayName;

  @NonNull
  public final TextView tvActivityMastercardApplyPayReceiverAddress;

  @NonNull
  public final TextView tvActivityMastercardApplyPayReceiverMobile;

  @NonNull
  public final TextView tvActivityMastercardApplyPayReceiverName;

  @NonNull
  public final TextView tvCardApplyPayPostFee;

  @NonNull
  public final TextView tvCardApplyPayPostFeeLine;

  @NonNull
  public final TextView tvCardApplyPayType;

  /**
   * Private so instances come only from bind; arguments are copied into fields by position, and
   * because most parameters share the type TextView, swapping two of them would still compile yet
   * wire the wrong views.
   */
  private ActivityCardApplyPayBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActivityMastercardApplyPaySure, @NonNull TextView cardAddress,
      @NonNull TextView cardFee, @NonNull TextView cardHolder, @NonNull TextView cardInfo,
      @NonNull TextView cardPhone, @NonNull TextView cardReceive, @NonNull TextView cardShipping,
      @NonNull TextView cardType, @NonNull LinearLayout layoutCardApplyPayPostFee,
      @NonNull LinearLayout layoutCardApplyPayReceive,
      @NonNull TextView tvActivityApplyPayAddressTitle,
      @NonNull TextView tvActivityMastercardApplyPayCardFee,
      @NonNull TextView tvActivityMastercardApplyPayName,
      @NonNull TextView tvActivityMastercardApplyPayReceiverAddress,
      @NonNull TextView tvActivityMastercardApplyPayReceiverMobile,
      @NonNull TextView tvActivityMastercardApplyPayReceiverName,
      @NonNull TextView tvCardApplyPayPostFee, @NonNull TextView tvCardApplyPayPostFeeLine,
      @NonNull TextView tvCardApplyPayType) {
    this.rootView = rootView;
    this.btnActivityMastercardApplyPaySure = btnActivityMastercardApplyPaySure;
    this.cardAddress = cardAddress;
    this.cardFee = cardFee;
    this.cardHolder = cardHolder;
    this.cardInfo = cardInfo;
    this.cardPhone = cardPhone;
    this.cardReceive = cardReceive;
    this.cardShipping = cardShipping;
    this.cardType = cardType;
    this.layoutCardApplyPayPostFee = layoutCardApplyPayPostFee;
    this.layoutCardApplyPayReceive = layoutCardApplyPayReceive;
    this.tvActivityApplyPayAddressTitle = tvActivityApplyPayAddressTitle;
    this.tvActivityMastercardApplyPayCardFee = tvActivityMastercardApplyPayCardFee;
    this.tvActivityMastercardApplyPayName = tvActivityMastercardApplyPayName;
    this.tvActivityMastercardApplyPayReceiverAddress = tvActivityMastercardApplyPayReceiverAddress;
    this.tvActivityMastercardApplyPayReceiverMobile = tvActivityMastercardApplyPayReceiverMobile;
    this.tvActivityMastercardApplyPayReceiverName = tvActivityMastercardApplyPayReceiverName;
    this.tvCardApplyPayPostFee = tvCardApplyPayPostFee;
    this.tvCardApplyPayPostFeeLine = tvCardApplyPayPostFeeLine;
    this.tvCardApplyPayType = tvCardApplyPayType;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the tree is
   * returned unattached.
   */
  @NonNull
  public static ActivityCardApplyPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardApplyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater take layout params from
    // parent yet still return the inflated view itself; with attachToRoot true the inflater would
    // return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_card_apply_pay, parent, false);
    // attachToParent true requires a non-null parent, because the addView call below dereferences
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout; each id is written into id before its
   * lookup, so that when a lookup returns null and break leaves the labeled block, id still holds
   * the view that was missing.
   */
  @NonNull
  public static ActivityCardApplyPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. For example, if only card_holder
      // is absent, the button, card_address and card_fee lookups succeed, then id is set to
      // R.id.card_holder and the fourth lookup returns null. The error message then carries that
      // id's resource name, and the sixteen views after it are never searched.
      id = R.id.btn_activity_mastercard_apply_pay_sure;
      Button btnActivityMastercardApplyPaySure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardApplyPaySure == null) {
        break missingId;
      }

      id = R.id.card_address;
      TextView cardAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardAddress == null) {
        break missingId;
      }

      id = R.id.card_fee;
      TextView cardFee = ViewBindings.findChildViewById(rootView, id);
      if (cardFee == null) {
        break missingId;
      }

      id = R.id.card_holder;
      TextView cardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.card_info;
      TextView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.card_phone;
      TextView cardPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardPhone == null) {
        break missingId;
      }

      id = R.id.card_receive;
      TextView cardReceive = ViewBindings.findChildViewById(rootView, id);
      if (cardReceive == null) {
        break missingId;
      }

      id = R.id.card_shipping;
      TextView cardShipping = ViewBindings.findChildViewById(rootView, id);
      if (cardShipping == null) {
        break missingId;
      }

      id = R.id.card_type;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.layout_card_apply_pay_post_fee;
      LinearLayout layoutCardApplyPayPostFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardApplyPayPostFee == null) {
        break missingId;
      }

      id = R.id.layout_card_apply_pay_receive;
      LinearLayout layoutCardApplyPayReceive = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardApplyPayReceive == null) {
        break missingId;
      }

      id = R.id.tv_activity_apply_pay_address_title;
      TextView tvActivityApplyPayAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityApplyPayAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_pay_card_fee;
      TextView tvActivityMastercardApplyPayCardFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyPayCardFee == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_pay_name;
      TextView tvActivityMastercardApplyPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyPayName == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_pay_receiver_address;
      TextView tvActivityMastercardApplyPayReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyPayReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_pay_receiver_mobile;
      TextView tvActivityMastercardApplyPayReceiverMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyPayReceiverMobile == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_pay_receiver_name;
      TextView tvActivityMastercardApplyPayReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyPayReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_card_apply_pay_post_fee;
      TextView tvCardApplyPayPostFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCardApplyPayPostFee == null) {
        break missingId;
      }

      id = R.id.tv_card_apply_pay_post_fee_line;
      TextView tvCardApplyPayPostFeeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCardApplyPayPostFeeLine == null) {
        break missingId;
      }

      id = R.id.tv_card_apply_pay_type;
      TextView tvCardApplyPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardApplyPayType == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views; the cast assumes the layout root is a
      // RelativeLayout.
      return new ActivityCardApplyPayBinding((RelativeLayout) rootView,
          btnActivityMastercardApplyPaySure, cardAddress, cardFee, cardHolder, cardInfo, cardPhone,
          cardReceive, cardShipping, cardType, layoutCardApplyPayPostFee, layoutCardApplyPayReceive,
          tvActivityApplyPayAddressTitle, tvActivityMastercardApplyPayCardFee,
          tvActivityMastercardApplyPayName, tvActivityMastercardApplyPayReceiverAddress,
          tvActivityMastercardApplyPayReceiverMobile, tvActivityMastercardApplyPayReceiverName,
          tvCardApplyPayPostFee, tvCardApplyPayPostFeeLine, tvCardApplyPayType);
    }
    // Reached only through a break, so id holds the first missing id; getResourceName turns it
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
