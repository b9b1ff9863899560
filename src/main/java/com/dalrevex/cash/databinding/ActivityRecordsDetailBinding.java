/*
 * Binds R.layout.activity_records_detail, whose LinearLayout root holds a ListView. bind finds the
 * ListView by id and throws a NullPointerException naming that id if it is absent. It does not
 * look up the root; it reuses it as a second field, so the binding stores the root view twice
 * under two names.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityRecordsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listActivityTradeRecordsDetailContainer;

  /**
   * This is the same object as rootView: bind assigns the cast root to it rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout scrollActivityRecordsDetailsContain;

  private ActivityRecordsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listActivityTradeRecordsDetailContainer,
      @NonNull LinearLayout scrollActivityRecordsDetailsContain) {
    this.rootView = rootView;
    this.listActivityTradeRecordsDetailContainer = listActivityTradeRecordsDetailContainer;
    this.scrollActivityRecordsDetailsContain = scrollActivityRecordsDetailsContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_records_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordsDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.list_activity_trade_records_detail_container;
      // The ListView is the only child looked up, so it is the only id that can appear in the
      // missing-view message.
      ListView listActivityTradeRecordsDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (listActivityTradeRecordsDetailContainer == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children and not the root itself, so
      // the root's view is taken by a cast instead; this fails with ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout scrollActivityRecordsDetailsContain = (LinearLayout) rootView;

      return new ActivityRecordsDetailBinding((LinearLayout) rootView,
          listActivityTradeRecordsDetailContainer, scrollActivityRecordsDetailsContain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
