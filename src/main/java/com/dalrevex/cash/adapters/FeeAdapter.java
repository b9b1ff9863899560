/*
 * Binds a list of fee maps to RecyclerView rows, one row per map. Each row shows the fee name,
 * with any free-quota text added in small HTML type. It then shows either one fee value or, when
 * the map holds a "data" list, a tiered block. The first tier is always shown, and the other tiers
 * are added and removed by tapping an arrow. Recycled holders are reset on every bind, so
 * visibility, arrow state and tier views never carry over from an earlier row.
 */
package com.dalrevex.cash.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class FeeAdapter extends RecyclerView.Adapter<FeeAdapter.ViewHolder> {

    // 费用信息
    List<Map> commonAccounts;

    Context mContext;

    public FeeAdapter(Context context, List<Map> commonAccounts) {
        this.commonAccounts = commonAccounts;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_fee, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Map mTrade = commonAccounts.get(position);

        // The divider is hidden only for the last item; the else branch is needed because a
        // recycled holder may have had it hidden.
        if (position == getItemCount() - 1) {
            holder.tv_line.setVisibility(View.GONE);
        }else{
            holder.tv_line.setVisibility(View.VISIBLE);
        }

        if (!StringUtil.isEmpty((String)mTrade.get("freeQuotaText"))) {
            // Both strings are joined into markup and parsed by Html.fromHtml, so any tags inside
            // feeName are rendered rather than shown as text.
            holder.tv_name.setText(Html.fromHtml ((String)mTrade.get("feeName") + "<small>" + (String) mTrade.get("freeQuotaText") + "</small>"));
        } else {
            holder.tv_name.setText((String) mTrade.get("feeName"));
        }

        // 是否有阶梯费率
        if (mTrade.get("data") != null && (List<Map>) mTrade.get("data") != null) {

            // 一般币钟
            holder.tv_number.setVisibility(View.GONE);

            // 有阶梯费率的币钟
            holder.layout_sub.setVisibility(View.VISIBLE);
            holder.layout_ladder.setVisibility(View.VISIBLE);
            holder.img_arrow.setVisibility(View.VISIBLE);

            holder.tv_sub_left.setText((String) mTrade.get("leftSubTitle"));
            holder.tv_sub_right.setText((String) mTrade.get("rightSubTitle"));

            // 添加第1层阶梯费率
            holder.layout_ladder.removeAllViews();
            // The holder is reset to the collapsed state before the first tier is added, because a
            // recycled holder may still carry tier views and a selected, rotated arrow.
            holder.img_arrow.setSelected(false);
            holder.img_arrow.setRotation(0);
            // Only the first tier is added here, so the data list must hold at least one entry or
            // get(0) throws.
            holder.layout_ladder.addView(addLadderView(((List<Map>) mTrade.get("data")).get(0)));

            // The arrow's selected flag records whether the tiers are expanded. The listener is
            // replaced on every bind, so it reads the tiers of the row bound last.
            holder.img_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (holder.img_arrow.isSelected()) { // 阶梯费率展开的状态

                        // 收起
                        holder.img_arrow.setSelected(false);
                        holder.img_arrow.setRotation(0);

                        // Collapsing keeps child 0, the first tier, and drops the rest: with four
                        // tiers expanded, count is 4 and views 1 to 3 are removed.
                        int count = holder.layout_ladder.getChildCount();

                        // 除去第一层阶梯费率的布局，移除其他阶梯费率的展示布局
                        holder.layout_ladder.removeViews(1, count - 1);

                    } else { // 关闭的状态

                        // 展开
                        holder.img_arrow.setSelected(true);
                        holder.img_arrow.setRotation(180);

                        // 添加其他层级阶梯费率的展示布局
                        for (int i = 1; i < ((List<Map>) mTrade.get("data")).size(); i++) {
                            // Expanding appends tiers from index 1 onward, after the first tier
                            // already shown, so four tiers end as four child views.
                            holder.layout_ladder.addView(addLadderView(((List<Map>) mTrade.get("data")).get(i)));
                        }
                    }
                }
            });

        } else {

            // 一般币钟
            holder.layout_sub.setVisibility(View.GONE);
            holder.layout_ladder.setVisibility(View.GONE);
            holder.img_arrow.setVisibility(View.GONE);
            holder.tv_number.setVisibility(View.VISIBLE);

            holder.tv_number.setText((String) mTrade.get("fee"));
        }

        // An empty listener still makes the container clickable, so taps on the row are handled
        // here and do nothing.
        holder.layout_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return commonAccounts != null ? commonAccounts.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds one row's views, looked up once when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_container;// item
        LinearLayout layout_ladder;
        RelativeLayout layout_sub;

        TextView tv_line;
        TextView tv_name;// 费用名称

        TextView tv_number;// 费用
        TextView tv_sub_left;// 左边名称
        TextView tv_sub_right;// 右边名称

        ImageView img_arrow;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_name = (TextView) itemView.findViewById(R.id.tv_item_service_fee_name);
            tv_number = (TextView) itemView.findViewById(R.id.tv_item_service_fee_number);

            layout_container = (LinearLayout) itemView.findViewById(R.id.layout_item_service_fee_container);
            layout_ladder = (LinearLayout) itemView.findViewById(R.id.layout_fee_ladder);
            layout_sub = (RelativeLayout) itemView.findViewById(R.id.layout_sub_name);
            tv_sub_left = (TextView) itemView.findViewById(R.id.tv_item_service_fee_sub_name_left);
            tv_sub_right = (TextView) itemView.findViewById(R.id.tv_item_service_fee_sub_name_right);

            tv_line = (TextView) itemView.findViewById(R.id.tvItemBottomLine);
            img_arrow = (ImageView) itemView.findViewById(R.id.img_fee_ladder_arrow);
        }
    }

    /**
     * 动态添加阶梯费率View
     */
    private View addLadderView(Map feeLadder) {

        // Inflates one tier row with no parent and fills it from the tier map's feeName and fee;
        // the caller adds it to layout_ladder.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_ladder_fee, null);

        ((TextView) view.findViewById(R.id.tv_fee_ladder_name)).setText((String) feeLadder.get("feeName"));
        ((TextView) view.findViewById(R.id.tv_fee_ladder_number)).setText((String) feeLadder.get("fee"));

        return view;
    }
}
