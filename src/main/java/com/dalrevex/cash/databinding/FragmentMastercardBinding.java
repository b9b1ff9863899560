/*
 * Wraps the views of the fragment_mastercard layout, whose root is a RelativeLayout, so callers
 * can set card details on ten named children without looking them up. inflate creates the layout
 * and hands its root to bind. bind checks the ten ids in declaration order and builds the binding
 * through the private constructor only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent id, so it never returns a half-filled binding.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class FragmentMastercardBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFragmentMainCardMastercardLost;

  @NonNull
  public final ImageView imgFragmentMainCardStatus;

  @NonNull
  public final LinearLayout layoutCardStatusAlpha;

  /**
   * Typed as ImageView, unlike the LinearLayout fields around it; bind assigns the lookup to
   * ImageView, so a view of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final ImageView layoutFragmentMainCardMastercardAdd;

  @NonNull
  public final LinearLayout layoutFragmentMainCardMastercardBack;

  @NonNull
  public final LinearLayout layoutFragmentMainCardMastercardPositive;

  @NonNull
  public final TextView tvFragmentMainCardMastercardNumber;

  @NonNull
  public final TextView tvFragmentMainCardNewMastercardAcs;

  @NonNull
  public final TextView tvFragmentMainCardNewMastercardCvv;

  @NonNull
  public final TextView tvFragmentMainCardNewMastercardDate;

  /**
   * Private, so bind is the only caller; each argument has already been checked non-null there.
   */
  private FragmentMastercardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFragmentMainCardMastercardLost,
      @NonNull ImageView imgFragmentMainCardStatus,
      @NonNull LinearLayout layoutCardStatusAlpha,
      @NonNull ImageView layoutFragmentMainCardMastercardAdd,
      @NonNull LinearLayout layoutFragmentMainCardMastercardBack,
      @NonNull LinearLayout layoutFragmentMainCardMastercardPositive,
      @NonNull TextView tvFragmentMainCardMastercardNumber,
      @NonNull TextView tvFragmentMainCardNewMastercardAcs,
      @NonNull TextView tvFragmentMainCardNewMastercardCvv,
      @NonNull TextView tvFragmentMainCardNewMastercardDate) {
    this.rootView = rootView;
    this.imgFragmentMainCardMastercardLost = imgFragmentMainCardMastercardLost;
    this.imgFragmentMainCardStatus = imgFragmentMainCardStatus;
    this.layoutCardStatusAlpha = layoutCardStatusAlpha;
    this.layoutFragmentMainCardMastercardAdd = layoutFragmentMainCardMastercardAdd;
    this.layoutFragmentMainCardMastercardBack = layoutFragmentMainCardMastercardBack;
    this.layoutFragmentMainCardMastercardPositive = layoutFragmentMainCardMastercardPositive;
    this.tvFragmentMainCardMastercardNumber = tvFragmentMainCardMastercardNumber;
    this.tvFragmentMainCardNewMastercardAcs = tvFragmentMainCardNewMastercardAcs;
    this.tvFragmentMainCardNewMastercardCvv = tvFragmentMainCardNewMastercardCvv;
    this.tvFragmentMainCardNewMastercardDate = tvFragmentMainCardNewMastercardDate;
  }

  /**
   * Returns the root as a RelativeLayout, a narrower type than ViewBinding.getRoot declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built without a parent, so it gets no
   * parent-derived layout params and stays detached.
   */
  @NonNull
  public static FragmentMastercardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMastercardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so parent only shapes the root's layout
    // params and the addView below attaches it. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_mastercard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so when a child id is missing the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches below rootView rather
   * than matching rootView itself. Example: a layout missing only layout_card_status_alpha passes
   * the two image lookups, then breaks with id set to that third id and reports it.
   */
  @NonNull
  public static FragmentMastercardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.img_fragment_main_card_mastercard_lost;
      ImageView imgFragmentMainCardMastercardLost = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentMainCardMastercardLost == null) {
        break missingId;
      }

      id = R.id.img_fragment_main_card_status;
      ImageView imgFragmentMainCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentMainCardStatus == null) {
        break missingId;
      }

      id = R.id.layout_card_status_alpha;
      LinearLayout layoutCardStatusAlpha = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardStatusAlpha == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_card_mastercard_add;
      ImageView layoutFragmentMainCardMastercardAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainCardMastercardAdd == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_card_mastercard_back;
      LinearLayout layoutFragmentMainCardMastercardBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainCardMastercardBack == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_card_mastercard_positive;
      LinearLayout layoutFragmentMainCardMastercardPositive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainCardMastercardPositive == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_mastercard_number;
      TextView tvFragmentMainCardMastercardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardMastercardNumber == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_new_mastercard_acs;
      TextView tvFragmentMainCardNewMastercardAcs = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardNewMastercardAcs == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_new_mastercard_cvv;
      TextView tvFragmentMainCardNewMastercardCvv = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardNewMastercardCvv == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_new_mastercard_date;
      TextView tvFragmentMainCardNewMastercardDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardNewMastercardDate == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new FragmentMastercardBinding((RelativeLayout) rootView,
          imgFragmentMainCardMastercardLost, imgFragmentMainCardStatus, layoutCardStatusAlpha,
          layoutFragmentMainCardMastercardAdd, layoutFragmentMainCardMastercardBack,
          layoutFragmentMainCardMastercardPositive, tvFragmentMainCardMastercardNumber,
          tvFragmentMainCardNewMastercardAcs, tvFragmentMainCardNewMastercardCvv,
          tvFragmentMainCardNewMastercardDate);
    }
    // Names the first missing id as "package:id/name", e.g.
    // "com.dalrevex.cash:id/tv_fragment_main_card_new_mastercard_date" if only the last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Views found before the failure were held only in locals inside the labelled block, so none
    // of them survives the throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
