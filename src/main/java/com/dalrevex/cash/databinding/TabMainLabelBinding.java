/*
 * Binds a LinearLayout-rooted tab label with one ImageView icon and one TextView name. inflate
 * builds the view from the layout resource and optionally attaches it to a parent before calling
 * bind. bind finds the two children by id, icon first, and throws NullPointerException naming the
 * first one missing.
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

public final class TabMainLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTabMainLabelIcon;

  @NonNull
  public final TextView tvName;

  private TabMainLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTabMainLabelIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgTabMainLabelIcon = imgTabMainLabelIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMainLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMainLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own view; parent only lends layout
    // parameters.
    View root = inflater.inflate(R.layout.tab_main_label, parent, false);
    if (attachToParent) {
      // A null parent throws NullPointerException here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMainLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_tab_main_label_icon;
      ImageView imgTabMainLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTabMainLabelIcon == null) {
        break missingId;
      }

      // Reached only after the icon was found, so a missing name is reported as tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a LinearLayout.
      return new TabMainLabelBinding((LinearLayout) rootView, imgTabMainLabelIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
