/*
 * Shows the user's invite code (their user id), copy buttons for that code and for a download
 * link, the number of invited users and an optional promotion notice. onCreate fills fixed labels
 * through the view binding, looks up the other views and starts the invite request tagged 1024
 * behind a loading dialog. onPostGet fills in the count and builds the notice from the returned
 * data. It uses getClickableSpan to colour keywords and to make one of them open a tips dialog.
 * Session-expiry replies and other errors go through NoticeDialog flags, which onDialog turns into
 * closing the screen or returning to the login or start screen.
 */
package com.dalrevex.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.classes.NoLineClickSpan;
import com.dalrevex.cash.databinding.ActivityShareBinding;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.NoticeFullDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.Map;

public class ShareActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener {

    TextView
            tv_code,
            tv_number,
            tv_action_title,
            tv_action_notice;

    ImageView
            tv_code_copy,
            tv_download_copy;

    ImageView img_action;
    /**
     * setInitText writes the fixed labels through this binding. The other views are looked up by
     * id in the same inflated layout.
     */
    ActivityShareBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root must become the content view before the findViewById calls below can
        // find the share views.
        binding = ActivityShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setInitText();

        LanguageUtil.getAppLocale(this).getLanguage();
        setTitle(LanguageReadUtil.getString(this, "main_user_share"));
        showActionLeft();

        img_action = (ImageView) findViewById(R.id.img_share_action);
        tv_action_title = (TextView)  findViewById(R.id.tv_share_action_title);
        tv_action_title.setText(LanguageReadUtil.getString(this, "share_action_title"));
        tv_action_notice = (TextView) findViewById(R.id.tv_share_notice);
        tv_code = (TextView) findViewById(R.id.tv_share_code_number);
        tv_code.setText(UserInfo.getInfo().getUserId());
        tv_code_copy = (ImageView) findViewById(R.id.tv_share_code_copy);
        tv_download_copy = (ImageView) findViewById(R.id.tv_share_download_copy);
        tv_code_copy.setOnClickListener(this);
        tv_download_copy.setOnClickListener(this);
        tv_number = (TextView) findViewById(R.id.tv_share_invite_number);

        // onPostGet closes this loading dialog when reply 1024 arrives.
        LoadingDialog.showDialog(this);
        HttpConnect.getShareInvite(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
    }

    private void setInitText() {
        binding.shareCode.setText(LanguageReadUtil.getString(this, "share_code"));
        binding.shareLink.setText(LanguageReadUtil.getString(this, "share_download"));
        binding.shareNotice.setText(LanguageReadUtil.getString(this, "share_refer"));
        binding.shareNumber.setText(LanguageReadUtil.getString(this, "share_invite_number"));
        binding.tvShareActionTitle.setText(LanguageReadUtil.getString(this, "share_action_title"));
    }

