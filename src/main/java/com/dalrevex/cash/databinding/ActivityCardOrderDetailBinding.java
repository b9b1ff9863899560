/*
 * Binds the views of the activity_card_order_detail layout into one object with a typed field per
 * view id, so callers read views from fields instead of calling findViewById. The two inflate
 * methods turn the layout XML into views and hand the root to bind, while bind also works on a
 * root that some other code has already inflated. Bind looks up every required id in a fixed order
 * and passes all results to the private constructor, so every field is set exactly once and never
 * changes afterward. If any id is missing, no object is built and bind throws an exception that
 * names the first id it could not find.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityCardOrderDetailBinding implements ViewBinding {
  /**
   * The layout's root view, cast to RelativeLayout in bind. If the root tag in the XML is changed
   * to another type, bind throws a ClassCastException at that cast, even though every child lookup
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only Button in the binding. Every other view field is a TextView, an ImageView or a
   * LinearLayout, matching the type that the lookup for each id in bind assigns it to.
   */
  @NonNull
  public final Button btnCardOrderDetailAdd;

  @NonNull
  public final TextView cardAddress;

  @NonNull
  public final TextView cardFee;

  @NonNull
  public final TextView cardMobile;

  @NonNull
  public final TextView cardNo;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardNumberNew;

  @NonNull
  public final TextView cardNumberOld;

  @NonNull
  public final TextView cardOrderDetails;

  @NonNull
  public final TextView cardOrderType;

  @NonNull
  public final TextView cardPaymentAmount;

  @NonNull
  public final TextView cardShipping;

  @NonNull
  public final TextView cardShippingCompany;

  @NonNull
  public final TextView cardShippingOrder;

  @NonNull
  public final TextView cardType;

  /**
   * The only ImageView field. If the view with this id in the XML is changed to a type that is not
   * an ImageView, the lookup in bind fails with a ClassCastException at assignment rather than
   * returning null.
   */
  @NonNull
  public final ImageView imgActivityMastercardOrderDetailPostCopy;

  /**
   * The LinearLayout fields give callers the container views themselves, so they can be handled as
   * whole groups in addition to the separate TextViews held below.
   */
  @NonNull
  public final LinearLayout layoutActivityMasterOrderDetailCard;

  @NonNull
  public final LinearLayout layoutActivityMasterOrderDetailNewCard;

  @NonNull
  public final LinearLayout layoutActivityMasterOrderDetailOldCard;

  @NonNull
  public final LinearLayout layoutActivityMasterOrderDetailPostCompany;

  @NonNull
  public final LinearLayout layoutActivityMastercardOrderDetailAddress;

  @NonNull
  public final LinearLayout layoutActivityMastercardOrderDetailTime;

  @NonNull
  public final LinearLayout layoutCardOrderDetailCreate;

  @NonNull
  public final LinearLayout layoutCardOrderDetailPayment;

  @NonNull
  public final LinearLayout layoutCardOrderDetailPost;

  @NonNull
  public final LinearLayout layoutCardOrderDetailReceiver;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailAddress;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailCard;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailCardFee;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailCardType;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailMobile;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailNewCard;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailNumber;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailOldCard;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailPostBill;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailPostCompany;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailPostSearch;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailReceiver;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailReceiverHint;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailStatus;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailTime;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailType;

  @NonNull
  public final TextView tvCardOrderDetailCreateFee;

  @NonNull
  public final TextView tvCardOrderDetailPostFee;

  /**
   * The constructor takes one parameter for each field plus the root, in the same order as the
   * call at the end of bind. Most parameters are TextView, so swapping two of them in either place
   * still compiles but wires a field to the wrong view. Any change to the parameter list has to be
   * matched exactly in that call.
   */
  private ActivityCardOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCardOrderDetailAdd, @NonNull TextView cardAddress,
      @NonNull TextView cardFee, @NonNull TextView cardMobile, @NonNull TextView cardNo,
      @NonNull TextView cardNumber, @NonNull TextView cardNumberNew, @NonNull TextView cardNumberOld,
      @NonNull TextView cardOrderDetails, @NonNull TextView cardOrderType,
      @NonNull TextView cardPaymentAmount, @NonNull TextView cardShipping,
      @NonNull TextView cardShippingCompany, @NonNull TextView cardShippingOrder,
      @NonNull TextView cardType, @NonNull ImageView imgActivityMastercardOrderDetailPostCopy,
      @NonNull LinearLayout layoutActivityMasterOrderDetailCard,
      @NonNull LinearLayout layoutActivityMasterOrderDetailNewCard,
      @NonNull LinearLayout layoutActivityMasterOrderDetailOldCard,
      @NonNull LinearLayout layoutActivityMasterOrderDetailPostCompany,
      @NonNull LinearLayout layoutActivityMastercardOrderDetailAddress,
      @NonNull LinearLayout layoutActivityMastercardOrderDetailTime,
      @NonNull LinearLayout layoutCardOrderDetailCreate,
      @NonNull LinearLayout layoutCardOrderDetailPayment,
      @NonNull LinearLayout layoutCardOrderDetailPost,
      @NonNull LinearLayout layoutCardOrderDetailReceiver,
      @NonNull TextView tvActivityMastercardOrderDetailAddress,
      @NonNull TextView tvActivityMastercardOrderDetailCard,
      @NonNull TextView tvActivityMastercardOrderDetailCardFee,
      @NonNull TextView tvActivityMastercardOrderDetailCardType,
      @NonNull TextView tvActivityMastercardOrderDetailMobile,
      @NonNull TextView tvActivityMastercardOrderDetailNewCard,
      @NonNull TextView tvActivityMastercardOrderDetailNumber,
      @NonNull TextView tvActivityMastercardOrderDetailOldCard,
      @NonNull TextView tvActivityMastercardOrderDetailPostBill,
      @NonNull TextView tvActivityMastercardOrderDetailPostCompany,
      @NonNull TextView tvActivityMastercardOrderDetailPostSearch,
      @NonNull TextView tvActivityMastercardOrderDetailReceiver,
      @NonNull TextView tvActivityMastercardOrderDetailReceiverHint,
      @NonNull TextView tvActivityMastercardOrderDetailStatus,
      @NonNull TextView tvActivityMastercardOrderDetailTime,
      @NonNull TextView tvActivityMastercardOrderDetailType,
      @NonNull TextView tvCardOrderDetailCreateFee, @NonNull TextView tvCardOrderDetailPostFee) {
    // A plain assignment of each argument to its field. No null checks run here, because bind
    // passes only views that its lookups have already found to be non-null.
    this.rootView = rootView;
    this.btnCardOrderDetailAdd = btnCardOrderDetailAdd;
    this.cardAddress = cardAddress;
    this.cardFee = cardFee;
    this.cardMobile = cardMobile;
    this.cardNo = cardNo;
    this.cardNumber = cardNumber;
    this.cardNumberNew = cardNumberNew;
    this.cardNumberOld = cardNumberOld;
    this.cardOrderDetails = cardOrderDetails;
    this.cardOrderType = cardOrderType;
    this.cardPaymentAmount = cardPaymentAmount;
    this.cardShipping = cardShipping;
    this.cardShippingCompany = cardShippingCompany;
    this.cardShippingOrder = cardShippingOrder;
    this.cardType = cardType;
    this.imgActivityMastercardOrderDetailPostCopy = imgActivityMastercardOrderDetailPostCopy;
    this.layoutActivityMasterOrderDetailCard = layoutActivityMasterOrderDetailCard;
    this.layoutActivityMasterOrderDetailNewCard = layoutActivityMasterOrderDetailNewCard;
    this.layoutActivityMasterOrderDetailOldCard = layoutActivityMasterOrderDetailOldCard;
    this.layoutActivityMasterOrderDetailPostCompany = layoutActivityMasterOrderDetailPostCompany;
    this.layoutActivityMastercardOrderDetailAddress = layoutActivityMastercardOrderDetailAddress;
    this.layoutActivityMastercardOrderDetailTime = layoutActivityMastercardOrderDetailTime;
    this.layoutCardOrderDetailCreate = layoutCardOrderDetailCreate;
    this.layoutCardOrderDetailPayment = layoutCardOrderDetailPayment;
    this.layoutCardOrderDetailPost = layoutCardOrderDetailPost;
    this.layoutCardOrderDetailReceiver = layoutCardOrderDetailReceiver;
    this.tvActivityMastercardOrderDetailAddress = tvActivityMastercardOrderDetailAddress;
    this.tvActivityMastercardOrderDetailCard = tvActivityMastercardOrderDetailCard;
    this.tvActivityMastercardOrderDetailCardFee = tvActivityMastercardOrderDetailCardFee;
    this.tvActivityMastercardOrderDetailCardType = tvActivityMastercardOrderDetailCardType;
    this.tvActivityMastercardOrderDetailMobile = tvActivityMastercardOrderDetailMobile;
    this.tvActivityMastercardOrderDetailNewCard = tvActivityMastercardOrderDetailNewCard;
    this.tvActivityMastercardOrderDetailNumber = tvActivityMastercardOrderDetailNumber;
    this.tvActivityMastercardOrderDetailOldCard = tvActivityMastercardOrderDetailOldCard;
    this.tvActivityMastercardOrderDetailPostBill = tvActivityMastercardOrderDetailPostBill;
    this.tvActivityMastercardOrderDetailPostCompany = tvActivityMastercardOrderDetailPostCompany;
    this.tvActivityMastercardOrderDetailPostSearch = tvActivityMastercardOrderDetailPostSearch;
    this.tvActivityMastercardOrderDetailReceiver = tvActivityMastercardOrderDetailReceiver;
    this.tvActivityMastercardOrderDetailReceiverHint = tvActivityMastercardOrderDetailReceiverHint;
    this.tvActivityMastercardOrderDetailStatus = tvActivityMastercardOrderDetailStatus;
    this.tvActivityMastercardOrderDetailTime = tvActivityMastercardOrderDetailTime;
    this.tvActivityMastercardOrderDetailType = tvActivityMastercardOrderDetailType;
    this.tvCardOrderDetailCreateFee = tvCardOrderDetailCreateFee;
    this.tvCardOrderDetailPostFee = tvCardOrderDetailPostFee;
  }

  /**
   * This narrows the return type of ViewBinding.getRoot from View to RelativeLayout, so callers
   * get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the same view that bind received, so for an activity binding.getRoot() is the
    // view to pass to setContentView.
    return rootView;
  }

  /**
   * This is the no-parent form, meant for a root that becomes an activity's whole content view.
   */
  @NonNull
  public static ActivityCardOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root element's layout_* attributes,
    // because it has no parent from which to build layout params. The false flag keeps the
    // two-argument inflate from touching the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With a null parent and true,
   * parent.addView throws a NullPointerException after the inflation has already happened.
   */
  @NonNull
  public static ActivityCardOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false to LayoutInflater, even when attachToParent is true. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind would
    // then search the wrong view tree. Passing the parent still lets its layout params be applied
    // to the root.
    View root = inflater.inflate(R.layout.activity_card_order_detail, parent, false);
    // Attaching happens by hand after inflating, so the binding's root is always the layout root
    // whatever the flag is. For example, a call with a real container and true adds the
    // RelativeLayout to that container and returns a binding whose getRoot is the RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in the same bind call, so a layout whose required ids are missing
    // fails here the same way it would if bind were called on its own.
    return bind(root);
  }

  /**
   * Binds a view tree that something else has already inflated, such as a fragment's or adapter's
   * own inflated root. It never inflates anything itself. It either returns a fully populated
   * binding or throws, so callers never see a partly bound object.
   */
  @NonNull
  public static ActivityCardOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return at its end and falls through to the throw
    // below it. Control reaches the code after the block only when a lookup returned null, and the
    // variable id then holds the id that failed.
    missingId: {
      // The id is stored before the lookup so that, if the lookup fails, id still names this view
      // when control leaves the block.
      id = R.id.btn_card_order_detail_add;
      // findChildViewById is generic in its return type, so the assignment to Button inserts an
      // unchecked cast. A view with this id that is not a Button causes a ClassCastException here,
      // not a null result or a break.
      Button btnCardOrderDetailAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnCardOrderDetailAdd == null) {
        break missingId;
      }

      // Lookups run one after another in a fixed order, and the first miss stops the search. If
      // both card_address and card_fee were absent from the layout, the exception would name
      // card_address, since it is checked first, and card_fee would never be looked up.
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

      id = R.id.card_mobile;
      TextView cardMobile = ViewBindings.findChildViewById(rootView, id);
      if (cardMobile == null) {
        break missingId;
      }

      id = R.id.card_no;
      TextView cardNo = ViewBindings.findChildViewById(rootView, id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_number_new;
      TextView cardNumberNew = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberNew == null) {
        break missingId;
      }

      id = R.id.card_number_old;
      TextView cardNumberOld = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberOld == null) {
        break missingId;
      }

      id = R.id.card_order_details;
      TextView cardOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardOrderDetails == null) {
        break missingId;
      }

      id = R.id.card_order_type;
      TextView cardOrderType = ViewBindings.findChildViewById(rootView, id);
      if (cardOrderType == null) {
        break missingId;
      }

      id = R.id.card_payment_amount;
      TextView cardPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentAmount == null) {
        break missingId;
      }

      id = R.id.card_shipping;
      TextView cardShipping = ViewBindings.findChildViewById(rootView, id);
      if (cardShipping == null) {
        break missingId;
      }

      id = R.id.card_shipping_company;
      TextView cardShippingCompany = ViewBindings.findChildViewById(rootView, id);
      if (cardShippingCompany == null) {
        break missingId;
      }

      id = R.id.card_shipping_order;
      TextView cardShippingOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardShippingOrder == null) {
        break missingId;
      }

      id = R.id.card_type;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      // The same unchecked cast applies here: the view behind this id must be an ImageView or a
      // subclass of it, or the assignment throws.
      id = R.id.img_activity_mastercard_order_detail_post_copy;
      ImageView imgActivityMastercardOrderDetailPostCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityMastercardOrderDetailPostCopy == null) {
        break missingId;
      }

      // For the LinearLayout lookups, the view must be a LinearLayout or a subclass of it. A plain
      // ViewGroup or a different container type under the same id fails with a ClassCastException
      // rather than a break.
      id = R.id.layout_activity_master_order_detail_card;
      LinearLayout layoutActivityMasterOrderDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityMasterOrderDetailCard == null) {
        break missingId;
      }

      id = R.id.layout_activity_master_order_detail_new_card;
      LinearLayout layoutActivityMasterOrderDetailNewCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityMasterOrderDetailNewCard == null) {
        break missingId;
      }

      id = R.id.layout_activity_master_order_detail_old_card;
      LinearLayout layoutActivityMasterOrderDetailOldCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityMasterOrderDetailOldCard == null) {
        break missingId;
      }

      id = R.id.layout_activity_master_order_detail_post_company;
      LinearLayout layoutActivityMasterOrderDetailPostCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityMasterOrderDetailPostCompany == null) {
        break missingId;
      }

      id = R.id.layout_activity_mastercard_order_detail_address;
      LinearLayout layoutActivityMastercardOrderDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityMastercardOrderDetailAddress == null) {
        break missingId;
      }

      id = R.id.layout_activity_mastercard_order_detail_time;
      LinearLayout layoutActivityMastercardOrderDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityMastercardOrderDetailTime == null) {
        break missingId;
      }

      id = R.id.layout_card_order_detail_create;
      LinearLayout layoutCardOrderDetailCreate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardOrderDetailCreate == null) {
        break missingId;
      }

      id = R.id.layout_card_order_detail_payment;
      LinearLayout layoutCardOrderDetailPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardOrderDetailPayment == null) {
        break missingId;
      }

      id = R.id.layout_card_order_detail_post;
      LinearLayout layoutCardOrderDetailPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardOrderDetailPost == null) {
        break missingId;
      }

      id = R.id.layout_card_order_detail_receiver;
      LinearLayout layoutCardOrderDetailReceiver = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardOrderDetailReceiver == null) {
        break missingId;
      }

      // From here to the end, each lookup follows the same pattern: store the id, look up the
      // view, and break to the throw if the result is null.
      id = R.id.tv_activity_mastercard_order_detail_address;
      TextView tvActivityMastercardOrderDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_card;
      TextView tvActivityMastercardOrderDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailCard == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_card_fee;
      TextView tvActivityMastercardOrderDetailCardFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailCardFee == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_card_type;
      TextView tvActivityMastercardOrderDetailCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailCardType == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_mobile;
      TextView tvActivityMastercardOrderDetailMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailMobile == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_new_card;
      TextView tvActivityMastercardOrderDetailNewCard = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailNewCard == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_number;
      TextView tvActivityMastercardOrderDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_old_card;
      TextView tvActivityMastercardOrderDetailOldCard = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailOldCard == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_post_bill;
      TextView tvActivityMastercardOrderDetailPostBill = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailPostBill == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_post_company;
      TextView tvActivityMastercardOrderDetailPostCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailPostCompany == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_post_search;
      TextView tvActivityMastercardOrderDetailPostSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailPostSearch == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_receiver;
      TextView tvActivityMastercardOrderDetailReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailReceiver == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_receiver_hint;
      TextView tvActivityMastercardOrderDetailReceiverHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailReceiverHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_status;
      TextView tvActivityMastercardOrderDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailStatus == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_time;
      TextView tvActivityMastercardOrderDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_type;
      TextView tvActivityMastercardOrderDetailType = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailType == null) {
        break missingId;
      }

      id = R.id.tv_card_order_detail_create_fee;
      TextView tvCardOrderDetailCreateFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCardOrderDetailCreateFee == null) {
        break missingId;
      }

      // This is the last lookup. After it passes, all of the views have been found and the
      // constructor call below receives no nulls.
      id = R.id.tv_card_order_detail_post_fee;
      TextView tvCardOrderDetailPostFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCardOrderDetailPostFee == null) {
        break missingId;
      }

      // The cast of rootView is the only check on the root's own type. The argument list has to
      // follow the constructor's parameter order, because the compiler cannot catch two swapped
      // TextView arguments.
      return new ActivityCardOrderDetailBinding((RelativeLayout) rootView, btnCardOrderDetailAdd,
          cardAddress, cardFee, cardMobile, cardNo, cardNumber, cardNumberNew, cardNumberOld,
          cardOrderDetails, cardOrderType, cardPaymentAmount, cardShipping, cardShippingCompany,
          cardShippingOrder, cardType, imgActivityMastercardOrderDetailPostCopy,
          layoutActivityMasterOrderDetailCard, layoutActivityMasterOrderDetailNewCard,
          layoutActivityMasterOrderDetailOldCard, layoutActivityMasterOrderDetailPostCompany,
          layoutActivityMastercardOrderDetailAddress, layoutActivityMastercardOrderDetailTime,
          layoutCardOrderDetailCreate, layoutCardOrderDetailPayment, layoutCardOrderDetailPost,
          layoutCardOrderDetailReceiver, tvActivityMastercardOrderDetailAddress,
          tvActivityMastercardOrderDetailCard, tvActivityMastercardOrderDetailCardFee,
          tvActivityMastercardOrderDetailCardType, tvActivityMastercardOrderDetailMobile,
          tvActivityMastercardOrderDetailNewCard, tvActivityMastercardOrderDetailNumber,
          tvActivityMastercardOrderDetailOldCard, tvActivityMastercardOrderDetailPostBill,
          tvActivityMastercardOrderDetailPostCompany, tvActivityMastercardOrderDetailPostSearch,
          tvActivityMastercardOrderDetailReceiver, tvActivityMastercardOrderDetailReceiverHint,
          tvActivityMastercardOrderDetailStatus, tvActivityMastercardOrderDetailTime,
          tvActivityMastercardOrderDetailType, tvCardOrderDetailCreateFee, tvCardOrderDetailPostFee);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry. For a
    // missing card_fee that is "com.dalrevex.cash:id/card_fee", so the message names the XML id
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This throws rather than returning null, which keeps the @NonNull promise on bind's return
    // type. Callers that inflate a layout variant lacking a required id therefore get an immediate
    // crash with the id named in the message, instead of a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
