/*
 * Binds the item_pay_iban layout, exposing two image views, two text views and the LinearLayout
 * root as final fields. inflate creates the view tree and hands it to bind, which looks up the
 * children by id in field order and builds the instance only if all four exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ItemPayIbanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbCardApplyPayIban;

  @NonNull
  public final ImageView imgItemPayIbanHead;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutCardApplyPayIban;

  @NonNull
  public final TextView tvCardApplyPayAccountName;

  @NonNull
  public final TextView tvCardApplyPayAccountNumber;

  private ItemPayIbanBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbCardApplyPayIban,
      @NonNull ImageView imgItemPayIbanHead, @NonNull LinearLayout layoutCardApplyPayIban,
      @NonNull TextView tvCardApplyPayAccountName,
      @NonNull TextView tvCardApplyPayAccountNumber) {
    this.rootView = rootView;
    this.cbCardApplyPayIban = cbCardApplyPayIban;
    this.imgItemPayIbanHead = imgItemPayIbanHead;
    this.layoutCardApplyPayIban = layoutCardApplyPayIban;
    this.tvCardApplyPayAccountName = tvCardApplyPayAccountName;
    this.tvCardApplyPayAccountNumber = tvCardApplyPayAccountNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayIbanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayIbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind needs;
    // parent, when given, still shapes its layout params.
    View root = inflater.inflate(R.layout.item_pay_iban, parent, false);
    // Attaching happens only after inflation and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayIbanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first; a null result breaks out with id still naming that view,
    // which is what the message below reports.
    missingId: {
      id = R.id.cb_card_apply_pay_iban;
      ImageView cbCardApplyPayIban = ViewBindings.findChildViewById(rootView, id);
      if (cbCardApplyPayIban == null) {
        break missingId;
      }

      id = R.id.img_item_pay_iban_head;
      ImageView imgItemPayIbanHead = ViewBindings.findChildViewById(rootView, id);
      if (imgItemPayIbanHead == null) {
        break missingId;
      }

      // No id lookup: the root is reused, so the cast throws ClassCastException early if the
      // layout root is not a LinearLayout.
      LinearLayout layoutCardApplyPayIban = (LinearLayout) rootView;

      id = R.id.tv_card_apply_pay_account_name;
      TextView tvCardApplyPayAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardApplyPayAccountName == null) {
        break missingId;
      }

      id = R.id.tv_card_apply_pay_account_number;
      TextView tvCardApplyPayAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardApplyPayAccountNumber == null) {
        break missingId;
      }

      return new ItemPayIbanBinding((LinearLayout) rootView, cbCardApplyPayIban, imgItemPayIbanHead,
          layoutCardApplyPayIban, tvCardApplyPayAccountName, tvCardApplyPayAccountNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
