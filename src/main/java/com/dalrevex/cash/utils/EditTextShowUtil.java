/*
 * Moves a field's placeholder hint into a separate label TextView while the field has focus or
 * holds text, and back when it has neither. Each EditText constructor registers a focus listener
 * and a text watcher that update focusFlag and inputFlag and then call showHint, which uses
 * hintFlag to know whether the hint currently sits in the label. Two variants also show or clear a
 * check-mark icon on the label, and one hides an error view when text is entered; the TextView
 * constructor only mirrors that view's hint into the label. Static helpers set the icon and write
 * an error message built from a language string.
 */
package com.dalrevex.cash.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevex.cash.R;

public class EditTextShowUtil {

    /**
     * errorText and textView stay null unless a constructor that takes them is used; showHint only
     * touches hintText and editText.
     */
    TextView hintText, errorText, textView;


    EditText editText;

    /**
     * inputFlag means the field holds non-empty text, hintFlag that the hint has been moved into
     * hintText, and focusFlag that the field has focus; showHint reads all three.
     */
    boolean inputFlag = false;
    boolean hintFlag = false;
    boolean focusFlag = false;

    public EditTextShowUtil(TextView hintText, EditText editText) {
        this.hintText = hintText;
        this.editText = editText;

        // setOnFocusChangeListener replaces any focus listener set earlier on this EditText, and
        // one set later will replace this one, which stops the flag updates.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                focusFlag = hasFocus;
                showHint();
            }
        });

        // Text watchers are added rather than replaced, so this one runs alongside any others on
        // the field.
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString()))
                    inputFlag = false;
                else
                    inputFlag = true;
                showHint();
            }
        });
    }


    public EditTextShowUtil(TextView hintText, EditText editText, boolean showCorrect) {
        this.hintText = hintText;
        this.editText = editText;

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                focusFlag = hasFocus;
                showHint();
            }
        });

        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field clears the label's icon and any non-empty text shows the check
                // mark, but only when showCorrect is true.
                if (StringUtil.isEmpty(s.toString())){
                    inputFlag = false;
                    if (showCorrect)
                        EditTextShowUtil.hintCorrectly(hintText);
                }
                else{
                    inputFlag = true;
                    if (showCorrect){
                        EditTextShowUtil.showCorrectly(hintText);
                    }
                }
                showHint();
            }
        });
    }

    public EditTextShowUtil(TextView hintText, EditText editText, boolean showCorrect, TextView errorText) {
        this.hintText = hintText;
        this.editText = editText;
        this.errorText = errorText;

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                focusFlag = hasFocus;
                showHint();
            }
        });

        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString())){
                    inputFlag = false;
                    if (showCorrect)
                        EditTextShowUtil.hintCorrectly(hintText);
                }
                else{
                    inputFlag = true;
                    if (showCorrect) {
                        EditTextShowUtil.showCorrectly(hintText);

                        // The error view is hidden only when showCorrect is true; with it false
                        // errorText is left as it is.
                        errorText.setVisibility(View.INVISIBLE);
                    }
                }
                showHint();
            }
        });
    }

    /**
     * Only a text watcher is set here, so the flags and showHint stay unused; the label shows
     * textView's hint while textView has text and is blank when it is empty.
     */
    public EditTextShowUtil(TextView hintText, TextView textView) {
        this.hintText = hintText;
        this.textView = textView;

        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString())) {
                    EditTextShowUtil.this.hintText.setText("");
                }else{
                    EditTextShowUtil.this.hintText.setText(EditTextShowUtil.this.textView.getHint());
                }

            }
        });
    }

    /**
     * Focus on an empty field takes the first branch and moves the hint into the label. Losing
     * focus while still empty takes the second branch and restores it. Text set by code without
     * focus takes the third branch. Losing focus with text keeps the label, because the second
     * branch needs inputFlag false.
     */
    private void showHint() {
        if (focusFlag && !hintFlag) {
            hintFlag = true;
            hintText.setText(editText.getHint());
            editText.setHint("");
        } else if (!focusFlag && !inputFlag && hintFlag) {
            // The hint is restored from the label's current text, so anything else written into
            // hintText in the meantime becomes the field's hint.
            editText.setHint(hintText.getText());
            hintText.setText("");
            hintFlag = false;
        }else if (!hintFlag && inputFlag){
            hintFlag = true;
            hintText.setText(editText.getHint());
            editText.setHint("");
        }
    }

    public static void showCorrectly(TextView textView){
        // The drawable goes in the start (left) position; the zeros leave the other three
        // positions empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.input_icon_entered_correctly,0,0,0);
    }

    public static void hintCorrectly(TextView textView){
        textView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
    }

    /**
     * 设置错误提示
     * @param context
     * @param errorText  错误提示view
     * @param editText  representText为空的时候，用它的hint作错误提示
     * @param representText  不为空的时候，用它的文字作错误提示
     */
    public static void setError(Context context, TextView errorText,  EditText editText,  TextView representText){
        // Uses representText's trimmed text, or the EditText hint when that is empty, lower-cases
        // it and puts it in place of XXXX in the universal_error_input_1 string, e.g. a hint
        // "Email" inserts "email". Any exception, such as from a null hint, is swallowed before
        // the error view is touched.
        try {
            String representStr = "";
            if (StringUtil.isEmpty(representText.getText().toString().trim())) {
                representStr = editText.getHint().toString().trim();
            }else {
                representStr = representText.getText().toString().trim();
            }

            if (!StringUtil.isEmpty(representStr)) {
                representStr = representStr.toLowerCase();
            }

            errorText.setText(LanguageReadUtil.getString(context, "universal_error_input_1").replace("XXXX", representStr));

            errorText.setVisibility(View.VISIBLE);
        }catch (Exception e){

        }
    }

    /**
     * 设置错误提示
     * @param context
     * @param errorText  错误提示view
     * @param editText  representText为空的时候，用它的hint作错误提示
     * @param representText  不为空的时候，用它的文字作错误提示
     */
    public static void setErrorNoHandler(Context context, TextView errorText,  EditText editText,  TextView representText){
        // Same as setError, except the inserted text keeps its original case.
        try {
            String representStr = "";
            if (StringUtil.isEmpty(representText.getText().toString().trim())) {
                representStr = editText.getHint().toString().trim();
            }else {
                representStr = representText.getText().toString().trim();
            }

            errorText.setText(LanguageReadUtil.getString(context, "universal_error_input_1").replace("XXXX", representStr));

            errorText.setVisibility(View.VISIBLE);
        }catch (Exception e){

        }
    }

}
