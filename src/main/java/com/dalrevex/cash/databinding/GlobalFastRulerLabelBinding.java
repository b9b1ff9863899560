/*
 * Binds the global_fast_ruler_label layout, which holds a LinearLayout and a TextView under a
 * RelativeLayout root. inflate builds the tree and hands it to bind, which finds both children in
 * order and only then constructs the binding. A missing child stops construction with an exception
 * naming its ID.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class GlobalFastRulerLabelBinding implements ViewBinding {
    public final LinearLayout layoutTabTradeRecordsLabelContainer;
    private final RelativeLayout rootView;
    public final TextView tvTabTradeRecordsLabelName;

    private GlobalFastRulerLabelBinding(RelativeLayout rootView, LinearLayout layoutTabTradeRecordsLabelContainer, TextView tvTabTradeRecordsLabelName) {
        this.rootView = rootView;
        this.layoutTabTradeRecordsLabelContainer = layoutTabTradeRecordsLabelContainer;
        this.tvTabTradeRecordsLabelName = tvTabTradeRecordsLabelName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static GlobalFastRulerLabelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the view to viewGroup only when z is true; z true with
     * a null viewGroup throws at addView.
     */
    public static GlobalFastRulerLabelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.global_fast_ruler_label, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Two lookups: if the container is found but the TextView is not, i was set to
     * R.id.tv_tab_trade_records_label_name just before the failed lookup, so the exception names
     * that view.
     */
    public static GlobalFastRulerLabelBinding bind(View view) {
        int i = R.id.layout_tab_trade_records_label_container;
        LinearLayout layoutTabTradeRecordsLabelContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_tab_trade_records_label_container);
        if (layoutTabTradeRecordsLabelContainer != null) {
            i = R.id.tv_tab_trade_records_label_name;
            TextView tvTabTradeRecordsLabelName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tab_trade_records_label_name);
            if (tvTabTradeRecordsLabelName != null) {
                // The root is cast to RelativeLayout only after both children are found, so a root
                // of another type surfaces here as ClassCastException.
                return new GlobalFastRulerLabelBinding((RelativeLayout) view, layoutTabTradeRecordsLabelContainer, tvTabTradeRecordsLabelName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
