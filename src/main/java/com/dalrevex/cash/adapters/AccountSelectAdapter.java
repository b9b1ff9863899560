package com.dalrevex.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ItemAccountSelectBinding;
import com.dalrevex.cash.utils.CurrencyUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.Util;

import java.util.List;
import java.util.Map;

/**
 * Rows of the account picker. An entry with "add" = "1" is the add-account row; the entry with
 * "select" = "1" is marked as the current one.
 */
public class AccountSelectAdapter extends BaseAdapter {
    List<Map<String, Object>> accounts;
    Context mContext;

    public AccountSelectAdapter(Context context, List<Map<String, Object>> list) {
        this.mContext = context;
        this.accounts = list;
    }

    @Override
    public int getCount() {
        return accounts != null ? accounts.size() : 0;
    }

    @Override
    public Map<String, Object> getItem(int position) {
        return accounts != null ? accounts.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Map<String, Object> map = accounts.get(position);
        ItemAccountSelectBinding holder;
        if (convertView == null) {
            holder = ItemAccountSelectBinding.inflate(LayoutInflater.from(mContext));
            convertView = holder.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ItemAccountSelectBinding) convertView.getTag();
        }
        if ("1".equals(map.get("add"))) {
            holder.tvItemAccountSelectAdd.setVisibility(View.VISIBLE);
            holder.layoutItemAccountSelectAccount.setVisibility(View.GONE);
            holder.accountAdd.setText(LanguageReadUtil.getString(mContext, "withdraw_account_list_add"));
        } else {
            holder.tvItemAccountSelectAdd.setVisibility(View.GONE);
            holder.layoutItemAccountSelectAccount.setVisibility(View.VISIBLE);
            // Names are Base64 text, like the wallet entry the screens build.
            holder.tvItemAccountName.setText(Util.decodeSpecialStr((String) map.get("accountName")));
            if ("WalletAccount".equals(map.get("accountType"))) {
                holder.tvItemAccountNumber.setText((String) map.get("currency"));
                holder.imgItemAccountHead.setImageDrawable(CurrencyUtil.getCurrencyFlag(mContext, (String) map.get("currency")));
            } else {
                holder.tvItemAccountNumber.setText((String) map.get("accountNum"));
                holder.imgItemAccountHead.setImageResource(R.drawable.withdraw_head);
            }
            holder.imgItemAccountSelect.setVisibility("1".equals(map.get("select")) ? View.VISIBLE : View.INVISIBLE);
        }
        return convertView;
    }
}
