/*
 * Gives typed access to the actionbar_search_delete layout: an EditText input and two ImageViews
 * under a LinearLayout root. inflate builds the view tree and passes its root to bind. bind finds
 * the three children by id in order and builds the binding, or throws a NullPointerException
 * naming the first one it could not find.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActionbarSearchDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks this input up first, so a layout missing it fails before either image is checked.
   */
  @NonNull
  public final EditText etActionbarSearchDeleteInput;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final ImageView imgActionbarSearchDeleteDelete;

  private ActionbarSearchDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActionbarSearchDeleteInput, @NonNull ImageView imgActionLeft,
      @NonNull ImageView imgActionbarSearchDeleteDelete) {
    this.rootView = rootView;
    this.etActionbarSearchDeleteInput = etActionbarSearchDeleteInput;
    this.imgActionLeft = imgActionLeft;
    this.imgActionbarSearchDeleteDelete = imgActionbarSearchDeleteDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarSearchDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller is responsible for adding
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarSearchDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params; adding happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.actionbar_search_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarSearchDeleteBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.et_actionbar_search_delete_input;
      EditText etActionbarSearchDeleteInput = ViewBindings.findChildViewById(rootView, id);
      if (etActionbarSearchDeleteInput == null) {
        break missingId;
      }

      id = R.id.img_action_left;
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
        break missingId;
      }

      id = R.id.img_actionbar_search_delete_delete;
      ImageView imgActionbarSearchDeleteDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgActionbarSearchDeleteDelete == null) {
        break missingId;
      }

      // Built only after all three lookups returned a view; the cast requires the root to be a
      // LinearLayout.
      return new ActionbarSearchDeleteBinding((LinearLayout) rootView, etActionbarSearchDeleteInput,
          imgActionLeft, imgActionbarSearchDeleteDelete);
    }
    // The error path resolves the id to its resource name, e.g. one ending in
    // id/img_actionbar_search_delete_delete when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
