/*
 * Binds the dialog_main_card_menu layout to typed fields: two text views and two LinearLayouts
 * under a LinearLayout root. Each inflate call creates the views and then calls bind, which
 * resolves the four children by id in declaration order and throws NullPointerException naming the
 * first one missing. The final fields let callers attach listeners or change text without
 * repeating findViewById.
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

public final class DialogMainCardMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardOrder;

  @NonNull
  public final TextView cardRules;

  @NonNull
  public final LinearLayout layoutOrder;

  @NonNull
  public final LinearLayout layoutRules;

  /**
   * Reached only from bind once all four children are found, so every public field is guaranteed
   * non-null.
   */
  private DialogMainCardMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardOrder, @NonNull TextView cardRules, @NonNull LinearLayout layoutOrder,
      @NonNull LinearLayout layoutRules) {
    this.rootView = rootView;
    this.cardOrder = cardOrder;
    this.cardRules = cardRules;
    this.layoutOrder = layoutOrder;
    this.layoutRules = layoutRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainCardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Returning the layout root instead of the parent
    // keeps bind's cast to LinearLayout valid.
    View root = inflater.inflate(R.layout.dialog_main_card_menu, parent, false);
    if (attachToParent) {
      // Attaching is the caller's choice; a true flag with a null parent fails in addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainCardMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.card_order;
      TextView cardOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardOrder == null) {
        break missingId;
      }

      id = R.id.card_rules;
      TextView cardRules = ViewBindings.findChildViewById(rootView, id);
      if (cardRules == null) {
        break missingId;
      }

      id = R.id.layout_order;
      // The generic lookup casts to LinearLayout at assignment, so a view with this id but of
      // another class throws ClassCastException instead of being reported as missing.
      LinearLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.layout_rules;
      LinearLayout layoutRules = ViewBindings.findChildViewById(rootView, id);
      if (layoutRules == null) {
        break missingId;
      }

      // All four children were found by this point, so the only remaining failure is a root that
      // is not a LinearLayout.
      return new DialogMainCardMenuBinding((LinearLayout) rootView, cardOrder, cardRules,
          layoutOrder, layoutRules);
    }
    // For example, a layout holding card_order and card_rules but no layout_order breaks at the
    // third check, and this resolves the name of layout_order for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
