/*
 * Gives typed, final references to the point, time, title and type text views of the
 * item_message_records layout and to its LinearLayout root. Both inflate overloads end in bind,
 * which finds all four children by id before calling the private constructor, so a binding only
 * exists when every view was found; a missing one makes bind throw instead.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ItemMessageRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemMessageRecordsPoint;

  @NonNull
  public final TextView tvItemMessageRecordsTime;

  @NonNull
  public final TextView tvItemMessageRecordsTitle;

  @NonNull
  public final TextView tvItemMessageRecordsType;

  private ItemMessageRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemMessageRecordsPoint, @NonNull TextView tvItemMessageRecordsTime,
      @NonNull TextView tvItemMessageRecordsTitle, @NonNull TextView tvItemMessageRecordsType) {
    this.rootView = rootView;
    this.tvItemMessageRecordsPoint = tvItemMessageRecordsPoint;
    this.tvItemMessageRecordsTime = tvItemMessageRecordsTime;
    this.tvItemMessageRecordsTitle = tvItemMessageRecordsTitle;
    this.tvItemMessageRecordsType = tvItemMessageRecordsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params, and the returned
    // view is the item root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.item_message_records, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageRecordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reset before each lookup, so after a break it still holds the id of the first missing
    // view, checked in the order point, time, title, type.
    missingId: {
      id = R.id.tv_item_message_records_point;
      TextView tvItemMessageRecordsPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageRecordsPoint == null) {
        break missingId;
      }

      id = R.id.tv_item_message_records_time;
      TextView tvItemMessageRecordsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageRecordsTime == null) {
        break missingId;
      }

      id = R.id.tv_item_message_records_title;
      TextView tvItemMessageRecordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageRecordsTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_message_records_type;
      TextView tvItemMessageRecordsType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageRecordsType == null) {
        break missingId;
      }

      return new ItemMessageRecordsBinding((LinearLayout) rootView, tvItemMessageRecordsPoint,
          tvItemMessageRecordsTime, tvItemMessageRecordsTitle, tvItemMessageRecordsType);
    }
    // getResourceName gives the full name, such as package:id/tv_item_message_records_title, so
    // the NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
