/*
 * Wraps the views of the activity_transfer layout in typed fields, so callers avoid repeated view
 * lookups. inflate builds the view tree from R.layout.activity_transfer, optionally adds it to a
 * parent, and then hands it to bind. bind looks up every field's view by resource id under the
 * root, except the scroll field, which is the root itself. It then either constructs the binding
 * or throws an exception that names the first id it could not find. Every field is final and set
 * once in the private constructor, so a binding always describes one view tree; inflating again
 * produces a new tree and a new binding.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.CircleImageView;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

/**
 * The constructor is private, so instances can only be made through bind; both inflate overloads
 * also end in bind.
 */
public final class ActivityTransferBinding implements ViewBinding {
  /**
   * The top view of the tree that was given to bind; getRoot returns it, and it is the same object
   * stored in scrollActivityTransferParent.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnActivityTransferSure;

  /**
   * Declared as a TextView despite the et prefix, so only TextView methods are reachable through
   * this field.
   */
  @NonNull
  public final TextView etActivityTransferAddress;

  @NonNull
  public final EditText etActivityTransferAmount;

  @NonNull
  public final EditText etTransferMobile;

  @NonNull
  public final ImageView imgActivityTransferCommon;

  @NonNull
  public final ImageView imgActivityTransferCurrency;

  @NonNull
  public final ImageView imgActivityTransferScan;

  @NonNull
  public final CircleImageView imgTransferCountry;

  @NonNull
  public final ImageView imgTransferMobileCommon;

  /**
   * The link-name and type rows use TextItemLayout while the name row uses InputItemLayout, so
   * each field exposes only the API of its own custom type.
   */
  @NonNull
  public final TextItemLayout itemActivityTransferLinkName;

  @NonNull
  public final InputItemLayout itemActivityTransferName;

  @NonNull
  public final TextItemLayout itemActivityTransferType;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutCardChargeNotice;

  @NonNull
  public final LinearLayout layoutTransferAddress;

  @NonNull
  public final LinearLayout layoutTransferCountry;

  @NonNull
  public final LinearLayout layoutTransferMobile;

  @NonNull
  public final LinearLayout layoutTransferMobileParent;

  /**
   * Not found by id: bind stores the root view, cast to ScrollView, here, so this field and
   * getRoot() always return the same object.
   */
  @NonNull
  public final ScrollView scrollActivityTransferParent;

  @NonNull
  public final TextView tvActivityTransferAddressError;

  @NonNull
  public final TextView tvActivityTransferAddressHint;

  @NonNull
  public final TextView tvActivityTransferCurrency;

  @NonNull
  public final TextView tvActivityTransferMax;

  @NonNull
  public final TextView tvAmountError;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCardChargeNotice;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTransferCountry;

  @NonNull
  public final TextView tvTransferMobileError;

  @NonNull
  public final TextView tvTransferMobileHint;

  @NonNull
  public final TextView withdrawAmount;

  @NonNull
  public final TextView withdrawFee;

  @NonNull
  public final TextView withdrawReceived;

