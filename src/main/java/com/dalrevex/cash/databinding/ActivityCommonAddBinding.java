/*
 * Gives typed access to the nine child views of the activity_common_add layout under a
 * RelativeLayout root, so that screen code needs no lookups of its own. A caller either calls an
 * inflate overload, which inflates the layout and passes the new root to bind, or calls bind
 * directly on a view that is already inflated. bind resolves every required id in a fixed order
 * and builds the immutable binding only when all of them are found. Otherwise it throws and names
 * the first id it could not find.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

public final class ActivityCommonAddBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as RelativeLayout because bind casts the root to
   * that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnActivityCommonSure;

  @NonNull
  public final CheckBox cb24hours;

  @NonNull
  public final InputItemLayout itemActivityCommonAddress;

  @NonNull
  public final TextItemLayout itemActivityCommonCurrency;

  @NonNull
  public final TextItemLayout itemActivityCommonLinkName;

  @NonNull
  public final InputItemLayout itemActivityCommonName;

  @NonNull
  public final LinearLayout layout24Hours;

  @NonNull
  public final ScrollView scrollActivityCommonParent;

  @NonNull
  public final TextView tv24HoursNotice;

  /**
   * Private, so only bind can create an instance; it stores views that bind has already found and
   * null-checked, which is why every public field can be marked NonNull.
   */
  private ActivityCommonAddBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActivityCommonSure, @NonNull CheckBox cb24hours,
      @NonNull InputItemLayout itemActivityCommonAddress,
      @NonNull TextItemLayout itemActivityCommonCurrency,
      @NonNull TextItemLayout itemActivityCommonLinkName,
      @NonNull InputItemLayout itemActivityCommonName, @NonNull LinearLayout layout24Hours,
      @NonNull ScrollView scrollActivityCommonParent, @NonNull TextView tv24HoursNotice) {
    this.rootView = rootView;
    this.btnActivityCommonSure = btnActivityCommonSure;
    this.cb24hours = cb24hours;
    this.itemActivityCommonAddress = itemActivityCommonAddress;
    this.itemActivityCommonCurrency = itemActivityCommonCurrency;
    this.itemActivityCommonLinkName = itemActivityCommonLinkName;
    this.itemActivityCommonName = itemActivityCommonName;
    this.layout24Hours = layout24Hours;
    this.scrollActivityCommonParent = scrollActivityCommonParent;
    this.tv24HoursNotice = tv24HoursNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
/**
 * With a null parent the inflater has no container to build layout params from, so layout_
 * attributes on the root are dropped; use the three-argument form when the parent is known.
 */
public static ActivityCommonAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build suitable layout params for the
    // root, yet return the layout's own root; attaching by hand afterwards makes bind receive that
    // root rather than the parent, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a failed check breaks out of this labelled
    // block with id naming the first missing view, skipping the return.
    missingId: {
      id = R.id.btn_activity_common_sure;
      // The lookup searches the views beneath rootView; a view of some other class under this id
      // fails the assignment with a ClassCastException instead of giving null.
      Button btnActivityCommonSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityCommonSure == null) {
        break missingId;
      }

      id = R.id.cb24hours;
      CheckBox cb24hours = ViewBindings.findChildViewById(rootView, id);
      if (cb24hours == null) {
        break missingId;
      }

      id = R.id.item_activity_common_address;
      InputItemLayout itemActivityCommonAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityCommonAddress == null) {
        break missingId;
      }

      id = R.id.item_activity_common_currency;
      TextItemLayout itemActivityCommonCurrency = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityCommonCurrency == null) {
        break missingId;
      }

      id = R.id.item_activity_common_link_name;
      TextItemLayout itemActivityCommonLinkName = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityCommonLinkName == null) {
        break missingId;
      }

      id = R.id.item_activity_common_name;
      InputItemLayout itemActivityCommonName = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityCommonName == null) {
        break missingId;
      }

      id = R.id.layout24Hours;
      LinearLayout layout24Hours = ViewBindings.findChildViewById(rootView, id);
      if (layout24Hours == null) {
        break missingId;
      }

      id = R.id.scroll_activity_common_parent;
      ScrollView scrollActivityCommonParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollActivityCommonParent == null) {
        break missingId;
      }

      id = R.id.tv24HoursNotice;
      TextView tv24HoursNotice = ViewBindings.findChildViewById(rootView, id);
      if (tv24HoursNotice == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the layout's root must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new ActivityCommonAddBinding((RelativeLayout) rootView, btnActivityCommonSure,
          cb24hours, itemActivityCommonAddress, itemActivityCommonCurrency,
          itemActivityCommonLinkName, itemActivityCommonName, layout24Hours,
          scrollActivityCommonParent, tv24HoursNotice);
    }
    // Example: if the button is found but cb24hours is not, id still holds R.id.cb24hours, so the
    // message carries its full package:type/entry name ending in id/cb24hours.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
