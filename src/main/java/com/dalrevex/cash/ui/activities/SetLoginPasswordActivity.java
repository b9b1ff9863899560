/*
 * Lets the user type a new login password twice and sends it to the server. Text watchers on both
 * fields work out a validity flag for each field. They also set the length and content icons, and
 * after each edit they enable or disable the confirm button. On click, the two trimmed values must
 * match before setLoginPassword is sent under request code 1024. onPostGet handles the reply. On
 * success it opens a NoticeDialog with code 1028, and that dialog's callback in onDialog sends the
 * user to the login or start screen.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivitySetPasswordBinding;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.RegularUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.Map;

public class SetLoginPasswordActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener {

    /**
     * Views are looked up with findViewById in onCreate, so none of these may be used before
     * onCreate has run.
     */
    EditText et_confirm;
    EditText et_password;
    CheckBox cb_password;
    LinearLayout layout_password;
    ImageView img_password_length;
    ImageView img_password_content;

    LinearLayout layout_confirm;
    CheckBox cb_confirm;
    ImageView img_confirm_length;
    ImageView img_confirm_content;

    TextView tv_confirm;

    Button btn_sure;
    //为true表示密码正确
    boolean passwordFlag;
    //为true表示确认密码正确
    boolean confirmFlag;
    //2为重置密码
    int type = 0;
    String idNo = "";

    ActivitySetPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setInitText();
        setAction();
        showActionLeft();
        // When there are no extras, idNo stays "" and type stays 0, so the screen behaves as a
        // first-time password set.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().size() > 0) {
            idNo = getIntent().getExtras().getString("DATA_NUMBER", "");
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        }
        // Only type 2 picks the reset wording. Any other value, including the default 0, uses the
        // set-password title, and the same test picks the success text in onPostGet.
        if (type == 2) {
            setTitle(LanguageReadUtil.getString(SetLoginPasswordActivity.this, "reset_password"));
        } else {
            setTitle(LanguageReadUtil.getString(SetLoginPasswordActivity.this, "login_password_set_title"));
        }
        btn_sure = findViewById(R.id.btn_sure);
        // The listener is this activity. Clicks on other views fall through to the base class's
        // onClick.
        btn_sure.setOnClickListener(this);
        et_password = findViewById(R.id.et_password);
        et_password.setTypeface(Typeface.createFromAsset(getAssets(), "sansregular.ttf"));
        cb_password = findViewById(R.id.cb_password);
        // The checkbox switches the field between visible text and masked password input.
        cb_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Changing the input type can reset the field's typeface, so the asset font is
                // applied again after every toggle.
                et_password.setTypeface(Typeface.createFromAsset(SetLoginPasswordActivity.this.getAssets(), "sansregular.ttf"));
                // The cursor goes to the trimmed length, which is never past the text end. With
                // trailing spaces, it lands before them.
                et_password.setSelection(et_password.getText().toString().trim().length());
            }
        });
        layout_password = findViewById(R.id.layout_password_notice);
        img_password_length = findViewById(R.id.img_password_length);
        img_password_content = findViewById(R.id.img_password_content);

        et_confirm = findViewById(R.id.et_confirm);
        et_confirm.setTypeface(Typeface.createFromAsset(getAssets(), "sansregular.ttf"));
        cb_confirm = findViewById(R.id.cb_confirm);
        cb_confirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    et_confirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    et_confirm.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                et_confirm.setTypeface(Typeface.createFromAsset(SetLoginPasswordActivity.this.getAssets(), "sansregular.ttf"));
                et_confirm.setSelection(et_confirm.getText().toString().trim().length());
            }
        });
        layout_confirm = findViewById(R.id.layout_confirm_notice);
        img_confirm_length = findViewById(R.id.img_confirm_length);
        img_confirm_content = findViewById(R.id.img_confirm_content);

        tv_confirm = findViewById(R.id.tv_confirm_error);

        // Watchers are attached last, after every icon and panel they touch has been found.
        addWatcher();
    }

    /**
     * Each label and hint is filled from LanguageReadUtil by string key instead of from layout
     * resources.
     */
    private void setInitText() {
        binding.passwordContent.setText(LanguageReadUtil.getString(this, "register_password_content"));
        binding.passwordLength.setText(LanguageReadUtil.getString(this, "register_password_length"));
        binding.passwordNotice.setText(LanguageReadUtil.getString(this, "register_password_notice"));

        binding.etPassword.setHint(LanguageReadUtil.getString(this, "reset_password_new"));
        binding.etConfirm.setHint(LanguageReadUtil.getString(this, "login_password_input_sure"));

        binding.tvNotice.setText(LanguageReadUtil.getString(this, "reset_password_create"));
        binding.tvConfirmNotice.setText(LanguageReadUtil.getString(this, "login_password_input_sure"));

        binding.btnSure.setText(LanguageReadUtil.getString(this, "universal_confirm"));
    }

    /**
     * Both fields follow identical rules. A watcher recomputes the field's flag and icons on every
     * edit, and a focus listener shows the notice panel only while the field has focus and is not
     * yet valid.
     */
    private void addWatcher() {
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field fails both checks at once: flag false, both icons red and the
                // panel shown.
                if (StringUtil.isEmpty(editable.toString())) {
                    passwordFlag = false;
                    img_password_length.setImageResource(R.drawable.input_error);
                    img_password_content.setImageResource(R.drawable.input_error);
                    layout_password.setVisibility(View.VISIBLE);
                } else {
                    // Length is counted on the untrimmed text, while isPassword gets the trimmed
                    // text. For example, "abc1234" (7 characters) gets a red length icon, and
                    // "abc12345" (8 characters) passes length as long as isPassword also accepts
                    // it.
                    if (editable.toString().length() > 7 && RegularUtil.isPassword(editable.toString().trim())) {
                        img_password_length.setImageResource(R.drawable.input_correct);
                        img_password_content.setImageResource(R.drawable.input_correct);
                        passwordFlag = true;
                        // INVISIBLE rather than GONE keeps the panel's space, so the layout below
                        // does not jump as the password becomes valid.
                        layout_password.setVisibility(View.INVISIBLE);
                    } else {
                        // When the password fails, each icon is set on its own, so the user sees
                        // which of the two rules still fails.
                        if (editable.toString().length() > 7) {
                            img_password_length.setImageResource(R.drawable.input_correct);
                        } else {
                            img_password_length.setImageResource(R.drawable.input_error);
                        }
                        if (RegularUtil.isPassword(editable.toString().trim())) {
                            img_password_content.setImageResource(R.drawable.input_correct);
                        } else {
                            img_password_content.setImageResource(R.drawable.input_error);
                        }
                        passwordFlag = false;
                        layout_password.setVisibility(View.VISIBLE);
                    }
                }
                // Called after every edit so the button follows both flags. Until the first edit,
                // the button keeps whatever state the layout gives it.
                setButtonClick();
            }
        });
        et_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rules as the password field, but they only write confirmFlag and the
                // confirm views.
                if (StringUtil.isEmpty(editable.toString())) {
                    confirmFlag = false;
                    img_confirm_length.setImageResource(R.drawable.input_error);
                    img_confirm_content.setImageResource(R.drawable.input_error);
                    layout_confirm.setVisibility(View.VISIBLE);
                } else {
                    // confirmFlag checks format only, not equality with the first field. isCanNext
                    // checks the match when the button is clicked.
                    if (editable.toString().length() > 7 && RegularUtil.isPassword(editable.toString().trim())) {
                        img_confirm_length.setImageResource(R.drawable.input_correct);
                        img_confirm_content.setImageResource(R.drawable.input_correct);
                        confirmFlag = true;
                        layout_confirm.setVisibility(View.INVISIBLE);
                    } else {
                        if (editable.toString().length() > 7) {
                            img_confirm_length.setImageResource(R.drawable.input_correct);
                        } else {
                            img_confirm_length.setImageResource(R.drawable.input_error);
                        }
                        if (RegularUtil.isPassword(editable.toString().trim())) {
                            img_confirm_content.setImageResource(R.drawable.input_correct);
                        } else {
                            img_confirm_content.setImageResource(R.drawable.input_error);
                        }
                        confirmFlag = false;
                        layout_confirm.setVisibility(View.VISIBLE);
                    }
                }
                setButtonClick();
            }
        });
        // On gaining focus with an invalid password, the panel is shown and the icons are
        // recomputed from the current text. Losing focus, or gaining it while already valid, hides
        // the panel even if the text is still wrong.
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && !passwordFlag) {
                    layout_password.setVisibility(View.VISIBLE);
                    if (StringUtil.isEmpty(et_password.getText().toString())) {
                        img_password_length.setImageResource(R.drawable.input_error);
                        img_password_content.setImageResource(R.drawable.input_error);
                    } else {
                        if (et_password.getText().toString().length() > 7) {
                            img_password_length.setImageResource(R.drawable.input_correct);
                        } else {
                            img_password_length.setImageResource(R.drawable.input_error);
                        }
                        if (RegularUtil.isPassword(et_password.getText().toString().trim())) {
                            img_password_content.setImageResource(R.drawable.input_correct);
                        } else {
                            img_password_content.setImageResource(R.drawable.input_error);
                        }
                    }
                } else {
                    layout_password.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Mirrors the password focus listener for the confirm field and its own flag.
        et_confirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && !confirmFlag) {
                    layout_confirm.setVisibility(View.VISIBLE);
                    if (StringUtil.isEmpty(et_confirm.getText().toString())) {
                        img_confirm_length.setImageResource(R.drawable.input_error);
                        img_confirm_content.setImageResource(R.drawable.input_error);
                    } else {
                        if (et_confirm.getText().toString().length() > 7) {
                            img_confirm_length.setImageResource(R.drawable.input_correct);
                        } else {
                            img_confirm_length.setImageResource(R.drawable.input_error);
                        }
                        if (RegularUtil.isPassword(et_confirm.getText().toString().trim())) {
                            img_confirm_content.setImageResource(R.drawable.input_correct);
                        } else {
                            img_confirm_content.setImageResource(R.drawable.input_error);
                        }
                    }
                } else {
                    layout_confirm.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * The button is clickable only when both flags are true. The background swap gives the
     * disabled state its own look.
     */
    private void setButtonClick() {
        if (isConfirm()) {
            btn_sure.setClickable(true);
            btn_sure.setEnabled(true);
            btn_sure.setBackgroundResource(R.drawable.selector_btn_blue_5f_r8);
        } else {
            btn_sure.setClickable(false);
            btn_sure.setEnabled(false);
            btn_sure.setBackgroundResource(R.drawable.bg_btn_blue_5f_t10_r8);
        }
    }

    @Override
    public void onClick(View view) {
        // The view is made unclickable first so that a second tap cannot send another request. It
        // is made clickable again here on a mismatch, or in onPostGet once the reply arrives.
        view.setClickable(false);
        Util.keyboardHide(this, view);
        switch (view.getId()) {
            case R.id.btn_sure:
                // Only a matching pair goes on to setPassword. A mismatch returns false and leaves
                // the error text for the user.
                if (isCanNext()) {
                    setPassword();
                } else {
                    view.setClickable(true);
                }
                break;
            default:
                super.onClick(view);
        }
    }

    /**
     * Compares the trimmed values, so "abc12345 " and "abc12345" count as equal. On a mismatch,
     * the confirm field gets a red-stroke background and the error text. On a match, both are
     * reset.
     */
    private boolean isCanNext() {
        if (!et_password.getText().toString().trim().equals(et_confirm.getText().toString().trim())) {
            et_confirm.setBackgroundResource(R.drawable.bg_card_gray_f5_stroke_red_f5_r8);
            tv_confirm.setText(LanguageReadUtil.getString(this, "login_and_register_set_login_password_different"));
            tv_confirm.setVisibility(View.VISIBLE);
            return false;
        } else {
            et_confirm.setBackgroundResource(R.drawable.selector_card_gray_to_white_purple_r12);
            tv_confirm.setVisibility(View.INVISIBLE);
            return true;
        }

    }

    /**
     * True only when both fields passed the length and content rules on their latest edit.
     */
    private boolean isConfirm() {
        if (!passwordFlag) {
            return false;
        }
        if (!confirmFlag) {
            return false;
        }
        return true;
    }

    private void setPassword() {
        // The loading dialog stays up until the 1024 reply reaches onPostGet and closes it.
        LoadingDialog.showDialog(this);
        // The password is sent trimmed, the same value that isCanNext compared. Request code 1024
        // is the code onPostGet switches on, and idNo is "" when no DATA_NUMBER extra was given.
        HttpConnect.setLoginPassword(UserInfo.getInfo().getMobileWithCountryCode(), et_password.getText().toString().trim(), idNo, this, 1024);
    }

    @Override
    public void onDialog(Message msg) {
        // 1028 is the code given to the success NoticeDialog in onPostGet. DIALOG_FLAG then
        // chooses where to go.
        if (msg.what == 1028) {
            if (1028 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                // Flag 1028 opens the login screen. After that, every activity in
                // ActivityManager's list is closed and this one finishes.
                startActivity(new Intent().setClass(SetLoginPasswordActivity.this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                // Flag 1027 also clears the saved login through LoginOutUtil and returns to
                // BeginActivity. Any other flag leaves the user on this screen.
                startActivity(new Intent().setClass(SetLoginPasswordActivity.this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }

    @Override
    public void onPostGet(Message message) {
        // Replies that arrive after the activity is finishing or destroyed are dropped, so no
        // views are touched and no dialog is shown on a dead window.
        if (!this.isFinishing() && !this.isDestroyed()) {
            switch (message.what) {
                case 1024:
                    // Makes the button clickable again on every reply, success or failure, to undo
                    // the lock set in onClick.
                    setClickable(btn_sure);
                    LoadingDialog.closeDialog();
                    Map result = HttpConnectResult.getResult(message.getData());
                    // Only the string "00" in code counts as success, because the test uses equals
                    // on a String. Any other code, or none, shows the server's msg in a plain
                    // NoticeDialog.
                    if ("00".equals(result.get("code"))) {
                        // This listener receives the dialog's result in onDialog under code 1028.
                        NoticeDialog noticeDialog = new NoticeDialog(this, 1028, this);

                        // The title says the password was reset when type is 2 and set otherwise.
                        // Both versions tell the user to log in again.
                        noticeDialog.showSuccessDialog(type == 2 ? LanguageReadUtil.getString(SetLoginPasswordActivity.this, "reset_password_success") : LanguageReadUtil.getString(SetLoginPasswordActivity.this, "login_password_set_success"), LanguageReadUtil.getString(SetLoginPasswordActivity.this, "reset_password_login_again"));
                    } else {
                        new NoticeDialog(this).showDialog((String) result.get("msg"));
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
