/*
 * Binds the dialog_simple_list layout, whose root is a RelativeLayout containing one ListView.
 * inflate builds the tree and calls bind. bind looks up the list by ID and either returns a
 * binding holding both views or throws a NullPointerException naming the missing ID.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class DialogSimpleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listLayoutSimpleList;

  private DialogSimpleListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listLayoutSimpleList) {
    this.rootView = rootView;
    this.listLayoutSimpleList = listLayoutSimpleList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Only one lookup can fail here, so a thrown message always names list_layout_simple_list.
      id = R.id.list_layout_simple_list;
      ListView listLayoutSimpleList = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutSimpleList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new DialogSimpleListBinding((RelativeLayout) rootView, listLayoutSimpleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
