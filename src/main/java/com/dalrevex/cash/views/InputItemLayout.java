/*
 * Compound form field that inflates an input row holding a label, edit box, error line, icon and
 * check box, and configures it from XML attributes. init reads the styled attributes once, sets
 * the length limit, input type, label and placeholder, then adds the row to itself. Callers then
 * work through setters that mostly forward to the inner EditText, and through error methods that
 * toggle the error line and swap the edit box background between a red-stroke drawable and the
 * normal selector. showHint reads shared flags to move the placeholder between the edit box and
 * the label.
 */
package com.dalrevex.cash.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.StringUtil;

public class InputItemLayout extends LinearLayout {
    EditText et_input;
    TextView tv_hint;
    TextView tv_error;
    CheckBox cb_choose;
    ImageView img_icon;
    int iconId;
    int cb_button;
    int inputType;
    /**
     * Marker set by showCorrectly and cleared by hintCorrectly; within this class only isFlag()
     * reads it.
     */
    boolean isFlag = false;
    boolean inputFlag = false;
    /**
     * True while the placeholder text has been moved into tv_hint; focusFlag and inputFlag record
     * focus and non-empty text for showHint.
     */
    boolean hintFlag = false;
    boolean focusFlag = false;
    Context context;

    public InputItemLayout(Context context) {
        this(context, null);
    }

