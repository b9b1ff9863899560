/*
 * Holds typed references to the account-select dialog's views: a LinearLayout root, a ListView and
 * a title TextView. A caller either inflates the layout through inflate, which then hands the new
 * root to bind, or passes an already inflated root straight to bind. The fields are only filled
 * after bind has found every child view.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class DialogAccountSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listLayoutSimpleList;

  @NonNull
  public final TextView tvDialogAccountSelectTitle;

  private DialogAccountSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listLayoutSimpleList, @NonNull TextView tvDialogAccountSelectTitle) {
    this.rootView = rootView;
    this.listLayoutSimpleList = listLayoutSimpleList;
    this.tvDialogAccountSelectTitle = tvDialogAccountSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root takes no LayoutParams from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so bind gets the layout's own root rather than the
    // parent. Attaching is done by hand afterwards, which means a true flag with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_account_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountSelectBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the first view not found, for
    // example ":id/tv_dialog_account_select_title" when only the list is present.
    int id;
    missingId: {
      id = R.id.list_layout_simple_list;
      ListView listLayoutSimpleList = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutSimpleList == null) {
        break missingId;
      }

      id = R.id.tv_dialog_account_select_title;
      TextView tvDialogAccountSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAccountSelectTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound view is not a LinearLayout.
      return new DialogAccountSelectBinding((LinearLayout) rootView, listLayoutSimpleList,
          tvDialogAccountSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
