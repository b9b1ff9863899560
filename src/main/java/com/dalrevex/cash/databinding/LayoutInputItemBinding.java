/*
 * Binds an input row: a LinearLayout root containing a check box, an edit field, a picture, and
 * separate hint and error text views. inflate creates the row from R.layout.layout_input_item and
 * passes it to bind. bind looks up the five children by id in a fixed order and fails with the
 * name of the first one absent. The binding then keeps those references for as long as the caller
 * holds it.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class LayoutInputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLayoutInputItemChoose;

  @NonNull
  public final EditText etLayoutInputItemInput;

  @NonNull
  public final ImageView imgLayoutInputItemPicture;

  /**
   * The error and hint are separate TextViews; this class only exposes them and does not choose
   * which one shows.
   */
  @NonNull
  public final TextView tvLayoutInputItemError;

  @NonNull
  public final TextView tvLayoutInputItemHint;

  /**
   * tvLayoutInputItemError and tvLayoutInputItemHint are adjacent TextView parameters, so swapping
   * them compiles but shows error text in the hint view; the order must match the call in bind.
   */
  private LayoutInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbLayoutInputItemChoose, @NonNull EditText etLayoutInputItemInput,
      @NonNull ImageView imgLayoutInputItemPicture, @NonNull TextView tvLayoutInputItemError,
      @NonNull TextView tvLayoutInputItemHint) {
    this.rootView = rootView;
    this.cbLayoutInputItemChoose = cbLayoutInputItemChoose;
    this.etLayoutInputItemInput = etLayoutInputItemInput;
    this.imgLayoutInputItemPicture = imgLayoutInputItemPicture;
    this.tvLayoutInputItemError = tvLayoutInputItemError;
    this.tvLayoutInputItemHint = tvLayoutInputItemHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it is attached on the next lines, which need a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputItemBinding bind(@NonNull View rootView) {
    // id tracks the id being searched, so after a break it names the missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of name, starting with the check box. A missing check
      // box is therefore reported even if other views are missing too.
      id = R.id.cb_layout_input_item_choose;
      CheckBox cbLayoutInputItemChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbLayoutInputItemChoose == null) {
        break missingId;
      }

      id = R.id.et_layout_input_item_input;
      EditText etLayoutInputItemInput = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutInputItemInput == null) {
        break missingId;
      }

      id = R.id.img_layout_input_item_picture;
      ImageView imgLayoutInputItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutInputItemPicture == null) {
        break missingId;
      }

      id = R.id.tv_layout_input_item_error;
      TextView tvLayoutInputItemError = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutInputItemError == null) {
        break missingId;
      }

      id = R.id.tv_layout_input_item_hint;
      TextView tvLayoutInputItemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutInputItemHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutInputItemBinding((LinearLayout) rootView, cbLayoutInputItemChoose,
          etLayoutInputItemInput, imgLayoutInputItemPicture, tvLayoutInputItemError,
          tvLayoutInputItemHint);
    }
    // For example, with every view present except the error text, the first three lookups pass, id
    // stays at tv_layout_input_item_error, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
