/*
 * Holds typed references to the views of the activity_card_illustrate layout, rooted at a
 * ScrollView. Both inflate overloads hand the inflated root to bind. bind looks up each required
 * child in turn and constructs the binding only when all of them are present; otherwise it throws,
 * naming the first missing id. Unlike the other fields, scrollFragmentCardParent is not searched
 * for, because it is the root view itself.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityCardIllustrateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cardFee;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final TextView cardTypeDouble;

  @NonNull
  public final TextView cardUse;

  @NonNull
  public final TextView cardUseDetail;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final Button layoutCardApply;

  /**
   * Refers to the same object as rootView, so this field and getRoot() are interchangeable.
   */
  @NonNull
  public final ScrollView scrollFragmentCardParent;

  @NonNull
  public final TextView tvCardFee;

  private ActivityCardIllustrateBinding(@NonNull ScrollView rootView, @NonNull TextView cardFee,
      @NonNull TextView cardType, @NonNull TextView cardTypeDouble, @NonNull TextView cardUse,
      @NonNull TextView cardUseDetail, @NonNull ImageView imgCard, @NonNull Button layoutCardApply,
      @NonNull ScrollView scrollFragmentCardParent, @NonNull TextView tvCardFee) {
    this.rootView = rootView;
    this.cardFee = cardFee;
    this.cardType = cardType;
    this.cardTypeDouble = cardTypeDouble;
    this.cardUse = cardUse;
    this.cardUseDetail = cardUseDetail;
    this.imgCard = imgCard;
    this.layoutCardApply = layoutCardApply;
    this.scrollFragmentCardParent = scrollFragmentCardParent;
    this.tvCardFee = tvCardFee;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardIllustrateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardIllustrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and attached afterwards, so bind always receives the layout's own root;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_card_illustrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardIllustrateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.card_fee;
      TextView cardFee = ViewBindings.findChildViewById(rootView, id);
      if (cardFee == null) {
        break missingId;
      }

      id = R.id.card_type;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.card_type_double;
      TextView cardTypeDouble = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeDouble == null) {
        break missingId;
      }

      id = R.id.card_use;
      TextView cardUse = ViewBindings.findChildViewById(rootView, id);
      if (cardUse == null) {
        break missingId;
      }

      id = R.id.card_use_detail;
      TextView cardUseDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardUseDetail == null) {
        break missingId;
      }

      id = R.id.img_card;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.layout_card_apply;
      Button layoutCardApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardApply == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused directly, because findChildViewById
      // searches only beneath rootView and would not match the root's own id.
      ScrollView scrollFragmentCardParent = (ScrollView) rootView;

      // id is reassigned only at this point, so a missing tv_card_fee is still reported by its own
      // name even though the step above left id unchanged.
      id = R.id.tv_card_fee;
      TextView tvCardFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCardFee == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as scrollFragmentCardParent.
      return new ActivityCardIllustrateBinding((ScrollView) rootView, cardFee, cardType,
          cardTypeDouble, cardUse, cardUseDetail, imgCard, layoutCardApply, scrollFragmentCardParent,
          tvCardFee);
    }
    // Reached only via break; id holds the first missing view's id, which getResourceName expands
    // into the full package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
