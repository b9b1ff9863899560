/*
 * Provides typed fields for the item_card_payment_settings layout: an image, a LinearLayout, two
 * radio buttons and a text view inside a RelativeLayout root. Either inflate method builds the
 * tree and forwards it to bind, and bind may be called on its own for an existing tree. Binding
 * checks the five children in declaration order and throws a NullPointerException with the first
 * missing id's resource name. An instance is created only after every check passes.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ItemCardPaymentSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgItemOrderHead;

  @NonNull
  public final LinearLayout layoutItemPayment;

  /**
   * radioEur and radioUsdt are bound as separate views; nothing here links their checked states.
   */
  @NonNull
  public final RadioButton radioEur;

  @NonNull
  public final RadioButton radioUsdt;

  @NonNull
  public final TextView tvCardNumber;

  private ItemCardPaymentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgItemOrderHead, @NonNull LinearLayout layoutItemPayment,
      @NonNull RadioButton radioEur, @NonNull RadioButton radioUsdt,
      @NonNull TextView tvCardNumber) {
    this.rootView = rootView;
    this.imgItemOrderHead = imgItemOrderHead;
    this.layoutItemPayment = layoutItemPayment;
    this.radioEur = radioEur;
    this.radioUsdt = radioUsdt;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches through addView only when asked; passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_card_payment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardPaymentSettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup below either assigns a non-null view or breaks to the error path.
    missingId: {
      id = R.id.img_item_order_head;
      ImageView imgItemOrderHead = ViewBindings.findChildViewById(rootView, id);
      if (imgItemOrderHead == null) {
        break missingId;
      }

      id = R.id.layout_item_payment;
      LinearLayout layoutItemPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemPayment == null) {
        break missingId;
      }

      id = R.id.radio_eur;
      // The generic lookup is cast to RadioButton on assignment, so a different view class under
      // this id throws ClassCastException.
      RadioButton radioEur = ViewBindings.findChildViewById(rootView, id);
      if (radioEur == null) {
        break missingId;
      }

      id = R.id.radio_usdt;
      RadioButton radioUsdt = ViewBindings.findChildViewById(rootView, id);
      if (radioUsdt == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout, the type getRoot returns.
      return new ItemCardPaymentSettingsBinding((RelativeLayout) rootView, imgItemOrderHead,
          layoutItemPayment, radioEur, radioUsdt, tvCardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
