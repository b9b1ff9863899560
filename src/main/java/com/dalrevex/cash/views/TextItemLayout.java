/*
 * Builds a labelled selection field from layout_text_item: a label, a display text that acts as
 * the clickable selector, an optional icon and flag image, and an error line. XML attributes seed
 * it in init. Callers then set the chosen text, which marks the field as filled through isFlag.
 * setError and hintError switch between the red error background and the normal selector
 * background, and showCorrectly sets the flag and clears the error in one step.
 */
package com.dalrevex.cash.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevex.cash.R;
import com.dalrevex.cash.classes.ClickItem;
import com.dalrevex.cash.listeners.OnItemClickListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.PhoneInfoUtil;
import com.dalrevex.cash.utils.StringUtil;

public class TextItemLayout extends LinearLayout {
    int iconId;
    Context context;
    ImageView img_icon, img_flag;
    TextView tv_error, tv_hint, tv_show;
    String textHintTxt;
    /**
     * True once a value has been shown; callers read it through isFlag to tell whether a selection
     * was made.
     */
    boolean isFlag = false;

    public TextItemLayout(Context context) {
        this(context, null);
    }

    public TextItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TextItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_text_item, null, true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextItemLayout);
        // Attributes are read by position in the TextItemLayout styleable array; unset strings
        // come back null and an unset icon comes back as -1.
        String showTxt = array.getString(5);
        iconId = array.getResourceId(4,-1);
        textHintTxt = array.getString(3);
        String showHint = array.getString(0);
        img_icon = root.findViewById(R.id.img_layout_text_item_picture);
        img_flag = root.findViewById(R.id.img_layout_text_item_flag);
        tv_error = root.findViewById(R.id.tv_layout_text_item_error);
        tv_hint = root.findViewById(R.id.tv_layout_text_item_hint);
        tv_show = root.findViewById(R.id.tv_layout_text_item_show);
        if (!StringUtil.isEmpty(textHintTxt)) {
            tv_hint.setText(textHintTxt);
        }
        if (!StringUtil.isEmpty(showHint)) {
            tv_show.setHint(showHint);
        } else {
            // With no explicit display hint, one is built from the localized universal_select
            // template by replacing XXXX with the lowercased label; for example, a label of "Bank"
            // puts "bank" in place of XXXX.
            if (!StringUtil.isEmpty(textHintTxt)) {
                String s = textHintTxt.toLowerCase();
                tv_show.setHint(LanguageReadUtil.getString(context, "universal_select").replace("XXXX", s));
            }
        }
        if(!StringUtil.isEmpty(showTxt)){
            setTextShow(showTxt);
        }
        // The icon keeps the layout's default visibility unless a positive resource ID was given.
        if(iconId>0){
            img_icon.setImageResource(iconId);
            img_icon.setVisibility(VISIBLE);
        }
        this.addView(root);
        array.recycle();
    }

    public boolean isFlag() {
        return isFlag;
    }

    public void setTextClickable(boolean clickable) {
        tv_show.setClickable(clickable);
    }

    /**
     * Both the label and the derived display hint change; s is lowercased for the hint, so a null
     * value throws.
     */
    public void setTextHint(String s) {
        tv_hint.setText(s);
        tv_show.setHint(LanguageReadUtil.getString(context, "universal_select").replace("XXXX", s.toLowerCase()));
    }

    /**
     * A resource text always counts as a filled value, even when the string it names is empty.
     */
    public void setTextShow(int s) {
        tv_show.setText(s);
        showCorrectly();
    }

    /**
     * Empty text only clears the filled flag and leaves any shown error as it is.
     */
    public void setTextShow(CharSequence s) {
        tv_show.setText(s);
        if (!StringUtil.isEmpty(s.toString())) {
            showCorrectly();
        } else {
            hintCorrectly();
        }

    }

    public String getTextShow() {
        return tv_show.getText().toString().trim();
    }

    public String getTextHint() {
        try {
            return tv_hint.getText().toString().trim();
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * A non-null drawable shows the flag and indents the text to make room for it. Null hides the
     * flag and removes the left padding; the vertical padding is the same either way.
     */
    public void setTextFlag(Drawable drawable){
        if(drawable!=null){
            img_flag.setImageDrawable(drawable);
            img_flag.setVisibility(VISIBLE);
            tv_show.setPadding(PhoneInfoUtil.setWidth("48"),PhoneInfoUtil.setHeight("5"),0,PhoneInfoUtil.setHeight("5"));
        }else {
            img_flag.setVisibility(GONE);
            tv_show.setPadding(0,PhoneInfoUtil.setHeight("5"),0,PhoneInfoUtil.setHeight("5"));
        }
    }

    /**
     * When a listener is present, each click disables further clicks on the text, so callers
     * re-enable it with setTextClickable(true); with a null listener, clicks do nothing.
     */
    public void setTextOnClick(ClickItem.ClickViewFlag flag, OnItemClickListener itemClickListener) {
        tv_show.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    tv_show.setClickable(false);
                    ClickItem item = new ClickItem();
                    item.clickViewId = ClickItem.ClickViewId.TEXT;
                    item.clickViewFlag = flag;
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }

    private void showUtil() {
        tv_show.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isEmpty(editable.toString())) {
                    tv_hint.setText("");
                } else {
                    tv_hint.setText(tv_show.getHint());
                }
            }
        });
    }

    public void showCorrectly() {
        isFlag = true;
        hintError();
    }

    public void setIconShow(int i) {
        img_icon.setVisibility(i);
    }

    public void hintCorrectly() {
        isFlag = false;
    }

    /**
     * The message names the field by its label, or by the display hint when the label is empty.
     * That name is lowercased and put into the universal_error_select_1 template in place of XXXX.
     * Any exception is swallowed.
     */
    public void setError() {
        try {
            String s = tv_hint.getText().toString().trim();
            if (StringUtil.isEmpty(s)){
                s = tv_show.getHint().toString().trim();
            }
            if (!StringUtil.isEmpty(s)){
                s = s.toLowerCase();
            }

            tv_error.setText(LanguageReadUtil.getString(context, "universal_error_select_1").replace("XXXX", s));
            tv_error.setVisibility(VISIBLE);
            tv_show.setBackgroundResource(R.drawable.bg_card_gray_f5_stroke_red_f5_r8);
        } catch (Exception e) {
        }
    }

    public void setError(int s) {
        try {
            tv_error.setText(s);
            tv_error.setVisibility(VISIBLE);
            tv_show.setBackgroundResource(R.drawable.bg_card_gray_f5_stroke_red_f5_r8);
        } catch (Exception e) {
        }
    }

    public void setError(String s) {
        try {
            tv_error.setText(s);
            tv_error.setVisibility(VISIBLE);
            tv_show.setBackgroundResource(R.drawable.bg_card_gray_f5_stroke_red_f5_r8);
        } catch (Exception e) {
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the error line's space, so clearing an error does not shift
     * the rows below.
     */
    public void hintError() {
        tv_error.setVisibility(INVISIBLE);
        tv_show.setBackgroundResource(R.drawable.selector_card_gray_purple_r8);
    }

    public TextView getTextView() {
        return tv_show;
    }
}