  private ActivityTransferBinding(@NonNull ScrollView rootView,
      @NonNull Button btnActivityTransferSure, @NonNull TextView etActivityTransferAddress,
      @NonNull EditText etActivityTransferAmount, @NonNull EditText etTransferMobile,
      @NonNull ImageView imgActivityTransferCommon, @NonNull ImageView imgActivityTransferCurrency,
      @NonNull ImageView imgActivityTransferScan, @NonNull CircleImageView imgTransferCountry,
      @NonNull ImageView imgTransferMobileCommon,
      @NonNull TextItemLayout itemActivityTransferLinkName,
      @NonNull InputItemLayout itemActivityTransferName,
      @NonNull TextItemLayout itemActivityTransferType, @NonNull LinearLayout layoutAmount,
      @NonNull LinearLayout layoutCardChargeNotice, @NonNull LinearLayout layoutTransferAddress,
      @NonNull LinearLayout layoutTransferCountry, @NonNull LinearLayout layoutTransferMobile,
      @NonNull LinearLayout layoutTransferMobileParent,
      @NonNull ScrollView scrollActivityTransferParent,
      @NonNull TextView tvActivityTransferAddressError,
      @NonNull TextView tvActivityTransferAddressHint,
      @NonNull TextView tvActivityTransferCurrency, @NonNull TextView tvActivityTransferMax,
      @NonNull TextView tvAmountError, @NonNull TextView tvBalance,
      @NonNull TextView tvCardChargeNotice, @NonNull TextView tvFee, @NonNull TextView tvReceive,
      @NonNull TextView tvTransferCountry, @NonNull TextView tvTransferMobileError,
      @NonNull TextView tvTransferMobileHint, @NonNull TextView withdrawAmount,
      @NonNull TextView withdrawFee, @NonNull TextView withdrawReceived) {
    this.rootView = rootView;
    this.btnActivityTransferSure = btnActivityTransferSure;
    this.etActivityTransferAddress = etActivityTransferAddress;
    this.etActivityTransferAmount = etActivityTransferAmount;
    this.etTransferMobile = etTransferMobile;
    this.imgActivityTransferCommon = imgActivityTransferCommon;
    this.imgActivityTransferCurrency = imgActivityTransferCurrency;
    this.imgActivityTransferScan = imgActivityTransferScan;
    this.imgTransferCountry = imgTransferCountry;
    this.imgTransferMobileCommon = imgTransferMobileCommon;
    this.itemActivityTransferLinkName = itemActivityTransferLinkName;
    this.itemActivityTransferName = itemActivityTransferName;
    this.itemActivityTransferType = itemActivityTransferType;
    this.layoutAmount = layoutAmount;
    this.layoutCardChargeNotice = layoutCardChargeNotice;
    this.layoutTransferAddress = layoutTransferAddress;
    this.layoutTransferCountry = layoutTransferCountry;
    this.layoutTransferMobile = layoutTransferMobile;
    this.layoutTransferMobileParent = layoutTransferMobileParent;
    this.scrollActivityTransferParent = scrollActivityTransferParent;
    this.tvActivityTransferAddressError = tvActivityTransferAddressError;
    this.tvActivityTransferAddressHint = tvActivityTransferAddressHint;
    this.tvActivityTransferCurrency = tvActivityTransferCurrency;
    this.tvActivityTransferMax = tvActivityTransferMax;
    this.tvAmountError = tvAmountError;
    this.tvBalance = tvBalance;
    this.tvCardChargeNotice = tvCardChargeNotice;
    this.tvFee = tvFee;
    this.tvReceive = tvReceive;
    this.tvTransferCountry = tvTransferCountry;
    this.tvTransferMobileError = tvTransferMobileError;
    this.tvTransferMobileHint = tvTransferMobileHint;
    this.withdrawAmount = withdrawAmount;
    this.withdrawFee = withdrawFee;
    this.withdrawReceived = withdrawReceived;
  }

  /**
   * Returns the layout's own root view, never the parent passed to inflate, even when
   * attachToParent was true.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived LayoutParams and is not attached;
   * the caller must add it to a container, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams for that parent type from the layout
   * XML even when nothing is attached. If attachToParent is true and parent is null,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that the returned view is the layout's own top view;
    // with true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    // Attaching after inflation keeps the same root as in the detached case, so bind below
    // receives the same view either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so a missing id throws while the view is already
    // inside parent.
    return bind(root);
  }

  /**
   * Each required view is found with ViewBindings.findChildViewById, which returns null when no
   * match exists. A view found with the wrong class fails with a ClassCastException at the
   * assignment, not at the null check. Views are checked in the order written, so when several are
   * missing only the first one in this sequence is reported. A root that is not a ScrollView also
   * ends in a ClassCastException.
   */
  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // This labeled block is not a loop. A break jumps past the return to the code after the
    // closing brace, and reaching the return means every lookup succeeded.
    missingId: {
      // id must be assigned before each lookup, because it is the only record of which view
      // failed; for example, if tv_fee is absent, id equals R.id.tv_fee when the block exits and
      // the message names that resource.
      id = R.id.btn_activity_transfer_sure;
      Button btnActivityTransferSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityTransferSure == null) {
        break missingId;
      }

      id = R.id.et_activity_transfer_address;
      TextView etActivityTransferAddress = ViewBindings.findChildViewById(rootView, id);
      if (etActivityTransferAddress == null) {
        break missingId;
      }

      id = R.id.et_activity_transfer_amount;
      EditText etActivityTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (etActivityTransferAmount == null) {
        break missingId;
      }

      id = R.id.et_transfer_mobile;
      EditText etTransferMobile = ViewBindings.findChildViewById(rootView, id);
      if (etTransferMobile == null) {
        break missingId;
      }

