package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.SimpleMapAdapter;
import com.dalrevex.cash.datas.GlobalFastAddInfo;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Picks one bank (DIALOG_FLAG 1) or wallet (DIALOG_FLAG 2) from the global fast add parameters in
 * GlobalFastAddInfo. The result carries the flag again, DATA_CODE (the entry's id), DATA_NAME and
 * DATA_id, the entry's position in bankList or walletList.
 */
public class SearchSimpleListActivity extends BasePurpleActivity {
    EditText et_input;
    ImageView img_delete;
    ListView list;

    SimpleMapAdapter mAdapter;
    List<Map<String, String>> mList;
    List<Map<String, String>> mShowList = new ArrayList<>();
    /*Intent flag*/
    int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.bottom_in, R.anim.silent_bottom);
        setTheme(R.style.BlueActionBar);
        super.onCreate(savedInstanceState);

        if (getIntent() != null && getIntent().getExtras() != null) {
            flag = getIntent().getExtras().getInt("DIALOG_FLAG", 0);
        }

        setContentView(R.layout.activity_simple_list);
        setAction(R.layout.actionbar_search_delete, R.drawable.bg_white_card);
        showActionLeft();

        mList = new ArrayList<>();
        Map addInfo = GlobalFastAddInfo.getInfo().getAddInfo();
        if (addInfo != null && addInfo.get(flag == 2 ? "walletList" : "bankList") != null) {
            mList.addAll((List<Map<String, String>>) addInfo.get(flag == 2 ? "walletList" : "bankList"));
        }

        showDialog();
    }

    public void showDialog() {
        et_input = getSupportActionBar().getCustomView().findViewById(R.id.et_actionbar_search_delete_input);
        et_input.setHint(LanguageReadUtil.getString(this, "universal_search"));
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    setItemList(mList);
                } else {
                    search(s.toString().trim());
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        img_delete = getSupportActionBar().getCustomView().findViewById(R.id.img_actionbar_search_delete_delete);
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_input.setText("");
            }
        });

        list = findViewById(R.id.list_activity_list_container);
        setItemList(mList);
        mAdapter = new SimpleMapAdapter(this, mShowList, "name");
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > l) i--;
                Bundle data = new Bundle();
                data.putInt("DIALOG_FLAG", flag);
                data.putString("DATA_CODE", mShowList.get(i).get("id"));
                data.putString("DATA_NAME", mShowList.get(i).get("name"));
                // Position in the full list, not in the searched one.
                data.putInt("DATA_id", mList.indexOf(mShowList.get(i)));
                setResult(RESULT_OK, new Intent().putExtras(data));
                finish();
            }
        });
    }

    /**
     * Refills mShowList in place so the adapter's reference stays valid.
     */
    private void setItemList(List<Map<String, String>> tempList) {
        mShowList.clear();
        mShowList.addAll(tempList);
    }

    /**
     * Case-insensitive match on the name.
     */
    private void search(String key_str) {
        List<Map<String, String>> tempList = new ArrayList<>();
        for (Map<String, String> map : mList) {
            if (map.get("name") != null && map.get("name").toUpperCase().contains(key_str.toUpperCase())) {
                tempList.add(map);
            }
        }
        setItemList(tempList);
    }

    @Override
    public void finish() {
        Util.keyboardHide(this, getSupportActionBar().getCustomView().findViewById(R.id.img_action_left));
        super.finish();
        overridePendingTransition(R.anim.silent_bottom, R.anim.bottom_out);
    }
}
