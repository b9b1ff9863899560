/*
 * Binds the dialog_records_select_date layout: a LinearLayout root holding seven TextViews, a
 * nested LinearLayout and three WheelView instances whose field names end in Day, Month and Year.
 * Callers inflate through either inflate overload or wrap an existing view with bind. Both routes
 * search for all eleven child views by ID in a fixed order and build the binding only once every
 * one is found. The fields are final and public, so the binding is a read-only handle that holds
 * no state beyond the views themselves.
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
import com.dalrevex.cash.views.pickerview.lib.WheelView;

public final class DialogRecordsSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTo;

  /**
   * A LinearLayout found by ID below the root. It is distinct from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutDatePicker;

  @NonNull
  public final TextView tvActionLeft;

  @NonNull
  public final TextView tvActionRight;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateError;

  @NonNull
  public final TextView tvDateStart;

  /**
   * WheelView comes from the app's own pickerview package. This class only holds the reference and
   * sets nothing on it.
   */
  @NonNull
  public final WheelView wheelActivityRecordsSearchDateDay;

  @NonNull
  public final WheelView wheelActivityRecordsSearchDateMonth;

  @NonNull
  public final WheelView wheelActivityRecordsSearchDateYear;

  private DialogRecordsSelectDateBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTo,
      @NonNull LinearLayout layoutDatePicker, @NonNull TextView tvActionLeft,
      @NonNull TextView tvActionRight, @NonNull TextView tvActionTitle,
      @NonNull TextView tvDateEnd, @NonNull TextView tvDateError, @NonNull TextView tvDateStart,
      @NonNull WheelView wheelActivityRecordsSearchDateDay,
      @NonNull WheelView wheelActivityRecordsSearchDateMonth,
      @NonNull WheelView wheelActivityRecordsSearchDateYear) {
    this.rootView = rootView;
    this.dateTo = dateTo;
    this.layoutDatePicker = layoutDatePicker;
    this.tvActionLeft = tvActionLeft;
    this.tvActionRight = tvActionRight;
    this.tvActionTitle = tvActionTitle;
    this.tvDateEnd = tvDateEnd;
    this.tvDateError = tvDateError;
    this.tvDateStart = tvDateStart;
    this.wheelActivityRecordsSearchDateDay = wheelActivityRecordsSearchDateDay;
    this.wheelActivityRecordsSearchDateMonth = wheelActivityRecordsSearchDateMonth;
    this.wheelActivityRecordsSearchDateYear = wheelActivityRecordsSearchDateYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordsSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordsSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. When attachToParent is true, the code adds
    // root itself via addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_records_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordsSelectDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. id is
    // reassigned before each search, so it always holds the ID that was being looked for when the
    // jump happened.
    missingId: {
      id = R.id.date_to;
      TextView dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.layout_date_picker;
      // Unlike the other lookups, this one is typed as LinearLayout, so the view found under
      // layout_date_picker must be that type or a subclass, else the assignment throws
      // ClassCastException.
      LinearLayout layoutDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatePicker == null) {
        break missingId;
      }

      id = R.id.tv_action_left;
      TextView tvActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLeft == null) {
        break missingId;
      }

      id = R.id.tv_action_right;
      TextView tvActionRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActionRight == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_error;
      TextView tvDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvDateError == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.wheel_activity_records_search_date_day;
      WheelView wheelActivityRecordsSearchDateDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelActivityRecordsSearchDateDay == null) {
        break missingId;
      }

      id = R.id.wheel_activity_records_search_date_month;
      WheelView wheelActivityRecordsSearchDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelActivityRecordsSearchDateMonth == null) {
        break missingId;
      }

      id = R.id.wheel_activity_records_search_date_year;
      WheelView wheelActivityRecordsSearchDateYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelActivityRecordsSearchDateYear == null) {
        break missingId;
      }

      // All eleven lookups have succeeded by now. rootView is cast to LinearLayout, matching the
      // declared root type of this binding.
      return new DialogRecordsSelectDateBinding((LinearLayout) rootView, dateTo, layoutDatePicker,
          tvActionLeft, tvActionRight, tvActionTitle, tvDateEnd, tvDateError, tvDateStart,
          wheelActivityRecordsSearchDateDay, wheelActivityRecordsSearchDateMonth,
          wheelActivityRecordsSearchDateYear);
    }
    // Example: if wheel_activity_records_search_date_month is missing, day was already found and
    // year is never searched. The NullPointerException message then ends with the month ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
