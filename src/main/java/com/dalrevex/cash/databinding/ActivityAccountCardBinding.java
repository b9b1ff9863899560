/*
 * Binds the activity_account_card layout, a LinearLayout root, to five views: two LinearLayout
 * sections, two TextViews and a ViewPager. The static inflate methods build the tree and call
 * bind. bind resolves each id in a fixed order, returning an instance when all five are present
 * and otherwise throwing a NullPointerException that names the first missing id.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalrevex.cash.R;

public final class ActivityAccountCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the LinearLayout type with the root, but bind finds it by id among the root's children.
   */
  @NonNull
  public final LinearLayout layoutActivityAccountBusiness;

  @NonNull
  public final LinearLayout layoutActivityAccountPerson;

  @NonNull
  public final TextView tvActivityAccountBusiness;

  @NonNull
  public final TextView tvActivityAccountPerson;

  /**
   * ViewPager comes from the AndroidX viewpager library; like the other fields it is found by id
   * in bind and is never null after construction.
   */
  @NonNull
  public final ViewPager vpActivityAccountSelect;

  private ActivityAccountCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutActivityAccountBusiness,
      @NonNull LinearLayout layoutActivityAccountPerson,
      @NonNull TextView tvActivityAccountBusiness, @NonNull TextView tvActivityAccountPerson,
      @NonNull ViewPager vpActivityAccountSelect) {
    this.rootView = rootView;
    this.layoutActivityAccountBusiness = layoutActivityAccountBusiness;
    this.layoutActivityAccountPerson = layoutActivityAccountPerson;
    this.tvActivityAccountBusiness = tvActivityAccountBusiness;
    this.tvActivityAccountPerson = tvActivityAccountPerson;
    this.vpActivityAccountSelect = vpActivityAccountSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; use the three-argument form to attach it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_card, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.layout_activity_account_business;
      LinearLayout layoutActivityAccountBusiness = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAccountBusiness == null) {
        break missingId;
      }

      id = R.id.layout_activity_account_person;
      LinearLayout layoutActivityAccountPerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAccountPerson == null) {
        break missingId;
      }

      id = R.id.tv_activity_account_business;
      TextView tvActivityAccountBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAccountBusiness == null) {
        break missingId;
      }

      id = R.id.tv_activity_account_person;
      TextView tvActivityAccountPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAccountPerson == null) {
        break missingId;
      }

      // Checked last, so a layout missing both a section and the pager reports the section's id,
      // which comes earlier in the order.
      id = R.id.vp_activity_account_select;
      ViewPager vpActivityAccountSelect = ViewBindings.findChildViewById(rootView, id);
      if (vpActivityAccountSelect == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityAccountCardBinding((LinearLayout) rootView,
          layoutActivityAccountBusiness, layoutActivityAccountPerson, tvActivityAccountBusiness,
          tvActivityAccountPerson, vpActivityAccountSelect);
    }
    // Example: with tv_activity_account_person missing, the message is the fixed prefix followed
    // by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
