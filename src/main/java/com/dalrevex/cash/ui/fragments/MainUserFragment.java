/*
 * Renders the account tab: the user's name, initials, masked mobile number, avatar, message badge
 * and a menu of rows, each row opening another screen. initView binds the views, registers
 * LiveData observers and calls setStatus; observer changes call setStatus again. Each onResume
 * restarts GetUserInfoService and asks the server whether the withdrawal card has expired, and the
 * reply arrives in onPostGet. Tapping the avatar opens a picker; the picked image is shown, then
 * uploaded, with the result reported to onUpdateCallback. Click handling shares isClickFlag, and
 * the head-picture steps share updateHeadFlag, which keeps setStatus from loading the server
 * avatar over the new picture.
 */
package com.dalrevex.cash.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.MessagesInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.listeners.UpdateCallback;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.network.PictureUpdateUtil;
import com.dalrevex.cash.services.GetUserInfoService;
import com.dalrevex.cash.ui.activities.AboutActivity;
import com.dalrevex.cash.ui.activities.AccountCardActivity;
import com.dalrevex.cash.ui.activities.BaseInfoActivity;
import com.dalrevex.cash.ui.activities.BeginActivity;
import com.dalrevex.cash.ui.activities.CommonAccountActivity;
import com.dalrevex.cash.ui.activities.LoginActivity;
import com.dalrevex.cash.ui.activities.MessageRecordsActivity;
import com.dalrevex.cash.ui.activities.OpenAccountSelectActivity;
import com.dalrevex.cash.ui.activities.SafeSettingActivity;
import com.dalrevex.cash.ui.activities.ServiceFeeActivity;
import com.dalrevex.cash.ui.activities.SetTradePasswordActivity;
import com.dalrevex.cash.ui.activities.SettingsActivity;
import com.dalrevex.cash.ui.activities.ShareActivity;
import com.dalrevex.cash.ui.activities.TransparentActivity;
import com.dalrevex.cash.ui.dialogs.LanguageDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.MainItemLayout;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.Map;

public class MainUserFragment extends BaseFragment implements View.OnClickListener, OnDialogListener, UpdateCallback, OnHttpConnectListener {

    ImageView img_head, img_news;
    MainItemLayout layout_address_book;
    MainItemLayout layout_settings;
    MainItemLayout layout_base_info;
    MainItemLayout layout_safe_setting;
    MainItemLayout layout_service;
    MainItemLayout layout_share;
    MainItemLayout layout_fee;
    MainItemLayout layout_withdraw_account;

    TextView tv_head, tv_name, tv_mobile;

