/*
 * Shows account settings: rows for deleting the account, the about page and the language, plus a
 * log-out button. A single clickFlag lets only one click act until the flag is cleared. It is
 * cleared when the activity resumes or when onDialog receives what 1031 or 1037. The log-out
 * button opens a confirmation NoticeDialog with flag 1026, and onDialog turns that confirmation
 * into a move to the login screen after closing the tracked activities.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.ui.dialogs.LanguageDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.views.MainItemLayout;

public class SettingsActivity extends BaseActivity implements OnDialogListener {

    MainItemLayout
            layout_delete,
            layout_about,
            layout_language;

    Button btn_exit;

    /**
     * Set by the first click that gets through, and blocks later clicks. Without it, a double tap
     * could start two activities or open two dialogs.
     */
    boolean clickFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showActionLeft();
        setTitle(LanguageReadUtil.getString(this, "account_settings"));
        setContentView(R.layout.activity_settings);
        layout_delete = (MainItemLayout) findViewById(R.id.layout_fragment_me_delete_account);
        layout_delete.setOnClickListener(this);
        layout_about = (MainItemLayout) findViewById(R.id.layout_fragment_me_about);
        layout_about.setOnClickListener(this);
        layout_language = (MainItemLayout) findViewById(R.id.layout_fragment_me_language);
        layout_language.setOnClickListener(this);
        btn_exit = findViewById(R.id.btn_fragment_me_exit_login);
        btn_exit.setOnClickListener(this);
        layout_language.setTitle(LanguageReadUtil.getString(this, "main_user_language_set"));
        layout_delete.setTitle(LanguageReadUtil.getString(this,  "account_delete"));
        layout_about.setTitle(LanguageReadUtil.getString(this, "main_user_about"));
        btn_exit.setText(LanguageReadUtil.getString(this, "main_user_exit"));
    }

    @Override
    protected void onResume() {
        // Coming back from a started activity resumes this one, and clearing the flag here allows
        // clicks again.
        clickFlag = false;
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        // Every click made while the flag is clear sets it, even for ids passed to super.onClick.
        // Clicks made while it is set are ignored.
        if (!clickFlag) {
            clickFlag = true;
            switch (v.getId()) {
                case R.id.layout_fragment_me_delete_account:
                    Intent intent;
                    intent = new Intent(SettingsActivity.this,DeleteAccountActivity.class);
                    startActivity(intent);
                    break;
                case R.id.layout_fragment_me_about:
                    startActivity(new Intent().setClass(this, AboutActivity.class));
                    break;
                case R.id.layout_fragment_me_language:
                    // The dialog gets this activity as its listener. Until it reports through
                    // onDialog, or the activity resumes, clicks stay blocked.
                    new LanguageDialog(this, 1, this).showDialog();
                    break;
                case R.id.btn_fragment_me_exit_login:
                    // The confirmation uses flag 1026, which onDialog maps to opening the login
                    // screen.
                    new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "main_user_login_out_notice"), LanguageReadUtil.getString(this, "universal_cancel"), LanguageReadUtil.getString(this, "main_user_exit"));
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1028:
                // For every 1028 message, whatever its flag, the action bar's left image is made
                // clickable and enabled again.
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                // Flags 1026 and 1051 take the same steps: start login, close ActivityManager's
                // list, then finish. Flag 1027 opens BeginActivity instead and also clears login
                // data through LoginOutUtil.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1051){
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            // Messages 1031 and 1037 only allow clicks again.
            case 1031:
            case 1037:
                clickFlag = false;
                break;
        }
    }
}
