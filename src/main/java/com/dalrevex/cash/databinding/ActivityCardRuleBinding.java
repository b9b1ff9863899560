/*
 * Gives typed access to the activity_card_rule layout: a ScrollView root and three required
 * children. The inflate overloads inflate the layout and pass the root to bind. bind finds each
 * child by ID and builds the binding only if all three exist; otherwise it throws an exception
 * that names the first one absent.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityCardRuleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutCardRuleNotice;

  @NonNull
  public final LinearLayout layoutCardRuleParent;

  @NonNull
  public final TextView tvCardRuleNotice;

  private ActivityCardRuleBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutCardRuleNotice, @NonNull LinearLayout layoutCardRuleParent,
      @NonNull TextView tvCardRuleNotice) {
    this.rootView = rootView;
    this.layoutCardRuleNotice = layoutCardRuleNotice;
    this.layoutCardRuleParent = layoutCardRuleParent;
    this.tvCardRuleNotice = tvCardRuleNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the ScrollView root is returned instead of the parent.
    // Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_card_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardRuleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits the labeled block with id still set. For instance, if only
    // tv_card_rule_notice is absent, the message names that ID.
    missingId: {
      id = R.id.layout_card_rule_notice;
      LinearLayout layoutCardRuleNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardRuleNotice == null) {
        break missingId;
      }

      id = R.id.layout_card_rule_parent;
      LinearLayout layoutCardRuleParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardRuleParent == null) {
        break missingId;
      }

      id = R.id.tv_card_rule_notice;
      TextView tvCardRuleNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRuleNotice == null) {
        break missingId;
      }

      return new ActivityCardRuleBinding((ScrollView) rootView, layoutCardRuleNotice,
          layoutCardRuleParent, tvCardRuleNotice);
    }
    // getResourceName turns the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
