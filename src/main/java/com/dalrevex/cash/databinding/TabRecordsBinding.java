/*
 * Binds a LinearLayout-rooted tab layout with a single ImageView, reusing the
 * img_tab_main_label_icon id that the main tab label also uses. inflate creates the view tree and
 * passes its root to bind. bind returns a binding when the icon exists and otherwise throws
 * NullPointerException naming the id.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class TabRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTabMainLabelIcon;

  private TabRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTabMainLabelIcon) {
    this.rootView = rootView;
    this.imgTabMainLabelIcon = imgTabMainLabelIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below so the returned view is the layout root.
    View root = inflater.inflate(R.layout.tab_records, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_tab_main_label_icon;
      ImageView imgTabMainLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTabMainLabelIcon == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new TabRecordsBinding((LinearLayout) rootView, imgTabMainLabelIcon);
    }
    // With only one lookup, any failure reports img_tab_main_label_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
