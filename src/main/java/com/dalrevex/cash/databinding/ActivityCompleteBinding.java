/*
 * Binds the activity_complete layout, whose root is a ScrollView, to typed fields for a button, an
 * image and two text views. The inflate overloads inflate that layout and pass its root to bind,
 * and bind also accepts a root view that is already inflated. bind finds the four views one by one
 * and throws a NullPointerException naming the first that is absent, so a returned binding never
 * holds null fields.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityCompleteBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView, the type bind casts the root to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnActivityCompleteAgain;

  @NonNull
  public final ImageView imgActivityCompletePicture;

  @NonNull
  public final TextView tvActivityCompleteAmount;

  @NonNull
  public final TextView tvActivityCompleteSuccess;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityCompleteBinding(@NonNull ScrollView rootView,
      @NonNull Button btnActivityCompleteAgain, @NonNull ImageView imgActivityCompletePicture,
      @NonNull TextView tvActivityCompleteAmount, @NonNull TextView tvActivityCompleteSuccess) {
    this.rootView = rootView;
    this.btnActivityCompleteAgain = btnActivityCompleteAgain;
    this.imgActivityCompletePicture = imgActivityCompletePicture;
    this.tvActivityCompleteAmount = tvActivityCompleteAmount;
    this.tvActivityCompleteSuccess = tvActivityCompleteSuccess;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout params from the XML are not applied.
   */
  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params and then attaching by hand keeps the returned view as
    // the layout's root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this label skips the return and reaches the throw, with id left at the
    // failed lookup; for example, a missing amount text leaves id at
    // R.id.tv_activity_complete_amount.
    missingId: {
      id = R.id.btn_activity_complete_again;
      Button btnActivityCompleteAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityCompleteAgain == null) {
        break missingId;
      }

      id = R.id.img_activity_complete_picture;
      ImageView imgActivityCompletePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityCompletePicture == null) {
        break missingId;
      }

      id = R.id.tv_activity_complete_amount;
      TextView tvActivityCompleteAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCompleteAmount == null) {
        break missingId;
      }

      id = R.id.tv_activity_complete_success;
      TextView tvActivityCompleteSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCompleteSuccess == null) {
        break missingId;
      }

      // Runs after all four lookups succeed, and it requires the layout's root to be a ScrollView
      // or the cast throws.
      return new ActivityCompleteBinding((ScrollView) rootView, btnActivityCompleteAgain,
          imgActivityCompletePicture, tvActivityCompleteAmount, tvActivityCompleteSuccess);
    }
    // The message uses the resource name of the id that failed, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
