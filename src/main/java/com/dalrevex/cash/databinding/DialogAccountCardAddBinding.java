/*
 * Binds R.layout.dialog_account_card_add to typed fields: two LinearLayout containers and two text
 * views under a LinearLayout root. The inflate overloads load the layout and pass its root to
 * bind. bind looks up the four children in turn and calls the private constructor only when every
 * one was found. Otherwise it throws a NullPointerException naming the first missing id.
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

import com.dalrevex.cash.R;

public final class DialogAccountCardAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addNewCard;

  @NonNull
  public final TextView addNewIban;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout layoutIban;

  /**
   * Private and reached only from bind, so each stored view is non-null.
   */
  private DialogAccountCardAddBinding(@NonNull LinearLayout rootView, @NonNull TextView addNewCard,
      @NonNull TextView addNewIban, @NonNull LinearLayout layoutCard,
      @NonNull LinearLayout layoutIban) {
    this.rootView = rootView;
    this.addNewCard = addNewCard;
    this.addNewIban = addNewIban;
    this.layoutCard = layoutCard;
    this.layoutIban = layoutIban;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs; attaching,
    // if asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_account_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountCardAddBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Example: if layout_card is absent, add_new_card and add_new_iban are found, id becomes
    // layout_card, the break skips the layout_iban lookup, and the message names layout_card.
    missingId: {
      id = R.id.add_new_card;
      TextView addNewCard = ViewBindings.findChildViewById(rootView, id);
      if (addNewCard == null) {
        break missingId;
      }

      id = R.id.add_new_iban;
      TextView addNewIban = ViewBindings.findChildViewById(rootView, id);
      if (addNewIban == null) {
        break missingId;
      }

      id = R.id.layout_card;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_iban;
      LinearLayout layoutIban = ViewBindings.findChildViewById(rootView, id);
      if (layoutIban == null) {
        break missingId;
      }

      return new DialogAccountCardAddBinding((LinearLayout) rootView, addNewCard, addNewIban,
          layoutCard, layoutIban);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
