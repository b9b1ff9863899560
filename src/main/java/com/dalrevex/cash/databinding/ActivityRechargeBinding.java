/*
 * Binds R.layout.activity_recharge to a ScrollView root and fifteen children: one Button, seven
 * TextViews, two ImageViews and five LinearLayouts. The inflate overloads create the view tree and
 * pass its root to bind, which resolves the children one by one by id. The first id with no
 * matching view ends the search with a NullPointerException that names it, so every field of a
 * returned binding refers to a view. All references are final and assigned once in the private
 * constructor.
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

public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Typed ScrollView because bind casts the root to that class; getRoot hands back this same
   * object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnActivityRechargeSave;

  @NonNull
  public final TextView cardAddress;

  @NonNull
  public final TextView cardChain;

  /**
   * Both ImageView fields must match ImageView views in the layout; a view of another class under
   * their ids fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ImageView imgActivityRechargeCode;

  @NonNull
  public final ImageView imgActivityRechargeCopy;

  @NonNull
  public final LinearLayout layoutActivityRechargeAddress;

  @NonNull
  public final LinearLayout layoutActivityRechargeChainSelect;

  @NonNull
  public final LinearLayout layoutActivityRechargeName;

  @NonNull
  public final LinearLayout layoutActivityRechargeName1;

  /**
   * Ids are shared across layouts, so layout_card_charge_notice here resolves only within this
   * root's tree, independent of any other layout using the same id.
   */
  @NonNull
  public final LinearLayout layoutCardChargeNotice;

  @NonNull
  public final TextView tvActivityRechargeAddress;

  @NonNull
  public final TextView tvActivityRechargeName;

  @NonNull
  public final TextView tvActivityRechargeName1;

  @NonNull
  public final TextView tvActivityRechargeTitle;

  @NonNull
  public final TextView tvCardChargeNotice;

  /**
   * Private, so each instance comes from bind with all fifteen children already found.
   */
  private ActivityRechargeBinding(@NonNull ScrollView rootView,
      @NonNull Button btnActivityRechargeSave, @NonNull TextView cardAddress,
      @NonNull TextView cardChain, @NonNull ImageView imgActivityRechargeCode,
      @NonNull ImageView imgActivityRechargeCopy,
      @NonNull LinearLayout layoutActivityRechargeAddress,
      @NonNull LinearLayout layoutActivityRechargeChainSelect,
      @NonNull LinearLayout layoutActivityRechargeName,
      @NonNull LinearLayout layoutActivityRechargeName1,
      @NonNull LinearLayout layoutCardChargeNotice,
      @NonNull TextView tvActivityRechargeAddress, @NonNull TextView tvActivityRechargeName,
      @NonNull TextView tvActivityRechargeName1, @NonNull TextView tvActivityRechargeTitle,
      @NonNull TextView tvCardChargeNotice) {
    this.rootView = rootView;
    this.btnActivityRechargeSave = btnActivityRechargeSave;
    this.cardAddress = cardAddress;
    this.cardChain = cardChain;
    this.imgActivityRechargeCode = imgActivityRechargeCode;
    this.imgActivityRechargeCopy = imgActivityRechargeCopy;
    this.layoutActivityRechargeAddress = layoutActivityRechargeAddress;
    this.layoutActivityRechargeChainSelect = layoutActivityRechargeChainSelect;
    this.layoutActivityRechargeName = layoutActivityRechargeName;
    this.layoutActivityRechargeName1 = layoutActivityRechargeName1;
    this.layoutCardChargeNotice = layoutCardChargeNotice;
    this.tvActivityRechargeAddress = tvActivityRechargeAddress;
    this.tvActivityRechargeName = tvActivityRechargeName;
    this.tvActivityRechargeName1 = tvActivityRechargeName1;
    this.tvActivityRechargeTitle = tvActivityRechargeTitle;
    this.tvCardChargeNotice = tvCardChargeNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and false, leaving the root
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call yields the layout root rather than parent; when
    // attachToParent is true addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order; if, say, both card_chain and
      // tv_card_charge_notice are absent, the exception names card_chain because it is checked
      // first.
      id = R.id.btn_activity_recharge_save;
      Button btnActivityRechargeSave = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityRechargeSave == null) {
        break missingId;
      }

      id = R.id.card_address;
      TextView cardAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardAddress == null) {
        break missingId;
      }

      id = R.id.card_chain;
      TextView cardChain = ViewBindings.findChildViewById(rootView, id);
      if (cardChain == null) {
        break missingId;
      }

      id = R.id.img_activity_recharge_code;
      ImageView imgActivityRechargeCode = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityRechargeCode == null) {
        break missingId;
      }

      id = R.id.img_activity_recharge_copy;
      ImageView imgActivityRechargeCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityRechargeCopy == null) {
        break missingId;
      }

      id = R.id.layout_activity_recharge_address;
      LinearLayout layoutActivityRechargeAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityRechargeAddress == null) {
        break missingId;
      }

      id = R.id.layout_activity_recharge_chain_select;
      LinearLayout layoutActivityRechargeChainSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityRechargeChainSelect == null) {
        break missingId;
      }

      id = R.id.layout_activity_recharge_name;
      LinearLayout layoutActivityRechargeName = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityRechargeName == null) {
        break missingId;
      }

      id = R.id.layout_activity_recharge_name_1;
      LinearLayout layoutActivityRechargeName1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityRechargeName1 == null) {
        break missingId;
      }

      // Only this LinearLayout itself is bound; views inside it that have ids still need their own
      // lookups to get fields.
      id = R.id.layout_card_charge_notice;
      LinearLayout layoutCardChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardChargeNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_address;
      TextView tvActivityRechargeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeAddress == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_name;
      TextView tvActivityRechargeName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeName == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_name_1;
      TextView tvActivityRechargeName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeName1 == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_title;
      TextView tvActivityRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_charge_notice;
      TextView tvCardChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardChargeNotice == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the ScrollView cast then throws
      // ClassCastException if bind was given a different kind of root.
      return new ActivityRechargeBinding((ScrollView) rootView, btnActivityRechargeSave, cardAddress,
          cardChain, imgActivityRechargeCode, imgActivityRechargeCopy,
          layoutActivityRechargeAddress, layoutActivityRechargeChainSelect,
          layoutActivityRechargeName, layoutActivityRechargeName1, layoutCardChargeNotice,
          tvActivityRechargeAddress, tvActivityRechargeName, tvActivityRechargeName1,
          tvActivityRechargeTitle, tvCardChargeNotice);
    }
    // id here is the failing lookup's id, because each lookup assigns id before searching and the
    // block is left only by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
