/*
 * Binds the four text views of the activity_message_detail layout, whose root is a ScrollView,
 * into final typed fields. The inflate overloads inflate R.layout.activity_message_detail and
 * delegate to bind. bind finds each view by id in a fixed order and either builds a complete
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvFragmentMessageDetailContext;

  @NonNull
  public final TextView tvFragmentMessageDetailName;

  @NonNull
  public final TextView tvFragmentMessageDetailTeam;

  @NonNull
  public final TextView tvFragmentMessageDetailTime;

  /**
   * Private; bind calls it only after all four views have been found.
   */
  private ActivityMessageDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvFragmentMessageDetailContext,
      @NonNull TextView tvFragmentMessageDetailName,
      @NonNull TextView tvFragmentMessageDetailTeam,
      @NonNull TextView tvFragmentMessageDetailTime) {
    this.rootView = rootView;
    this.tvFragmentMessageDetailContext = tvFragmentMessageDetailContext;
    this.tvFragmentMessageDetailName = tvFragmentMessageDetailName;
    this.tvFragmentMessageDetailTeam = tvFragmentMessageDetailTeam;
    this.tvFragmentMessageDetailTime = tvFragmentMessageDetailTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below; attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing id. If the context
    // and name views exist but tv_fragment_message_detail_team does not, the team id is reported.
    missingId: {
      id = R.id.tv_fragment_message_detail_context;
      TextView tvFragmentMessageDetailContext = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMessageDetailContext == null) {
        break missingId;
      }

      id = R.id.tv_fragment_message_detail_name;
      TextView tvFragmentMessageDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMessageDetailName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_message_detail_team;
      TextView tvFragmentMessageDetailTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMessageDetailTeam == null) {
        break missingId;
      }

      id = R.id.tv_fragment_message_detail_time;
      TextView tvFragmentMessageDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMessageDetailTime == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a ScrollView, otherwise
      // ClassCastException.
      return new ActivityMessageDetailBinding((ScrollView) rootView, tvFragmentMessageDetailContext,
          tvFragmentMessageDetailName, tvFragmentMessageDetailTeam, tvFragmentMessageDetailTime);
    }
    // Runs only after a break; it resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
