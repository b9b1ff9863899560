/*
 * Binds the fragment_records_list layout. inflate creates the tree and bind pulls out its three
 * required children, a LinearLayout, a ListView and a TextView, in a fixed order before calling
 * the private constructor. Instances exist only after every lookup has succeeded, so none of the
 * public fields is ever null.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class FragmentRecordsListBinding implements ViewBinding {
    public final LinearLayout layoutRecordsNo;
    public final ListView listActivityListContainer;
    private final RelativeLayout rootView;
    public final TextView tvRecordsListNo;

    private FragmentRecordsListBinding(
            RelativeLayout rootView, LinearLayout layoutRecordsNo, ListView listActivityListContainer, TextView tvRecordsListNo) {
        this.rootView = rootView;
        this.layoutRecordsNo = layoutRecordsNo;
        this.listActivityListContainer = listActivityListContainer;
        this.tvRecordsListNo = tvRecordsListNo;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentRecordsListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false here. When z is true the view is added to viewGroup afterwards,
     * which needs a non-null viewGroup, otherwise addView throws NullPointerException.
     */
    public static FragmentRecordsListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_records_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i follows the lookup in progress. If list_activity_list_container is missing, i holds that
     * ID when the chain ends and the message names it, while tv_records_list_no is never searched.
     */
    public static FragmentRecordsListBinding bind(View view) {
        int i = R.id.layout_records_no;
        LinearLayout layoutRecordsNo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_records_no);
        if (layoutRecordsNo != null) {
            i = R.id.list_activity_list_container;
            ListView listActivityListContainer = (ListView) ViewBindings.findChildViewById(view, R.id.list_activity_list_container);
            if (listActivityListContainer != null) {
                i = R.id.tv_records_list_no;
                TextView tvRecordsListNo = (TextView) ViewBindings.findChildViewById(view, R.id.tv_records_list_no);
                if (tvRecordsListNo != null) {
                    // The root must be a RelativeLayout, or this cast throws ClassCastException
                    // even after all three children were found.
                    return new FragmentRecordsListBinding((RelativeLayout) view, layoutRecordsNo, listActivityListContainer, tvRecordsListNo);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
