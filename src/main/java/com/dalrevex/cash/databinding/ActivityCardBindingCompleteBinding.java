/*
 * Gives typed access to the seven child views of the activity_card_binding_complete layout, plus
 * its ScrollView root. Both inflate overloads inflate that layout and delegate to bind. bind
 * resolves each id in turn through ViewBindings.findChildViewById and builds the binding only when
 * every view is found. The first missing view ends the search: its id is turned into a resource
 * name and thrown in a NullPointerException, so callers never receive a partly filled binding.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityCardBindingCompleteBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot with its concrete ScrollView type; bind casts the
   * incoming view to ScrollView, so a different root type fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnActivityMastercardRechargeCompleteSure;

  @NonNull
  public final TextView cardPinCode;

  @NonNull
  public final TextView cardPinNotice;

  /**
   * The only ImageView in this binding; bind assigns its lookup to ImageView, so the layout must
   * place an ImageView or a subclass of it at this id.
   */
  @NonNull
  public final ImageView ivActivityMastercardBindingCompleteFlagTrue;

  @NonNull
  public final LinearLayout layoutActivityMastercardBindingCompletePin;

  @NonNull
  public final TextView tvActivityMastercardBindingCompletePin;

  @NonNull
  public final TextView tvActivityMastercardBindingCompleteTips;

  /**
   * Private so the only way in is bind; arguments map to fields by position, and since five of
   * them share the type TextView, a reordering would compile yet wire the wrong views.
   */
  private ActivityCardBindingCompleteBinding(@NonNull ScrollView rootView,
      @NonNull Button btnActivityMastercardRechargeCompleteSure, @NonNull TextView cardPinCode,
      @NonNull TextView cardPinNotice, @NonNull ImageView ivActivityMastercardBindingCompleteFlagTrue,
      @NonNull LinearLayout layoutActivityMastercardBindingCompletePin,
      @NonNull TextView tvActivityMastercardBindingCompletePin,
      @NonNull TextView tvActivityMastercardBindingCompleteTips) {
    this.rootView = rootView;
    this.btnActivityMastercardRechargeCompleteSure = btnActivityMastercardRechargeCompleteSure;
    this.cardPinCode = cardPinCode;
    this.cardPinNotice = cardPinNotice;
    this.ivActivityMastercardBindingCompleteFlagTrue = ivActivityMastercardBindingCompleteFlagTrue;
    this.layoutActivityMastercardBindingCompletePin = layoutActivityMastercardBindingCompletePin;
    this.tvActivityMastercardBindingCompletePin = tvActivityMastercardBindingCompletePin;
    this.tvActivityMastercardBindingCompleteTips = tvActivityMastercardBindingCompleteTips;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityCardBindingCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardBindingCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ScrollView itself for bind; when
    // attachToParent is true, the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_card_binding_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardBindingCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. For instance, if card_pin_notice is missing, the button and
    // card_pin_code are found, then id becomes R.id.card_pin_notice and the remaining four ids are
    // never checked.
    missingId: {
      id = R.id.btn_activity_mastercard_recharge_complete_sure;
      Button btnActivityMastercardRechargeCompleteSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardRechargeCompleteSure == null) {
        break missingId;
      }

      id = R.id.card_pin_code;
      TextView cardPinCode = ViewBindings.findChildViewById(rootView, id);
      if (cardPinCode == null) {
        break missingId;
      }

      id = R.id.card_pin_notice;
      TextView cardPinNotice = ViewBindings.findChildViewById(rootView, id);
      if (cardPinNotice == null) {
        break missingId;
      }

      id = R.id.iv_activity_mastercard_binding_complete_flag_true;
      ImageView ivActivityMastercardBindingCompleteFlagTrue = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMastercardBindingCompleteFlagTrue == null) {
        break missingId;
      }

      id = R.id.layout_activity_mastercard_binding_complete_pin;
      LinearLayout layoutActivityMastercardBindingCompletePin = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityMastercardBindingCompletePin == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_binding_complete_pin;
      TextView tvActivityMastercardBindingCompletePin = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardBindingCompletePin == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_binding_complete_tips;
      TextView tvActivityMastercardBindingCompleteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardBindingCompleteTips == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, and the arguments follow the constructor's
      // parameter order.
      return new ActivityCardBindingCompleteBinding((ScrollView) rootView,
          btnActivityMastercardRechargeCompleteSure, cardPinCode, cardPinNotice,
          ivActivityMastercardBindingCompleteFlagTrue, layoutActivityMastercardBindingCompletePin,
          tvActivityMastercardBindingCompletePin, tvActivityMastercardBindingCompleteTips);
    }
    // id is meaningful here because every break occurs right after id was assigned and its lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
