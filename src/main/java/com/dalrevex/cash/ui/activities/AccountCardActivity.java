/*
 * Lists the user's accounts in a two-page ViewPager: page 0 holds AccountListFragment, labelled by
 * tv_person, and page 1 holds AccountCardFragment, labelled by tv_business. A DATA_TYPE extra of 1
 * opens page 1. Taps on the labels, swipes and initData all go through setView so the selected
 * label is emphasised. The right action icon opens AccountCardAddPopWindow, and its choices come
 * back through onDialog. There isCanGoNext checks review status and the trade password, and may
 * show a notice whose confirmation returns as tag 1028 with flag 1052.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.GuideFragmentAdapter;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.ui.dialogs.AccountCardAddPopWindow;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.fragments.AccountCardFragment;
import com.dalrevex.cash.ui.fragments.AccountListFragment;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;

import java.util.ArrayList;

/**
 * 银行卡账户列表
 */
public class AccountCardActivity extends BaseActivity implements OnDialogListener {

    LinearLayout layout_business, layout_person;
    TextView tv_business, tv_person;
    ViewPager vp_pager;
    private ArrayList<Fragment> views;
    private GuideFragmentAdapter vpAdapter;
    Fragment view1;
    Fragment view2;

    /**
     * Starting page from the DATA_TYPE extra: 1 selects page 1, and any other value or a missing
     * extra selects page 0.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_card);
        if (getIntent() != null && getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        }

        setTitle(LanguageReadUtil.getString(this, "account_card_title"));
        showActionLeft();
        showActionRight(R.drawable.card_menu);

        layout_business = findViewById(R.id.layout_activity_account_business);
        layout_business.setOnClickListener(this);
        layout_person = findViewById(R.id.layout_activity_account_person);
        layout_person.setOnClickListener(this);

        tv_business = findViewById(R.id.tv_activity_account_business);
        tv_person = findViewById(R.id.tv_activity_account_person);

        vp_pager = findViewById(R.id.vp_activity_account_select);

        tv_person.setText(LanguageReadUtil.getString(this, "global_fast_add_iban"));
        tv_business.setText(LanguageReadUtil.getString(this, "account_card"));

        initData();
    }

    /**
     * Each fragment receives a DATA_TYPE argument equal to its page index. The change listener is
     * attached before the adapter, so swipes are tracked from the start.
     */
    private void initData() {

        views = new ArrayList<>();
        view1 = new AccountListFragment();
        Bundle data = new Bundle();
        data.putInt("DATA_TYPE", 0);
        view1.setArguments(data);
        views.add(view1);
        view2 = new AccountCardFragment();
        Bundle data1 = new Bundle();
        data1.putInt("DATA_TYPE", 1);
        view2.setArguments(data1);
        views.add(view2);

        layout_person.setVisibility(View.VISIBLE);
        layout_business.setVisibility(View.VISIBLE);
        vpAdapter = new GuideFragmentAdapter(getSupportFragmentManager(), views);
        vp_pager.setOnPageChangeListener(new MyOnPageChangeListener());
        vp_pager.setAdapter(vpAdapter);
        if (type == 1 && views.size() > 1) {
            vp_pager.setCurrentItem(1);
            setView(1);
        } else {
            // setView is also called directly, because selecting the page already shown does not
            // report a page change, so the labels would otherwise keep their XML styling.
            vp_pager.setCurrentItem(0);
            setView(0);
        }

    }


    /**
     * Index 0 makes tv_person 16 and bold and tv_business 14 and normal; any other index swaps
     * them. For example, setView(1) emphasises tv_business.
     */
    private void setView(int index) {
        if (index == 0) {
            tv_person.setTextSize(16);
            tv_person.getPaint().setFakeBoldText(true);
            tv_business.setTextSize(14);
            tv_business.getPaint().setFakeBoldText(false);
        } else {
            tv_business.setTextSize(16);
            tv_business.getPaint().setFakeBoldText(true);
            tv_person.setTextSize(14);
            tv_person.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_action_right:
                // The popup gets this activity as its listener, so the chosen option arrives in
                // onDialog as tag 1029 or 1030.
                new AccountCardAddPopWindow(this, this).showPopupWindow(findViewById(R.id.img_action_right));
                break;
            // The business row opens page 1 and the person row opens page 0, matching the labels
            // that setView emphasises for each page.
            case R.id.layout_activity_account_business:
                vp_pager.setCurrentItem(1);
                setView(1);
                break;
            case R.id.layout_activity_account_person:
                vp_pager.setCurrentItem(0);
                setView(0);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume as well as after each popup result (1029 and 1030).
        setActionRightImgClick();
        super.onResume();
    }


    @Override
    public void onDialog(Message message) {
        switch (message.what) {
            case 1028:
                // Tag 1026 goes to LoginActivity. Tag 1027 goes to BeginActivity after
                // LoginOutUtil.clean(). Both close the tracked activities and this one. Tag 1052
                // (isCanGoNext) opens the info screens.
                if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1052 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    // User types "1" and "2" go to BaseInfoActivity; any other value, null
                    // included, goes to OpenAccountSelectActivity.
                    if ("1".equals(UserInfo.getInfo().getUserType()) || "2".equals(UserInfo.getInfo().getUserType())) {
                        startActivity(new Intent().setClass(this, BaseInfoActivity.class));
                    } else {
                        startActivity(new Intent().setClass(this, OpenAccountSelectActivity.class));
                    }
                }
                break;
            case 1029://选择银行卡
                setActionRightImgClick();
                // DATA_NUMBER 1 opens settlement account binding and 2 opens card binding, both
                // only when isCanGoNext allows. An empty or missing bundle is ignored.
                if (message.getData() != null && !message.getData().isEmpty()) {
                    if (1 == message.getData().getInt("DATA_NUMBER")) {
                        if (isCanGoNext()) {
                            startActivity(new Intent().setClass(this, BindingSettlementAccountActivity.class));
                        }
                    } else if (2 == message.getData().getInt("DATA_NUMBER")) {
                        if (isCanGoNext())
                            startActivity(new Intent().setClass(this, CardBindingActivity.class));
                    }
                }
                break;
            case 1030:
                setActionRightImgClick();
                break;
            default:
                break;
        }
    }

    /**
     * Status "1" with a trade password returns true. Status "1" without one opens
     * SetTradePasswordActivity with DATA_TYPE 2. Status "0" shows a waiting-for-review notice. Any
     * other status, null included, shows a notice tagged 1052. Every case except the first returns
     * false.
     */
    private boolean isCanGoNext() {
        if ("1".equals(UserInfo.getInfo().getFengkongStatus())) {//已认证
            if (UserInfo.getInfo().getHasPayPass()) {//已设置交易密码
                return true;
            }
            startActivity(new Intent().setClass(this, SetTradePasswordActivity.class).putExtra("DATA_TYPE", 2));
            return false;
        }
        if ("0".equals(UserInfo.getInfo().getFengkongStatus())) {
            new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "main_currency_wait_review"));
            return false;
        }
        new NoticeDialog(this, 1052, this).showDialog(LanguageReadUtil.getString(this, "main_currency_wait_complete"), LanguageReadUtil.getString(this, "universal_cancel"));
        return false;
    }


    /**
     * Keeps the labels in step with swipes; indexes other than 0 and 1 are ignored, which cannot
     * occur with two pages.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            switch (arg0) {
                case 0:
                    setView(0);
                    break;
                case 1:
                    setView(1);
                    break;
                default:
                    break;
            }
        }
    }
}
