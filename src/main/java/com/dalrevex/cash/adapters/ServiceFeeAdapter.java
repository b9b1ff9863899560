/*
 * Renders fee entries from item_service_fee, each a raw Map, either as a single fee amount or as a
 * tiered fee ladder that expands and collapses. A map without a "data" list shows "fee" in
 * tv_number. A map with one shows sub-titles and the first tier, and the arrow toggles the
 * remaining tiers in and out of layout_ladder. Tier rows come from addLadderView, which inflates a
 * fresh view each time. getView resets a recycled row to the collapsed state before binding.
 */
package com.dalrevex.cash.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class ServiceFeeAdapter extends BaseAdapter {
    List<Map> commonAccounts;
    Context mContext;

    public ServiceFeeAdapter(Context context, List<Map> list) {
        this.commonAccounts = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        if (this.commonAccounts != null) {
            return this.commonAccounts.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        if (this.commonAccounts != null) {
            return this.commonAccounts.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder {
        ImageView img_arrow;
        LinearLayout layout_container;
        LinearLayout layout_ladder;
        RelativeLayout layout_sub;
        TextView tv_name;
        TextView tv_number;
        TextView tv_sub_left;
        TextView tv_sub_right;

        ViewHolder() {
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        final Map map = this.commonAccounts.get(i);
        if (view == null) {
            ViewHolder newHolder = new ViewHolder();
            view = LayoutInflater.from(this.mContext).inflate(R.layout.item_service_fee, (ViewGroup) null);
            newHolder.tv_name = (TextView) view.findViewById(R.id.tv_item_service_fee_name);
            newHolder.tv_number = (TextView) view.findViewById(R.id.tv_item_service_fee_number);
            newHolder.layout_container = (LinearLayout) view.findViewById(R.id.layout_item_service_fee_container);
            newHolder.layout_ladder = (LinearLayout) view.findViewById(R.id.layout_fee_ladder);
            newHolder.layout_sub = (RelativeLayout) view.findViewById(R.id.layout_sub_name);
            newHolder.tv_sub_left = (TextView) view.findViewById(R.id.tv_item_service_fee_sub_name_left);
            newHolder.tv_sub_right = (TextView) view.findViewById(R.id.tv_item_service_fee_sub_name_right);
            newHolder.img_arrow = (ImageView) view.findViewById(R.id.img_fee_ladder_arrow);
            view.setTag(newHolder);
            viewHolder = newHolder;
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Example: feeName "Transfer" with freeQuotaText "3 free" becomes the HTML
        // "Transfer<small>3 free</small>", so the quota shows in smaller type. Any markup inside
        // either string is interpreted as well.
        if (!StringUtil.isEmpty((String) map.get("freeQuotaText"))) {
            viewHolder.tv_name.setText(Html.fromHtml((String) map.get("feeName") + "<small>" + ((String) map.get("freeQuotaText")) + "</small>"));
        } else {
            viewHolder.tv_name.setText((String) map.get("feeName"));
        }
        // Both branches set every optional view's visibility, so a recycled row switches cleanly
        // between the fee layout and the ladder layout.
        if (map.get("data") == null || ((List) map.get("data")) == null) {
            viewHolder.layout_sub.setVisibility(8);
            viewHolder.layout_ladder.setVisibility(8);
            viewHolder.img_arrow.setVisibility(8);
            viewHolder.tv_number.setVisibility(0);
            viewHolder.tv_number.setText((String) map.get("fee"));
        } else {
            viewHolder.tv_number.setVisibility(8);
            viewHolder.layout_sub.setVisibility(0);
            viewHolder.layout_ladder.setVisibility(0);
            viewHolder.img_arrow.setVisibility(0);
            viewHolder.tv_sub_left.setText((String) map.get("leftSubTitle"));
            viewHolder.tv_sub_right.setText((String) map.get("rightSubTitle"));
            // a recycled row may still hold the ladder rows of an earlier item
            viewHolder.layout_ladder.removeAllViews();
            viewHolder.img_arrow.setSelected(false);
            // The collapsed state is selected=false with the arrow rotated 180 degrees; the
            // expanded state is selected=true at 0 degrees.
            viewHolder.img_arrow.setRotation(180.0f);
            // A non-null data list must hold at least one map, because get(0) throws on an empty
            // list.
            viewHolder.layout_ladder.addView(addLadderView((Map) ((List) map.get("data")).get(0)));
            // The listener keeps this holder and the row's map, and it is replaced on the next
            // bind that reaches this branch.
            final ViewHolder ladderHolder = viewHolder;
            viewHolder.img_arrow.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    int i;
                    // Example with three tiers: when collapsed, the ladder holds one child.
                    // Expanding adds tiers 1 and 2, giving three children. Collapsing calls
                    // removeViews(1, 2), which leaves only the first tier.
                    if (ladderHolder.img_arrow.isSelected()) {
                        ladderHolder.img_arrow.setSelected(false);
                        ladderHolder.img_arrow.setRotation(180.0f);
                        int childCount = ladderHolder.layout_ladder.getChildCount();
                        ladderHolder.layout_ladder.removeViews(1, childCount - 1);
                        return;
                    }
                    ladderHolder.img_arrow.setSelected(true);
                    ladderHolder.img_arrow.setRotation(0.0f);
                    for (i = 1; i < ((List) map.get("data")).size(); i++) {
                        ladderHolder.layout_ladder.addView(ServiceFeeAdapter.this.addLadderView((Map) ((List) map.get("data")).get(i)));
                    }
                }
            });
        }
        // The empty listener makes the container clickable, so taps on it are consumed without
        // effect.
        viewHolder.layout_container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        return view;
    }

    /**
     * Builds one tier row from item_service_ladder_fee, filling its name and amount from the tier
     * map's "feeName" and "fee". Nothing is cached, so each expansion inflates new views.
     */
    private View addLadderView(Map map) {
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.item_service_ladder_fee, (ViewGroup) null);
        ((TextView) inflate.findViewById(R.id.tv_fee_ladder_name)).setText((String) map.get("feeName"));
        ((TextView) inflate.findViewById(R.id.tv_fee_ladder_number)).setText((String) map.get("fee"));
        return inflate;
    }
}
