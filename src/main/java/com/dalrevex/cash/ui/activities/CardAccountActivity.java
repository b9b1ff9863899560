/*
 * Shows the card entries held by CardInfo in a list and returns the one picked to the calling
 * activity. onCreate builds the view, and initView fills the adapter with copies of the entries
 * that have a non-empty info list. The activity is passed to the adapter as its listener, and
 * onDialog handles code 1069 by setting the result and finishing.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.CardAccountAdapter;
import com.dalrevex.cash.datas.CardInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardAccountActivity extends BaseActivity implements OnDialogListener {

    ListView listView;
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_account);
        showActionLeft();
        onCreateView();
    }

    public void onCreateView() {
        listView = findViewById(R.id.list_card_account_list);
        // The intent must carry extras. DATA_TYPE defaults to 2 and is stored in type.
        type = getIntent().getExtras().getInt("DATA_TYPE", 2);
        initView();
    }

    @Override
    public void onDialog(Message message) {
        // Returns the chosen DATA_NUMBER with RESULT_OK, along with the message's DATA_TYPE
        // renamed to DATA_TYPE_1. A missing or empty bundle leaves the activity open.
        if (message.what == 1069) {
            if (message.getData() != null && !message.getData().isEmpty()) {
                String card_number = message.getData().getString("DATA_NUMBER");
                LogUtil.log("card_number", card_number);
                Intent intent = new Intent();
                intent.putExtra("DATA_NUMBER", card_number);
                intent.putExtra("DATA_TYPE_1", message.getData().getString("DATA_TYPE"));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Entries with a null or empty info list are left out. Each kept entry is a new map with its
     * own copy of the info list, so adding or removing items in the adapter's lists does not
     * change CardInfo's lists. With no list in CardInfo, no adapter is set.
     */
    private void initView() {
        if (CardInfo.getInfo().getList() != null) {
            List<Map> list = new ArrayList<>();
            for (Map map : CardInfo.getInfo().getList()) {
                if (map != null && (List) map.get("info") != null && ((List) map.get("info")).size() > 0) {
                    Map map1 = new HashMap();
                    map1.putAll(map);
                    List list1 = new ArrayList();
                    list1.addAll((List) map1.get("info"));
                    map1.put("info", list1);
                    list.add(map1);
                }
            }
            listView.setAdapter(new CardAccountAdapter(this, this,list));
        }
    }
}
