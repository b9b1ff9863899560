/*
 * Wraps a RelativeLayout-rooted tab label holding two TextViews, a name and a point view. inflate
 * turns the layout resource into views, optionally adds the root to a parent, and passes it to
 * bind. bind resolves the name view and then the point view by id. When either is missing, bind
 * throws NullPointerException with that id's resource name, so a returned binding holds both
 * views.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class TabMessageRecordsLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTabMessageRecordsLabelName;

  @NonNull
  public final TextView tvTabMessageRecordsLabelPoint;

  private TabMessageRecordsLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTabMessageRecordsLabelName,
      @NonNull TextView tvTabMessageRecordsLabelPoint) {
    this.rootView = rootView;
    this.tvTabMessageRecordsLabelName = tvTabMessageRecordsLabelName;
    this.tvTabMessageRecordsLabelPoint = tvTabMessageRecordsLabelPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMessageRecordsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMessageRecordsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated root rather than parent, which is the view
    // bind requires.
    View root = inflater.inflate(R.layout.tab_message_records_label, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMessageRecordsLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_tab_message_records_label_name;
      TextView tvTabMessageRecordsLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMessageRecordsLabelName == null) {
        break missingId;
      }

      // If the name view was present but this one is not, the message names
      // tv_tab_message_records_label_point.
      id = R.id.tv_tab_message_records_label_point;
      TextView tvTabMessageRecordsLabelPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMessageRecordsLabelPoint == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a RelativeLayout.
      return new TabMessageRecordsLabelBinding((RelativeLayout) rootView,
          tvTabMessageRecordsLabelName, tvTabMessageRecordsLabelPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
