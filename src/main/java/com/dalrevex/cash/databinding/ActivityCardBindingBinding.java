/*
 * Gives typed access to the views of the activity_card_binding layout, whose root is a ScrollView.
 * The inflate overloads build the tree and call bind. bind looks up five child views by id in a
 * fixed order, including the project's TextItemLayout and InputItemLayout widgets, and passes them
 * to the private constructor. If any view is absent, bind throws a NullPointerException naming
 * that id, so the public fields are never null on a returned binding.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

public final class ActivityCardBindingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCardBindingNext;

  /**
   * The two item fields use the project's own layout classes; bind assigns each lookup to these
   * types, so the layout must declare those classes, or subclasses of them, at these ids or a
   * ClassCastException follows.
   */
  @NonNull
  public final TextItemLayout itemCardBindingGivenName;

  @NonNull
  public final InputItemLayout itemCardBindingNumber;

  @NonNull
  public final LinearLayout layoutActivityBindingCardNotice;

  @NonNull
  public final TextView tvMastercardBindingNotice;

  private ActivityCardBindingBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCardBindingNext, @NonNull TextItemLayout itemCardBindingGivenName,
      @NonNull InputItemLayout itemCardBindingNumber,
      @NonNull LinearLayout layoutActivityBindingCardNotice,
      @NonNull TextView tvMastercardBindingNotice) {
    this.rootView = rootView;
    this.btnCardBindingNext = btnCardBindingNext;
    this.itemCardBindingGivenName = itemCardBindingGivenName;
    this.itemCardBindingNumber = itemCardBindingNumber;
    this.layoutActivityBindingCardNotice = layoutActivityBindingCardNotice;
    this.tvMastercardBindingNotice = tvMastercardBindingNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here, so the returned view is
    // the ScrollView root that bind expects; attaching is then done by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_card_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardBindingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id left at the
    // missing view's id. For example, if item_card_binding_number is absent, the first two lookups
    // succeed and the thrown message names that third id.
    missingId: {
      id = R.id.btn_card_binding_next;
      Button btnCardBindingNext = ViewBindings.findChildViewById(rootView, id);
      if (btnCardBindingNext == null) {
        break missingId;
      }

      id = R.id.item_card_binding_given_name;
      TextItemLayout itemCardBindingGivenName = ViewBindings.findChildViewById(rootView, id);
      if (itemCardBindingGivenName == null) {
        break missingId;
      }

      id = R.id.item_card_binding_number;
      InputItemLayout itemCardBindingNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemCardBindingNumber == null) {
        break missingId;
      }

      id = R.id.layout_activity_binding_card_notice;
      LinearLayout layoutActivityBindingCardNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityBindingCardNotice == null) {
        break missingId;
      }

      id = R.id.tv_mastercard_binding_notice;
      TextView tvMastercardBindingNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvMastercardBindingNotice == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; rootView must be a ScrollView for this cast.
      return new ActivityCardBindingBinding((ScrollView) rootView, btnCardBindingNext,
          itemCardBindingGivenName, itemCardBindingNumber, layoutActivityBindingCardNotice,
          tvMastercardBindingNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