    /**
     * Guards against double taps. onClick sets it before dispatching, and it is cleared in
     * onResume, by dialog messages 1031 and 1037 in onDialog, and when the withdraw-account row is
     * refused by isCanGoNext.
     */
    boolean isClickFlag = false;
    /**
     * Set while a newly picked head picture is being shown or uploaded. Until it is cleared,
     * setStatus does not load the head URL over that picture.
     */
    boolean updateHeadFlag = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return getView(inflater, R.layout.fragment_me);
    }

    /**
     * Binds each menu row, sets its localized title and routes its taps to onClick, then fills in
     * the user fields.
     */
    @Override
    protected void initView() {
        ((TextView) mView.findViewById(R.id.tv_fragment_main_time)).setText(LanguageReadUtil.getString(getContext(), "main_account"));
        img_head = mView.findViewById(R.id.img_account_head);
        img_head.setOnClickListener(this);
        tv_head = mView.findViewById(R.id.tv_account_head);
        tv_mobile = mView.findViewById(R.id.tv_fragment_me_mobile);
        tv_name = mView.findViewById(R.id.tv_fragment_me_name);
        img_news = mView.findViewById(R.id.img_notice);
        img_news.setOnClickListener(this);
        layout_address_book = mView.findViewById(R.id.layout_address_book);
        layout_address_book.setTitle(LanguageReadUtil.getString(getContext(), "account_address_book"));
        layout_address_book.setOnClickListener(this);
        layout_settings = mView.findViewById(R.id.layout_fragment_me_settings);
        layout_settings.setTitle(LanguageReadUtil.getString(getContext(), "account_settings"));
        layout_settings.setOnClickListener(this);
        layout_fee = mView.findViewById(R.id.layout_fragment_me_fee);
        layout_fee.setTitle(LanguageReadUtil.getString(getContext(), "main_user_fee"));
        layout_fee.setOnClickListener(this);
        layout_safe_setting = mView.findViewById(R.id.layout_fragment_me_safe_setting);
        layout_safe_setting.setTitle(LanguageReadUtil.getString(getContext(), "account_safe"));
        layout_safe_setting.setOnClickListener(this);
        layout_base_info = mView.findViewById(R.id.layout_fragment_me_base_info);
        layout_base_info.setTitle(LanguageReadUtil.getString(getContext(), "account_user_info"));
        layout_base_info.setOnClickListener(this);
        layout_share = mView.findViewById(R.id.layout_fragment_me_share);
        layout_share.setTitle(LanguageReadUtil.getString(getContext(), "main_user_share"));
        layout_share.setOnClickListener(this);
        layout_service = mView.findViewById(R.id.layout_fragment_me_service);
        layout_service.setTitle(LanguageReadUtil.getString(getContext(), "account_help"));
        layout_service.setOnClickListener(this);


        layout_withdraw_account = mView.findViewById(R.id.layout_fragment_me_withdraw_account);
        layout_withdraw_account.setTitle(LanguageReadUtil.getString(getContext(), "account_card_title"));
        // Shows the last stored card-expiry title straight away, so the warning appears before the
        // network check in onResume returns; onPostGet later rewrites or clears this stored value.
        if (!StringUtil.isEmpty(PreferencesUtils.getString(getActivity(), "CARD_EXPIRED_DIALOG_NOTICE" + "title", ""))) {
            layout_withdraw_account.setStatusTxt(PreferencesUtils.getString(getActivity(), "CARD_EXPIRED_DIALOG_NOTICE" + "title", ""));
            layout_withdraw_account.setShowStatus(true);
            layout_withdraw_account.setStatusColor(R.color.yellow_6e);
        }
        layout_withdraw_account.setOnClickListener(this);
        // Observers are registered before the first setStatus call, so changes posted after this
        // point also refresh the header.
        setUserInfoChange();
        setStatus();
    }

    /**
     * Decides whether the withdraw-account screen may open, based on the status from
     * getFengkongStatus. "1" passes only if a pay password exists; without one it opens
     * SetTradePasswordActivity with DATA_TYPE 2. "0" shows a waiting notice. Any other value,
     * including null, shows a dialog tagged 1052, whose follow-up in onDialog opens the info
     * screen. Only the true result lets the caller go on.
     */
    private boolean isCanGoNext() {
        if ("1".equals(UserInfo.getInfo().getFengkongStatus())) {
            LogUtil.log("isCanGo=getFengkongStatus");

            if (UserInfo.getInfo().getHasPayPass()) {
                LogUtil.log("isCanGo=getHasPayPass");
                return true;
            } else {
                startActivity(new Intent().setClass(getContext(), SetTradePasswordActivity.class).putExtra("DATA_TYPE", 2));
                return false;
            }
        } else if ("0".equals(UserInfo.getInfo().getFengkongStatus())) {
            new NoticeDialog(getActivity()).showDialog(LanguageReadUtil.getString(getContext(), "main_currency_wait_review"));
            return false;
        } else {
            new NoticeDialog(getActivity(), 1052, this).showDialog(LanguageReadUtil.getString(getContext(), "main_currency_wait_complete"), LanguageReadUtil.getString(getContext(), "universal_cancel"));
            return false;
        }
    }

    /**
     * 调用银行卡是否过期接口
     */
    private void checkCardExpired() {
        // The reply comes back to onPostGet with what set to 1078, the tag passed here.
        HttpConnect.getCardExpired(UserInfo.getInfo().getMobileWithCountryCode(), this, 1078);
    }

    @Override
    public void onClick(View v) {
        // A second tap while a previous one is still being handled is dropped, so a screen cannot
        // be started twice.
        if (isClickFlag) {
            return;
        } else {
            isClickFlag = true;
        }
        switch (v.getId()) {
            case R.id.img_notice:
                startActivity(new Intent(getActivity(), MessageRecordsActivity.class));
                break;
            case R.id.layout_fragment_me_service:
                // Identifies the user to Intercom and sends name, email, phone and app language
                // before opening the conversation list, so support sees the current profile.
                Registration registration = Registration.create().withUserId(UserInfo.getInfo().getUserId());
                Intercom.client().registerIdentifiedUser(registration);
                Intercom.client().handlePushMessage();
                UserAttributes attributes = new UserAttributes.Builder()
                        .withLanguageOverride(LanguageUtil.getAppLocaleLanguage())
                        .withName(UserInfo.getInfo().getGivnames())
                        .withEmail(UserInfo.getInfo().getEmail())
                        .withCustomAttribute("app_platform", "Acmepay")
                        .withPhone(UserInfo.getInfo().getMobileWithCountryCode())
                        .build();
                Intercom.client().updateUser(attributes);
                Intercom.client().displayConversationsList();
                break;
            case R.id.img_account_head:
                // Set before the picker opens, so a setStatus triggered meanwhile does not replace
                // the avatar; onActivityResult then keeps it only if a picture was chosen.
                updateHeadFlag = true;
                startActivityForResult(new Intent(getActivity(), TransparentActivity.class), 1056);
                break;
            case R.id.btn_fragment_me_exit_login:
                new NoticeDialog(getActivity(), 1026, this).showDialog(LanguageReadUtil.getString(getContext(), "main_user_login_out_notice"), LanguageReadUtil.getString(getContext(), "universal_cancel"), LanguageReadUtil.getString(getContext(), "main_user_exit"));
                break;
            case R.id.layout_address_book:
                startActivity(new Intent().setClass(getContext(), CommonAccountActivity.class));
                break;
            case R.id.layout_fragment_me_safe_setting:
                startActivity(new Intent().setClass(getContext(), SafeSettingActivity.class));
                break;
            case R.id.layout_fragment_me_fee:
                startActivity(new Intent().setClass(getContext(), ServiceFeeActivity.class));
                break;
            case R.id.layout_fragment_me_language:
                new LanguageDialog(getActivity(), 1, this).showDialog();
                break;
            case R.id.layout_fragment_me_about:
                startActivity(new Intent().setClass(getContext(), AboutActivity.class));
                break;
            case R.id.layout_fragment_me_settings:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.layout_fragment_me_base_info:
                // User types "1" and "2" have an account and see its details; every other type is
                // sent to choose an account type first. onDialog applies the same rule after the
                // 1052 dialog.
                if ("1".equals(UserInfo.getInfo().getUserType()) || "2".equals(UserInfo.getInfo().getUserType())) {
                    startActivity(new Intent().setClass(getContext(), BaseInfoActivity.class));
                } else {
                    startActivity(new Intent().setClass(getContext(), OpenAccountSelectActivity.class));
                }
                break;
            case R.id.layout_fragment_me_share:
                startActivity(new Intent().setClass(getContext(), ShareActivity.class));
                break;
            case R.id.layout_fragment_me_withdraw_account:
                if (isCanGoNext()) {
                    LogUtil.log("AccountListActivity");
                    // DATA_TYPE is 1 when an expiry warning is currently shown on the row and 0
                    // otherwise, so the card screen knows the stored card has expired.
                    startActivity(new Intent().setClass(getContext(), AccountCardActivity.class).putExtra("DATA_TYPE", StringUtil.isEmpty(layout_withdraw_account.getStatusTxt()) ? 0 : 1));
                } else {
                    // A refused check releases the click guard at once, because no new screen was
                    // started whose return would reach onResume.
                    isClickFlag = false;
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case 1056:
                // The avatar is enabled again whatever the result, so the user can pick again
                // after cancelling.
                img_head.setEnabled(true);
                img_head.setClickable(true);
                // A cancelled pick clears the flag, letting setStatus manage the avatar as usual
                // again.
                updateHeadFlag = Activity.RESULT_OK == resultCode;
                if (Activity.RESULT_OK == resultCode) {
                    // Loads the picked image at no more than 1000 by 1000 pixels, which keeps the
                    // drawable handed to the upload bounded in size.
                    RequestOptions options = new RequestOptions()
                            .override(1000, 1000)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    // The picker returns the chosen image's Uri in the extra "DATA_TYPE_1".
                    Uri uri = data.getExtras().getParcelable("DATA_TYPE_1");
                    Glide.with(this).load(uri).apply(options).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A picture that cannot be decoded is never uploaded, so the flag is
                            // cleared to let the server avatar show again.
                            updateHeadFlag = false;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false after this call lets Glide still place the drawable
                            // into img_head, so the new avatar is visible while it uploads with
                            // type 16.
                            updatePicture(resource, 16);
                            return false;
                        }
                    }).into(img_head);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }

    @Override
    public void onResume() {
        // Coming back to this tab releases the click guard, because the screen opened by the last
        // tap has closed.
        isClickFlag = false;
        // Restarting the service on each resume refreshes UserInfo; its change flag then reaches
        // the observer registered in setUserInfoChange.
        getActivity().startService(new Intent().setClass(getContext(), GetUserInfoService.class));
        checkCardExpired();
        super.onResume();
    }

    @Override
    public void onDialog(Message message) {
        // For what 1028 the DIALOG_FLAG in the message data says which dialog was answered: 1052
        // is the isCanGoNext prompt, 1026 the logout prompt from onClick, and 1027 sends the user
        // to BeginActivity.
        switch (message.what) {
            case 1028:
                if (1052 == message.getData().getInt("DIALOG_FLAG")) {
                    if ("1".equals(UserInfo.getInfo().getUserType()) || "2".equals(UserInfo.getInfo().getUserType())) {
                        startActivity(new Intent().setClass(getContext(), BaseInfoActivity.class));
                    } else {
                        startActivity(new Intent().setClass(getContext(), OpenAccountSelectActivity.class));
                    }
                } else if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    // Both exit paths start the next screen first, then clear the stored session
                    // with LoginOutUtil.clean, close the tracked activities and finish the host
                    // activity.
                    startActivity(new Intent().setClass(getContext(), LoginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1027 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getContext(), BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }
                break;
            case 1031:
            case 1037:
                isClickFlag = false;
        }
    }

    /**
     * 设置数据改变监听
     */
    private void setUserInfoChange() {

        // Turns the notice icon red while MessagesInfo reports unread messages.
        Observer<Boolean> newMessagesFlagObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean flag) {
                if (flag) {
                    img_news.setImageResource(R.drawable.main_notice_red);
                } else {
                    img_news.setImageResource(R.drawable.main_notice);
                }
            }
        };
        // Observing with this fragment as lifecycle owner means callbacks stop once the fragment
        // is destroyed.
        MessagesInfo.getInfo().getHasNewFlagLive().observe(this, newMessagesFlagObserver);
        Observer<Integer> userInfoChangeFlagObserver = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer flag) {
                // Only positive values refresh the header; zero or less leaves the views as they
                // are.
                if (flag > 0) {
                    setStatus();
                }
            }
        };
        UserInfo.getInfo().getUserInfoChangFlag().observe(this, userInfoChangeFlagObserver);
    }

    /**
     * 设置用户状态
     */
    private void setStatus() {
        // Refreshes every header field from the shared UserInfo; it runs from initView and
        // whenever the user-info change flag goes above zero.
        changeLanguage();
        // Type "1" users with a business name show that name and its first letter as initials; all
        // others show their personal name with the first letters of given name and surname. A
        // missing or empty name throws inside the try, and the initials keep their previous text.
        if ("1".equals(UserInfo.getInfo().getUserType()) && !StringUtil.isEmpty(UserInfo.getInfo().getBusinessName())) {
            tv_name.setText(UserInfo.getInfo().getBusinessName());
            try {
                tv_head.setText(UserInfo.getInfo().getBusinessName().substring(0, 1));
            } catch (Exception ignored) {
            }
        } else {
            tv_name.setText(UserInfo.getInfo().getName());
            try {
                tv_head.setText(UserInfo.getInfo().getGivnames().substring(0, 1) + UserInfo.getInfo().getSurname().substring(0, 1));
            } catch (Exception ignored) {
            }
        }


        // Masks the middle of the number: "0123456789" becomes the first four characters, "****"
        // and the last two, giving "0123****89". Empty numbers or numbers of three characters or
        // fewer are shown unchanged.
        tv_mobile.setText(StringUtil.isEmpty(UserInfo.getInfo().getMobile()) || UserInfo.getInfo().getMobile().length() <= 3 ? UserInfo.getInfo().getMobile() : UserInfo.getInfo().getMobile().substring(0, 4) + "****" + UserInfo.getInfo().getMobile().substring(UserInfo.getInfo().getMobile().length() - 2));

        Util.setStatus(layout_base_info, UserInfo.getInfo().getFengkongStatus());

        if (!updateHeadFlag) {
            // Using the current drawable as the error image keeps the old avatar when the URL
            // fails to load.
            Glide.with(this).load(UserInfo.getInfo().getHeadUrl()).error(img_head.getDrawable()).into(img_head);
        }

    }

    /**
     * Shows the loading dialog, then uploads the drawable as a jpeg; the outcome arrives in
     * onUpdateCallback.
     */
    private void updatePicture(Drawable drawable, int type) {
        LoadingDialog.showDialog(getContext());
        PictureUpdateUtil.uploadPicture(type, drawable, "jpeg", "", this);
    }

    @Override
    public void onUpdateCallback(int type, Message message) {
        // Any upload result ends the head-picture flow, so the flag is cleared and the avatar is
        // tappable again.
        img_head.setClickable(true);
        img_head.setEnabled(true);
        updateHeadFlag = false;
        // On 1060 the loading dialog is just closed. On 1058 user info is fetched again so
        // setStatus restores the server avatar, and a message is shown: a retry text if the server
        // sent none, a network-error text when the message mentions a failed connection or a
        // timeout, and the server's own text otherwise.
        if (message.what == 1060) {
            LoadingDialog.closeDialog();
        } else if (message.what == 1058) {
            getActivity().startService(new Intent().setClass(getContext(), GetUserInfoService.class));
            LoadingDialog.closeDialog();
            String msg = (String) message.obj;
            NoticeDialog dialog = new NoticeDialog(getActivity());
            if(StringUtil.isEmpty(msg)){
                msg = LanguageReadUtil.getString(getContext(), "update_picture_again");
            }else if(msg.contains("Failed to connect")||msg.contains("Time_out")){
                msg = LanguageReadUtil.getString(getContext(), "http_connect_net_error");
            }
            dialog.showDialog(msg);
        }
    }

    @Override
    public void onPostGet(Message message) {
        // Replies may come back after the user has left the screen; the reply is ignored unless
        // the fragment is attached to a live activity.
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && getContext() != null && !isRemoving()) {
            if (message.what == 1078) {
                // While an avatar upload is running its loading dialog is left open, so this card
                // check does not close it early.
                if (!updateHeadFlag) {
                    LoadingDialog.closeDialog();
                }
                Map<String, Object> result = HttpConnectResult.getResult(message.getData());
                // Only code "00" changes anything; on other codes the row and the stored title
                // stay as they were.
                if ("00".equals(result.get("code"))) {
                    @SuppressWarnings("unchecked")
                    Map<String, String> dataMap = (Map<String, String>) result.get("data");
                    // An absent or empty data map also leaves the current warning in place.
                    if (null != dataMap && !dataMap.isEmpty() && dataMap.size() > 0) {
                        if (dataMap.get("title") != null && !StringUtil.isEmpty(dataMap.get("title"))) {
                            // Storing the title lets initView show the warning on the next launch
                            // before this check answers.
                            PreferencesUtils.putString(getContext(), "CARD_EXPIRED_DIALOG_NOTICE" + "title", dataMap.get("title"));
                            layout_withdraw_account.setStatusTxt(dataMap.get("title"));
                            layout_withdraw_account.setShowStatus(true);
                            layout_withdraw_account.setStatusColor(R.color.yellow_6e);
                        } else {
                            // An empty title clears both the stored value and the row status, so
                            // onClick then passes DATA_TYPE 0.
                            PreferencesUtils.putString(getContext(), "CARD_EXPIRED_DIALOG_NOTICE" + "title", "");
                            layout_withdraw_account.setStatusTxt("");
                            layout_withdraw_account.setShowStatus(false);
                        }
                    }
                }
            }
        }
    }
}
