/*
 * Wraps the dialog_card_replace layout in typed references to a close image, two linear layouts
 * and six text views under a LinearLayout root. Either inflate overload inflates the layout and
 * hands it to bind, or a caller passes an existing view to bind directly. bind finds each of the
 * nine ids in order and builds an instance only when all are present; the first absent one is
 * reported by name.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class DialogCardReplaceBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind's cast means the view passed in must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDialogCardReplaceClose;

  @NonNull
  public final LinearLayout layoutDialogCardAdd;

  @NonNull
  public final LinearLayout layoutDialogCardReplace;

  @NonNull
  public final TextView tvCardAdd;

  @NonNull
  public final TextView tvCardAddNotice;

  @NonNull
  public final TextView tvCardReplace;

  @NonNull
  public final TextView tvCardReplaceLine;

  @NonNull
  public final TextView tvCardReplaceNotice;

  @NonNull
  public final TextView tvCardReplaceTitle;

  /**
   * Private, so every instance comes from bind with nine non-null views.
   */
  private DialogCardReplaceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDialogCardReplaceClose, @NonNull LinearLayout layoutDialogCardAdd,
      @NonNull LinearLayout layoutDialogCardReplace, @NonNull TextView tvCardAdd,
      @NonNull TextView tvCardAddNotice, @NonNull TextView tvCardReplace,
      @NonNull TextView tvCardReplaceLine, @NonNull TextView tvCardReplaceNotice,
      @NonNull TextView tvCardReplaceTitle) {
    this.rootView = rootView;
    this.imgDialogCardReplaceClose = imgDialogCardReplaceClose;
    this.layoutDialogCardAdd = layoutDialogCardAdd;
    this.layoutDialogCardReplace = layoutDialogCardReplace;
    this.tvCardAdd = tvCardAdd;
    this.tvCardAddNotice = tvCardAddNotice;
    this.tvCardReplace = tvCardReplace;
    this.tvCardReplaceLine = tvCardReplaceLine;
    this.tvCardReplaceNotice = tvCardReplaceNotice;
    this.tvCardReplaceTitle = tvCardReplaceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, not parent, so bind receives the right
    // view; parent, if given, still sets the root's layout params.
    View root = inflater.inflate(R.layout.dialog_card_replace, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardReplaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Setting id before each search keeps it pointing at the view being looked for. Example: if
      // tvCardReplace is absent, the five earlier lookups pass, id holds R.id.tvCardReplace, and
      // the last three are skipped.
      id = R.id.img_dialog_card_replace_close;
      ImageView imgDialogCardReplaceClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogCardReplaceClose == null) {
        break missingId;
      }

      id = R.id.layout_dialog_card_add;
      // Cast to LinearLayout on assignment, so a view with this id of another type throws
      // ClassCastException rather than taking the missing-view path.
      LinearLayout layoutDialogCardAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogCardAdd == null) {
        break missingId;
      }

      id = R.id.layout_dialog_card_replace;
      LinearLayout layoutDialogCardReplace = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogCardReplace == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case; each R.id name must match the layout's id exactly,
      // while the field names are camelCase throughout.
      id = R.id.tvCardAdd;
      TextView tvCardAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAdd == null) {
        break missingId;
      }

      id = R.id.tvCardAddNotice;
      TextView tvCardAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAddNotice == null) {
        break missingId;
      }

      id = R.id.tvCardReplace;
      TextView tvCardReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvCardReplace == null) {
        break missingId;
      }

      id = R.id.tv_card_replace_line;
      TextView tvCardReplaceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCardReplaceLine == null) {
        break missingId;
      }

      id = R.id.tvCardReplaceNotice;
      TextView tvCardReplaceNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardReplaceNotice == null) {
        break missingId;
      }

      id = R.id.tvCardReplaceTitle;
      TextView tvCardReplaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardReplaceTitle == null) {
        break missingId;
      }

      // Only reached with all nine views found; the cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new DialogCardReplaceBinding((LinearLayout) rootView, imgDialogCardReplaceClose,
          layoutDialogCardAdd, layoutDialogCardReplace, tvCardAdd, tvCardAddNotice, tvCardReplace,
          tvCardReplaceLine, tvCardReplaceNotice, tvCardReplaceTitle);
    }
    // getResourceName gives the id's package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