    @Override
    public void onClick(View v) {
        // Each copy button is disabled while its click is handled, and re-enabled right after the
        // success notice is shown.
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.tv_share_code_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied invite code is the user id, the same value shown in tv_code.
                cmb.setPrimaryClip(ClipData.newPlainText("share", UserInfo.getInfo().getUserId()));
                new NoticeDialog(ShareActivity.this).showSuccessDialog(LanguageReadUtil.getString(this, "recharge_copy_success"));
                v.setClickable(true);
                break;
            case R.id.tv_share_download_copy:
                cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("share", "http://www.download.example/"));
                new NoticeDialog(ShareActivity.this).showSuccessDialog(LanguageReadUtil.getString(this, "recharge_copy_success"));
                v.setClickable(true);
                break;
            case R.id.img_action_left:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onPostGet(Message msg) {
        // A reply that comes back after the screen is closing or destroyed is ignored.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (msg.what == 1024) {
            LoadingDialog.closeDialog();
            // The "code" in the result picks the branch: "00" is success, "98" and "99" raise
            // session dialogs, and anything else shows an error dialog that closes the screen.
            Map map = HttpConnectResult.getResult(msg.getData());
            if ("00".equals(map.get("code"))) {
                Map<String, String> data = (Map<String, String>) map.get("data");
                // If the data map is missing or empty, the count and notice stay as the layout set
                // them.
                if (data != null && data.size() > 0) {
                    tv_number.setText(data.get("userCount"));
                    // Without content, the whole promotion block is hidden. The title is updated
                    // and shown only when both content and title are non-empty.
                    if(data.get("content") == null || StringUtil.isEmpty(data.get("content"))) {
                        img_action.setVisibility(View.GONE);
                        tv_action_notice.setVisibility(View.GONE);
                        tv_action_title.setVisibility(View.GONE);
                    } else {
                        if(data.get("title") != null && !StringUtil.isEmpty(data.get("title"))) {
                            tv_action_title.setText(data.get("title"));
                            tv_action_title.setVisibility(View.VISIBLE);
                        }
                        if(data.get("content") != null && !StringUtil.isEmpty(data.get("content"))) {
                            try {
                                // The keys are passed in order: key1 is the clickable tips
                                // keyword, and key2 to key4 are coloured yellow. If a key is null
                                // or not in the content, building the span throws, and the catch
                                // shows the content without styling.
                                tv_action_notice.setText(getClickableSpan(data.get("content"), data.get("key1"), data.get("key2"), data.get("key3"), data.get("key4"), data.get("tips")));
                                // LinkMovementMethod is what lets the clickable span receive taps.
                                tv_action_notice.setMovementMethod(LinkMovementMethod.getInstance());
                            } catch (Exception e) {
                                tv_action_notice.setText(data.get("content"));
                            }

                            img_action.setVisibility(View.VISIBLE);
                            tv_action_notice.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if ("98".equals(map.get("code"))) {
                if (!MyApplication.isIsLoginOtherShow()) {
                    MyApplication.setIsLoginOtherShow(true);
                    new NoticeDialog(ShareActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                }
            } else if ("99".equals(map.get("code"))) {
                if (!MyApplication.isIsLoginOtherShow()) {
                    MyApplication.setIsLoginOtherShow(true);
                    new NoticeDialog(ShareActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                }
            } else {
                // Flag 1024 makes onDialog finish the screen once the error dialog is dismissed.
                new NoticeDialog(ShareActivity.this, 1024, this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) map.get("msg"));
            }
        }
    }

    // the first key opens the tips dialog, the other keys are highlighted
    private SpannableString getClickableSpan(String content, final String tipsKey, final String countKey1, final String symbolKey1, final String countKey2, final String tips) {
        // Only the first occurrence of each key is styled. For example, in "Invite 5 friends, see
        // Rules" with tipsKey "Rules", start1 is 22 and end1 is 27, so characters 22 to 26 become
        // the blue link.
        final SpannableString string = new SpannableString(content);
        int start1 = content.indexOf(tipsKey);
        int end1 = content.indexOf(tipsKey) + tipsKey.length();
        string.setSpan(new NoLineClickSpan() {
            @Override
            public void onClick(View view) {
                // In tips, "|" separates lines, so "a|b" shows as two lines. Null tips give an
                // empty body.
                new NoticeFullDialog(ShareActivity.this).showDialogOnlyTitle(LanguageReadUtil.getString(ShareActivity.this, "share_activation_conditions"), tips == null ? "" : tips.replace("|", "\n"));
            }
        }, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The tips keyword gets both the click span and a blue colour over the same range.
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_5f)), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_ee)), content.indexOf(countKey1), content.indexOf(countKey1) + countKey1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_ee)), content.indexOf(symbolKey1), content.indexOf(symbolKey1) + symbolKey1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_ee)), content.indexOf(countKey2), content.indexOf(countKey2) + countKey2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    @Override
    public void onDialog(Message msg) {
        // Flag 1024 (the error dialog) just closes the screen. Flag 1026 opens login and closes
        // ActivityManager's list. Flag 1027 also clears login data and opens BeginActivity.
        if (msg.what == 1028) {
            // getInt without a default still returns 0 when the key is absent, so a missing flag
            // matches no branch.
            if (1024 == msg.getData().getInt("DIALOG_FLAG")) {
                finish();
            } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }
}
