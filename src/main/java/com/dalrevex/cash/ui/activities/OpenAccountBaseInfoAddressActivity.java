/*
 * Collects a person's name, given name, birth date, nationality and email while an account is
 * being opened, checks them as they are entered, and sends them to the server. Text watchers on
 * the three input fields keep the name, given-name and email flags current. Birth date and
 * nationality come back from dialogs through onDialog or onActivityResult. The confirm button runs
 * isCanNext and then HttpConnect.sendBaseInfo tagged 1024, and onPostGet handles the reply. Notice
 * dialogs carry their own tags, which onDialog reads from DIALOG_FLAG to pick between logging in,
 * logging out and going back to the start page.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.dalrevex.cash.R;
import com.dalrevex.cash.classes.ClickItem;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.listeners.OnItemClickListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.DateDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.SearchCountryDialog;
import com.dalrevex.cash.utils.BranchUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own listener for HTTP replies, dialog results and item clicks. The integer tags
 * passed to HttpConnect and NoticeDialog come back in msg.what or DIALOG_FLAG, so each tag here
 * must match its case in onPostGet or onDialog.
 */
public class OpenAccountBaseInfoAddressActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener, OnItemClickListener{

    InputItemLayout item_name,item_given_name,item_email;
    TextItemLayout item_nationality,item_birth;
    Button btn_next;

