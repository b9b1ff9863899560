/*
 * Presents a searchable list of scope entries taken from one group of the shared ScopeList and
 * returns the entry the user picks to the caller. onCreate reads the group index from the intent
 * and loads that group's maps into countryList. showDialog wires up the action-bar search box, the
 * clear button and the list. Typing filters countryList into countryShowList, which is the list
 * the ScopeAdapter displays. Tapping a row puts its name, type 2 and code in the result and closes
 * the screen with a slide-out animation.
 */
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
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.ScopeAdapter;
import com.dalrevex.cash.datas.ScopeList;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScopeSearchListActivity extends BasePurpleActivity {
    //---------- 视图控件 ----------
    EditText et_input;
    ImageView img_delete;
    ListView list;
    SwipeRefreshLayout layout_no;
    TextView tv_no;
    //-----------------------------
    //---------- 业务逻辑相关 ----------
    ScopeAdapter mAdapter;
    /**
     * Full, unfiltered group from ScopeList; each entry is a Map read through the keys nameChs,
     * name and code.
     */
    List<Map> countryList;
    /**
     * Rows the adapter shows; setItemList refills this list in place, so the adapter keeps
     * pointing at the same list object.
     */
    List<Map> countryShowList = new ArrayList<>();
    /**
     * Position of the group inside ScopeList, taken from DATA_NUMBER and defaulting to 0.
     */
    int index = 0;
    //----------------------------------

    /**
     * Activity创建函数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // -------------------- Activity动画 --------------------
        overridePendingTransition(R.anim.bottom_in, R.anim.silent_bottom);
        // ----------------------------------------------------

        // -------------------- 设置Activity样式 --------------------
        setTheme(R.style.BlueActionBar);
        // 调用父类创建函数
        super.onCreate(savedInstanceState);
        // 加载布局文件
        setContentView(R.layout.activity_simple_list);
        // 设置Actionbar
        setAction(R.layout.actionbar_search_delete, R.drawable.bg_white_card);
        showActionLeft();
        // ---------------------------------------------------------

        // -------------------- 调用函数 --------------------
        showDialog();
        // ----------------------------------------

        // -------------------- 初始化数据 --------------------
        index = getIntent().getExtras().getInt("DATA_NUMBER", 0);
        layout_no = findViewById(R.id.layout_activity_xlist_no);
        tv_no = findViewById(R.id.tv_activity_xlist_no);
        // The group at index holds its entries under the key data; the showDialog call below runs
        // after this, so it sees the loaded list and can fill the rows.
        countryList = (List<Map>) ScopeList.getList(this).getList().get(index).get("data");
        // ---------------------------------------------------------

        // -------------------- 显示自定义对话框 --------------------
        showDialog();
        // ----------------------------------------------------
    }

    //==================== 函数重写 ====================
    @Override
    public void finish() {
        // 收起键盘
        Util.keyboardHide(this, getSupportActionBar().getCustomView().findViewById(R.id.img_action_left));
        // The exit animation is set after super.finish() so that it applies to this closing
        // transition.
        super.finish();
        // -------------------- Activity动画 --------------------
        overridePendingTransition(R.anim.silent_bottom, R.anim.bottom_out);
        // -------------------------------------------------------
    }


    //==================== 功能函数 ====================

    /**
     * 显示自定义弹窗
     */
    public void showDialog(){
        // 输入框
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
                // Blank or whitespace-only text restores the whole group; when no data is loaded,
                // nothing is redrawn.
                if(StringUtil.isEmpty(s.toString().trim())){
                    if(countryList != null && countryList.size() != 0){
                        setItemList(countryList);
                        mAdapter.notifyDataSetChanged();
                    }
                }else {
                    // With a non-blank key, search returns false only when there is no data to
                    // filter, so the adapter is notified only after countryShowList has been
                    // rebuilt.
                    if(search(s.toString().trim())){
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        img_delete = getSupportActionBar().getCustomView().findViewById(R.id.img_actionbar_search_delete_delete);
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 清空输入框
                et_input.setText("");
            }
        });
        // 列表
        list = findViewById(R.id.list_activity_list_container);
        // Filling the rows before the adapter is built lets the list show every entry at once.
        if(countryList != null && !countryList.isEmpty()){
            setItemList(countryList);
        }
        mAdapter = new ScopeAdapter(this, countryShowList);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // When the row position is greater than the row id, the position is shifted down
                // by one before indexing countryShowList; e.g. position 3 with id 2 reads entry 2.
                if(i > l) i--;
                Bundle data = new Bundle();
                // In a Chinese locale nameChs is preferred, with name as the fallback when nameChs
                // is null; otherwise name is preferred, with nameChs as the fallback.
                data.putString("DATA_NAME", LanguageUtil.isChinese(ScopeSearchListActivity.this)?
                        (countryShowList.get(i).get("nameChs") == null?
                                (String) countryShowList.get(i).get("name"):(String) countryShowList.get(i).get("nameChs")):
                        (countryShowList.get(i).get("name") == null?
                                (String) countryShowList.get(i).get("nameChs"):(String) countryShowList.get(i).get("name")));
                // DATA_TYPE is 2 for every result returned from this screen.
                data.putInt("DATA_TYPE", 2);
                data.putString("DATA_CODE", (String) countryShowList.get(i).get("code"));
                setResult(RESULT_OK, new Intent().putExtras(data));
                finish();
            }
        });
    }

    /**
     * 设置列表内容
     * 替换内容
     * @param tempList
     */
    private void setItemList(List<Map> tempList){
        // Clearing and refilling, rather than assigning a new list, keeps the adapter's reference
        // valid; an empty tempList empties the view.
        if(countryShowList == null) countryShowList = new ArrayList<>();
        else countryShowList.clear();
        for(Map map : tempList){
            countryShowList.add(map);
        }
    }

    /**
     * 过滤器
     * @param key_str
     */
    private boolean search(String key_str){
        // With no data or a blank key, nothing changes and false is returned.
        if(countryList != null && countryList.size() != 0 && !StringUtil.isEmpty(key_str)){
            List<Map> tempList = new ArrayList<>();
            for(Map map : countryList){
                // Matching is a case-insensitive substring test on nameChs, name and code,
                // skipping null fields; e.g. the key cn matches an entry whose code is CN.
                if((map.get("nameChs") != null && ((String) map.get("nameChs")).toUpperCase().contains(key_str.toUpperCase()))
                        || (map.get("name") != null && ((String) map.get("name")).toUpperCase().contains(key_str.toUpperCase()))
                        || (map.get("code") != null && ((String) map.get("code")).toUpperCase().contains(key_str.toUpperCase()))){
                    tempList.add(map);
                }
            }
            // A key that matches nothing still returns true, which leaves an empty list on screen.
            setItemList(tempList);
            return true;
        } else {
            return false;
        }
    }
}
