/*
 * Builds a row from the layout_main_item resource with an icon, a title and an optional status
 * label. XML attributes configure it first, and the setters change it later. The constructors
 * chain down to the four-argument one, which seeds the fields and calls init. init inflates the
 * row, applies the styled attributes and adds the row as this view's only child. The setters act
 * on the child views found in init, so they work only after construction, and most of them also
 * record the value in the matching field.
 */
package com.dalrevex.cash.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevex.cash.R;

public class MainItemLayout extends RelativeLayout {
    private int iconId;//图标
    private int backgroundId;//背景
    private String titleTxt;//标题
    private boolean isShowStatus;//显示状态
    private int statusBg;//状态背景
    private String statusTxt;//状态文字
    private int statusColor;//状态字体颜色
    Context context;
    ImageView img_icon;
    TextView tv_main_layout_title,tv_main_layout_status;

    public MainItemLayout(@NonNull Context context) {
        this(context,null);
    }
    public MainItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }
    public MainItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }
    /**
     * The sentinel values set here are replaced at once by init, which reads every field from the
     * attributes except backgroundId.
     */
    public MainItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        this.iconId = -1;
        this.backgroundId = -1;
        this.titleTxt = "";
        this.statusBg = -1;
        this.statusTxt = "";
        this.statusColor = -1;
        init(attrs);
    }

    private void init(AttributeSet attrs){
        // Inflated without a parent, so the XML root's layout parameters are not applied; the row
        // is attached to this layout by addView at the end of init.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_main_item, null, true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MainItemLayout);
        // Attributes are read by position in the MainItemLayout styleable array. An unset icon
        // falls back to the launcher icon and an unset status background to bg_alpha, so both
        // later > 0 checks pass by default. Unset strings come back null and show as empty text.
        iconId = array.getResourceId(0,R.mipmap.ic_launcher);
        titleTxt = array.getString(7);
        isShowStatus = array.getBoolean(1,false);
        statusBg = array.getResourceId(2,R.drawable.bg_alpha);
        statusTxt = array.getString(4);
        statusColor = array.getColor(3,-1);

        img_icon = root.findViewById(R.id.iv_main_layout_icon);
        if(iconId > 0){
            img_icon.setImageResource(iconId);
        }
        tv_main_layout_title = root.findViewById(R.id.tv_main_layout_title);
        tv_main_layout_title.setText(titleTxt);
        tv_main_layout_status = root.findViewById(R.id.tv_main_layout_status);
        if(isShowStatus){
            tv_main_layout_status.setVisibility(VISIBLE);
        }else {
            tv_main_layout_status.setVisibility(GONE);
        }
        if(statusBg > 0){
            tv_main_layout_status.setBackgroundResource(statusBg);
        }
        // An unset attribute fails this test and keeps the layout's text color.
        if(array.hasValue(3)){
            tv_main_layout_status.setTextColor(statusColor);
        }
        tv_main_layout_status.setText(statusTxt);

        this.addView(root);
        array.recycle();
    }

    /**
     * Values of zero or less are ignored, and an exception while loading the resource is
     * swallowed, leaving the previous image.
     */
    public void setIconId(int iconId) {
        this.iconId = iconId;
        if(iconId > 0){
            try {
                img_icon.setImageResource(iconId);
            } catch (Exception e) {
            }
        }
    }
    public void setTitle(String s) {
        tv_main_layout_title.setText(s);
    }
    public void setTitle(int s) {
        tv_main_layout_title.setText(s);
    }
    public void setShowStatus(boolean showStatus) {
        isShowStatus = showStatus;
        if(isShowStatus){
            tv_main_layout_status.setVisibility(VISIBLE);
        }else {
            tv_main_layout_status.setVisibility(GONE);
        }
    }
    public void setStatusBg(int statusBg) {
        this.statusBg = statusBg;
        if(statusBg > 0){
            try {
                tv_main_layout_status.setBackgroundResource(statusBg);
            }catch (Exception e){ }
        }
    }
    public void setStatusTxt(int s) {
        tv_main_layout_status.setText(s);
    }
    public void setStatusTxt(String s) {
        tv_main_layout_status.setText(s);
    }
    /**
     * Reads the text currently on the status view rather than the statusTxt field, so it reflects
     * later setStatusTxt calls.
     */
    public String getStatusTxt() {
        return tv_main_layout_status.getText().toString();
    }
    /**
     * The XML attribute is a color value, but this argument is a color resource ID resolved
     * through the context's resources; IDs of zero or less are ignored.
     */
    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
        if(statusColor > 0){
            try {
                tv_main_layout_status.setTextColor(context.getResources().getColor(statusColor));
            }catch (Exception e){ }
        }
    }

}