    /**
     * Stays empty until a country is picked; it is sent as nationalityCode and copied into
     * UserInfo on submit.
     */
    String nationalityCode="";
    /**
     * Only the text watchers set these flags, and isCanNext reads them; birth and nationality keep
     * their own flags inside their views instead.
     */
    boolean nameFlag,givenNameFlag,emailFlag=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_base_info);
        setTitle(LanguageReadUtil.getString(this, "person_info_title"));

        showActionLeft();


        item_given_name = (InputItemLayout) this.findViewById(R.id.item_activity_base_info_given_name);
        item_name = (InputItemLayout) this.findViewById(R.id.item_activity_base_info_name);
        item_birth = (TextItemLayout) this.findViewById(R.id.item_activity_base_info_birth);
        item_nationality = (TextItemLayout) this.findViewById(R.id.item_activity_base_info_nationality);
        item_email = (InputItemLayout) this.findViewById(R.id.item_activity_base_info_email);
        btn_next = (Button) this.findViewById(R.id.btn_activity_base_info_next);

        // The watchers are added before the stored email is filled in below, so filling it fires
        // the email watcher and sets emailFlag when the stored address is valid.
        setInitText();
        addTextWatcher();
        initView();

        // A stored email is shown and locked so it cannot be changed here; onPostGet later uses
        // the same stored email to choose between the email-code screen and the success dialog.
        if(!StringUtil.isEmpty(UserInfo.getInfo().getEmail())) {
            item_email.setEditText(UserInfo.getInfo().getEmail());
            item_email.getEditView().setEnabled(false);
        }

    }

    private void setInitText(){

        item_birth.setTextHint(LanguageReadUtil.getString(this, "person_info_birth"));
        item_email.setHint(LanguageReadUtil.getString(this, "person_info_email"));
        item_nationality.setTextHint(LanguageReadUtil.getString(this, "person_info_nationality"));
        item_name.setHint(LanguageReadUtil.getString(this, "person_info_name"));
        item_name.setEditHint(LanguageReadUtil.getString(this, "personal_first"));
        item_given_name.setHint(LanguageReadUtil.getString(this, "person_info_given_name"));
        item_given_name.setEditHint(LanguageReadUtil.getString(this, "personal_last"));
        btn_next.setText(LanguageReadUtil.getString(this, "universal_confirm"));

    }

    /**
     * With true, wires the birth and nationality rows and the confirm button to this activity;
     * with false, makes the fields inert and hides the button.
     */
    private void setClickLister(boolean flag){

        if(flag){
            item_birth.setTextOnClick(ClickItem.ClickViewFlag.BIRTH,this);
            item_nationality.setTextOnClick(ClickItem.ClickViewFlag.NATIONALITY,this);
            btn_next.setOnClickListener(this);
        }else{
            item_name.setFocusable(false);
            item_given_name.setFocusable(false);
            item_nationality.setClickable(false);
            item_birth.setClickable(false);
            btn_next.setClickable(false);
            btn_next.setVisibility(View.GONE);
            item_email.setFocusable(false);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never leaves directly: it opens a notice dialog tagged 1051, and confirming
        // it sends the user to LoginActivity through onDialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new NoticeDialog(this,1051,this)
                    .showDialog(LanguageReadUtil.getString(this, "main_user_login_out_notice"),
                            LanguageReadUtil.getString(this, "universal_cancel"),
                            LanguageReadUtil.getString(this, "main_user_exit"));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView(){
        setClickLister(true);
    }

    private void addTextWatcher(){
        item_name.addEditTextTextWatcher(new TextWatcher() {
            // number counts first-letter capitalizations since the text length last changed, and
            // length remembers that length.
            int number=0;
            int length=0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Removes characters in the CJK Unified Ideographs block (U+4E00 to U+9FFF). Each
                // removal changes the Editable, which runs this watcher again on the shorter text.
                if(s.length()>0) {
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        if (c >= 0x4E00 && c <= 0x9FFF) {
                            s.delete(i, i + 1);
                        }
                    }
                }

                if(StringUtil.isEmpty(s.toString().trim())){
                    nameFlag =false;
                    length=0;
                }else{

                    // A new length means the user typed or deleted, so the capitalization counter
                    // restarts.
                    if(s.toString().length()!=length){
                        length=s.toString().length();
                        number=0;
                    }

                    // Changing the Editable inside afterTextChanged runs this watcher again. The
                    // counter stops after ten first-letter replacements at the same length, so
                    // nested calls end. For example, typing "j" gives length 1 and number 0, the
                    // letter becomes "J" and number becomes 1, and the nested call finds "J"
                    // already upper case and changes nothing.
                    if(number!=10) {
                        if(!StringUtil.isEmpty(s.toString().substring(0, 1)) && !s.toString().substring(0, 1).toUpperCase().equals(s.toString().substring(0, 1))) {
                            s.replace(0, 1, s.toString().substring(0, 1).toUpperCase());
                            number++;
                        }
                        // Also capitalizes the letter after each space, through getIndex and
                        // replace.
                        getIndex(0,s);
                    }

                    // At least two non-blank characters are needed, so "J" alone leaves the flag
                    // false.
                    if(s.toString().trim().length()>1){
                        nameFlag =true;
                        item_name.showCorrectly();
                    }else{
                        nameFlag =false;
                        item_name.hintCorrectly();
                    }
                }

            }
        });

        // Same capitalizing and validity logic as the name watcher, with its own counters, and it
        // drives givenNameFlag.
        item_given_name.addEditTextTextWatcher(new TextWatcher() {
            int number=0;
            int length=0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if(s.length()>0) {
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        if (c >= 0x4E00 && c <= 0x9FFF) {
                            s.delete(i, i + 1);
                        }
                    }
                }

                if(StringUtil.isEmpty(s.toString().trim())){
                    givenNameFlag =false;
                    length=0;
                }else{

                    if(s.toString().length()!=length){
                        length=s.toString().length();
                        number=0;
                    }

                    if(number!=10) {
                        if(!StringUtil.isEmpty(s.toString().substring(0, 1)) && !s.toString().substring(0, 1).toUpperCase().equals(s.toString().substring(0, 1))) {
                            s.replace(0, 1, s.toString().substring(0, 1).toUpperCase());
                            number++;
                        }
                        getIndex(0,s);
                    }

                    if(s.toString().trim().length()>1){
                        givenNameFlag =true;
                        item_given_name.showCorrectly();
                    }else{
                        givenNameFlag =false;
                        item_given_name.hintCorrectly();
                    }
                }

            }
        });

        item_email.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Blank or badly formed addresses clear the flag; only a match with Android's
                // EMAIL_ADDRESS pattern on the trimmed text sets it.
                if(StringUtil.isEmpty(s.toString().trim())){
                    emailFlag =false;
                    item_email.hintCorrectly();
                }else{
                    if (Patterns.EMAIL_ADDRESS.matcher(s.toString().trim()).matches()) {
                        emailFlag =true;
                        item_email.showCorrectly();
                    } else {
                        emailFlag =false;
                        item_email.hintCorrectly();
                    }
                }
            }
        });

    }

    // Upper-cases the letter following the space at index, then continues with the next space
    private void replace(int index,Editable s){

        // index is -1 when getIndex finds no more spaces, which ends the chain; index+2 must fit
        // so a trailing space is skipped. For "ann lee" the space at 3 turns "l" at 4 into "L",
        // then the search from 4 finds no space and stops.
        if(index>=0&&index+2<=s.toString().length()) {
            if(!StringUtil.isEmpty(s.toString().substring(index + 1, index + 2))){
                if (!s.toString().substring(index + 1, index + 2).toUpperCase().equals(s.toString().substring(index + 1, index + 2))) {
                    s.replace(index + 1, index + 2, s.toString().substring(index + 1, index + 2).toUpperCase());
                }
                // Searches again from the letter just handled, so each later space in the text is
                // reached in turn.
                getIndex(index + 1,s);
            }
        }

    }

    /**
     * Finds the first space at or after num and hands its position, or -1, to replace.
     */
    private void getIndex(int num,Editable s){
        replace(s.toString().indexOf(" ",num),s);
    }

    @Override
    public void onClick(View v) {

        // Disabling the view first blocks repeat taps while a request is pending. The button is
        // re-enabled on a validation failure or in onPostGet, and the action-bar back icon is
        // re-enabled in onDialog for messages 1028 and 1030.
        v.setEnabled(false);
        v.setClickable(false);

        switch (v.getId()){
            case R.id.btn_activity_base_info_next:

                if(isCanNext()) {
                    UserInfo.getInfo().setNationality(nationalityCode);
                    LoadingDialog.showDialog(this);
                    Map<String, Object> keys = new HashMap<String, Object>();
                    // The given-name field is sent as "surname" and the name field as "givnames",
                    // as these keys stand.
                    keys.put("surname", item_given_name.getEditText());
                    keys.put("givnames", item_name.getEditText());
                    keys.put("nationalityCode", nationalityCode);
                    keys.put("birthday", item_birth.getTextShow());
                    keys.put("email", item_email.getEditText());
                    // The reply comes back to onPostGet with what = 1024.
                    HttpConnect.sendBaseInfo(UserInfo.getInfo().getMobileWithCountryCode(), keys, this, 1024);
                }else{
                    v.setEnabled(true);
                    v.setClickable(true);
                }

                break;
            case R.id.img_action_left:

                // Same exit prompt as the hardware back key; the icon stays disabled until the
                // dialog reports back.
                new NoticeDialog(this,1051,this)
                        .showDialog(LanguageReadUtil.getString(this, "main_user_login_out_notice"),
                                LanguageReadUtil.getString(this, "universal_cancel"),
                                LanguageReadUtil.getString(this, "main_user_exit"));

                break;
            default:
                super.onClick(v);
                break;
        }

    }

    /**
     * Checks fields in a fixed order and stops at the first invalid one, so only one field shows
     * an error at a time.
     */
    private boolean isCanNext(){

        if(!givenNameFlag){
            item_given_name.setError();
            return false;
        }

        if(!nameFlag){
            item_name.setError();
            return false;
        }

        if(!item_birth.isFlag()){
            item_birth.setError();
            return false;
        }

        if(!item_nationality.isFlag()){
            item_nationality.setError();
            return false;
        }

        if(!emailFlag){
            item_email.setError();
            return false;
        }

        return true;
    }

    @Override
    public void onPostGet(Message msg) {

        // A reply that arrives after the activity has started finishing or has been destroyed is
        // dropped, so no dialogs or activities are opened from a dead screen.
        if(!this.isFinishing() && !isDestroyed()) {

            switch (msg.what) {
                case 1024:

                    LoadingDialog.closeDialog();
                    // Re-enables the confirm button that onClick disabled, whatever the result
                    // code.
                    btn_next.setClickable(true);
                    btn_next.setEnabled(true);

                    Map result = HttpConnectResult.getResult(msg.getData());
                    if ("00".equals(result.get("code"))) {
                        BranchUtil.setEvent(this, "Successfully_registered");
                        //展示邮箱界面
                        if(StringUtil.isEmpty(UserInfo.getInfo().getEmail())) {
                            UserInfo.getInfo().setEmail(item_email.getEditText());
                            PreferencesUtils.putLong(this, item_email.getEditText() + "DATA_TIME", System.currentTimeMillis());
                            startActivity(new Intent(this, OpenAccountEmailCodeActivity.class).putExtra("DATA_TYPE", 1));
                        }else{
                            new NoticeDialog(this,1052,this)
                                    .showSuccessDialog(LanguageReadUtil.getString(this,"register_complete_success"));
                        }
                    } else if ("98".equals(result.get("code"))) {
                        // The application-wide flag makes sure only one "log in again" or "logged
                        // in elsewhere" notice is shown, even if several screens get these codes.
                        if(!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                        }
                    } else if ("99".equals(result.get("code"))) {
                        if(!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                        }
                    } else {
                        new NoticeDialog(this).showDialog((String) result.get("msg"));
                    }

                    break;
                // Reply to login(): on success the main screen opens and the deal screens, this
                // one included, are closed.
                case 1051:

                    LoadingDialog.closeDialog();

                    Map resultLogin = HttpConnectResult.getResult(msg.getData());
                    // Login replies are unwrapped with getLoginResult before the code is read,
                    // unlike the 1024 reply.
                    if ("00".equals(HttpConnectResult.getLoginResult(resultLogin).get("code"))) {

                        Util.startXGService(this);
                        startActivity(new Intent().setClass(this, MainActivity.class));
                        ActivityManager.getInstance().closeDealList();
                        this.finish();

                    } else {
                        new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }

                    break;
            }
        }

    }

    @Override
    public void onDialog(Message msg) {

        // Message 1028 carries the tag of the dialog that raised it in DIALOG_FLAG, and that tag
        // picks the action. Both 1028 and 1030 re-enable the back icon that onClick disabled.
        switch (msg.what){
            case 1028:

                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);

                if(1052 ==msg.getData().getInt("DIALOG_FLAG",0)) {
                    //自动登陆
                    login();
                }else if(1026==msg.getData().getInt("DIALOG_FLAG",0)) {
                    //退出登陆
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    this.finish();
                }else if(msg.getData().getInt("DIALOG_FLAG",0)==1051){

                    //退出登陆
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    this.finish();
                }else if(1027==msg.getData().getInt("DIALOG_FLAG",0)) {
                    //返回开始页面
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    // Going back to the start page also clears the login data through LoginOutUtil
                    // before the list of activities is closed.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    this.finish();
                }

                break;
            case 1032:
                item_birth.setTextClickable(true);
                // The birth row is made clickable again even when no date came back; an empty
                // Bundle leaves the shown text as it was.
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    item_birth.setTextShow(msg.getData().getString("DATA_REMARK", ""));
                }
                break;
            case 1034:
                item_nationality.setTextClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    // The country code is kept for the request, while the name and the flag
                    // drawable from DATA_PATH are only shown.
                    nationalityCode = msg.getData().getString("DATA_CODE", "");
                    item_nationality.setTextShow(msg.getData().getString("DATA_NAME", ""));
                    item_nationality.setTextFlag(this.getResources().getDrawable(msg.getData().getInt("DATA_PATH")));
                }
                break;
            case 1030:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
        }

    }

    /**
     * Logs in again with the stored mobile number and the password saved under that number plus
     * "LOGIN_PASSWORD", falling back to "1" when none is stored; the reply arrives in onPostGet as
     * 1051.
     */
    private void login() {
        LoadingDialog.showDialog(this);
        String psw = PreferencesUtils.getString(this, UserInfo.getInfo().getMobileWithCountryCode() + "LOGIN_PASSWORD", "1");
        HttpConnect.login(UserInfo.getInfo().getMobileWithCountryCode(), psw, this, 1051);
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode, Intent data){

        switch (requestCode){
            case 1034:
                item_nationality.setTextClickable(true);
                // Same nationality update as message 1034 in onDialog, but only when the result is
                // OK and the extras carry DIALOG_FLAG 1.
                if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()) {
                    if (1 == data.getExtras().getInt("DIALOG_FLAG", 0)) {
                        nationalityCode = data.getExtras().getString("DATA_CODE", "");
                        item_nationality.setTextShow(data.getExtras().getString("DATA_NAME", ""));
                        item_nationality.setTextFlag(this.getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode,resultCode,data);
                break;
        }
    }

    @Override
    public void onItemClick(ClickItem clickItem) {
        // Only TEXT rows are handled here. Birth opens the date picker and nationality opens the
        // country search, with the keyboard hidden first; both report back through onDialog.
        switch (clickItem.clickViewId){
            case TEXT:
                switch (clickItem.clickViewFlag){
                    case BIRTH:
                        Util.keyboardHide(OpenAccountBaseInfoAddressActivity.this, item_birth);
                        DateDialog dateDialog = new DateDialog(this, this);
                        dateDialog.showDatePickDialog();
                        break;
                    case NATIONALITY:
                        Util.keyboardHide(OpenAccountBaseInfoAddressActivity.this, item_nationality);
                        SearchCountryDialog searchCountryDialog=new SearchCountryDialog(this,this);
                        searchCountryDialog.showDialog();
                        break;
                }
                break;
        }
    }
}
