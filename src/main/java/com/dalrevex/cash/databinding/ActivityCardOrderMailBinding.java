/*
 * Gives typed access to the views of the activity_card_order_mail layout so callers need not look
 * each one up. Both inflate overloads inflate the layout and pass its root to bind, which searches
 * for seven child IDs in turn and builds the binding only if every one is found. If any ID is
 * absent, bind throws instead of returning a partial binding. Every field is final and refers into
 * the same tree, whose LinearLayout root getRoot returns; bind can also wrap a tree inflated
 * elsewhere.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityCardOrderMailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout only after all
   * lookups succeed, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardShipping;

  @NonNull
  public final ImageView imgCardOrderMailCopy;

  @NonNull
  public final ListView listCardOrderMailContainer;

  @NonNull
  public final TextView tvCardOrderMailAddress;

  @NonNull
  public final TextView tvCardOrderMailBill;

  @NonNull
  public final TextView tvCardOrderMailCompany;

  @NonNull
  public final TextView tvCardOrderMailNo;

  private ActivityCardOrderMailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardShipping, @NonNull ImageView imgCardOrderMailCopy,
      @NonNull ListView listCardOrderMailContainer, @NonNull TextView tvCardOrderMailAddress,
      @NonNull TextView tvCardOrderMailBill, @NonNull TextView tvCardOrderMailCompany,
      @NonNull TextView tvCardOrderMailNo) {
    this.rootView = rootView;
    this.cardShipping = cardShipping;
    this.imgCardOrderMailCopy = imgCardOrderMailCopy;
    this.listCardOrderMailContainer = listCardOrderMailContainer;
    this.tvCardOrderMailAddress = tvCardOrderMailAddress;
    this.tvCardOrderMailBill = tvCardOrderMailBill;
    this.tvCardOrderMailCompany = tvCardOrderMailCompany;
    this.tvCardOrderMailNo = tvCardOrderMailNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardOrderMailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardOrderMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that LayoutInflater returns the layout's own root rather
    // than the parent. The parent is still passed so that its layout params apply, and attaching
    // happens separately below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_card_order_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardOrderMailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just
    // searched, so the code after the block names exactly that view. For example, if card_shipping
    // is found but img_card_order_mail_copy is not, the error names img_card_order_mail_copy.
    missingId: {
      id = R.id.card_shipping;
      TextView cardShipping = ViewBindings.findChildViewById(rootView, id);
      if (cardShipping == null) {
        break missingId;
      }

      id = R.id.img_card_order_mail_copy;
      ImageView imgCardOrderMailCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCardOrderMailCopy == null) {
        break missingId;
      }

      id = R.id.list_card_order_mail_container;
      ListView listCardOrderMailContainer = ViewBindings.findChildViewById(rootView, id);
      if (listCardOrderMailContainer == null) {
        break missingId;
      }

      id = R.id.tv_card_order_mail_address;
      TextView tvCardOrderMailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCardOrderMailAddress == null) {
        break missingId;
      }

      id = R.id.tv_card_order_mail_bill;
      TextView tvCardOrderMailBill = ViewBindings.findChildViewById(rootView, id);
      if (tvCardOrderMailBill == null) {
        break missingId;
      }

      id = R.id.tv_card_order_mail_company;
      TextView tvCardOrderMailCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCardOrderMailCompany == null) {
        break missingId;
      }

      id = R.id.tv_card_order_mail_no;
      TextView tvCardOrderMailNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardOrderMailNo == null) {
        break missingId;
      }

      return new ActivityCardOrderMailBinding((LinearLayout) rootView, cardShipping,
          imgCardOrderMailCopy, listCardOrderMailContainer, tvCardOrderMailAddress, tvCardOrderMailBill,
          tvCardOrderMailCompany, tvCardOrderMailNo);
    }
    // Reached only after a failed lookup. getResourceName turns the int ID into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
