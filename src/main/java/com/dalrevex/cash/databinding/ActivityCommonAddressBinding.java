/*
 * Binds the activity_common_address layout, whose root is a RelativeLayout, to typed fields for
 * its seven child views: a search input with its delete icon, a list, and a swipe-refresh area
 * with a refresh button and message text. The inflate overloads create the view tree and hand its
 * root to bind. bind can also be called on a view that was inflated elsewhere. bind checks each id
 * in turn and returns a binding only if every view exists; otherwise it throws a
 * NullPointerException naming the view that is missing.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.XListView;

public final class ActivityCommonAddressBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind guarantees it is a RelativeLayout by casting before
   * construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnActivityXlistRefresh;

  @NonNull
  public final EditText etActivityCommonAddressSearchDeleteInput;

  @NonNull
  public final ImageView imgActivityCommonAddressSearchDelete;

  @NonNull
  public final LinearLayout layoutActivityCommonAddress;

  @NonNull
  public final SwipeRefreshLayout layoutActivityXlistNo;

  @NonNull
  public final XListView listActivityListContainer;

  @NonNull
  public final TextView tvActivityXlistNo;

  /**
   * Only bind calls this constructor, and only after every argument has been found non-null, so
   * the public final fields can never be null.
   */
  private ActivityCommonAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActivityXlistRefresh,
      @NonNull EditText etActivityCommonAddressSearchDeleteInput,
      @NonNull ImageView imgActivityCommonAddressSearchDelete,
      @NonNull LinearLayout layoutActivityCommonAddress,
      @NonNull SwipeRefreshLayout layoutActivityXlistNo,
      @NonNull XListView listActivityListContainer, @NonNull TextView tvActivityXlistNo) {
    this.rootView = rootView;
    this.btnActivityXlistRefresh = btnActivityXlistRefresh;
    this.etActivityCommonAddressSearchDeleteInput = etActivityCommonAddressSearchDeleteInput;
    this.imgActivityCommonAddressSearchDelete = imgActivityCommonAddressSearchDelete;
    this.layoutActivityCommonAddress = layoutActivityCommonAddress;
    this.layoutActivityXlistNo = layoutActivityXlistNo;
    this.listActivityListContainer = listActivityListContainer;
    this.tvActivityXlistNo = tvActivityXlistNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the root then gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityCommonAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params matched to parent while
    // returning the layout root itself; the manual addView keeps that root as bind's argument, and
    // it fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_common_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, break jumps past the return to the throw below, with id still holding
    // the id of the view that was not found.
    missingId: {
      id = R.id.btn_activity_xlist_refresh;
      // Only views beneath rootView are searched; a match of the wrong class throws
      // ClassCastException on assignment rather than returning null.
      Button btnActivityXlistRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityXlistRefresh == null) {
        break missingId;
      }

      id = R.id.et_activity_common_address_search_delete_input;
      EditText etActivityCommonAddressSearchDeleteInput = ViewBindings.findChildViewById(rootView, id);
      if (etActivityCommonAddressSearchDeleteInput == null) {
        break missingId;
      }

      id = R.id.img_activity_common_address_search_delete;
      ImageView imgActivityCommonAddressSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityCommonAddressSearchDelete == null) {
        break missingId;
      }

      id = R.id.layout_activity_common_address;
      LinearLayout layoutActivityCommonAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityCommonAddress == null) {
        break missingId;
      }

      id = R.id.layout_activity_xlist_no;
      SwipeRefreshLayout layoutActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityXlistNo == null) {
        break missingId;
      }

      id = R.id.list_activity_list_container;
      // XListView is a custom view class, so this id must name an XListView in the layout or the
      // assignment fails with a ClassCastException.
      XListView listActivityListContainer = ViewBindings.findChildViewById(rootView, id);
      if (listActivityListContainer == null) {
        break missingId;
      }

      id = R.id.tv_activity_xlist_no;
      TextView tvActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityXlistNo == null) {
        break missingId;
      }

      // Runs only when all seven views were found; a root that is not a RelativeLayout makes this
      // cast throw ClassCastException.
      return new ActivityCommonAddressBinding((RelativeLayout) rootView, btnActivityXlistRefresh,
          etActivityCommonAddressSearchDeleteInput, imgActivityCommonAddressSearchDelete,
          layoutActivityCommonAddress, layoutActivityXlistNo, listActivityListContainer,
          tvActivityXlistNo);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so that a missing
    // search input, for example, is reported by an entry name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
