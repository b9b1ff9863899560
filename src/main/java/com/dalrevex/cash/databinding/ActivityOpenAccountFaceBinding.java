/*
 * Binds R.layout.activity_open_account_face to a ScrollView root, one Button and six TextViews,
 * three named as notices and three as pictures. inflate creates the view tree and passes its root
 * to bind, which finds each child by id in turn and stops at the first one missing by throwing a
 * NullPointerException that names it. On success the private constructor stores the seven children
 * and the root in final fields, so the references stay fixed for the binding's lifetime.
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

public final class ActivityOpenAccountFaceBinding implements ViewBinding {
  /**
   * Held as a ScrollView because bind casts the root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnActivityOpenAccountContinueSure;

  @NonNull
  public final TextView faceNotice1;

  @NonNull
  public final TextView faceNotice2;

  @NonNull
  public final TextView faceNotice3;

  /**
   * The facePicture fields are declared TextView, so the views under these ids must be TextViews
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView facePicture1;

  @NonNull
  public final TextView facePicture2;

  @NonNull
  public final TextView facePicture3;

  private ActivityOpenAccountFaceBinding(@NonNull ScrollView rootView,
      @NonNull Button btnActivityOpenAccountContinueSure, @NonNull TextView faceNotice1,
      @NonNull TextView faceNotice2, @NonNull TextView faceNotice3, @NonNull TextView facePicture1,
      @NonNull TextView facePicture2, @NonNull TextView facePicture3) {
    this.rootView = rootView;
    this.btnActivityOpenAccountContinueSure = btnActivityOpenAccountContinueSure;
    this.faceNotice1 = faceNotice1;
    this.faceNotice2 = faceNotice2;
    this.faceNotice3 = faceNotice3;
    this.facePicture1 = facePicture1;
    this.facePicture2 = facePicture2;
    this.facePicture3 = facePicture3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which is what bind needs;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_open_account_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountFaceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      // The Button is checked first, so if it and a notice view are both absent, the exception
      // names the Button's id.
      id = R.id.btn_activity_open_account_continue_sure;
      Button btnActivityOpenAccountContinueSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountContinueSure == null) {
        break missingId;
      }

      id = R.id.face_notice_1;
      TextView faceNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (faceNotice1 == null) {
        break missingId;
      }

      id = R.id.face_notice_2;
      TextView faceNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (faceNotice2 == null) {
        break missingId;
      }

      id = R.id.face_notice_3;
      TextView faceNotice3 = ViewBindings.findChildViewById(rootView, id);
      if (faceNotice3 == null) {
        break missingId;
      }

      id = R.id.face_picture_1;
      TextView facePicture1 = ViewBindings.findChildViewById(rootView, id);
      if (facePicture1 == null) {
        break missingId;
      }

      id = R.id.face_picture_2;
      TextView facePicture2 = ViewBindings.findChildViewById(rootView, id);
      if (facePicture2 == null) {
        break missingId;
      }

      id = R.id.face_picture_3;
      TextView facePicture3 = ViewBindings.findChildViewById(rootView, id);
      if (facePicture3 == null) {
        break missingId;
      }

      // Every child has been found by this point; the ScrollView cast is the last check and throws
      // ClassCastException for any other root type.
      return new ActivityOpenAccountFaceBinding((ScrollView) rootView,
          btnActivityOpenAccountContinueSure, faceNotice1, faceNotice2, faceNotice3, facePicture1,
          facePicture2, facePicture3);
    }
    // id holds the id of the lookup that returned null, which the message reports by resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
