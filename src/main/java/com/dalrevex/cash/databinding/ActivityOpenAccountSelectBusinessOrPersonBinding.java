/*
 * Binds R.layout.activity_open_account_select_business_or_person to a LinearLayout root, two
 * TextViews and two LinearLayouts. inflate produces the view tree and bind resolves the four
 * children by id in declaration order, throwing a NullPointerException naming the first one not
 * found. A successful bind stores every reference in a final field through the private
 * constructor.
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

public final class ActivityOpenAccountSelectBusinessOrPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView openBusiness;

  @NonNull
  public final TextView openPersonal;

  /**
   * tvActivityOpenAccountBusiness and tvActivityOpenAccountPerson are declared LinearLayout, and
   * bind assigns their lookups to that type, so a view of another class under either id fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout tvActivityOpenAccountBusiness;

  @NonNull
  public final LinearLayout tvActivityOpenAccountPerson;

  private ActivityOpenAccountSelectBusinessOrPersonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView openBusiness, @NonNull TextView openPersonal,
      @NonNull LinearLayout tvActivityOpenAccountBusiness,
      @NonNull LinearLayout tvActivityOpenAccountPerson) {
    this.rootView = rootView;
    this.openBusiness = openBusiness;
    this.openPersonal = openPersonal;
    this.tvActivityOpenAccountBusiness = tvActivityOpenAccountBusiness;
    this.tvActivityOpenAccountPerson = tvActivityOpenAccountPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountSelectBusinessOrPersonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountSelectBusinessOrPersonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back rather than parent; addView below then
    // attaches it, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_open_account_select_business_or_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountSelectBusinessOrPersonBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      // The TextViews are checked before the LinearLayouts; with several views absent, only the
      // first in this order is reported.
      id = R.id.open_business;
      TextView openBusiness = ViewBindings.findChildViewById(rootView, id);
      if (openBusiness == null) {
        break missingId;
      }

      id = R.id.open_personal;
      TextView openPersonal = ViewBindings.findChildViewById(rootView, id);
      if (openPersonal == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business;
      LinearLayout tvActivityOpenAccountBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusiness == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_person;
      LinearLayout tvActivityOpenAccountPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountPerson == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all four lookups succeed and throws ClassCastException
      // for any other root type.
      return new ActivityOpenAccountSelectBusinessOrPersonBinding((LinearLayout) rootView,
          openBusiness, openPersonal, tvActivityOpenAccountBusiness, tvActivityOpenAccountPerson);
    }
    // Reached only via break, with id set to the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
