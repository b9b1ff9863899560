/*
 * Renders one card from the fragment arguments as its front face, its back face, or an add-card
 * tile, and flips between the faces with a paired rotation animation. initView reads the arguments
 * and the shared CardInfo and UserInfo singletons to pick backgrounds, status overlays and how
 * much of the number, date and codes to show. onClick checks the card status or account state
 * first; the dialogs it opens report back through onDialog, which may start HttpConnect requests.
 * Their responses come back to onPostGet, which switches on the same numeric ids. The view fields
 * are assigned only in initView, so clicks, setCardAddPicture and the callbacks rely on it having
 * run.
 */
package com.dalrevex.cash.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.CardInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.activities.BaseInfoActivity;
import com.dalrevex.cash.ui.activities.BeginActivity;
import com.dalrevex.cash.ui.activities.CardApplyAddressActivity;
import com.dalrevex.cash.ui.activities.CardBindingActivity;
import com.dalrevex.cash.ui.activities.CardStatusActivity;
import com.dalrevex.cash.ui.activities.CardStatusSuccessActivity;
import com.dalrevex.cash.ui.activities.LoginActivity;
import com.dalrevex.cash.ui.activities.OpenAccountFaceActivity;
import com.dalrevex.cash.ui.activities.OpenAccountIdCardActivity;
import com.dalrevex.cash.ui.activities.OpenAccountSelectActivity;
import com.dalrevex.cash.ui.activities.SetTradePasswordActivity;
import com.dalrevex.cash.ui.dialogs.CardActivationDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.LookCardPasswordDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.DES;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.Map;

/**
 * master卡
 */
public class MasterCardFragment extends BaseFragment implements OnDialogListener, OnHttpConnectListener, View.OnClickListener {

    ImageView img_lost;
    ImageView layout_add;
    LinearLayout layout_positive;
    LinearLayout layout_back;
    TextView tv_number;
    TextView tv_date;
    TextView tv_cvv;
    TextView tv_acs;
    /**
     * Semi-transparent overlay on the front face, shown together with img_status when the card is
     * in a blocking state.
     */
    LinearLayout layout_status;
    ImageView img_status;