    public InputItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public InputItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.context = context;
        this.init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflated without a parent and attached afterwards with addView, so the whole row becomes
        // one child of this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_input_item, null, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InputItemLayout);
        // indices into R.styleable.InputItemLayout
        iconId = ta.getResourceId(10, -1);
        cb_button = ta.getResourceId(4, -1);
        String title = ta.getString(9);
        String input = ta.getString(0);
        inputType = ta.getInt(3, InputType.TYPE_CLASS_TEXT);
        img_icon = view.findViewById(R.id.img_layout_input_item_picture);
        cb_choose = view.findViewById(R.id.cb_layout_input_item_choose);
        tv_error = view.findViewById(R.id.tv_layout_input_item_error);
        tv_hint = view.findViewById(R.id.tv_layout_input_item_hint);
        et_input = view.findViewById(R.id.et_layout_input_item_input);
        // With horizontal scrolling off, long input wraps onto further lines instead of sliding
        // sideways.
        et_input.setHorizontallyScrolling(false);
        et_input.setVerticalScrollBarEnabled(false);
        int length = ta.getInt(1, -1);
        // A missing or non-positive length leaves the edit box unlimited; a value of 11 caps input
        // at 11 characters.
        if(length > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(length)};
            et_input.setFilters(filters);
        }

        et_input.setInputType(inputType);
        if (!StringUtil.isEmpty(title)) {
            tv_hint.setText(title);
        }
        if (!StringUtil.isEmpty(input)) {
            et_input.setHint(input);
        } else {
            if (!StringUtil.isEmpty(title)) {
                String str = title.toLowerCase();
                et_input.setHint(LanguageReadUtil.getString(context, "universal_enter")
                        .replace("XXXX", str));
            }
        }
        // The icon needs a resource id above 0 and the check box any id above the -1 default;
        // otherwise each keeps the visibility set in the layout.
        if (iconId > 0) {
            img_icon.setImageResource(iconId);
            img_icon.setVisibility(VISIBLE);
        }

        if (cb_button > -1) {
            cb_choose.setButtonDrawable(cb_button);
            cb_choose.setVisibility(VISIBLE);
        }
        this.addView(view);
        ta.recycle();
    }

    /**
     * 获取EditText内部文本内容
     *
     * @return
     */
    public String getEditText() {
        // Returns "" instead of the editor's text whenever StringUtil judges that text empty.
        if (StringUtil.isEmpty(et_input.getText().toString())) {
            return "";
        } else {
            return et_input.getText().toString();
        }
    }

    /*
     * 设置InputType
     */
    public void setInputType(int InputType) {
        this.inputType = InputType;
        et_input.setInputType(this.inputType);
    }

    public EditText getEditView() {
        return et_input;
    }

    public void setTypeface(Typeface typeface) {
        et_input.setTypeface(typeface);
    }

    @Override
    public void setFocusable(boolean isFlag) {
        et_input.setFocusable(isFlag);
    }

    /**
     * 更改光标
     *
     * @param index 文本光标的位置
     */
    public void setSelection(int index) {
        // Clamps the index into 0..length before moving the cursor: with 5 characters, 9 becomes 5
        // and -2 becomes 0.
        if (index > et_input.getText().toString().length()) {
            index = et_input.getText().toString().length();
        } else if (index < 0) {
            index = 0;
        }
        et_input.setSelection(index);
    }

    /**
     * Moves the placeholder up into tv_hint when the field gains focus or holds text, overwriting
     * any title there. It moves the placeholder back when focus is lost with the field empty.
     * hintFlag stops a second move from copying the already cleared hint. Example: focusing an
     * empty field hinted "Enter name" shows that text as the label, and leaving it still empty
     * restores the hint.
     */
    private void showHint() {
        if (focusFlag && !hintFlag) {
            hintFlag = true;
            tv_hint.setText(et_input.getHint());
            et_input.setHint("");
        } else if (!focusFlag && !inputFlag && hintFlag) {
            et_input.setHint(tv_hint.getText());
            tv_hint.setText("");
            hintFlag = false;
        } else if (!hintFlag && inputFlag) {
            hintFlag = true;
            tv_hint.setText(et_input.getHint());
            et_input.setHint("");
        }
    }

    /**
     * 设置Hint文本内容
     *
     * @param Hint
     */
    public void setHint(String Hint) {
        tv_hint.setText(Hint);
        // Hint must be non-null because toLowerCase is called on it; the label keeps the given
        // case while the placeholder gets the lowercased form.
        et_input.setHint(LanguageReadUtil.getString(context, "universal_enter").replace("XXXX", Hint.toLowerCase()));
    }

    /**
     * 设置title文本内容
     *
     * @param Title
     */
    public void setTitle(String Title) {
        tv_hint.setText(Title);
    }

    /**
     * Installs a focus listener and a text watcher that update focusFlag and inputFlag, then call
     * showHint so the placeholder follows focus and content.
     */
    private void showUtil() {
        et_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                focusFlag = hasFocus;
                showHint();
            }
        });

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The result decides whether losing focus puts the placeholder back.
                if (StringUtil.isEmpty(s.toString())) {
                    inputFlag = false;
                } else {
                    inputFlag = true;
                }
                showHint();
            }
        });
    }

    public void showCorrectly() {
        isFlag = true;
        // Marking the field correct also hides any visible error.
        this.hintError();
    }

    public void hintCorrectly() {
        // Clears the marker only; error text and background stay as they are.
        isFlag = false;
    }


    public boolean isFlag() {
        return isFlag;
    }

    public void setError() {
        try {
            // Uses the label, or the placeholder when the label is empty, lowercased, in place of
            // XXXX in "universal_error_input_1". An empty label with a null placeholder throws
            // inside the try, and the catch leaves the error hidden.
            String et_info = tv_hint.getText().toString().trim();
            if (StringUtil.isEmpty(et_info)) {
                et_info = et_input.getHint().toString().trim();
            } else {
                et_info = tv_hint.getText().toString().trim();
            }
            if (!StringUtil.isEmpty(et_info)) {
                et_info = et_info.toLowerCase();
            }
            tv_error.setText(LanguageReadUtil.getString(context, "universal_error_input_1")
                    .replace("XXXX", et_info));
            tv_error.setVisibility(VISIBLE);
            et_input.setBackgroundResource(R.drawable.bg_card_gray_f5_stroke_red_f5_r8);
        } catch (Exception e) {
        }
    }

    public void setErrorNoHandler() {
        try {
            // Builds the same message as setError(), but keeps the field name's original case.
            String et_info = tv_hint.getText().toString().trim();
            if (StringUtil.isEmpty(et_info)) {
                et_info = et_input.getHint().toString().trim();
            } else {
                et_info = tv_hint.getText().toString().trim();
            }
            tv_error.setText(LanguageReadUtil.getString(context, "universal_error_input_1")
                    .replace("XXXX", et_info));
            tv_error.setVisibility(VISIBLE);
            et_input.setBackgroundResource(R.drawable.bg_card_gray_f5_stroke_red_f5_r8);
        } catch (Exception e) {
        }
    }

    public void setErrorNotice(String Notice) {
        try {
            tv_error.setText(Notice);
            tv_error.setVisibility(VISIBLE);
            // Notices show the error line but keep the normal selector background, not the
            // red-stroke one used by the setError variants.
            et_input.setBackgroundResource(R.drawable.selector_card_gray_purple_r8);
        } catch (Exception e) {
        }
    }

    public void setErrorNotice(int Notice) {
        try {
            tv_error.setText(Notice);
            tv_error.setVisibility(VISIBLE);
            et_input.setBackgroundResource(R.drawable.selector_card_gray_purple_r8);
        } catch (Exception e) {
        }
    }

    public void setError(int Error) {
        try {
            tv_error.setText(Error);
            tv_error.setVisibility(VISIBLE);
            et_input.setBackgroundResource(R.drawable.bg_card_gray_f5_stroke_red_f5_r8);
        } catch (Exception e) {
        }
    }

    public void setError(String Error) {
        try {
            tv_error.setText(Error);
            tv_error.setVisibility(VISIBLE);
            et_input.setBackgroundResource(R.drawable.bg_card_gray_f5_stroke_red_f5_r8);
        } catch (Exception e) {
        }
    }

    public void hintError() {
        // INVISIBLE rather than GONE keeps the error line's space, so the layout does not shift
        // when errors appear or clear.
        tv_error.setVisibility(INVISIBLE);
        et_input.setBackgroundResource(R.drawable.selector_card_gray_purple_r8);
    }

    /**
     * 设置Icon的OnClickListener
     *
     * @param listener
     */
    public void setImgIconOnClickLister(OnClickListener listener) {
        img_icon.setOnClickListener(listener);
    }

    public void setImgIconClickable(boolean isClickable) {
        img_icon.setClickable(isClickable);
        img_icon.setEnabled(isClickable);
    }

    public void setImgIconVisibility(int visibility) {
        img_icon.setVisibility(visibility);
    }

    public void setChecked(boolean isChecked) {
        cb_choose.setChecked(isChecked);
    }

    /**
     * 设置CheckBox的OnCheckedChangeListener
     *
     * @param listener
     */
    public void setCheckBoxOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        cb_choose.setOnCheckedChangeListener(listener);
    }

    public void addEditTextTextWatcher(TextWatcher Watcher) {
        et_input.addTextChangedListener(Watcher);
    }

    /*
     * Forward the focus listener to the EditText
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        et_input.setOnFocusChangeListener(listener);
    }

    public void onFocusChange(boolean flag) {
        // Only records the focus state for the next showHint call and does not refresh the
        // placeholder itself.
        focusFlag = flag;
    }

    /*
     * Set the text to display in the editor
     */
    public void setEditText(CharSequence text) {
        // Non-empty text is set with the cursor moved to its end, while null or empty text clears
        // the field.
        if (text != null && !StringUtil.isEmpty(text.toString())) {
            et_input.setText(text);
            et_input.setSelection(et_input.getText().toString().length());
        } else {
            et_input.setText("");
        }
    }

    /*
     * Set the hint to display
     */
    public void setEditHint(CharSequence hint) {
        // hint must be non-null because toString is called on it.
        if (!StringUtil.isEmpty(hint.toString())) {
            et_input.setHint(hint);
        } else {
            et_input.setHint("");
        }
    }
}
