/*
 * Shows a dimmed pop-up list of cities or regions anchored to the bottom of the screen for the
 * code passed in the intent, lets the user filter it, and returns the chosen entry. onCreate reads
 * DIALOG_FLAG and DATA_CODE, sizes the window, builds the views in showDialog and starts a server
 * request through getCity. onPostGet turns the reply into City objects, caches them in CityList
 * and shows them. setPopupWindow instead serves the list from the CityList cache; it fetches again
 * or returns DIALOG_FLAG 1033 when the cache does not match code. The flag also picks the adapter
 * variant and decides how the returned name is chosen.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.CityDialogAdapter;
import com.dalrevex.cash.classes.City;
import com.dalrevex.cash.datas.CityList;
import com.dalrevex.cash.datas.PhoneInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchCityListActivity extends AppCompatActivity implements OnHttpConnectListener {
    //---------- 视图控件 ----------
    EditText et_input;
    ImageView img_delete;
    ListView list;
    //-----------------------------
    //---------- 业务逻辑相关 ----------
    CityDialogAdapter mAdapter;
    /**
     * Full list for the current code, filled either from the cache or from the server reply; the
     * search filter reads from it.
     */
    List<City> countryList;
    /**
     * Displayed rows, handed to the adapter once and afterwards refilled in place.
     */
    List<City> countryShowList = new ArrayList<>();
    /**
     * Mode from DIALOG_FLAG, 0 when absent; the values 97, 98 and 99 change the adapter, the
     * naming rule and whether a cache miss fetches again or returns 1033.
     */
    int flag = 0;
    /**
     * Country or parent code whose children are listed; it stays null when the intent carries no
     * extras.
     */
    String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // -------------------- Activity动画 --------------------
        overridePendingTransition(R.anim.bottom_in, R.anim.silent_bottom);
        // ----------------------------------------------------
        //Activity 创建函数
        // 调用父类创建函数
        super.onCreate(savedInstanceState);
        // Extras are optional here; without them flag stays 0 and code stays unset.
        if(getIntent() != null && getIntent().getExtras() != null){
            flag = getIntent().getExtras().getInt("DIALOG_FLAG", 0);
            code = getIntent().getExtras().getString("DATA_CODE", "");
        }
        // 加载布局文件
        setContentView(R.layout.dialog_country_select);
        // -------------------- 设置弹窗样式 --------------------
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is PhoneInfo's window height scaled by the factor 0.8, the width fills the
        // screen, and gravity below pins the window to the bottom.
        layoutParams.height = Util.stringMultiplyInt(PhoneInfo.getPhoneInfo().getWinHeight() + "", "0.8");
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        // 背景变暗
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // ---------------------------------------------------------

        // -------------------- 显示自定义对话框 --------------------
        showDialog();
        // ----------------------------------------------------
        // -------------------- 调用函数 --------------------
        LoadingDialog.showDialog(this);
        // The loading dialog stays up until onPostGet closes it for request tag 1024.
        getCity();
        // ----------------------------------------
    }

    /**
     * 触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that no view consumed, such as one on the dimmed area, closes the pop-up.
        finish();
        return super.onTouchEvent(event);
    }

    public void setPopupWindow(){
        // Flag 99 looks up cached entries that have code as their parent code; a null result, or a
        // first entry whose parent code differs, makes the pop-up return DIALOG_FLAG 1033 and
        // close.
        if(99 == flag){
            countryList = CityList.getList(this).getCityListWithParent(code);
            if(countryList == null){
                Bundle data = new Bundle();
                data.putInt("DIALOG_FLAG", 1033);
                setResult(RESULT_OK, new Intent().putExtras(data));
                finish();
            } else{
                //==================== 缓存数据加载完成 ====================
                // 判断当前缓存中的数据是不是当前显示的列表
                if(code.equals(countryList.get(0).getParentcode())){
                    // 是当前列表，附加数据
                    setItemList(this.countryList);
                    // 通知列表变更
                    mAdapter.notifyDataSetChanged();
                } else{
                    // 数据不对，发送事件
                    Bundle data = new Bundle();
                    data.putInt("DIALOG_FLAG", 1033);
                    setResult(RESULT_OK, new Intent().putExtras(data));
                    // 关闭窗口
                    finish();
                }
                // ======================================================
            }
        }else{
            // Other flags look up the cache by country code, comparing only the first entry with
            // code (e.g. with code CN, a cache whose first city has country code CN is shown). An
            // empty or mismatched list returns 1033 when flag is 98; otherwise the list is fetched
            // again from the server.
            countryList = CityList.getList(this).getCityList(code);
            if(countryList == null || countryList.isEmpty()){
                if(98 == flag){
                    Bundle data = new Bundle();
                    data.putInt("DIALOG_FLAG", 1033);
                    setResult(RESULT_OK, new Intent().putExtras(data));
                    finish();
                } else{
                    LoadingDialog.showDialog(this);
                    getCity();
                }
            } else{
                //==================== 缓存数据加载完成 ====================
                // 判断当前缓存中的数据是不是当前显示的列表
                if(code.equals(countryList.get(0).getCountryCode())){
                    // 是当前列表，附加数据
                    setItemList(this.countryList);
                    // 通知列表变更
                    mAdapter.notifyDataSetChanged();
                } else{
                    // 数据不对
                    if(98 == flag){
                        // 发送事件
                        Bundle data = new Bundle();
                        data.putInt("DIALOG_FLAG", 1033);
                        setResult(RESULT_OK, new Intent().putExtras(data));
                        // 关闭窗口
                        finish();
                    }else {
                        LoadingDialog.showDialog(this);
                        getCity();
                    }
                }
                // ======================================================
            }
        }
    }

    /**
     * 根据国家代码获取国家/省/城市
     */
    private void getCity() {
        // The user's mobile number with its country code is sent along with code, and the reply
        // arrives in onPostGet with what set to 1024.
        HttpConnect.getCityList(UserInfo.getInfo().getMobileWithCountryCode(),code,this,1024);
    }

    /**
     * 显示自定义弹窗
     */
    public void showDialog(){
        // 输入框
        et_input = findViewById(R.id.et_search);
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
                // Blank text restores the full list; otherwise search rebuilds countryShowList,
                // and the adapter is notified only when it did.
                if(StringUtil.isEmpty(s.toString().trim())){
                    if(countryList != null && countryList.size() != 0){
                        setItemList(countryList);
                        mAdapter.notifyDataSetChanged();
                    }
                }else {
                    if(search(s.toString().trim())){
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        img_delete = findViewById(R.id.img_delete);
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 清空输入框
                et_input.setText("");
            }
        });
        // 列表
        list = findViewById(R.id.list_container);
        if(countryList != null && !countryList.isEmpty()){
            setItemList(countryList);
        }
        // Flags 97, 98 and 99 get the adapter variant built with the extra value 99.
        if (99 == flag || 98 == flag || 97 == flag) {
            mAdapter = new CityDialogAdapter(this, countryShowList, 99);
        } else {
            mAdapter = new CityDialogAdapter(this, countryShowList);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A position greater than its row id is moved back by one before indexing
                // countryShowList; e.g. position 3 with id 2 reads entry 2.
                if(i > l) i--;
                Bundle data = new Bundle();
                // Flag 97 returns name, falling back to nameChs when name is empty.
                if(flag == 97){
                    data.putString("DATA_NAME", StringUtil.isEmpty(countryShowList.get(i).getName())?countryShowList.get(i).getNameChs():countryShowList.get(i).getName());
                }else if(99 == flag || 98 == flag){
                    // Flags 99 and 98 prefer nameChs only in a Chinese locale and only for entries
                    // whose country code is HK, CN or TW; in every other case name is preferred.
                    // Either field falls back to the other when it is empty.
                    data.putString("DATA_NAME", LanguageUtil.isChinese(SearchCityListActivity.this) && ("HK".equals(countryShowList.get(i).getCountryCode()) || "CN".equals(countryShowList.get(i).getCountryCode()) || "TW".equals(countryShowList.get(i).getCountryCode()))?
                            (StringUtil.isEmpty(countryShowList.get(i).getNameChs())?countryShowList.get(i).getName():countryShowList.get(i).getNameChs()):(StringUtil.isEmpty(countryShowList.get(i).getName())?countryShowList.get(i).getNameChs():countryShowList.get(i).getName()));
                }else {
                    // Other flags prefer nameChs in a Chinese locale and name otherwise, using the
                    // same fallback when a field is empty.
                    data.putString("DATA_NAME", LanguageUtil.isChinese(SearchCityListActivity.this)?
                            (StringUtil.isEmpty(countryShowList.get(i).getNameChs())?countryShowList.get(i).getName():countryShowList.get(i).getNameChs()):(StringUtil.isEmpty(countryShowList.get(i).getName())?countryShowList.get(i).getNameChs():countryShowList.get(i).getName()));
                }
                // The chosen entry's code goes back to the caller as DATA_CODE with RESULT_OK.
                data.putString("DATA_CODE", countryShowList.get(i).getCode());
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
    private void setItemList(List<City> tempList){
        // The rows are refilled in place so the adapter built in showDialog keeps seeing the
        // current rows.
        if(countryShowList == null) countryShowList = new ArrayList<>();
        else countryShowList.clear();
        for(City map : tempList){
            countryShowList.add(map);
        }
    }

    @Override
    public void finish() {
        // 收起键盘
        Util.keyboardHide(this, et_input);
        // The keyboard is hidden through et_input before finishing, and the exit animation is set
        // afterwards so that it applies to this close.
        super.finish();
        // -------------------- Activity动画 --------------------
        overridePendingTransition(R.anim.silent_bottom, R.anim.bottom_out);
        // -------------------------------------------------------
    }

    /**
     * 过滤器
     *
     * @param key_str
     */
    private boolean search(String key_str) {
        // Returns false without touching the rows when nothing is loaded or the key is blank.
        if (countryList == null || countryList.size() == 0 || StringUtil.isEmpty(key_str))
            return false;
        List<City> tempList = new ArrayList<>();
        for (City map : countryList) {
            // Case-insensitive substring match on nameChs, name or code, skipping empty fields; a
            // key that matches nothing still returns true and shows an empty list.
            if ((!StringUtil.isEmpty(map.getNameChs()) && map.getNameChs().toUpperCase().contains(key_str.toUpperCase()))
                    || (!StringUtil.isEmpty(map.getName()) && map.getName().toUpperCase().contains(key_str.toUpperCase()))
                    || (!StringUtil.isEmpty(map.getCode()) && map.getCode().toUpperCase().contains(key_str.toUpperCase()))) {
                tempList.add(map);
            }
        }
        setItemList(tempList);
        return true;
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies that arrive after the pop-up has started closing are dropped, so no view or
        // dialog is touched on a finishing activity.
        if(isFinishing() || isDestroyed()) return;
        //==================== 网络访问成功回调 ====================
        if(msg.what == 1024){
            LoadingDialog.closeDialog();
            // 将返回数据转换成Map处理
            Map info_map = HttpConnectResult.getResult(msg.getData());
            // 判断code码
            if("00".equals(info_map.get("code"))){
                Map retMap = (Map) info_map.get("data");
                // An absent or empty townList leaves the list unchanged once the loading dialog
                // has closed.
                if(retMap.get("townList") != null){
                    List<Map> cityMap = (List<Map>) retMap.get("townList");
                    if(cityMap.size() > 0) {
                        List<City> list = new ArrayList<>();
                        for(Map city : cityMap){
                            list.add(HttpConnectResult.toCity(city));
                        }
                        // 返回的数据不属于当前代码时提示网络错误
                        if(!code.equals(list.get(0).getCountryCode()) && !code.equals(list.get(0).getParentcode())){
                            NoticeDialog mDialog = new NoticeDialog(SearchCityListActivity.this);
                            mDialog.showDialog(LanguageReadUtil.getString(SearchCityListActivity.this, "http_connect_net_error"));
                        } else {
                            // 保存查询数据到全局
                            CityList.getList(this).setCityList(list);
                            LoadingDialog.closeDialog();
                            // countryList is replaced before the rows are refilled, so later
                            // searches filter the fresh data.
                            countryList = list;
                            setItemList(countryList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else{
                // 错误弹窗
                NoticeDialog mDialog = new NoticeDialog(this);
                mDialog.showDialog((String) info_map.get("msg"));
            }
        }
        // ======================================================
    }
}
