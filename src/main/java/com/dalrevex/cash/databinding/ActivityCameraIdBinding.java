/*
 * Inflates the activity_camera_id layout and binds a Button and five TextViews to final fields.
 * inflate creates the tree and passes the root to bind, which resolves the six IDs in order and
 * returns a binding only when all are present, throwing a NullPointerException on the first
 * missing one. The root is cast to ScrollView.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityCameraIdBinding implements ViewBinding {
  /**
   * Typed as ScrollView and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnActivityOpenAccountContinueSure;

  @NonNull
  public final TextView idNotice1;

  @NonNull
  public final TextView idNotice2;

  @NonNull
  public final TextView idNotice3;

  @NonNull
  public final TextView idNotice4;

  @NonNull
  public final TextView idReady;

  /**
   * Only bind constructs instances, after checking all six views.
   */
  private ActivityCameraIdBinding(@NonNull ScrollView rootView,
      @NonNull Button btnActivityOpenAccountContinueSure, @NonNull TextView idNotice1,
      @NonNull TextView idNotice2, @NonNull TextView idNotice3, @NonNull TextView idNotice4,
      @NonNull TextView idReady) {
    this.rootView = rootView;
    this.btnActivityOpenAccountContinueSure = btnActivityOpenAccountContinueSure;
    this.idNotice1 = idNotice1;
    this.idNotice2 = idNotice2;
    this.idNotice3 = idNotice3;
    this.idNotice4 = idNotice4;
    this.idReady = idReady;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached.
   */
  @NonNull
  public static ActivityCameraIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater set the root's layout parameters
    // while still returning this layout's root for bind.
    View root = inflater.inflate(R.layout.activity_camera_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraIdBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the constructor and reaches the throw with id set to the ID that failed.
    missingId: {
      id = R.id.btn_activity_open_account_continue_sure;
      // This button ID is also used by the passport layout's binding; each binding searches only
      // below its own root, so the two do not conflict.
      Button btnActivityOpenAccountContinueSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountContinueSure == null) {
        break missingId;
      }

      id = R.id.id_notice_1;
      // The four notice IDs are checked in numeric order, so with notices 2 and 3 both missing the
      // error names id_notice_2.
      TextView idNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (idNotice1 == null) {
        break missingId;
      }

      id = R.id.id_notice_2;
      TextView idNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (idNotice2 == null) {
        break missingId;
      }

      id = R.id.id_notice_3;
      TextView idNotice3 = ViewBindings.findChildViewById(rootView, id);
      if (idNotice3 == null) {
        break missingId;
      }

      id = R.id.id_notice_4;
      TextView idNotice4 = ViewBindings.findChildViewById(rootView, id);
      if (idNotice4 == null) {
        break missingId;
      }

      id = R.id.id_ready;
      TextView idReady = ViewBindings.findChildViewById(rootView, id);
      if (idReady == null) {
        break missingId;
      }

      // A root other than ScrollView fails this cast with ClassCastException.
      return new ActivityCameraIdBinding((ScrollView) rootView, btnActivityOpenAccountContinueSure,
          idNotice1, idNotice2, idNotice3, idNotice4, idReady);
    }
    // Resolves the failing ID to a name such as package:id/id_ready for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
