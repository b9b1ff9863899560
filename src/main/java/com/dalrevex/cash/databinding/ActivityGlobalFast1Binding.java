/*
 * Holds typed references to the views of the activity_global_fast_1 layout: a ScrollView root
 * holding one Button, two EditText fields, thirteen TextViews, two ImageViews, two of the app's
 * custom item layouts and four LinearLayouts. Callers get an instance in one of two ways. inflate
 * builds the view tree and passes its root to bind, or a caller passes an already inflated root to
 * bind directly. bind looks up all 24 ids in a fixed order, then either builds the binding with
 * every field set or throws with the first id it could not find. After construction the instance
 * never changes, since every field is final.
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
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

/**
 * Implements ViewBinding, whose only required method is getRoot; every other view is exposed as a
 * public final field that the private constructor fills once.
 */
public final class ActivityGlobalFast1Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view object that bind received, not
   * a copy or a fresh inflation.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnActivityGlobalFastSure;

  @NonNull
  public final EditText etActivityGlobalFastReceiveAmount;

  @NonNull
  public final EditText etActivityGlobalFastSendAmount;

  /**
   * This is one of five TextViews bound under the fast_ prefix, and each is matched only by its
   * own id. It is a separate view from any tv_ field with a similar name.
   */
  @NonNull
  public final TextView fastFee;

  @NonNull
  public final TextView fastPay;

  @NonNull
  public final TextView fastRate;

  @NonNull
  public final TextView fastTotal;

  @NonNull
  public final TextView fastTransfer;

  @NonNull
  public final ImageView imgActivityGlobalFastReceiveCurrency;

  @NonNull
  public final ImageView imgActivityGlobalFastSendCurrency;

  /**
   * These are custom view types from the app's views package. findChildViewById returns a value
   * typed by the local it is assigned to, so a view with this id but of another class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final TextItemLayout itemActivityGlobalFastCountry;

  @NonNull
  public final InputItemLayout itemActivityGlobalFastPostscript;

  @NonNull
  public final LinearLayout layoutActivityGlobalFastRule;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutCardChargeNotice;

  @NonNull
  public final LinearLayout layoutReceiveAmount;

  @NonNull
  public final TextView tvActivityGlobalFastFee;

  @NonNull
  public final TextView tvActivityGlobalFastRate;

  @NonNull
  public final TextView tvActivityGlobalFastReceiveCurrency;

  @NonNull
  public final TextView tvActivityGlobalFastSendCurrency;

  @NonNull
  public final TextView tvActivityGlobalFastTotal;

  @NonNull
  public final TextView tvCardChargeNotice;

  @NonNull
  public final TextView tvGlobalFastBalance;

  @NonNull
  public final TextView tvGlobalFastWithdraw;

  /**
   * Private so that every instance comes through bind, which has already checked that each
   * argument is non-null; the constructor only stores them.
   */
  private ActivityGlobalFast1Binding(@NonNull ScrollView rootView,
      @NonNull Button btnActivityGlobalFastSure, @NonNull EditText etActivityGlobalFastReceiveAmount,
      @NonNull EditText etActivityGlobalFastSendAmount, @NonNull TextView fastFee,
      @NonNull TextView fastPay, @NonNull TextView fastRate, @NonNull TextView fastTotal,
      @NonNull TextView fastTransfer, @NonNull ImageView imgActivityGlobalFastReceiveCurrency,
      @NonNull ImageView imgActivityGlobalFastSendCurrency,
      @NonNull TextItemLayout itemActivityGlobalFastCountry,
      @NonNull InputItemLayout itemActivityGlobalFastPostscript,
      @NonNull LinearLayout layoutActivityGlobalFastRule, @NonNull LinearLayout layoutAmount,
      @NonNull LinearLayout layoutCardChargeNotice, @NonNull LinearLayout layoutReceiveAmount,
      @NonNull TextView tvActivityGlobalFastFee, @NonNull TextView tvActivityGlobalFastRate,
      @NonNull TextView tvActivityGlobalFastReceiveCurrency,
      @NonNull TextView tvActivityGlobalFastSendCurrency, @NonNull TextView tvActivityGlobalFastTotal,
      @NonNull TextView tvCardChargeNotice, @NonNull TextView tvGlobalFastBalance,
      @NonNull TextView tvGlobalFastWithdraw) {
    this.rootView = rootView;
    this.btnActivityGlobalFastSure = btnActivityGlobalFastSure;
    this.etActivityGlobalFastReceiveAmount = etActivityGlobalFastReceiveAmount;
    this.etActivityGlobalFastSendAmount = etActivityGlobalFastSendAmount;
    this.fastFee = fastFee;
    this.fastPay = fastPay;
    this.fastRate = fastRate;
    this.fastTotal = fastTotal;
    this.fastTransfer = fastTransfer;
    this.imgActivityGlobalFastReceiveCurrency = imgActivityGlobalFastReceiveCurrency;
    this.imgActivityGlobalFastSendCurrency = imgActivityGlobalFastSendCurrency;
    this.itemActivityGlobalFastCountry = itemActivityGlobalFastCountry;
    this.itemActivityGlobalFastPostscript = itemActivityGlobalFastPostscript;
    this.layoutActivityGlobalFastRule = layoutActivityGlobalFastRule;
    this.layoutAmount = layoutAmount;
    this.layoutCardChargeNotice = layoutCardChargeNotice;
    this.layoutReceiveAmount = layoutReceiveAmount;
    this.tvActivityGlobalFastFee = tvActivityGlobalFastFee;
    this.tvActivityGlobalFastRate = tvActivityGlobalFastRate;
    this.tvActivityGlobalFastReceiveCurrency = tvActivityGlobalFastReceiveCurrency;
    this.tvActivityGlobalFastSendCurrency = tvActivityGlobalFastSendCurrency;
    this.tvActivityGlobalFastTotal = tvActivityGlobalFastTotal;
    this.tvCardChargeNotice = tvCardChargeNotice;
    this.tvGlobalFastBalance = tvGlobalFastBalance;
    this.tvGlobalFastWithdraw = tvGlobalFastWithdraw;
  }

  /**
   * Returns the root that bind received, typed as ScrollView; this is the view a caller attaches
   * or sets as content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a parent and
   * the caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityGlobalFast1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalFast1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return parent instead
    // of the layout root, and bind would receive the wrong view. parent is still passed so the
    // inflater can build LayoutParams for the root, and the addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.activity_global_fast_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is absent the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Performs no inflation and only looks up views under the given root. Lookups run in
   * alphabetical order of the id names, from btn_activity_global_fast_sure to
   * tv_global_fast_withdraw, and that order decides which id is reported when several are absent.
   */
  @NonNull
  public static ActivityGlobalFast1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw, leaving id set to the failing lookup. A pass where every lookup succeeds returns from
    // inside the block and never reaches the code after it.
    missingId: {
      id = R.id.btn_activity_global_fast_sure;
      // findChildViewById searches the views below rootView and yields null when none has this id;
      // that null is what turns into a break.
      Button btnActivityGlobalFastSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityGlobalFastSure == null) {
        break missingId;
      }

      id = R.id.et_activity_global_fast_receive_amount;
      EditText etActivityGlobalFastReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (etActivityGlobalFastReceiveAmount == null) {
        break missingId;
      }

      id = R.id.et_activity_global_fast_send_amount;
      EditText etActivityGlobalFastSendAmount = ViewBindings.findChildViewById(rootView, id);
      if (etActivityGlobalFastSendAmount == null) {
        break missingId;
      }

      id = R.id.fast_fee;
      TextView fastFee = ViewBindings.findChildViewById(rootView, id);
      if (fastFee == null) {
        break missingId;
      }

      id = R.id.fast_pay;
      TextView fastPay = ViewBindings.findChildViewById(rootView, id);
      if (fastPay == null) {
        break missingId;
      }

      id = R.id.fast_rate;
      TextView fastRate = ViewBindings.findChildViewById(rootView, id);
      if (fastRate == null) {
        break missingId;
      }

      id = R.id.fast_total;
      TextView fastTotal = ViewBindings.findChildViewById(rootView, id);
      if (fastTotal == null) {
        break missingId;
      }

      id = R.id.fast_transfer;
      TextView fastTransfer = ViewBindings.findChildViewById(rootView, id);
      if (fastTransfer == null) {
        break missingId;
      }

      id = R.id.img_activity_global_fast_receive_currency;
      ImageView imgActivityGlobalFastReceiveCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityGlobalFastReceiveCurrency == null) {
        break missingId;
      }

      id = R.id.img_activity_global_fast_send_currency;
      ImageView imgActivityGlobalFastSendCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityGlobalFastSendCurrency == null) {
        break missingId;
      }

      id = R.id.item_activity_global_fast_country;
      TextItemLayout itemActivityGlobalFastCountry = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityGlobalFastCountry == null) {
        break missingId;
      }

      id = R.id.item_activity_global_fast_postscript;
      InputItemLayout itemActivityGlobalFastPostscript = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityGlobalFastPostscript == null) {
        break missingId;
      }

      id = R.id.layout_activity_global_fast_rule;
      LinearLayout layoutActivityGlobalFastRule = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityGlobalFastRule == null) {
        break missingId;
      }

      // Example of the ordering: if layout_amount and tv_global_fast_balance were both absent,
      // this check breaks first and the message names layout_amount, while the later lookup is
      // never tried.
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

      id = R.id.layout_receive_amount;
      LinearLayout layoutReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_activity_global_fast_fee;
      TextView tvActivityGlobalFastFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGlobalFastFee == null) {
        break missingId;
      }

      id = R.id.tv_activity_global_fast_rate;
      TextView tvActivityGlobalFastRate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGlobalFastRate == null) {
        break missingId;
      }

      id = R.id.tv_activity_global_fast_receive_currency;
      TextView tvActivityGlobalFastReceiveCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGlobalFastReceiveCurrency == null) {
        break missingId;
      }

      id = R.id.tv_activity_global_fast_send_currency;
      TextView tvActivityGlobalFastSendCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGlobalFastSendCurrency == null) {
        break missingId;
      }

      id = R.id.tv_activity_global_fast_total;
      TextView tvActivityGlobalFastTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGlobalFastTotal == null) {
        break missingId;
      }

      id = R.id.tv_card_charge_notice;
      TextView tvCardChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardChargeNotice == null) {
        break missingId;
      }

      id = R.id.tv_global_fast_balance;
      TextView tvGlobalFastBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalFastBalance == null) {
        break missingId;
      }

      id = R.id.tv_global_fast_withdraw;
      TextView tvGlobalFastWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalFastWithdraw == null) {
        break missingId;
      }

      // The cast runs only after all 24 lookups succeed. A root that is not a ScrollView therefore
      // throws ClassCastException here rather than the missing-view message.
      return new ActivityGlobalFast1Binding((ScrollView) rootView, btnActivityGlobalFastSure,
          etActivityGlobalFastReceiveAmount, etActivityGlobalFastSendAmount, fastFee, fastPay,
          fastRate, fastTotal, fastTransfer, imgActivityGlobalFastReceiveCurrency,
          imgActivityGlobalFastSendCurrency, itemActivityGlobalFastCountry,
          itemActivityGlobalFastPostscript, layoutActivityGlobalFastRule, layoutAmount,
          layoutCardChargeNotice, layoutReceiveAmount, tvActivityGlobalFastFee,
          tvActivityGlobalFastRate, tvActivityGlobalFastReceiveCurrency,
          tvActivityGlobalFastSendCurrency, tvActivityGlobalFastTotal, tvCardChargeNotice,
          tvGlobalFastBalance, tvGlobalFastWithdraw);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // gives the package:type/entry form, for example "com.dalrevex.cash:id/fast_fee" when fast_fee is
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never holds a partly filled binding. Every @NonNull field is
    // set, or bind exits with this exception naming the resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