    /**
     * Its only job is to hide the keyboard: message 1 is posted 300 ms after dialog 1065 closes,
     * so the hide runs again once the dialog's own window has gone.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                LogUtil.log("keyboardHide:mHandler");
                // layout_positive is passed only as a view for the keyboard call, since that face
                // is visible whenever this message is sent.
                Util.keyboardHide(getActivity(), layout_positive);
            }
            super.handleMessage(msg);
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getView comes from BaseFragment; the layout holds the front, back and add views that
        // initView looks up.
        return getView(inflater, R.layout.fragment_mastercard);
    }


    @Override
    protected void initView() {
        img_lost = (ImageView) mView.findViewById(R.id.img_fragment_main_card_mastercard_lost);
        layout_positive = (LinearLayout) mView.findViewById(R.id.layout_fragment_main_card_mastercard_positive);
        layout_status = (LinearLayout) mView.findViewById(R.id.layout_card_status_alpha);
        img_status = (ImageView) mView.findViewById(R.id.img_fragment_main_card_status);
        layout_positive.setOnClickListener(this);
        layout_back = (LinearLayout) mView.findViewById(R.id.layout_fragment_main_card_mastercard_back);
        // DATA_TYPE_1 "2" chooses between two front/back background pairs by bank name. Any other
        // value, including a missing one, gets the third pair.
        if ("2".equals(getArguments().getString("DATA_TYPE_1"))) {
            if ("Unioncash".equals(getArguments().getString("DATA_BANK_NAME"))) {
                layout_positive.setBackgroundResource(R.drawable.card_uc_p);
                layout_back.setBackgroundResource(R.drawable.card_uc_back);
            } else {
                layout_positive.setBackgroundResource(R.drawable.card_front_p);
                layout_back.setBackgroundResource(R.drawable.main_card_new_back);
            }
        } else {
            layout_positive.setBackgroundResource(R.drawable.card_front_v);
            layout_back.setBackgroundResource(R.drawable.card_back_v);
        }
        tv_date = (TextView) mView.findViewById(R.id.tv_fragment_main_card_new_mastercard_date);
        tv_cvv = (TextView) mView.findViewById(R.id.tv_fragment_main_card_new_mastercard_cvv);
        tv_acs = (TextView) mView.findViewById(R.id.tv_fragment_main_card_new_mastercard_acs);
        tv_cvv.setVisibility(View.VISIBLE);
        tv_date.setVisibility(View.VISIBLE);
        layout_back.setOnClickListener(this);
        layout_add = (ImageView) mView.findViewById(R.id.layout_fragment_main_card_mastercard_add);
        layout_add.setOnClickListener(this);
        tv_number = (TextView) mView.findViewById(R.id.tv_fragment_main_card_mastercard_number);

        // A missing DATA_TYPE reads as -1, the same as an explicit -1. Either way only the add
        // tile is shown and all card text setup below is skipped.
        if (-1 == getArguments().getInt("DATA_TYPE", -1)) {
            layout_add.setVisibility(View.VISIBLE);
            layout_positive.setVisibility(View.GONE);
            layout_back.setVisibility(View.GONE);
        } else {
            layout_add.setVisibility(View.GONE);
            // DIALOG_FLAG defaults to true, so the front face shows unless the caller asked for
            // the back. setCardShow writes the same choice into CardInfo's list.
            if (getArguments().getBoolean("DIALOG_FLAG", true)) {
                layout_positive.setVisibility(View.VISIBLE);
                layout_back.setVisibility(View.GONE);
            } else {
                layout_positive.setVisibility(View.GONE);
                layout_back.setVisibility(View.VISIBLE);
            }
            String date = getArguments().getString("DATA_DATE");
            // The order of checks matters. Status "4" wins over DATA_TYPE_2 "2", which in turn
            // wins over statuses 10, 9 and 8. Only the final else hides the overlay and img_lost.
            if ("4".equals(getArguments().getString("DATA_STATUS"))) {
                layout_status.setVisibility(View.VISIBLE);
                img_status.setImageResource(R.drawable.mastercard_icon_item_activation);
            } else if ("6".equals(getArguments().getString("DATA_STATUS")) || "2".equals(getArguments().getString("DATA_TYPE_2"))) {
                layout_status.setVisibility(View.VISIBLE);
                img_status.setImageResource(R.drawable.card_status_lock);
            } else if ("10".equals(getArguments().getString("DATA_STATUS"))) {
                layout_status.setVisibility(View.VISIBLE);
                img_status.setImageResource(R.drawable.mastercard_icon_item_unavailable);
            } else if ("9".equals(getArguments().getString("DATA_STATUS"))) {
                layout_status.setVisibility(View.VISIBLE);
                img_status.setImageResource(R.drawable.mastercard_icon_item_replace);
            } else if ("8".equals(getArguments().getString("DATA_STATUS"))) {
                layout_status.setVisibility(View.VISIBLE);
                img_status.setImageResource(R.drawable.card_status_freeze);
            } else {
                layout_status.setVisibility(View.GONE);
                img_lost.setVisibility(View.GONE);
            }
            // The front is re-enabled here because onClick disables whichever face was tapped
            // before the view was rebuilt.
            layout_positive.setEnabled(true);
            layout_positive.setClickable(true);
            // Status "8" leaves the date blank. Example: "2027-08" splits into ["2027","08"] and
            // becomes "08/27". A value with no dash, such as "0827", also becomes "08/27" from its
            // first two and remaining characters. A no-dash value shorter than two characters
            // would make substring throw.
            if (!StringUtil.isEmpty(date) && !"8".equals(getArguments().getString("DATA_STATUS"))) {
                String dt[] = date.split("-");
                if (dt.length > 1) {
                    date = dt[1] + "/" + dt[0].substring(2);
                } else {
                    date = date.substring(0, 2) + "/" + date.substring(2);
                }
                // getIsInputPassword() == 1 means the trade password was confirmed earlier in this
                // session (onPostGet case 1024 sets it). Only then are the date and number shown
                // in full; otherwise they go through Util.getStarWithSeparator and
                // Util.getFront6AndEnd4.
                if (1 == CardInfo.getInfo().getIsInputPassword()) {
                    tv_date.setText(date);
                } else {
                    tv_date.setText(Util.getStarWithSeparator(date));
                }
            }
            String number = getArguments().getString("DATA_NUMBER");
            if (1 == CardInfo.getInfo().getIsInputPassword()) {
                tv_number.setText(Util.get4Space(number));
            } else {
                tv_number.setText(Util.get4Space(Util.getFront6AndEnd4(number)));
            }
            if (!StringUtil.isEmpty(getArguments().getString("DATA_CODE"))) {
                // The stored code is DES-decrypted with a fixed key string and shown after a
                // literal "**** " prefix. Nothing is shown when DATA_CODE is empty.
                tv_cvv.setText("**** " + DES.decryptMode("NAPZGNAW", getArguments().getString("DATA_CODE")));//cvv
            }
            if (tv_acs != null) {
                // tv_acs stays in its layout state unless DATA_ZIP is present. When it is, the
                // decrypted value is shown with the same key used for the code.
                if (!StringUtil.isEmpty(getArguments().getString("DATA_ZIP"))) {
                    String ACS = DES.decryptMode("NAPZGNAW", getArguments().getString("DATA_ZIP"));
                    tv_acs.setText(ACS);
                    tv_acs.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Index 0 selects the card_add_v image and any other index selects card_add. This uses
     * layout_add, so it must come after initView.
     */
    public void setCardAddPicture(int index) {
        if (index == 0) {
            layout_add.setImageResource(R.drawable.card_add_v);
        } else {
            layout_add.setImageResource(R.drawable.card_add);
        }
    }


