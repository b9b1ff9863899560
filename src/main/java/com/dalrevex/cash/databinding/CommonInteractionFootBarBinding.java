/*
 * Binds R.layout.common_interaction_foot_bar, a LinearLayout root holding an image view and a text
 * view, to typed fields. Both inflate overloads delegate to bind, which looks up the image first
 * and then the text. The private constructor runs only when both exist.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class CommonInteractionFootBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgSensetime;

  @NonNull
  public final TextView txtSignature;

  /**
   * Only bind calls this, after both lookups succeed, so neither field is ever null.
   */
  private CommonInteractionFootBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgSensetime, @NonNull TextView txtSignature) {
    this.rootView = rootView;
    this.imgSensetime = imgSensetime;
    this.txtSignature = txtSignature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonInteractionFootBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonInteractionFootBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. When attachToParent
    // is true, the root is added to parent afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.common_interaction_foot_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonInteractionFootBarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // If both children are missing, the error names img_sensetime, because it is looked up first
    // and the block exits on the first miss.
    missingId: {
      id = R.id.img_sensetime;
      AppCompatImageView imgSensetime = ViewBindings.findChildViewById(rootView, id);
      if (imgSensetime == null) {
        break missingId;
      }

      id = R.id.txt_signature;
      TextView txtSignature = ViewBindings.findChildViewById(rootView, id);
      if (txtSignature == null) {
        break missingId;
      }

      return new CommonInteractionFootBarBinding((LinearLayout) rootView, imgSensetime,
          txtSignature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
