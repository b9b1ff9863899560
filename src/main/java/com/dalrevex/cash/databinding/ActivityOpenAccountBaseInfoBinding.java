/*
 * Binds the base-info form layout to typed final fields: a RelativeLayout root plus six required
 * children, one Button, two TextItemLayout items and three InputItemLayout items. The inflate
 * overloads build the tree from R.layout.activity_open_account_base_info and delegate to bind.
 * bind resolves every child by id before calling the private constructor, so it either returns a
 * complete binding or throws a NullPointerException naming the first id not found.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

public final class ActivityOpenAccountBaseInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so the layout's top-level element
   * has to be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnActivityBaseInfoNext;

  @NonNull
  public final TextItemLayout itemActivityBaseInfoBirth;

  @NonNull
  public final InputItemLayout itemActivityBaseInfoEmail;

  @NonNull
  public final InputItemLayout itemActivityBaseInfoGivenName;

  @NonNull
  public final InputItemLayout itemActivityBaseInfoName;

  @NonNull
  public final TextItemLayout itemActivityBaseInfoNationality;

  /**
   * Private; bind has already null-checked every argument, and the order here must match the call
   * in bind.
   */
  private ActivityOpenAccountBaseInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActivityBaseInfoNext,
      @NonNull TextItemLayout itemActivityBaseInfoBirth,
      @NonNull InputItemLayout itemActivityBaseInfoEmail,
      @NonNull InputItemLayout itemActivityBaseInfoGivenName,
      @NonNull InputItemLayout itemActivityBaseInfoName,
      @NonNull TextItemLayout itemActivityBaseInfoNationality) {
    this.rootView = rootView;
    this.btnActivityBaseInfoNext = btnActivityBaseInfoNext;
    this.itemActivityBaseInfoBirth = itemActivityBaseInfoBirth;
    this.itemActivityBaseInfoEmail = itemActivityBaseInfoEmail;
    this.itemActivityBaseInfoGivenName = itemActivityBaseInfoGivenName;
    this.itemActivityBaseInfoName = itemActivityBaseInfoName;
    this.itemActivityBaseInfoNationality = itemActivityBaseInfoNationality;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view stays detached and the caller attaches
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only provides layout params, and the explicit addView does the attaching. As
    // a result, attachToParent true with a null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_open_account_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, button first and nationality last. id is updated before each
   * search, so the error path after the block reports the id that failed, not an earlier one.
   */
  @NonNull
  public static ActivityOpenAccountBaseInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_activity_base_info_next;
      // Returns null both when no descendant below rootView has the id and when rootView is not a
      // ViewGroup; either case breaks out to the error path.
      Button btnActivityBaseInfoNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityBaseInfoNext == null) {
        break missingId;
      }

      id = R.id.item_activity_base_info_birth;
      TextItemLayout itemActivityBaseInfoBirth = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBaseInfoBirth == null) {
        break missingId;
      }

      id = R.id.item_activity_base_info_email;
      InputItemLayout itemActivityBaseInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBaseInfoEmail == null) {
        break missingId;
      }

      id = R.id.item_activity_base_info_given_name;
      InputItemLayout itemActivityBaseInfoGivenName = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBaseInfoGivenName == null) {
        break missingId;
      }

      id = R.id.item_activity_base_info_name;
      InputItemLayout itemActivityBaseInfoName = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBaseInfoName == null) {
        break missingId;
      }

      id = R.id.item_activity_base_info_nationality;
      TextItemLayout itemActivityBaseInfoNationality = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBaseInfoNationality == null) {
        break missingId;
      }

      // Reached only when all six children exist; a root that is not a RelativeLayout still throws
      // ClassCastException at this cast.
      return new ActivityOpenAccountBaseInfoBinding((RelativeLayout) rootView,
          btnActivityBaseInfoNext, itemActivityBaseInfoBirth, itemActivityBaseInfoEmail,
          itemActivityBaseInfoGivenName, itemActivityBaseInfoName, itemActivityBaseInfoNationality);
    }
    // getResourceName gives the full name, for example
    // com.dalrevex.cash:id/item_activity_base_info_email, so the message identifies which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