    @Override
    public void onResume() {
        // The add tile is re-enabled here because onClick leaves it disabled after starting
        // CardBindingActivity, and the user returns to this fragment through onResume.
        layout_add.setEnabled(true);
        layout_add.setClickable(true);
        super.onResume();
    }

    /**
     * 判断卡状态
     */
    private boolean isLocked() {
        // Returns true only when no blocking state applies; each blocking branch shows its own
        // dialog and returns false. DATA_TYPE_2 "2" is checked before the status, so a card marked
        // that way always gets the password dialog (id 1077), whose result leads to
        // CardApplyAddressActivity.
        String status = getArguments().getString("DATA_STATUS");
        LogUtil.log("card_status=" + status);
        if ("2".equals(getArguments().getString("DATA_TYPE_2"))) {
            String replace_status = LanguageReadUtil.getString(getContext(), "card_replace_password");
            new LookCardPasswordDialog(getContext(), 1077, this).showDialog(replace_status);
            return false;
        } else if ("6".equals(status)) {
            String lock_status = LanguageReadUtil.getString(getContext(), "card_lost_notice");
            String cancel_lock_refresh = LanguageReadUtil.getString(getContext(), "universal_cancel");
            // Id 1024 is passed as the dialog flag; confirming it arrives in onDialog and opens
            // CardStatusActivity for this card's DATA_PATH_1 entry.
            new NoticeDialog(getActivity(), 1024, this).showDialog(lock_status, cancel_lock_refresh);
            return false;
        } else if ("8".equals(status)) {
            String freeze = LanguageReadUtil.getString(getContext(), "NewLan00504");
            new NoticeDialog(getActivity()).showDialog(freeze);
            return false;
        } else if ("4".equals(status)) {
            // Passes this as listener; a completed activation form comes back as onDialog 1078
            // with the entered date and second value.
            new CardActivationDialog(getActivity(), this).showDialog();
            return false;
        } else if ("9".equals(status)) {//换卡
            String unavailable_status = LanguageReadUtil.getString(getContext(), "card_status_replace_notice");
            new NoticeDialog(getActivity()).showDialog(unavailable_status);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is disabled first so a second tap cannot start a duplicate flip or
        // activity. Each path that does not move on re-enables it, and a finished flip re-enables
        // the face that becomes visible.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()){
            case R.id.layout_fragment_main_card_mastercard_add:
                // On success the add tile stays disabled until onResume; on failure isCanGoNext
                // has already shown a dialog or started another screen.
                if (isCanGoNext()) {
                    startActivity(new Intent(getActivity(), CardBindingActivity.class));
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.layout_fragment_main_card_mastercard_back: {//背面翻转掉正面
                // The front is made visible before the animation starts so it can rotate in while
                // the back rotates out. Both faces get the same camera distance; with density 3,
                // scale = 3 * 16000 = 48000.
                layout_positive.setVisibility(View.VISIBLE);
                // setCardShow(true) records the front as visible in CardInfo before the animation
                // starts, so the saved state does not depend on the animation finishing.
                setCardShow(true);
                AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_in_amin);
                AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_out_amin);
                float scale = getResources().getDisplayMetrics().density * 16000;
                layout_back.setCameraDistance(scale);//动画中间值，透视图；
                layout_positive.setCameraDistance(scale);
                set2.setTarget(layout_back);
                set1.setTarget(layout_positive);
                set2.start();
                set1.start();
                // The listener is added after start(), which still works because it is called at
                // the end. It hides the back and resets its alpha and rotationY to 1 and 0, so the
                // next flip starts from an unrotated, opaque view.
                set2.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        layout_back.setVisibility(View.GONE);
                        layout_back.setAlpha(1);
                        layout_back.setRotationY(0);
                        layout_positive.setVisibility(View.VISIBLE);
                        layout_positive.setEnabled(true);
                        layout_positive.setClickable(true);
                    }
                });
                break;
            }
            case R.id.layout_fragment_main_card_mastercard_positive://正面翻转掉背面
                // Flipping to the back needs a non-blocking status and a confirmed trade password.
                // Without the password, dialog 1028 collects it, and onDialog sends it to
                // verifyPassword with response id 1024. That response runs the same flip in
                // onPostGet.
                if (isLocked()) {
                    if (1 == CardInfo.getInfo().getIsInputPassword()) {
                        layout_back.setVisibility(View.VISIBLE);
                        setCardShow(false);
                        AnimatorSet set3 = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_in_amin);
                        AnimatorSet set4 = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_out_amin);
                        float scale = getResources().getDisplayMetrics().density * 16000;
                        layout_back.setCameraDistance(scale);//动画中间值，透视图；
                        layout_positive.setCameraDistance(scale);
                        set4.setTarget(layout_positive);
                        set3.setTarget(layout_back);
                        set4.start();
                        set3.start();
                        set4.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                layout_positive.setVisibility(View.GONE);
                                layout_positive.setAlpha(1);
                                layout_positive.setRotationY(0);
                                layout_back.setVisibility(View.VISIBLE);
                                layout_back.setEnabled(true);
                                layout_back.setClickable(true);
                            }
                        });
                    } else {
                        String look_master_back = LanguageReadUtil.getString(getContext(), "card_look_master_back");
                        new LookCardPasswordDialog(getContext(), 1028, this).showDialog(look_master_back);
                    }
                } else {
                    // A blocked card keeps the front face, so it is made tappable again right away
                    // while the status dialog is shown.
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;

        }
    }


    /**
     * Returns true only when FengkongStatus is "1" and the user has a pay password. "1" without
     * one opens SetTradePasswordActivity with DATA_TYPE 2. "0" shows a waiting notice. Any other
     * value, including null, shows dialog 1052, whose confirmation in onDialog opens a profile
     * screen chosen by user type.
     */
    private boolean isCanGoNext() {
        if ("1".equals(UserInfo.getInfo().getFengkongStatus())) {
            if (UserInfo.getInfo().getHasPayPass()) {
                return true;
            } else {
                startActivity(new Intent().setClass(getContext(), SetTradePasswordActivity.class).putExtra("DATA_TYPE", 2));
            }
        } else if ("0".equals(UserInfo.getInfo().getFengkongStatus())) {
            new NoticeDialog(getActivity()).showDialog(LanguageReadUtil.getString(getContext(), "main_currency_wait_review"));
        } else {
            new NoticeDialog(getActivity(), 1052, this).showDialog(LanguageReadUtil.getString(getContext(), "main_currency_wait_complete"), LanguageReadUtil.getString(getContext(), "universal_cancel"));
        }
        return false;
    }

    /**
     * 卡激活
     */
    private void cardActivation(String date, String date_other) {
        // The loading dialog is closed in onPostGet case 1025, the response id passed to
        // HttpConnect below.
        LoadingDialog.showDialog(getContext());
        // Slashes are removed before sending, so a date entered as "08/27" is sent as "0827". Note
        // that date_other is passed before date in the request arguments.
        date = date.replace("/", "");
        LogUtil.log("date=" + date);
        HttpConnect.cardActivation(UserInfo.getInfo().getMobileWithCountryCode(), getArguments().getString("DATA_NUMBER"), date_other, date, this, 1025);
    }


    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1078:
                // Activation starts only when the dialog supplied a non-empty bundle; otherwise
                // the message is ignored.
                if (msg.getData() != null && !msg.getData().isEmpty() && msg.getData().size() > 0) {
                    cardActivation(msg.getData().getString("DATA_DATE"), msg.getData().getString("DATA_data"));
                }
                break;
            case 1065:
                layout_positive.setEnabled(true);
                layout_positive.setClickable(true);
                // The keyboard is hidden right away and again after 300 ms through mHandler
                // message 1.
                Util.keyboardHide(getContext(), layout_positive);
                mHandler.sendEmptyMessageDelayed(1, 300);
                break;
            // Case 1028 is a shared dialog callback that switches on the DIALOG_FLAG int in the
            // message bundle. Flags 1024, 1026, 1027, 1028, 1052, 1077 and 1078 are ids this
            // fragment gives to its own dialogs. The front face is re-enabled first, whichever
            // flag arrives.
            case 1028:
                layout_positive.setEnabled(true);
                layout_positive.setClickable(true);
                // getInt without a default returns 0 for a missing key, which matches none of the
                // flags, so a bundle without DIALOG_FLAG falls through every branch.
                if (1078 == msg.getData().getInt("DIALOG_FLAG")) {
                    // Flag 1078 is the success notice from a completed activation; it only sets
                    // the CardInfo check marker.
                    CardInfo.getInfo().setCheck(1);
                } else if (1024 == msg.getData().getInt("DIALOG_FLAG")) {
                    LogUtil.log("select=" + getArguments().getInt("DATA_PATH_1"));
                    CardInfo.getInfo().setItemSelect(getArguments().getInt("DATA_PATH_1"));
                    startActivity(new Intent().setClass(getActivity(), CardStatusActivity.class));
                } else if (1062 == msg.getData().getInt("DIALOG_FLAG")) {
                    // Flags 1062, 1063 and 1052 send user types "1" and "2" to a specific
                    // onboarding screen; every other type, including null, goes to
                    // OpenAccountSelectActivity.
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
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1028) {
                    // Flags 1028 and 1077 come from LookCardPasswordDialog. The entered password
                    // (default "1" if absent) is checked with a response id that picks the next
                    // step: 1024 flips the card, 1077 opens the address screen.
                    verifyPassword(msg.getData().getString("DATA_CODE", "1"), 1024);
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1077) {
                    verifyPassword(msg.getData().getString("DATA_CODE", "1"), 1077);
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Flag 1026 follows a "logged in elsewhere" response: it opens login, closes
                    // the activities tracked by ActivityManager and finishes the host.
                    startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Flag 1027 follows a "log in again" response and also clears stored login
                    // state through LoginOutUtil before returning to BeginActivity.
                    startActivity(new Intent().setClass(getActivity(), BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * 密码验证
     */
    private void verifyPassword(String password, int dialogId) {
        // dialogId is passed on as the HTTP response id, so onPostGet runs the flow of the dialog
        // that collected the password.
        LoadingDialog.showDialog(getContext());
        HttpConnect.checkTradePassword(UserInfo.getInfo().getMobileWithCountryCode(), password, this, dialogId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1070 is handled here; every other code goes to the default handling in the
        // superclass.
        switch (requestCode) {
            case 1070:
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent = new Intent();
                    intent.putExtra("DATA_TYPE", 1);
                    // DATA_ISSUE is a string argument but is forwarded as an int. "3" and "2" map
                    // to 3 and 2; any other value leaves the extra out.
                    if ("3".equals(getArguments().getString("DATA_ISSUE", ""))) {
                        intent.putExtra("DATA_ISSUE", 3);
                    } else if ("2".equals(getArguments().getString("DATA_ISSUE", ""))) {
                        intent.putExtra("DATA_ISSUE", 2);
                    }
                    intent.setClass(getActivity(), CardStatusSuccessActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * 设置卡片显示
     */
    private void setCardShow(boolean bl) {
        // Keeps two CardInfo records in step: the set of card numbers showing their back (added
        // when bl is false, removed when true), and the "showFront" entry of this card's map in
        // getList().
        LogUtil.log("Master:showFront=" + bl);
        if (!bl) {
            CardInfo.getInfo().addBackCardAsn(getArguments().getString("DATA_NUMBER"));
        } else {
            CardInfo.getInfo().removeBackCardAsn(getArguments().getString("DATA_NUMBER"));
        }
        // Stops at the first map whose intactCardNo equals DATA_NUMBER. Each map reached must have
        // an intactCardNo entry, because equals is called on it. setShowFront(1) is set only when
        // a match is found.
        for (Map map : CardInfo.getInfo().getList()) {
            if (map.get("intactCardNo").equals(getArguments().getString("DATA_NUMBER"))) {
                map.put("showFront", bl);
                CardInfo.getInfo().setShowFront(1);
                break;
            }
        }
    }

    @Override
    public void onPostGet(Message msg) {
        // A response can arrive after the fragment has been detached or its activity is finishing.
        // Every case below uses getActivity(), getContext() or getArguments(), so such late
        // responses are dropped.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || getContext() == null || isRemoving()) {
            return;
        }
        Map map;
        switch (msg.what) {
            // Response to the password check started by dialog flag 1028. Code "00" marks the
            // password as entered for the session and plays the same front-to-back flip as
            // onClick.
            case 1024:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    map = HttpConnectResult.getResult(msg.getData());
                    if ("00".equals(map.get("code"))) {
                        CardInfo.getInfo().setIsInputPassword(1);
                        setCardShow(false);
                        layout_back.setVisibility(View.VISIBLE);
                        AnimatorSet set3 = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_in_amin);
                        AnimatorSet set4 = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_out_amin);
                        float scale = getResources().getDisplayMetrics().density * 16000;
                        layout_back.setCameraDistance(scale);//动画中间值，透视图；
                        layout_positive.setCameraDistance(scale);
                        set4.setTarget(layout_positive);
                        set3.setTarget(layout_back);
                        set4.start();
                        set3.start();
                        set4.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                layout_positive.setVisibility(View.GONE);
                                layout_positive.setAlpha(1);
                                layout_positive.setRotationY(0);
                                layout_back.setVisibility(View.VISIBLE);
                                layout_back.setEnabled(true);
                                layout_back.setClickable(true);
                            }
                        });
                    } else if ("98".equals(map.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            String tips = LanguageReadUtil.getString(getContext(), "http_connect_login_again");
                            new NoticeDialog(getActivity(), 1027, this).showDialog(tips);
                        }
                    } else if ("99".equals(map.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            String tips = LanguageReadUtil.getString(getContext(), "http_connect_login_other");
                            new NoticeDialog(getActivity(), 1026, this).showDialog(tips);
                        }
                    } else {
                        // Any other code shows the server's msg, or a generic connection error
                        // text when msg is empty.
                        String tips = StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(getContext(), "http_connect_connect_error") : (String) map.get("msg");
                        new NoticeDialog(getActivity()).showDialog(tips);
                    }
                }
                break;
            // Response to cardActivation. Unlike the 1024 and 1077 cases, msg.getData() is passed
            // to HttpConnectResult without a null check.
            case 1025:
                LoadingDialog.closeDialog();
                Util.keyboardHide(getActivity(), layout_positive);
                map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map.get("code"))) {
                    String success = LanguageReadUtil.getString(getContext(), "card_activation_success");
                    // The success dialog carries id 1078, which onDialog treats as completed
                    // activation and records in CardInfo.
                    new NoticeDialog(getActivity(), 1078, this).showSuccessDialog(success);
                } else if ("98".equals(map.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        String tips = LanguageReadUtil.getString(getContext(), "http_connect_login_again");
                        new NoticeDialog(getActivity(), 1027, this).showDialog(tips);
                    }
                } else if ("99".equals(map.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        String tips = LanguageReadUtil.getString(getContext(), "http_connect_login_other");
                        new NoticeDialog(getActivity(), 1026, this).showDialog(tips);
                    }
                } else {
                    String tips = StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(getContext(), "http_connect_connect_error") : (String) map.get("msg");
                    new NoticeDialog(getActivity()).showDialog(tips);
                }
                break;

            // On "00" the acsPassword field is DES-decrypted with its own key string and shown in
            // tv_acs. An empty value leaves the current text unchanged.
            case 1026:
                LoadingDialog.closeDialog();
                map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map.get("code"))) {
                    String cvv = (String) map.get("acsPassword");
                    if (!StringUtil.isEmpty(cvv)) {
                        cvv = DES.decryptMode("WANSHIDA", cvv);
                        if (tv_acs != null) {
                            tv_acs.setText(cvv);
                            tv_acs.setVisibility(View.VISIBLE);
                        }
                    }
                } else if ("98".equals(map.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        String tips = LanguageReadUtil.getString(getContext(), "http_connect_login_again");
                        new NoticeDialog(getActivity(), 1027, this).showDialog(tips);
                    }
                } else if ("99".equals(map.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        String tips = LanguageReadUtil.getString(getContext(), "http_connect_login_other");
                        new NoticeDialog(getActivity(), 1026, this).showDialog(tips);
                    }
                } else {
                    String tips = StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(getContext(), "http_connect_connect_error") : (String) map.get("msg");
                    new NoticeDialog(getActivity()).showDialog(tips);
                }
                break;
            // Response to the password check for a card with DATA_TYPE_2 "2". On "00" it opens
            // CardApplyAddressActivity with DATA_TYPE 5, forwarding this card's arguments and
            // renaming DATA_NAME to DATA_ACCOUNT_NAME.
            case 1077:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    map = HttpConnectResult.getResult(msg.getData());
                    if ("00".equals(map.get("code"))) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), CardApplyAddressActivity.class);
                        intent.putExtra("DATA_ACCOUNT_NAME", getArguments().getString("DATA_NAME")).
                                putExtra("DATA_ISSUE", getArguments().getString("DATA_ISSUE")).
                                putExtra("DATA_TYPE_1", getArguments().getString("DATA_TYPE_1")).
                                putExtra("DATA_balance", getArguments().getString("DATA_balance")).
                                putExtra("DATA_amount", getArguments().getString("DATA_amount")).
                                putExtra("DATA_AMOUNT_1", getArguments().getString("DATA_AMOUNT_1")).
                                putExtra("DATA_NUMBER", getArguments().getString("DATA_NUMBER")).
                                putExtra("DATA_TYPE", 5);
                        startActivity(intent);
                    } else if ("98".equals(map.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            String tips = LanguageReadUtil.getString(getContext(), "http_connect_login_again");
                            new NoticeDialog(getActivity(), 1027, this).showDialog(tips);
                        }
                    } else if ("99".equals(map.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            String tips = LanguageReadUtil.getString(getContext(), "http_connect_login_other");
                            new NoticeDialog(getActivity(), 1026, this).showDialog(tips);
                        }
                    } else {
                        String tips = StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(getContext(), "http_connect_connect_error") : (String) map.get("msg");
                        new NoticeDialog(getActivity()).showDialog(tips);
                    }
                }
                break;
            // Response ids not handled above are ignored, and their loading dialog is not closed
            // here.
            default:
                break;
        }
    }
}