      id = R.id.img_activity_transfer_common;
      ImageView imgActivityTransferCommon = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityTransferCommon == null) {
        break missingId;
      }

      id = R.id.img_activity_transfer_currency;
      ImageView imgActivityTransferCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityTransferCurrency == null) {
        break missingId;
      }

      id = R.id.img_activity_transfer_scan;
      ImageView imgActivityTransferScan = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityTransferScan == null) {
        break missingId;
      }

      id = R.id.img_transfer_country;
      CircleImageView imgTransferCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgTransferCountry == null) {
        break missingId;
      }

      id = R.id.img_transfer_mobile_common;
      ImageView imgTransferMobileCommon = ViewBindings.findChildViewById(rootView, id);
      if (imgTransferMobileCommon == null) {
        break missingId;
      }

      id = R.id.item_activity_transfer_link_name;
      TextItemLayout itemActivityTransferLinkName = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityTransferLinkName == null) {
        break missingId;
      }

      id = R.id.item_activity_transfer_name;
      InputItemLayout itemActivityTransferName = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityTransferName == null) {
        break missingId;
      }

      id = R.id.item_activity_transfer_type;
      TextItemLayout itemActivityTransferType = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityTransferType == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layout_card_charge_notice;
      LinearLayout layoutCardChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardChargeNotice == null) {
        break missingId;
      }

      id = R.id.layout_transfer_address;
      LinearLayout layoutTransferAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferAddress == null) {
        break missingId;
      }

      id = R.id.layout_transfer_country;
      LinearLayout layoutTransferCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferCountry == null) {
        break missingId;
      }

      id = R.id.layout_transfer_mobile;
      LinearLayout layoutTransferMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferMobile == null) {
        break missingId;
      }

      id = R.id.layout_transfer_mobile_parent;
      LinearLayout layoutTransferMobileParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferMobileParent == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this entry can never be the missing one, and
      // its position in the sequence has no effect on which id is reported.
      ScrollView scrollActivityTransferParent = (ScrollView) rootView;

      id = R.id.tv_activity_transfer_address_error;
      TextView tvActivityTransferAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTransferAddressError == null) {
        break missingId;
      }

      id = R.id.tv_activity_transfer_address_hint;
      TextView tvActivityTransferAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTransferAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_transfer_currency;
      TextView tvActivityTransferCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTransferCurrency == null) {
        break missingId;
      }

      id = R.id.tv_activity_transfer_max;
      TextView tvActivityTransferMax = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTransferMax == null) {
        break missingId;
      }

      id = R.id.tv_amount_error;
      TextView tvAmountError = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountError == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_card_charge_notice;
      TextView tvCardChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardChargeNotice == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_transfer_country;
      TextView tvTransferCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferCountry == null) {
        break missingId;
      }

      id = R.id.tv_transfer_mobile_error;
      TextView tvTransferMobileError = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferMobileError == null) {
        break missingId;
      }

      id = R.id.tv_transfer_mobile_hint;
      TextView tvTransferMobileHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferMobileHint == null) {
        break missingId;
      }

      id = R.id.withdraw_amount;
      TextView withdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmount == null) {
        break missingId;
      }

      id = R.id.withdraw_fee;
      TextView withdrawFee = ViewBindings.findChildViewById(rootView, id);
      if (withdrawFee == null) {
        break missingId;
      }

      id = R.id.withdraw_received;
      TextView withdrawReceived = ViewBindings.findChildViewById(rootView, id);
      if (withdrawReceived == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The arguments must follow the
      // constructor's parameter order; because many of them share the type TextView or
      // LinearLayout, a swap would still compile but would bind the wrong views.
      return new ActivityTransferBinding((ScrollView) rootView, btnActivityTransferSure,
          etActivityTransferAddress, etActivityTransferAmount, etTransferMobile,
          imgActivityTransferCommon, imgActivityTransferCurrency, imgActivityTransferScan,
          imgTransferCountry, imgTransferMobileCommon, itemActivityTransferLinkName,
          itemActivityTransferName, itemActivityTransferType, layoutAmount, layoutCardChargeNotice,
          layoutTransferAddress, layoutTransferCountry, layoutTransferMobile,
          layoutTransferMobileParent, scrollActivityTransferParent, tvActivityTransferAddressError,
          tvActivityTransferAddressHint, tvActivityTransferCurrency, tvActivityTransferMax,
          tvAmountError, tvBalance, tvCardChargeNotice, tvFee, tvReceive, tvTransferCountry,
          tvTransferMobileError, tvTransferMobileHint, withdrawAmount, withdrawFee,
          withdrawReceived);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable, for example ending in id/tv_fee.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a binding with a
    // null field. NullPointerException is unchecked, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
