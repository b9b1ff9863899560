/*
 * Drives the card tab: a ViewPager of card pages built from CardInfo's card list and ending in an
 * add-card page, with page dots, masked or shown balances, a billing address, recent trade records
 * and action buttons. onResume requests the card list (tag 1024) and the address (tag 1052). A
 * successful list response calls initData, which rebuilds the pages and calls initView(int) to
 * fill in the selected card and load its records from cache or through GetCardRecordsService. The
 * shared selectedPosition is a card index, -1 when there are no cards, or -2 on the add page. Taps
 * pass gate checks and then open activities or dialogs; dialog results return through onDialog,
 * and HTTP replies return through onPostGet by tag.
 */
package com.dalrevex.cash.ui.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.GuideFragmentAdapter;
import com.dalrevex.cash.adapters.WalletTradeRecordsAdapter;
import com.dalrevex.cash.databinding.FragmentCardBinding;
import com.dalrevex.cash.datas.CardInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.network.HttpConnectUtil;
import com.dalrevex.cash.services.GetCardRecordsService;
import com.dalrevex.cash.ui.activities.BaseInfoActivity;
import com.dalrevex.cash.ui.activities.BeginActivity;
import com.dalrevex.cash.ui.activities.CardApplyAddressActivity;
import com.dalrevex.cash.ui.activities.CardApplyNoticeActivity;
import com.dalrevex.cash.ui.activities.CardBindingActivity;
import com.dalrevex.cash.ui.activities.CardChargeActivity;
import com.dalrevex.cash.ui.activities.CardChargeCodeActivity;
import com.dalrevex.cash.ui.activities.CardLookPasswordActivity;
import com.dalrevex.cash.ui.activities.CardOrderRecordsListActivity;
import com.dalrevex.cash.ui.activities.CardRecordDetailActivity;
import com.dalrevex.cash.ui.activities.CardRecordsActivity;
import com.dalrevex.cash.ui.activities.CardRuleActivity;
import com.dalrevex.cash.ui.activities.CardStatusActivity;
import com.dalrevex.cash.ui.activities.CardTransferActivity;
import com.dalrevex.cash.ui.activities.LoginActivity;
import com.dalrevex.cash.ui.activities.MobileAndCodeActivity;
import com.dalrevex.cash.ui.activities.OpenAccountFaceActivity;
import com.dalrevex.cash.ui.activities.OpenAccountIdCardActivity;
import com.dalrevex.cash.ui.activities.OpenAccountSelectActivity;
import com.dalrevex.cash.ui.activities.SetTradePasswordActivity;
import com.dalrevex.cash.ui.dialogs.CardActivationDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.LookCardPasswordDialog;
import com.dalrevex.cash.ui.dialogs.MainCardMenuPopWindow;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.BranchUtil;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.DepthPageTransformer;
import com.dalrevex.cash.views.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainCardFragment extends BaseFragment implements  OnDialogListener, OnHttpConnectListener, View.OnClickListener {
    /**
     * View binding for this layout. setInitText and the expired-card controls use it, while most
     * other views are looked up through mView.findViewById in initView().
     */
    FragmentCardBinding binding;
    ScrollView scrollView;
    RefreshLayout swipeRefreshLayout;
    LinearLayout layout_front_eur, layout_front_usdt, layout_front_usdc;
    LinearLayout layout_font, layout_back, layout_function, layout_expired_replace;
    LinearLayout layout_point;
    TextView tv_name, tv_phone, tv_number;
    TextView tv_date;
    TextView tv_total;
    TextView tv_country, tv_city, tv_post, tv_address;
    TextView tv_front_eur, tv_front_usdt, tv_front_usdc;
    TextView tv_card_p_fee, tv_card_v_fee;
    TextView tv_expired_replace;
    Button layout_activation, layout_apply;
    LinearLayout layout_balance, layout_bill_address;
    LinearLayout layout_add_type, layout_add_type_p, layout_add_type_v;
    RelativeLayout layout_binding;
    ImageView img_copy, img_phone_change, tv_order;
    LinearLayout tv_look_password, btn_recharge, btn_transfer;
    CheckBox cb_show;
    ListView list_records;
    LinearLayout layout_records, img_records_more;
    LinearLayout layout_list_no;
    TextView tv_no;
    WalletTradeRecordsAdapter mListAdapter;
    List<Map<String, Object>> mList;
    LinearLayout layout_lost;
    ViewPager vp_card;
    /**
     * Balances of the selected card. initView(int) overwrites them from the card's "info" list.
     * The cb_show listener writes them back when the check box is ticked, and onClick passes them
     * as extras to the transfer and records screens.
     */
    String eurBalance = "0.00";
    String usdtBalance = "0.000000";
    String usdcBalance = "0.000000";
    String totalBalance = "0.00";
    /**
     * Index of the current card page. initView(int) sets it to -1 when the card list is empty and
     * to -2 when the add-card page is showing. initData turns -2 into the last page index and any
     * other out-of-range value into 0.
     */
    int selectedPosition = 0;
    GuideFragmentAdapter mAdapter;
    /**
     * Child fragments handed to GuideFragmentAdapter. Both places that fill this list (initView()
     * and initData) end it with a DATA_TYPE -1 page, so the add-card page is always the last
     * entry. The p and v clicks depend on this.
     */
    private ArrayList<Fragment> views;
    /**
     * Counts successful card-list responses. While it is 0, getList shows the loading dialog and
     * onPostGet shows error dialogs. After the first success, refreshes run without either.
     */
    int getListFlag = 0;
    // what == 1 hides the keyboard, any other value restores that scroll position
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // showFrontOrBack, initRecords and getRecordsList post the saved scroll Y as what
            // after 20 ms. This scrolls back to that offset again once the swapped views have been
            // laid out. onDialog case 1065 posts 1 after 300 ms to hide the keyboard a second
            // time.
            if (msg.what != 1) {
                scrollView.smoothScrollTo(0, msg.what);
            } else {
                LogUtil.log("keyboardHide:mHandler");
                Util.keyboardHide(getActivity(), scrollView);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCardBinding.inflate(inflater, container, false);
        return getView(binding.getRoot());
    }

    /**
     * Fills every static label from LanguageReadUtil by key. It is called only from initView(), so
     * the texts are read once each time the view is set up.
     */
    private  void setInitText(){
        binding.tvFragmentCardExpiredNotice.setText(LanguageReadUtil.getString(getContext(),"card_status_expired_notice"));

        binding.cardValid.setText(LanguageReadUtil.getString(getContext(),"card_valid"));
        binding.cardNumber.setText(LanguageReadUtil.getString(getContext(),"mastercard_str_apply_pay_card_number"));
        binding.tvFragmentMainTime.setText(LanguageReadUtil.getString(getContext(),"card_title"));
        binding.cardAssets.setText(LanguageReadUtil.getString(getContext(),"main_total_assets"));
        binding.cardEur.setText(LanguageReadUtil.getString(getContext(),"currency_eur"));
        binding.cardTransferIn.setText(LanguageReadUtil.getString(getContext(),"trade_type_in"));
        binding.cardTransferOut.setText(LanguageReadUtil.getString(getContext(),"trade_type_out"));
        binding.cardPin.setText(LanguageReadUtil.getString(getContext(),"card_look_password"));
        binding.cardLock.setText(LanguageReadUtil.getString(getContext(),"card_lost_remove"));
        binding.cardHistory.setText(LanguageReadUtil.getString(getContext(),"currency_history"));
        binding.cardMore.setText(LanguageReadUtil.getString(getContext(),"currency_more"));
        binding.cardHave.setText(LanguageReadUtil.getString(getContext(),"card_binding"));
        binding.cardInfo.setText(LanguageReadUtil.getString(getContext(),"card_information"));
        binding.cardHolder.setText(LanguageReadUtil.getString(getContext(),"card_apply_name"));
        binding.cardCountry.setText(LanguageReadUtil.getString(getContext(),"card_apply_country"));
        binding.cardInfoMobile.setText(LanguageReadUtil.getString(getContext(),"card_info_mobile"));
        binding.cardCity.setText(LanguageReadUtil.getString(getContext(),"card_apply_city"));
        binding.cardPost.setText(LanguageReadUtil.getString(getContext(),"business_city_post"));
        binding.cardAddress.setText(LanguageReadUtil.getString(getContext(),"person_info_address_detail"));
        binding.layoutCardActivation.setText(LanguageReadUtil.getString(getContext(),"card_activation"));
        binding.cardPhysical.setText(LanguageReadUtil.getString(getContext(),"card_master_entity"));
        binding.cardVirtual.setText(LanguageReadUtil.getString(getContext(),"card_master_virtual"));
        binding.layoutCardApply.setText(LanguageReadUtil.getString(getContext(),"card_apply"));
    }

    @Override
    protected void initView() {
        // Labels are set first, then the views are looked up and their listeners wired. Only after
        // that are initView(int), setLiveDate, initData and getApplyPay called, because those all
        // touch the fields assigned here.
        setInitText();
        // Reset so that the first card-list load after the view is rebuilt shows the loading
        // dialog and any error dialog again.
        getListFlag = 0;
        swipeRefreshLayout = mView.findViewById(R.id.swipe_fragment_card_refresh);
        // Pull-to-refresh only re-requests the card list. The pages and records are rebuilt when
        // the tag 1024 reply reaches onPostGet and calls initData.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        tv_total = mView.findViewById(R.id.tv_card_total);
        cb_show = mView.findViewById(R.id.img_main_show);
        // Ticking the box shows the stored balances; unticking hides them behind asterisks. The
        // record rows are re-flagged the same way, so balances and amounts are hidden together.
        cb_show.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_front_eur.setText(eurBalance);
                    tv_front_usdt.setText(usdtBalance);
                    tv_front_usdc.setText(usdcBalance);
                    tv_total.setText(totalBalance);
                } else {
                    tv_front_eur.setText("***");
                    tv_front_usdt.setText("***");
                    tv_front_usdc.setText("***");
                    tv_total.setText("******");
                }
                setRecordsShow(isChecked);
            }
        });
        tv_name = mView.findViewById(R.id.tv_fragment_card_name);
        tv_phone = mView.findViewById(R.id.tv_fragment_card_mobile);
        tv_number = mView.findViewById(R.id.tv_fragment_card_number);
        tv_date = mView.findViewById(R.id.tv_fragment_card_date);

        img_copy = mView.findViewById(R.id.img_fragment_card_number_copy);
        img_copy.setOnClickListener(this);
        layout_add_type = mView.findViewById(R.id.layout_add);

        layout_add_type_p = mView.findViewById(R.id.layout_add_p);
        layout_add_type_v = mView.findViewById(R.id.layout_add_v);
        tv_card_p_fee = mView.findViewById(R.id.tv_card_p_price);
        tv_card_v_fee = mView.findViewById(R.id.tv_card_v_price);
        // The p option starts out selected. The apply button reads this state to send DATA_ISSUE
        // "2" for p and "1" for v.
        layout_add_type_p.setSelected(true);
        layout_add_type_p.setOnClickListener(this);
        layout_add_type_v.setOnClickListener(this);


        layout_balance = mView.findViewById(R.id.layout_card_front_balance);
        scrollView = mView.findViewById(R.id.scroll_fragment_card_parent);


        vp_card = mView.findViewById(R.id.vp_card_mastercard);
        // The depth transformer animates page changes. setClipChildren(false) lets neighbouring
        // cards draw outside the pager's bounds. An offscreen limit of 3 keeps up to three pages
        // on each side alive, so a swipe does not recreate them.
        vp_card.setPageTransformer(true, new DepthPageTransformer());
        vp_card.setClipChildren(false);
        vp_card.setOffscreenPageLimit(3);
        vp_card.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A settled page selection re-enables pull-to-refresh. initView(i) may change
                // selectedPosition (for example to -2 on the add page) and refills the card
                // details. The dots are then updated for i.
                swipeRefreshLayout.setSwipeEnable(true);
                initView(i);
                setPointSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // ViewPager state 1 is dragging and 0 is idle. Pull-to-refresh is switched off
                // while a card is dragged sideways and switched back on once the pager rests; the
                // settling state 2 leaves it unchanged.
                if (i == 1) {
                    swipeRefreshLayout.setSwipeEnable(false);
                } else if (i == 0) {
                    swipeRefreshLayout.setSwipeEnable(true);
                }
            }
        });
        tv_order = mView.findViewById(R.id.tv_card_menu_order);
        tv_order.setOnClickListener(this);

        layout_point = mView.findViewById(R.id.layout_card_point_group);
        tv_country = mView.findViewById(R.id.tv_fragment_card_country);
        tv_city = mView.findViewById(R.id.tv_fragment_card_city);
        tv_post = mView.findViewById(R.id.tv_fragment_card_post);
        tv_address = mView.findViewById(R.id.tv_fragment_card_address);
        img_phone_change = mView.findViewById(R.id.img_fragment_card_mobile_change);
        img_phone_change.setOnClickListener(this);
        tv_look_password = mView.findViewById(R.id.layout_card_look);
        tv_look_password.setOnClickListener(this);

        btn_recharge = mView.findViewById(R.id.layout_card_charge);
        btn_recharge.setOnClickListener(this);
        btn_transfer = mView.findViewById(R.id.layout_card_transfer);
        btn_transfer.setOnClickListener(this);
        layout_activation = mView.findViewById(R.id.layout_card_activation);
        layout_activation.setOnClickListener(this);
        layout_bill_address = mView.findViewById(R.id.layout_bill_address);
        layout_binding = mView.findViewById(R.id.layout_card_binding);
        layout_binding.setOnClickListener(this);
        layout_apply = mView.findViewById(R.id.layout_card_apply);
        layout_apply.setOnClickListener(this);
        layout_records = mView.findViewById(R.id.layout_card_records_more);
        layout_records.setOnClickListener(this);
        img_records_more = mView.findViewById(R.id.img_card_records_more);
        img_records_more.setOnClickListener(this);
        list_records = mView.findViewById(R.id.list_card_records);
        list_records.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When the position is greater than the row id, it is lowered by one before mList
                // is indexed. For example, a position of 3 with an id of 2 reads mList[2].
                if (position > id) {
                    position -= 1;
                }
                Bundle bundle = new Bundle();
                // The record's "id", "tradeType" and "prefix" values are passed on, and
                // CardRecordDetailActivity is opened with them.
                bundle.putString("DATA_NUMBER", (String) mList.get(position).get("id"));

                bundle.putString("DATA_TYPE", (String) mList.get(position).get("tradeType"));
                bundle.putString("DIALOG_FLAG", (String) mList.get(position).get("prefix"));
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(getContext(), CardRecordDetailActivity.class);
                startActivity(intent);
            }
        });
        layout_list_no = mView.findViewById(R.id.layout_card_records_no);
        tv_no = mView.findViewById(R.id.tv_card_records_no);
        layout_lost = mView.findViewById(R.id.layout_card_lost);
        layout_lost.setOnClickListener(this);
        tv_front_eur = mView.findViewById(R.id.tv_card_front_eur);
        tv_front_usdt = mView.findViewById(R.id.tv_card_front_usdt);
        tv_front_usdc = mView.findViewById(R.id.tv_card_front_usdc);
        layout_front_eur = mView.findViewById(R.id.layout_card_front_eur);
        layout_front_usdt = mView.findViewById(R.id.layout_card_front_usdt);
        layout_front_usdc = mView.findViewById(R.id.layout_card_front_usdc);
        layout_front_eur.setOnClickListener(this);
        layout_front_usdt.setOnClickListener(this);
        layout_front_usdc.setOnClickListener(this);
        layout_font = mView.findViewById(R.id.layout_card_front);
        layout_function = mView.findViewById(R.id.layout_card_function);
        layout_expired_replace = mView.findViewById(R.id.layout_card_expired_notice);
        tv_expired_replace = mView.findViewById(R.id.tv_fragment_main_card_expired_replace);
        tv_expired_replace.setText(LanguageReadUtil.getString(getContext(), "card_replace"));
        // The expired-card replace button is reached through the binding instead of findViewById.
        // Its clicks go to the layout_card_expired_replace case in onClick.
        binding.layoutCardExpiredReplace.setOnClickListener(this);
        layout_back = mView.findViewById(R.id.layout_card_back);

        // Before any card data is handled, the pager gets a single add-card page (DATA_TYPE -1)
        // and one dot. The screen therefore has a page to show even if initData does nothing
        // because the fragment is not yet resumed.
        views = new ArrayList<>();
        MasterCardFragment fragment = new MasterCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("DATA_TYPE", -1);
        fragment.setArguments(bundle);
        views.add(fragment);
        layout_point.addView(getPoint(0));
        mAdapter = new GuideFragmentAdapter(getChildFragmentManager(), views);
        vp_card.setAdapter(mAdapter);

        // initView(int) and initData both return at once unless the fragment is resumed. If this
        // runs before resume, the card details are filled later, when the tag 1024 reply calls
        // initData. setLiveDate registers the CardInfo observers. getApplyPay asks once for the
        // apply fees with an empty currency.
        selectedPosition = 0;
        initView(selectedPosition);
        setLiveDate();
        initData();
        getApplyPay("");
    }

    private void initData() {
        // Rebuilding is skipped while the fragment is not resumed, because it touches the pager
        // and the dot views. Observers and the card-list reply may call this at any time.
        if (isResumed()) {

            if (views != null && views.size() > 0) {
                views.clear();
            }
            layout_point.removeAllViews();
            // The pager is detached while views and the dots are cleared and refilled. It is
            // reattached with notifyDataSetChanged after the loop.
            vp_card.setAdapter(null);
            List<Map> cardList = CardInfo.getInfo().getList();
            if (cardList != null && CardInfo.getInfo().getList().size() != 0) {
                LogUtil.log("cardList=" + CardInfo.getInfo().getList().size());
                // one page per card plus a trailing "add card" page
                for (int i = 0; i <= CardInfo.getInfo().getList().size(); i++) {
                    // With two cards, i takes the values 0, 1 and 2. Indexes 0 and 1 build card
                    // pages from list entries 0 and 1, and index 2 takes the else branch and
                    // builds the add page. Three dots are added.
                    if (i < CardInfo.getInfo().getList().size()) {
                        Map info = CardInfo.getInfo().getList().get(i);
                        if (info != null && info.size() > 0) {
                            // Each card's "info" list holds one map per currency wallet. A
                            // currency that does not appear leaves its balance as an empty string.
                            // An entry that is null or empty gets no page, but its dot is still
                            // added below.
                            List<Map> list = (List<Map>) info.get("info");
                            String balanceUsdt = "";
                            String balanceEur = "";
                            String balanceUsdc = "";
                            for (Map map : list) {
                                if ("USDT".equals(map.get("currency"))) {
                                    balanceUsdt = (String) map.get("balance");
                                } else if ("EUR".equals(map.get("currency"))) {
                                    balanceEur = (String) map.get("balance");
                                } else if ("USDC".equals(map.get("currency"))) {
                                    balanceUsdc = (String) map.get("balance");
                                }
                            }
                            MasterCardFragment fragment = new MasterCardFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("DATA_TYPE", 1);
                            // DIALOG_FLAG carries the card's "showFront" value and defaults to
                            // true when the key is missing. initView(int) and the showFront
                            // observer use the same default.
                            bundle.putBoolean("DIALOG_FLAG", CardInfo.getInfo().getList().get(i).get("showFront") != null ? (boolean) CardInfo.getInfo().getList().get(i).get("showFront") : true);

                            // DATA_PATH_1 is the card's index in CardInfo's list, so the page can
                            // refer back to its entry.
                            bundle.putInt("DATA_PATH_1", i);
                            bundle.putString("DATA_BANK_NAME", (String) CardInfo.getInfo().getList().get(i).get("affiliation"));
                            bundle.putString("DATA_ISSUE", (String) CardInfo.getInfo().getList().get(i).get("cardChannel"));
                            bundle.putString("DATA_STATUS", (String) CardInfo.getInfo().getList().get(i).get("status"));
                            bundle.putString("DATA_NUMBER", (String) CardInfo.getInfo().getList().get(i).get("intactCardNo"));
                            bundle.putString("DATA_NAME", (String) CardInfo.getInfo().getList().get(i).get("accountName"));
                            bundle.putString("DATA_DATE", (String) CardInfo.getInfo().getList().get(i).get("expiredDate"));
                            bundle.putString("DATA_CODE", (String) CardInfo.getInfo().getList().get(i).get("cvv"));
                            bundle.putString("LOGIN_PASSWORD", (String) CardInfo.getInfo().getList().get(i).get("pin"));
                            bundle.putString("DATA_ZIP", (String) CardInfo.getInfo().getList().get(i).get("encryptionAcs"));
                            bundle.putString("DATA_TYPE_1", (String) CardInfo.getInfo().getList().get(i).get("cardType"));
                            // The keys map the currencies as follows: DATA_balance holds USDT,
                            // DATA_amount holds EUR and DATA_AMOUNT_1 holds USDC. The transfer and
                            // records extras in onClick use the same keys for the same currencies.
                            bundle.putString("DATA_balance", balanceUsdt);
                            bundle.putString("DATA_amount", balanceEur);
                            bundle.putString("DATA_AMOUNT_1", balanceUsdc);
                            // DATA_TYPE_2 is the card's "expiredStatus", with "0" when it is
                            // missing. initView(int) treats "2" as the expired layout.
                            bundle.putString("DATA_TYPE_2", CardInfo.getInfo().getList().get(i).get("expiredStatus") != null ? (String) CardInfo.getInfo().getList().get(i).get("expiredStatus") : "0");

                            fragment.setArguments(bundle);
                            views.add(fragment);
                        }
                    } else {
                        MasterCardFragment fragment = new MasterCardFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("DATA_TYPE", -1);
                        fragment.setArguments(bundle);
                        views.add(fragment);
                    }
                    // A dot is added on every pass, highlighted by getPoint when i equals
                    // selectedPosition.
                    layout_point.addView(getPoint(i));
                }
            } else {
                // With no cards, the pager gets only the add page and a single dot.
                LogUtil.log("cardList=null");
                MasterCardFragment fragment = new MasterCardFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("DATA_TYPE", -1);
                fragment.setArguments(bundle);
                views.add(fragment);
                layout_point.addView(getPoint(0));
            }
            vp_card.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            // The selection is reconciled with the new list. Suppose there are two cards and the
            // add page was showing: selectedPosition -2 becomes getCount() - 1 = 2, the add page
            // again. A value of 5 or -1 with two cards falls back to 0. With no cards the
            // selection is always 0.
            if (CardInfo.getInfo().getList() != null && !CardInfo.getInfo().getList().isEmpty()) {
                if (selectedPosition == -2) {
                    selectedPosition = mAdapter.getCount() - 1 >= 0 ? mAdapter.getCount() - 1 : 0;
                } else if (selectedPosition >= CardInfo.getInfo().getList().size() || selectedPosition < 0) {
                    selectedPosition = 0;
                }
            } else {
                selectedPosition = 0;
            }
            // The pager is moved to the reconciled page, and initView(int) is called directly to
            // refill the details and records for it.
            vp_card.setCurrentItem(selectedPosition);
            initView(selectedPosition);
        }
    }

    /**
     * Highlights the dot at index and dims its direct neighbours; dots further away are left as
     * they are. With three dots and index 1, dot 1 gets bg_gray_d8_25 and dots 0 and 2 get
     * bg_gray_e5_25.
     */
    private void setPointSelected(int index) {
        int number = layout_point.getChildCount();
        // An index past the last dot highlights the last dot instead.
        if (index >= number) {
            ((ImageView) layout_point.getChildAt(number - 1)).setImageResource(R.drawable.bg_gray_d8_25);
        }
        if (index < number) {
            ((ImageView) layout_point.getChildAt(index)).setImageResource(R.drawable.bg_gray_d8_25);
            if (index + 1 < number) {
                ((ImageView) layout_point.getChildAt(index + 1)).setImageResource(R.drawable.bg_gray_e5_25);
            }
            if (index - 1 < number && index - 1 > -1) {
                ((ImageView) layout_point.getChildAt(index - 1)).setImageResource(R.drawable.bg_gray_e5_25);
            }
        }
    }

    /**
     * Builds one page dot. It is highlighted when its index equals selectedPosition, or when it is
     * dot 0 while selectedPosition is -1 (no cards).
     */
    private ImageView getPoint(int index) {
        ImageView img = new ImageView(getActivity());
        if ((index == 0 && -1 == selectedPosition) || index == selectedPosition) {
            img.setImageResource(R.drawable.bg_gray_d8_25);
        } else {
            img.setImageResource(R.drawable.bg_gray_e5_25);
        }
        int width = Util.setWidth("10");
        int height = Util.setHeight("10");
        img.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        img.setPadding(3, 3, 3, 3);
        return img;
    }

    /**
     * Switches the panel under the pager between the card front (balances) and the back. The
     * apply, add-type, binding and activation controls are always hidden here and the balance
     * block is shown, so this is only used for a real card page.
     */
    private void showFrontOrBack(boolean front) {
        layout_apply.setVisibility(View.GONE);
        layout_add_type.setVisibility(View.GONE);
        layout_balance.setVisibility(View.VISIBLE);
        layout_binding.setVisibility(View.GONE);
        layout_activation.setVisibility(View.GONE);

        if (front) {
            // Swapping the front in changes the content height. The scroll offset is therefore
            // read first and restored right away, and again 20 ms later through mHandler, so the
            // screen does not jump.
            int y = scrollView.getScrollY();
            LogUtil.log("scrollView:y=" + y);
            layout_back.setVisibility(View.GONE);
            layout_font.setVisibility(View.VISIBLE);
            scrollView.smoothScrollTo(0, y);
            mHandler.sendEmptyMessageDelayed(y, 20);
        } else {
            layout_back.setVisibility(View.VISIBLE);
            layout_font.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the area below the pager for the given page and sets selectedPosition to match. There
     * are three cases: no cards, the add page, and a real card. A real card with status "4" shows
     * only the activation button.
     */
    private void initView(int position) {
        if (isResumed()) {
            // With no cards, the card front and back are hidden and the bind, apply and add-type
            // controls are shown. selectedPosition becomes -1.
            if (CardInfo.getInfo().getList() == null || CardInfo.getInfo().getList().size() == 0) {
                layout_font.setVisibility(View.GONE);
                layout_back.setVisibility(View.GONE);
                selectedPosition = -1;
                layout_binding.setVisibility(View.VISIBLE);
                layout_apply.setVisibility(View.VISIBLE);
                layout_add_type.setVisibility(View.VISIBLE);
                layout_balance.setVisibility(View.GONE);
                layout_activation.setVisibility(View.GONE);
            } else if (position >= CardInfo.getInfo().getList().size() || position < 0) {
                selectedPosition = -2;
                layout_font.setVisibility(View.GONE);
                layout_back.setVisibility(View.GONE);
                layout_binding.setVisibility(View.VISIBLE);
                layout_apply.setVisibility(View.VISIBLE);
                layout_add_type.setVisibility(View.VISIBLE);
                layout_balance.setVisibility(View.GONE);
                layout_activation.setVisibility(View.GONE);
            } else {
                selectedPosition = position;
                LogUtil.log("status=" + CardInfo.getInfo().getList().get(selectedPosition).get("status"));
                // Status "4" hides everything except the activation button. Its click opens
                // CardActivationDialog, and the dialog's result reaches onDialog case 1078.
                if ("4".equals(CardInfo.getInfo().getList().get(selectedPosition).get("status"))) {
                    layout_font.setVisibility(View.GONE);
                    layout_back.setVisibility(View.GONE);
                    layout_binding.setVisibility(View.GONE);
                    layout_apply.setVisibility(View.GONE);
                    layout_add_type.setVisibility(View.GONE);
                    layout_balance.setVisibility(View.GONE);
                    layout_activation.setVisibility(View.VISIBLE);
                } else {

                    String name = (String) CardInfo.getInfo().getList().get(selectedPosition).get("accountName");
                    tv_name.setText(name);
                    String cardNo = (String) CardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo");
                    tv_number.setText(cardNo);
                    String date = (String) CardInfo.getInfo().getList().get(selectedPosition).get("expiredDate");
                    // A dashed expiry of the form YYYY-MM becomes MM/YY, taken from the second
                    // part and the last two digits of the first. A value without a dash, such as
                    // MMYY, is split after two characters, so it also shows as MM/YY.
                    if (!StringUtil.isEmpty(date)) {
                        String[] dateStrings = date.split("-");
                        if (dateStrings.length > 1) {
                            date = dateStrings[1] + "/" + dateStrings[0].substring(2);
                        } else {
                            date = date.substring(0, 2) + "/" + date.substring(2);
                        }
                        tv_date.setText(date);
                    }
                    // The euro-equivalent total is stored so the cb_show listener can restore it,
                    // and it is shown only if the check box is ticked.
                    totalBalance = (String) CardInfo.getInfo().getList().get(selectedPosition).get("totalBalanceEqualEur");
                    tv_total.setText(cb_show.isChecked() ? totalBalance : "******");

                    List<Map> balanceInfo = (List<Map>) CardInfo.getInfo().getList().get(selectedPosition).get("info");
                    eurBalance = "";
                    usdtBalance = "";
                    usdcBalance = "";
                    for (Map map1 : balanceInfo) {
                        // Every entry in "info" must carry a currency, or equals is called on
                        // null. A currency missing for this card leaves its field empty.
                        if (map1.get("currency").equals("EUR")) {
                            eurBalance = (String) map1.get("balance");
                        } else if (map1.get("currency").equals("USDT")) {
                            usdtBalance = (String) map1.get("balance");
                        } else if (map1.get("currency").equals("USDC")) {
                            usdcBalance = (String) map1.get("balance");
                        }
                    }
                    tv_front_eur.setText(cb_show.isChecked() ? " " + eurBalance : "***");
                    tv_front_usdt.setText(cb_show.isChecked() ? " " + usdtBalance : "***");
                    tv_front_usdc.setText(cb_show.isChecked() ? " " + usdcBalance : "***");

                    // latest update time over the card and all its currency wallets
                    String dateStr = (String) CardInfo.getInfo().getList().get(selectedPosition).get("lastUpdateDate");
                    List<Map> mapList = (List<Map>) CardInfo.getInfo().getList().get(selectedPosition).get("info");
                    // Starts from the card's own lastUpdateDate and replaces it with any wallet
                    // date that is later. If the card says T1 and its USDT wallet says T2 after
                    // T1, T2 is used. This value decides below whether the cached records are
                    // still current.
                    for (Map map1 : mapList) {
                        LogUtil.log("date=" + dateStr);
                        String datetemp = (String) map1.get("lastUpdateDate");
                        LogUtil.log("dateTemp=" + datetemp);
                        if (DateUtil.getDateTime(datetemp).after(DateUtil.getDateTime(dateStr))) {
                            dateStr = datetemp;
                        }
                    }
                    LogUtil.log("dateEnd=" + dateStr);
                    // The records are looked up with the card number and the latest update time. A
                    // matching cached time reuses the stored records; otherwise a fresh fetch
                    // starts.
                    getRecordsList((String) CardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo"), dateStr);
                    // A missing "showFront" means the front is shown, which matches the default in
                    // initData.
                    boolean front = CardInfo.getInfo().getList().get(selectedPosition).get("showFront") != null ? (boolean) CardInfo.getInfo().getList().get(selectedPosition).get("showFront") : true;
                    showFrontOrBack(front);
                    // Expired cards ("expiredStatus" "2") show the replace button. Transfer and
                    // look-password become INVISIBLE, so they keep their space, and the lost
                    // button is removed from the layout.
                    if ("2".equals(CardInfo.getInfo().getList().get(selectedPosition).get("expiredStatus"))) {
                        layout_expired_replace.setVisibility(View.VISIBLE);
                        layout_function.setVisibility(View.VISIBLE);
                        binding.layoutCardExpiredReplace.setVisibility(View.VISIBLE);
                        binding.layoutCardTransfer.setVisibility(View.INVISIBLE);
                        binding.layoutCardLook.setVisibility(View.INVISIBLE);
                        binding.layoutCardLost.setVisibility(View.GONE);
                    } else {
                        layout_function.setVisibility(View.VISIBLE);
                        layout_expired_replace.setVisibility(View.GONE);
                        binding.layoutCardExpiredReplace.setVisibility(View.GONE);
                        binding.layoutCardTransfer.setVisibility(View.VISIBLE);
                        binding.layoutCardLook.setVisibility(View.VISIBLE);
                        binding.layoutCardLost.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    /**
     * Only status "8" blocks the action: it shows the NewLan00504 notice and returns false. Only
     * the lost button calls this, so a card with status "6" or "9" can still reach
     * CardStatusActivity.
     */
    private boolean isFreeze() {
        String status = (String) CardInfo.getInfo().getList().get(selectedPosition).get("status");
        if ("8".equals(status)) {
            new NoticeDialog(getActivity()).showDialog(LanguageReadUtil.getString(getContext(), "NewLan00504"));
            return false;
        }
        return true;
    }

    /**
     * Returns false for statuses "6", "8" and "9", each with its own notice. Any other status,
     * including a missing one, returns true.
     */
    private boolean isLocked() {
        String status = (String) CardInfo.getInfo().getList().get(selectedPosition).get("status");
        if ("6".equals(status)) {
          // This dialog carries tag 1024. Confirming it arrives in onDialog as case 1028 with
          // DIALOG_FLAG 1024, which selects the card in CardInfo and opens CardStatusActivity.
          new NoticeDialog(getActivity(), 1024, this).showDialog(LanguageReadUtil.getString(getContext(), "card_lost_notice"), LanguageReadUtil.getString(getContext(), "universal_cancel"));
            return false;
        } else if ("8".equals(status)) {
            new NoticeDialog(getActivity()).showDialog(LanguageReadUtil.getString(getContext(), "NewLan00504"));
            return false;
        } else if ("9".equals(status)) {
            new NoticeDialog(getActivity()).showDialog(LanguageReadUtil.getString(getContext(), "card_status_replace_notice"));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is made unclickable at once, so a repeated tap cannot start a second
        // screen or dialog. Each branch that does not move on re-enables it. After a screen opens,
        // onResume re-enables the known buttons, and dialog results re-enable theirs in onDialog.
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.img_fragment_card_mobile_change:
                startActivity(new Intent(getActivity(), MobileAndCodeActivity.class)
                        .putExtra("DATA_ACCOUNT_NUMBER", (String) CardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo"))
                        .putExtra("DATA_TYPE", 10));
                break;
            case R.id.img_fragment_card_number_copy:
                // The literal service name "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                // The number is copied exactly as displayed, with outer whitespace trimmed.
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService("clipboard");
                clipboardManager.setPrimaryClip(ClipData.newPlainText("card number", tv_number.getText().toString().trim()));
                new NoticeDialog(getActivity()).showSuccessDialog(LanguageReadUtil.getString(getContext(), "recharge_copy_success"));
                v.setClickable(true);
                break;
            case R.id.layout_card_charge:
                // The charge button opens CardTransferActivity with the stored balances. If
                // isCanGoNext fails, the view is re-enabled here and isCanGoNext has already shown
                // its own screen or dialog.
                if (isCanGoNext()) {
                    // Expired cards skip the isLocked check and go straight to the transfer
                    // screen. Every other card must also pass isLocked.
                    if ("2".equals(CardInfo.getInfo().getList().get(selectedPosition).get("expiredStatus"))) {
                        startActivity(new Intent().setClass(getContext(), CardTransferActivity.class)
                                .putExtra("DATA_amount", eurBalance)
                                .putExtra("DATA_AMOUNT_1", usdcBalance)
                                .putExtra("DATA_TOTAL_AMOUNT", usdtBalance)
                                .putExtra("DATA_NAME", (String) CardInfo.getInfo().getList().get(selectedPosition).get("accountName"))
                                .putExtra("DATA_TYPE_1", (String) CardInfo.getInfo().getList().get(selectedPosition).get("cardType"))
                                .putExtra("DATA_NUMBER", (String) CardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo"))
                        );
                    } else if (isLocked()) {
                        startActivity(new Intent().setClass(getContext(), CardTransferActivity.class)
                                .putExtra("DATA_amount", eurBalance)
                                .putExtra("DATA_AMOUNT_1", usdcBalance)
                                .putExtra("DATA_TOTAL_AMOUNT", usdtBalance)
                                .putExtra("DATA_NAME", (String) CardInfo.getInfo().getList().get(selectedPosition).get("accountName"))
                                .putExtra("DATA_TYPE_1", (String) CardInfo.getInfo().getList().get(selectedPosition).get("cardType"))
                                .putExtra("DATA_NUMBER", (String) CardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo"))
                        );
                    } else {
                        v.setClickable(true);
                        v.setEnabled(true);
                    }
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            // The add-type buttons change the picture on the last pager page, which is always the
            // add-card page (see views), and switch the selection state that the apply button
            // reads later.
            case R.id.layout_add_p:
                MasterCardFragment mf = (MasterCardFragment) views.get(views.size() - 1);
                if (mf != null) {
                    mf.setCardAddPicture(1);
                }
                layout_add_type_p.setSelected(true);
                layout_add_type_v.setSelected(false);
                v.setClickable(true);
                break;
            case R.id.layout_add_v:
                MasterCardFragment mc = (MasterCardFragment) views.get(views.size() - 1);
                if (mc != null) {
                    mc.setCardAddPicture(0);
                }
                layout_add_type_v.setSelected(true);
                layout_add_type_p.setSelected(false);
                v.setClickable(true);
                break;
            // The menu popup reports back through onDialog case 1029: DATA_NUMBER 1 opens the
            // order records and 2 opens the rules screen. That case also re-enables this icon.
            case R.id.tv_card_menu_order:
                new MainCardMenuPopWindow(getActivity(), this).showPopupWindow(tv_order);
                break;
            // The activation dialog returns the entered expiry and code through onDialog case
            // 1078, which calls cardActivation.
            case R.id.layout_card_activation:
                if (isCanGoNext()) {
                    new CardActivationDialog(getActivity(), this).showDialog();
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.layout_card_lost:
                if (isFreeze()) {
                    LogUtil.log("select1=" + selectedPosition);
                    // The card index is stored in CardInfo before CardStatusActivity opens. Only
                    // CardInfo's state tells it which card is selected, since no extras are
                    // passed.
                    CardInfo.getInfo().setItemSelect(selectedPosition);
                    startActivity(new Intent().setClass(getActivity(), CardStatusActivity.class));
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.layout_card_binding:
                if (isCanGoNext()) {
                    startActivity(new Intent().setClass(getActivity(), CardBindingActivity.class));
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }

                break;
            // Uses the password dialog with tag 1077. Confirming goes to onDialog, which sends the
            // code under request tag 1077; a success opens CardApplyAddressActivity.
            case R.id.layout_card_expired_replace:
                String title = LanguageReadUtil.getString(getContext(), "card_replace_password");
                new LookCardPasswordDialog(getContext(), 1077, this).showDialog(title);
                break;
            case R.id.layout_card_apply:
                if (isCanGoNext()) {
                    // A user whose nationality is "CN" while Util.isInChina() is true gets the
                    // risk notice instead of the apply flow, and the button is re-enabled.
                    if ("CN".equals(UserInfo.getInfo().getNationality()) && Util.isInChina()) {
                        new NoticeDialog(getActivity()).showDialog(LanguageReadUtil.getString(getContext(), "dialog_risk_notice"));
                        v.setClickable(true);
                        v.setEnabled(true);
                    } else {
                        BranchUtil.setEvent(getActivity(),"Click_apply_card");
                        // DATA_ISSUE "2" is sent when the p option is selected, and "1" when the v
                        // option is.
                        if (layout_add_type_p.isSelected()) {
                            startActivity(new Intent().setClass(getActivity(), CardApplyNoticeActivity.class).putExtra("DATA_ISSUE", "2"));
                        } else {
                            startActivity(new Intent().setClass(getActivity(), CardApplyNoticeActivity.class).putExtra("DATA_ISSUE", "1"));
                        }
                    }
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            // Opens the password dialog with tag 1065. Confirming sends the code to
            // lookCardPassword with request tag 1025, whose reply opens CardLookPasswordActivity.
            case R.id.layout_card_look:
                if (isLocked()) {
                    String title1 = LanguageReadUtil.getString(getContext(), "card_look_password_dialog_title");
                    new LookCardPasswordDialog(getContext(), 1065, this).showDialog(title1);
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            // Both the row and its arrow open the full records screen with the stored balances and
            // the selected card's fields. No gate check is made here, and the view stays disabled
            // until onResume.
            case R.id.layout_card_records_more:
            case R.id.img_card_records_more:
                startActivity(new Intent().setClass(getActivity(), CardRecordsActivity.class)
                        .putExtra("DATA_amount", eurBalance)
                        .putExtra("DATA_AMOUNT_1", usdcBalance)
                        .putExtra("DATA_TOTAL_AMOUNT", usdtBalance)
                        .putExtra("DATA_TYPE_1", (String) CardInfo.getInfo().getList().get(selectedPosition).get("cardType"))
                        .putExtra("DATA_BANK_NAME", (String) CardInfo.getInfo().getList().get(selectedPosition).get("affiliation"))
                        .putExtra("DATA_NUMBER", (String) CardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo"))
                );
                break;
            // Tapping the EUR balance and tapping transfer lead to the same CardChargeActivity.
            case R.id.layout_card_front_eur:
            case R.id.layout_card_transfer:
                // With &&, isLocked is reached only after isCanGoNext passes, so at most one
                // blocking screen or dialog appears.
                if (isCanGoNext() && isLocked()) {
                    startActivity(new Intent().setClass(getContext(), CardChargeActivity.class)
                            .putExtra("DATA_NAME", (String) CardInfo.getInfo().getList().get(selectedPosition).get("accountName"))
                            .putExtra("DATA_NUMBER", (String) CardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo")));
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            // The USDT and USDC balances open CardChargeCodeActivity with that currency. Only
            // isLocked is checked, not isCanGoNext.
            case R.id.layout_card_front_usdt:
                if (isLocked()) {
                    startActivity(new Intent().setClass(getActivity(), CardChargeCodeActivity.class)
                            .putExtra("DATA_CURRENCY", "USDT").putExtra("DATA_NUMBER", (String) CardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo")));
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.layout_card_front_usdc:
                if (isLocked()) {
                    startActivity(new Intent().setClass(getActivity(), CardChargeCodeActivity.class).putExtra("DATA_CURRENCY", "USDC")
                            .putExtra("DATA_NUMBER", (String) CardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo")));
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
        }
    }

    /**
     * Gates actions on the user's getFengkongStatus. "1" with a pay password passes. "1" without
     * one opens SetTradePasswordActivity with DATA_TYPE 2. "0" shows the wait-for-review notice,
     * and any other value asks the user to complete their information.
     */
    private boolean isCanGoNext() {
        if ("1".equals(UserInfo.getInfo().getFengkongStatus())) {
            if (UserInfo.getInfo().getHasPayPass()) {return true;}
            else {
                startActivity(new Intent().setClass(getContext(), SetTradePasswordActivity.class).putExtra("DATA_TYPE",2));
                return false;
            }
        } else if ("0".equals(UserInfo.getInfo().getFengkongStatus())) {
            new NoticeDialog(getActivity()).showDialog(LanguageReadUtil.getString(getContext(), "main_currency_wait_review"));
            return false;
        } else {
            // Dialog tag 1052 comes back in onDialog case 1028. User types "1" and "2" open
            // BaseInfoActivity; others open OpenAccountSelectActivity. Request tag 1052 in
            // onPostGet is a separate path for the address reply.
            new NoticeDialog(getActivity(), 1052, this).showDialog(LanguageReadUtil.getString(getContext(), "main_currency_wait_complete"), LanguageReadUtil.getString(getContext(), "universal_cancel"));
            return false;
        }
    }

    @Override
    public void onResume() {
        // Re-enables the views that onClick disabled before opening another screen, then reloads
        // the card list and the billing address. Each of those requests shows the loading dialog.
        LogUtil.log("MainCardFragment:onResume");
        if (layout_front_eur != null) {
            layout_front_eur.setEnabled(true);
            layout_front_eur.setClickable(true);
        }
        if (layout_front_usdt != null) {
            layout_front_usdt.setEnabled(true);
            layout_front_usdt.setClickable(true);
        }
        if (layout_front_usdc != null) {
            layout_front_usdc.setEnabled(true);
            layout_front_usdc.setClickable(true);
        }
        if (tv_look_password != null) {
            tv_look_password.setEnabled(true);
            tv_look_password.setClickable(true);
        }

        layout_records.setEnabled(true);
        layout_records.setClickable(true);


        btn_transfer.setClickable(true);
        btn_transfer.setEnabled(true);
        btn_recharge.setEnabled(true);
        btn_recharge.setClickable(true);
        layout_lost.setEnabled(true);
        layout_lost.setClickable(true);
        layout_apply.setEnabled(true);
        layout_apply.setClickable(true);
        layout_binding.setEnabled(true);
        layout_binding.setClickable(true);

        tv_order.setEnabled(true);
        tv_order.setClickable(true);
        img_phone_change.setClickable(true);
        img_records_more.setClickable(true);


        getList();
        checkUserAddress();
        super.onResume();
    }
    /**
     * Requests the billing address with tag 1052. The reply either fills the address rows or, when
     * it was refused, hides them and offers a retry.
     */
    private void checkUserAddress() {
        LoadingDialog.showDialog(getContext());
        HttpConnect.cardCheckAddress(UserInfo.getInfo().getMobileWithCountryCode(), this, 1052);
    }
    /**
     * Slashes are stripped from the expiry, so "MM/YY" is sent as "MMYY". The request uses tag
     * 1026, and a success shows a dialog whose confirmation reloads the list.
     */
    private void cardActivation(String date, String code) {
        LoadingDialog.showDialog(getContext());
        String datetime = date.replace("/","");
        LogUtil.log("date="+datetime);
        HttpConnect.cardActivation(UserInfo.getInfo().getMobileWithCountryCode(), (String) CardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo"), code, datetime, this, 1026);
    }

    /**
     * TAG selects how onPostGet handles the reply: 1025 opens the password screen, and 1077
     * continues to the replacement address screen.
     */
    private void lookCardPassword(String code, int TAG) {
        LoadingDialog.showDialog(getContext());
        HttpConnect.lookCardPassword(UserInfo.getInfo().getMobileWithCountryCode(), (String) CardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo"), code, this, TAG);
    }

    /**
     * Requests the apply fees with tag 1036. The reply fills the p and v fee labels from the
     * eurWallet "s" and "v" values.
     */
    private void getApplyPay(String currency) {
        LoadingDialog.showDialog(getContext());
        HttpConnect.cardGetFee(UserInfo.getInfo().getMobileWithCountryCode(), currency, this, 1036);
    }


    @Override
    public void onDialog(Message msg) {
        // Dialogs report back through this method. Case 1028 carries DIALOG_FLAG, which matches
        // the tag the dialog was built with (for example 1024 from isLocked or 1052 from
        // isCanGoNext). The other cases are results from the popup menu, the activation dialog,
        // the apply choice and the password dialog.
        switch (msg.what) {
            case 1028:
                // Flag 1034 is the refused-address dialog from the tag 1052 reply, and it opens
                // the order records list.
                if (1034 == msg.getData().getInt("DIALOG_FLAG")) {
                    startActivity(new Intent().setClass(getActivity(), CardOrderRecordsListActivity.class));
                } else if (1078 == msg.getData().getInt("DIALOG_FLAG")) {
                    getList();
                } else if (1024 == msg.getData().getInt("DIALOG_FLAG")) {
                    CardInfo.getInfo().setItemSelect(selectedPosition);
                    startActivity(new Intent().setClass(getActivity(), CardStatusActivity.class));
                } else if (1062 == msg.getData().getInt("DIALOG_FLAG")) {
                    // For flags 1062 and 1063, user types "1" and "2" go to the face or ID-card
                    // step; every other type starts at OpenAccountSelectActivity.
                    if ("1".equals(UserInfo.getInfo().getUserType()) || "2".equals(UserInfo.getInfo().getUserType())) {
                        startActivity(new Intent().setClass(getContext(), OpenAccountFaceActivity.class));
                    } else {
                        startActivity(new Intent().setClass(getContext(), OpenAccountSelectActivity.class));
                    }
                } else if (1063 == msg.getData().getInt("DIALOG_FLAG")) {
                    if ("1".equals(UserInfo.getInfo().getUserType()) || "2".equals(UserInfo.getInfo().getUserType())) {
                        startActivity(new Intent().setClass(getContext(), OpenAccountIdCardActivity.class));
                    } else {
                        startActivity(new Intent().setClass(getContext(), OpenAccountSelectActivity.class));
                    }
                } else if (1052 == msg.getData().getInt("DIALOG_FLAG")) {
                    if ("1".equals(UserInfo.getInfo().getUserType()) || "2".equals(UserInfo.getInfo().getUserType())) {
                        startActivity(new Intent().setClass(getContext(), BaseInfoActivity.class));
                    } else {
                        startActivity(new Intent().setClass(getContext(), OpenAccountSelectActivity.class));
                    }
                } else if (1065 == msg.getData().getInt("DIALOG_FLAG")) {
                    // The look-password button is re-enabled and the keyboard closed before the
                    // entered code is sent with request tag 1025. "1" is used when the bundle has
                    // no DATA_CODE.
                    tv_look_password.setEnabled(true);
                    tv_look_password.setClickable(true);
                    LogUtil.log("keyboardHide:DIALOG_SUCCESS_FINISH");
                    Util.keyboardHide(getActivity(), scrollView);
                    lookCardPassword(msg.getData().getString("DATA_CODE", "1"), 1025);
                } else if (1077 == msg.getData().getInt("DIALOG_FLAG")) {
                    binding.layoutCardExpiredReplace.setEnabled(true);
                    binding.layoutCardExpiredReplace.setClickable(true);
                    LogUtil.log("keyboardHide:DIALOG_SUCCESS_FINISH");
                    Util.keyboardHide(getActivity(), scrollView);
                    lookCardPassword(msg.getData().getString("DATA_CODE", "1"), 1077);
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getActivity(), BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }
                break;
            case 1029:
                // The menu icon is re-enabled before the choice is read, so the icon stays usable
                // even when the popup returns an empty bundle.
                tv_order.setClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    if (1 == msg.getData().getInt("DATA_NUMBER")) {
                        startActivity(new Intent().setClass(getActivity(), CardOrderRecordsListActivity.class));
                    } else if (2 == msg.getData().getInt("DATA_NUMBER")) {
                        startActivity(new Intent().setClass(getActivity(), CardRuleActivity.class));
                    }
                }
                break;
            case 1078:
                // The activation dialog's result: the button is re-enabled, and when the bundle is
                // non-empty, cardActivation gets DATA_DATE and DATA_data.
                layout_activation.setClickable(true);
                layout_activation.setEnabled(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    if (msg.getData().size() > 0) {
                        cardActivation(msg.getData().getString("DATA_DATE"), msg.getData().getString("DATA_data"));
                    }
                }
                break;
            case 1030:
                // Re-enables the transfer and charge buttons.
                btn_transfer.setClickable(true);
                btn_transfer.setEnabled(true);
                btn_recharge.setEnabled(true);
                btn_recharge.setClickable(true);
                break;
            case 1076:
                // Re-enables the apply button. A DATA_TYPE of 2 or 1 opens CardApplyNoticeActivity
                // with that issue value; 0 or a missing value opens nothing.
                layout_apply.setEnabled(true);
                layout_apply.setClickable(true);
                if (msg.getData() != null && msg.getData().size() > 0) {
                    if (2 == msg.getData().getInt("DATA_TYPE", 0)) {
                        startActivity(new Intent().setClass(getActivity(), CardApplyNoticeActivity.class).putExtra("DATA_ISSUE", "2"));
                    } else if (1 == msg.getData().getInt("DATA_TYPE", 0)) {
                        startActivity(new Intent().setClass(getActivity(), CardApplyNoticeActivity.class).putExtra("DATA_ISSUE", "1"));
                    }
                }
                break;
            case 1065:
                // Re-enables the look and replace buttons and hides the keyboard at once. A second
                // hide follows 300 ms later through mHandler (what 1).
                if (tv_look_password != null) {
                    tv_look_password.setEnabled(true);
                    tv_look_password.setClickable(true);
                }
                if (binding.layoutCardExpiredReplace != null) {
                    binding.layoutCardExpiredReplace.setClickable(true);
                    binding.layoutCardExpiredReplace.setEnabled(true);
                }
                mHandler.sendEmptyMessageDelayed(1, 300);
                LogUtil.log("keyboardHide:scrollView");
                Util.keyboardHide(getActivity(), scrollView);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1070:
                // -1 is Activity.RESULT_OK. The check flag is set to 1 and the card's
                // "cardChannel" ("3" or "2") is copied as DATA_ISSUE. Any other channel sends no
                // DATA_ISSUE.
                if (resultCode == -1) {
                    CardInfo.getInfo().setCheck(1);
                    Intent intent = new Intent();
                    intent.putExtra("DATA_TYPE", 1);
                    if ("3".equals(CardInfo.getInfo().getList().get(selectedPosition).get("cardChannel"))) {
                        intent.putExtra("DATA_ISSUE", 3);
                    } else if ("2".equals(CardInfo.getInfo().getList().get(selectedPosition).get("cardChannel"))) {
                        intent.putExtra("DATA_ISSUE", 2);
                    }
                    startActivity(intent);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Subscribes to five CardInfo LiveData values with this fragment as lifecycle owner, so the
     * callbacks run only while the fragment is at least started. Each observer either rebuilds the
     * pages, reloads the list, flips the card face or redraws the records.
     */
    private void setLiveDate() {
        Observer showFrontObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                LogUtil.log("showFront=" + integer);
                if (integer == 1) {
                    // The flag is set back to -1 before the face is redrawn, so a later 1 counts
                    // as a new change.
                    CardInfo.getInfo().setShowFront(-1);
                    showFrontOrBack(CardInfo.getInfo().getList().get(selectedPosition).get("showFront") != null ? (boolean) CardInfo.getInfo().getList().get(selectedPosition).get("showFront") : true);
                }
            }
        };
        Observer checkObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 1) {
                    // The check flag is reset to 0 before the list is reloaded, so the same value
                    // does not set off another reload.
                    CardInfo.getInfo().setCheck(0);
                    LogUtil.log("getListCheck");
                    getList();

                }
            }
        };
        Observer initDataObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                LogUtil.log("showFront=" + index);
                // Only a value of 1 on getPassword rebuilds the pages; other values are ignored.
                if (index == 1) {
                    initData();
                }
            }
        };
        Observer liveListObserver = new Observer<List<Map>>() {
            @Override
            public void onChanged(List<Map> maps) {
                initData();
            }
        };
        Observer liveRecordsObserver = new Observer<List<Map>>() {
            @Override
            public void onChanged(List<Map> maps) {
                // selectedPosition is -1 or -2 when no card is selected, and get then throws. The
                // exception is swallowed and the number stays empty, so the records are redrawn
                // only for a real card.
                String number = "";
                try {
                    number = (String) CardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo");
                } catch (Exception ignored) {
                }
                if (!StringUtil.isEmpty(number)) {
                    initRecords(number);
                }
            }
        };

        CardInfo.getInfo().getPassword().observe(this, initDataObserver);
        CardInfo.getInfo().getLiveList().observe(this, liveListObserver);
        CardInfo.getInfo().isCheckLive().observe(this, checkObserver);
        CardInfo.getInfo().getShowFrontLive().observe(MainCardFragment.this, showFrontObserver);
        CardInfo.getInfo().getCardRecordsLive().observe(MainCardFragment.this, liveRecordsObserver);
    }

    /**
     * Requests the card list with tag 1024. The loading dialog appears only before the first
     * successful load (getListFlag 0), so refreshes run without it.
     */
    private void getList() {
        if (getListFlag == 0) {
            LoadingDialog.showDialog(getContext());
        }
        HttpConnect.getCardList(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
    }

    /**
     * Each record row gets DATA_TYPE_1 set to "" when amounts are shown and "1" when they are
     * masked. The adapter is then refreshed so it draws the rows again with the new flag. Nothing
     * happens when there are no records.
     */
    private void setRecordsShow(boolean show) {
        if (mList != null && !mList.isEmpty()) {
            for (Map map : mList) {
                map.put("DATA_TYPE_1", show ? "" : "1");
            }
            if (mListAdapter != null) {
                mListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Draws the records cached in CardInfo for this card number. A non-empty "dataList" replaces
     * the adapter and keeps the scroll offset. Any missing step, such as no cache entry, no result
     * text or an empty list, shows the "records_no" text instead.
     */
    private void initRecords(String number) {
        if (isResumed()) {
            if (!StringUtil.isEmpty(number)) {
                Map map = CardInfo.getInfo().getCardRecordsWithNumber(number);
                if (map != null) {
                    String result = (String) map.get("DATA_data");
                    if (!StringUtil.isEmpty(result)) {
                        Map resultMap = HttpConnectResult.getResultMap(result);
                        map = (Map) resultMap.get("data");
                        if (map.get("dataList") != null && ((List) map.get("dataList")).size() > 0) {
                            int y = scrollView.getScrollY();
                            LogUtil.log("scrollView:y=" + y);
                            layout_list_no.setVisibility(View.GONE);
                            list_records.setVisibility(View.VISIBLE);
                            mList = (List<Map<String, Object>>) map.get("dataList");
                            mListAdapter = new WalletTradeRecordsAdapter(getActivity(), mList);
                            list_records.setAdapter(mListAdapter);
                            scrollView.smoothScrollTo(0, y);
                            mHandler.sendEmptyMessageDelayed(y, 20);
                            setRecordsShow(cb_show.isChecked());
                            return;
                        }
                    }
                }
            }
            LogUtil.log("CARDinitRecords");
            list_records.setVisibility(View.GONE);
            layout_list_no.setVisibility(View.VISIBLE);
            tv_no.setText(LanguageReadUtil.getString(getContext(), "records_no"));

        }
    }

    /**
     * Uses the cached records only when the cache exists, has a time, and that time equals the
     * card's latest update time. Otherwise both the list and the empty text are hidden and a fresh
     * fetch starts in GetCardRecordsService.
     */
    public void getRecordsList(String cardNumber, String time) {
        LogUtil.log("CARD:time" + ":" + time);
        Map records = CardInfo.getInfo().getCardRecordsWithNumber(cardNumber);
        LogUtil.log("CARDgetCardRecordsWithNumber");
        // cached records are reused only while their time matches the latest update
        if (records != null && !records.isEmpty() && !StringUtil.isEmpty(time) && time.equals(records.get("DATA_TIME"))) {
            LogUtil.log("CARDequals");
            String result = (String) records.get("DATA_data");
            if (!StringUtil.isEmpty(result)) {
                records = HttpConnectResult.getResultMap(result);
                // A cached reply without code "00" is treated as a cache miss and falls through to
                // a fresh fetch.
                if ("00".equals(records.get("code"))) {
                    LogUtil.log("CARDgetResultMap");
                    records = (Map) records.get("data");
                    LogUtil.log("CARDdataMap");
                    if (records.get("dataList") != null && ((List) records.get("dataList")).size() > 0) {
                        LogUtil.log("CARDsize");
                        int y = scrollView.getScrollY();
                        layout_list_no.setVisibility(View.GONE);
                        list_records.setVisibility(View.VISIBLE);
                        mList = (List<Map<String, Object>>) records.get("dataList");
                        mListAdapter = new WalletTradeRecordsAdapter(getActivity(), mList);
                        list_records.setAdapter(mListAdapter);
                        scrollView.smoothScrollTo(0, y);
                        mHandler.sendEmptyMessageDelayed(y, 20);
                        setRecordsShow(cb_show.isChecked());
                        return;
                    } else {
                        list_records.setVisibility(View.GONE);
                    }
                    LogUtil.log("CARDgetRecordsList");
                    layout_list_no.setVisibility(View.VISIBLE);
                    tv_no.setText(LanguageReadUtil.getString(getContext(), "records_no"));
                    return;
                }
            }
        }
        // Both views stay hidden while the service works. The rows appear when getCardRecordsLive
        // changes and its observer calls initRecords.
        list_records.setVisibility(View.GONE);
        layout_list_no.setVisibility(View.GONE);
        getList(cardNumber, time);
    }

    /**
     * The card number and time go to the service as DATA_NUMBER and DATA_TIME extras.
     */
    public void getList(String number, String time) {
        Intent intent = new Intent(getActivity(), GetCardRecordsService.class);
        intent.putExtra("DATA_TIME", time);
        intent.putExtra("DATA_NUMBER", number);
        getActivity().startService(intent);
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies can arrive after the fragment has left its activity. Without this check,
        // getActivity() and getContext() would be null for the dialogs and intents below.
        if (isAdded() && getContext() != null && getActivity() != null) {
            Map map;
            switch (msg.what) {
                // The card-list reply closes the loading dialog and stops the refresh spinner
                // whatever the outcome. Error dialogs appear only while getListFlag is 0, so a
                // failed background refresh stays silent once a list has loaded.
                case 1024:
                    LoadingDialog.closeDialog();
                    swipeRefreshLayout.setRefreshing(false);
                    if (msg.getData() != null) {
                        if (HttpConnectUtil.HTTP_FLAG_SUCCESS == msg.getData().getInt("http_flag")) {
                            Map result = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                            LogUtil.log("" + result.size());
                            Map haveMap = HttpConnectResult.getCardInfoResult(result);
                            // A null card-info result counts as a connection error and leaves the
                            // current pages untouched.
                            if (haveMap == null) {
                                if (getListFlag == 0) {
                                    new NoticeDialog(getActivity()).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_connect_error"));
                                }
                                return;
                            }
                            // On code "00", getListFlag is incremented and initData rebuilds the
                            // pages from CardInfo.
                            if ("00".equals(haveMap.get("code"))) {
                                //成功
                                getListFlag++;
                                initData();
                            } else if ("98".equals(haveMap.get("code"))) {
                                // The shared MyApplication flag lets only the first login-expired
                                // reply open a dialog, even when several requests fail together.
                                // The dialog's tag (1027 or 1026) picks the target screen in
                                // onDialog.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(getActivity(), 1027, this).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_login_again"));
                                }
                            } else if ("99".equals(haveMap.get("code"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(getActivity(), 1026,  this).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_login_other"));
                                }
                            } else {
                                if (getListFlag == 0) {
                                    new NoticeDialog(getActivity()).showDialog(StringUtil.isEmpty((String) haveMap.get("msg")) ? LanguageReadUtil.getString(getContext(), "http_connect_connect_error") : (String) haveMap.get("msg"));
                                }
                            }
                        } else if (HttpConnectUtil.HTTP_FLAG_ERROR == msg.getData().getInt("http_flag")) {
                            //请求错误
                            if (getListFlag == 0) {
                                new NoticeDialog(getActivity()).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_connect_error"));
                            }
                        } else if (HttpConnectUtil.HTTP_FLAG_EXCEPTION == msg.getData().getInt("http_flag")) {
                            //失败
                            String message = msg.getData().getString("http_message");
                            // Connection failures and timeouts, found by the text "Failed to
                            // connect" or "Time_out", show the localized network error. Any other
                            // exception text is shown as it is.
                            if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out"))) {
                                if (getListFlag == 0) {
                                    new NoticeDialog(getActivity()).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_net_error"));
                                }
                            } else if (getListFlag == 0) {
                                new NoticeDialog(getActivity()).showDialog(message);
                            }
                        }
                    }
                    break;
                // The look-password reply passes "pin" and "acsPin" from data, together with the
                // selected card's number, channel and type, to CardLookPasswordActivity.
                case 1025:
                    LoadingDialog.closeDialog();
                    Util.keyboardHide(getActivity(), tv_look_password);
                    // The reply takes the same shape as in cases 1026, 1077, 1036 and 1052: "00"
                    // succeeds, "98" and "99" open the one-time login dialogs, and anything else
                    // shows the server's "msg" or a generic error.
                    map = HttpConnectResult.getResult(msg.getData());
                    if ("00".equals(map.get("code"))) {
                        //成功
                        map = (Map) map.get("data");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), CardLookPasswordActivity.class);
                        intent.putExtra("DATA_CODE", (String) map.get("pin"));
                        intent.putExtra("DATA_data", (String) map.get("acsPin"));
                        intent.putExtra("DATA_NUMBER", (String) CardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo"));
                        intent.putExtra("DATA_ISSUE", (String) CardInfo.getInfo().getList().get(selectedPosition).get("cardChannel"));
                        intent.putExtra("DATA_TYPE", (String) CardInfo.getInfo().getList().get(selectedPosition).get("cardType"));
                        startActivity(intent);
                    } else if ("98".equals(map.get("code"))) {
                        //登录失效
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(getActivity(), 1027, this).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_login_again"));
                        }
                    } else if ("99".equals(map.get("code"))) {
                        //登录失效
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(getActivity(), 1026, this).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_login_other"));
                        }
                    } else {
                        //失败
                        new NoticeDialog(getActivity()).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(getContext(), "http_connect_connect_error") : (String) map.get("msg"));
                    }
                    break;
                case 1026:

                    // Activation succeeded: the success dialog is built with tag 1078, and
                    // confirming it reaches onDialog, which reloads the card list.
                    LoadingDialog.closeDialog();
                    Util.keyboardHide(getActivity(), tv_look_password);
                    map = HttpConnectResult.getResult(msg.getData());
                    if ("00".equals(map.get("code"))) {
                        //成功
                        new NoticeDialog(getActivity(), 1078, this).showSuccessDialog(LanguageReadUtil.getString(getContext(), "card_activation_success"));
                    } else if ("98".equals(map.get("code"))) {
                        //登录失效
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(getActivity(), 1027, this).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_login_again"));
                        }
                    } else if ("99".equals(map.get("code"))) {
                        //登录失效
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(getActivity(), 1026, this).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_login_other"));
                        }
                    } else {
                        //失败
                        new NoticeDialog(getActivity()).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(getContext(), "http_connect_connect_error") : (String) map.get("msg"));
                    }
                    break;
                case 1077:
                    // The replacement check succeeded: the selected card's balances are collected
                    // by currency as in initData and sent with DATA_TYPE 5 to
                    // CardApplyAddressActivity.
                    LoadingDialog.closeDialog();
                    Util.keyboardHide(getActivity(), tv_look_password);
                    map = HttpConnectResult.getResult(msg.getData());
                    if ("00".equals(map.get("code"))) {
                        //成功
                        Map cardInfo = CardInfo.getInfo().getList().get(selectedPosition);
                        List<Map> balanceInfo = (List<Map>) cardInfo.get("info");
                        String balanceUsdt = "";
                        String balanceEur = "";
                        String balanceUsdc = "";
                        for (Map map1 : balanceInfo) {
                            if ("USDT".equals(map1.get("currency"))) {
                                balanceUsdt = (String) map1.get("balance");
                            } else if ("EUR".equals(map1.get("currency"))) {
                                balanceEur = (String) map1.get("balance");
                            } else if ("USDC".equals(map1.get("currency"))) {
                                balanceUsdc = (String) map1.get("balance");
                            }
                        }

                        Intent intent = new Intent();
                        intent.setClass(getContext(), CardApplyAddressActivity.class);
                        intent.putExtra("DATA_ACCOUNT_NAME", (String) cardInfo.get("accountName"))
                                .putExtra("DATA_ISSUE", (String) cardInfo.get("cardChannel"))
                                .putExtra("DATA_TYPE_1", (String) cardInfo.get("cardType"))
                                .putExtra("DATA_balance", balanceUsdt)
                                .putExtra("DATA_amount", balanceEur)
                                .putExtra("DATA_AMOUNT_1", balanceUsdc)
                                .putExtra("DATA_NUMBER", (String) cardInfo.get("intactCardNo"))
                                .putExtra("DATA_TYPE", 5);
                        startActivity(intent);
                    } else if ("98".equals(map.get("code"))) {
                        //登录失效
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(getActivity(), 1027, this).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_login_again"));
                        }
                    } else if ("99".equals(map.get("code"))) {
                        //登录失效
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(getActivity(), 1026, this).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_login_other"));
                        }
                    } else {
                        //失败
                        new NoticeDialog(getActivity()).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(getContext(), "http_connect_connect_error") : (String) map.get("msg"));
                    }
                    break;
                // The fee reply holds amounts in hundredths under data.eurWallet; "v" feeds the v
                // fee label and "s" the p fee label. A "v" of 500 is divided by 100 to 5 and then
                // formatted, after the euro icon.
                case 1036:
                    LoadingDialog.closeDialog();
                    map = HttpConnectResult.getResult(msg.getData());
                    if ("00".equals(map.get("code"))) {
                        //成功
                        map = (Map) map.get("data");
                        if (map != null && map.size() > 0) {
                            map = (Map) map.get("eurWallet");
                            tv_card_v_fee.setText(getResources().getString(R.string.currency_eur_icon) + Util.doubleToStr(Util.stringDivide2((String) map.get("v"), "100")));
                            tv_card_p_fee.setText(getResources().getString(R.string.currency_eur_icon) + Util.doubleToStr(Util.stringDivide2((String) map.get("s"), "100")));
                        }
                    } else if ("98".equals(map.get("code"))) {
                        //登录失效
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(getActivity(), 1027, this).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_login_again"));
                        }
                    } else if ("99".equals(map.get("code"))) {
                        //登录失效
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(getActivity(), 1026, this).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_login_other"));
                        }
                    } else {
                        //失败
                        new NoticeDialog(getActivity()).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(getContext(), "http_connect_connect_error") : (String) map.get("msg"));
                    }
                    break;
                // The address reply fills the billing rows, with any null field shown as empty
                // text. The mobile number goes to tv_phone on the card-info panel.
                case 1052:
                    //查询邮寄地址
                    LoadingDialog.closeDialog();
                    map = HttpConnectResult.getResult(msg.getData());
                    if ("00".equals(map.get("code"))) {
                        //成功
                        map = (Map) map.get("data");
                        // An "isRefuse" value of "1" hides the address block and opens a dialog
                        // with tag 1034. Its retry button opens the order records list through
                        // onDialog.
                        if ("1".equals(map.get("isRefuse"))) {
                            layout_bill_address.setVisibility(View.GONE);
                            new NoticeDialog(getActivity(), 1034, this).showDialog(LanguageReadUtil.getString(getContext(), "card_address_error"), LanguageReadUtil.getString(getContext(), "universal_cancel"), LanguageReadUtil.getString(getContext(), "card_address_again"));
                        } else {
                            layout_bill_address.setVisibility(View.VISIBLE);
                            tv_country.setText(map.get("countryCode") == null ? "" : (String) map.get("countryCode"));
                            tv_city.setText(map.get("town") == null ? "" : (String) map.get("town"));
                            tv_address.setText(map.get("address") == null ? "" : (String) map.get("address"));
                            tv_post.setText(map.get("postCode") == null ? "" : (String) map.get("postCode"));
                            tv_phone.setText(map.get("mobile") == null ? "" : (String) map.get("mobile"));
                        }
                    } else if ("98".equals(map.get("code"))) {
                        //登录失效
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(getActivity(), 1027, this).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_login_again"));
                        }
                    } else if ("99".equals(map.get("code"))) {
                        //登录失效
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(getActivity(), 1026, this).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_login_other"));
                        }
                    } else {
                        //失败
                        new NoticeDialog(getActivity()).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(getContext(), "http_connect_connect_error") : (String) map.get("msg"));
                    }
                    break;
            }
        }

    }
}
