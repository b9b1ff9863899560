/*
 * Lets the user choose between camera and gallery (or a scan option) for a picture, and hands the
 * choice to OpenCameraOrPictureUtil.openFileChooser along with the pending ValueCallback<Uri>.
 * Here the codes are 0 for camera and 1 for gallery, which differ from the codes used with
 * OpenCameraOrFileUtil. Three AlertDialog list variants and one bottom-sheet variant share the
 * whichSelect field. Where present, the dataType argument goes to the handler unchanged. One list
 * variant instead starts ScanIdCardActivity for a result, which is why the context must be an
 * Activity. Cancel notifies the OnDialogListener with a Message whose what is 1030.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.ui.activities.ScanIdCardActivity;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.OpenCameraOrPictureUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class SelectUpdateTypeDialog {
    /**
     * Typed as Activity rather than Context because startActivityForResult is called on it, so the
     * scan result comes back to this Activity.
     */
    Activity mContext;
    OnDialogListener mListener;
    AlertDialog mDialog;
    Dialog dialog;
    /**
     * Choice code. In the list dialogs it equals the tapped row index, defaulting to 0 for the
     * preselected first row. Only clicks set it, it is not reset when a dialog is shown, and in
     * this class it is only ever 0 or 1.
     */
    int whichSelect = 0;

    public SelectUpdateTypeDialog(Activity context, OnDialogListener listener){
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * List dialog with camera at index 0 and gallery at index 1 and no dataType. Confirm calls the
     * two-argument openFileChooser.
     */
    public void showChooseNumDialog(ValueCallback<Uri> mUploadMessage, OpenCameraOrPictureUtil mUploadHandler){

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(LanguageReadUtil.getString(mContext, "update_picture_title"));

        String[] items = {
                LanguageReadUtil.getString(mContext, "update_picture_camera"),
                LanguageReadUtil.getString(mContext, "update_picture_picture")
        };

        // items[0]，默认选中第一个按钮
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which){
                whichSelect = which;
            }
        });

        builder.setPositiveButton(LanguageReadUtil.getString(mContext, "universal_confirm"), new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which){
                // Dismissing first also runs the dismiss listener registered below; the chooser is
                // then opened with the selected row.
                try{
                    if(mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                }catch (Exception e){
                }
                mUploadHandler.openFileChooser(mUploadMessage,whichSelect);
            }
        });
        builder.setNegativeButton(LanguageReadUtil.getString(mContext, "universal_cancel"), new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which){
                try{
                    if(mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                }catch (Exception e){
                }
                if(mListener != null){
                    Message message=new Message();
                    message.what = 1030;
                    mListener.onDialog(message);
                }
            }
        });
        mDialog = builder.create();
        // Fires on every dismissal of this dialog, whichever button caused it.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(mListener != null){
                    Message message=new Message();
                    message.what = 1030;
                    mListener.onDialog(message);
                }
            }
        });
        mDialog.setCancelable(false);
        try {
            // Show and the button colouring share one try, so if show throws the colouring is
            // skipped. getButton returns the buttons only after show has built them.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
            // 修改按钮颜色
            mDialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.purple_79));
            mDialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.purple_79));
        } catch (Exception e) {
        }
    }

    /**
     * Same camera/gallery list as above, but dataType goes to the three-argument openFileChooser.
     * No dismiss listener is set, so only cancel reports 1030.
     */
    public void showChooseNumDialog1(ValueCallback<Uri> mUploadMessage, OpenCameraOrPictureUtil mUploadHandler, int dataType) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(LanguageReadUtil.getString(mContext, "update_picture_title"));

        String[] items = {
                LanguageReadUtil.getString(mContext, "update_picture_camera"),
                LanguageReadUtil.getString(mContext, "update_picture_picture")
        };

        // items[0]，默认选中第一个按钮
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Example: tapping gallery sets 1, and confirming then calls
                // openFileChooser(callback, 1, dataType).
                whichSelect = which;
            }
        });

        builder.setPositiveButton(LanguageReadUtil.getString(mContext, "universal_confirm"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                mUploadHandler.openFileChooser(mUploadMessage, whichSelect, dataType);
            }
        });
        builder.setNegativeButton(LanguageReadUtil.getString(mContext, "universal_cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception e) {
                }

                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1030;
                    mListener.onDialog(message);
                }
            }
        });

        mDialog = builder.create();
        // Not cancelable, so the two buttons are the only way to close it.
        mDialog.setCancelable(false);
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
            // 修改按钮颜色
            mDialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.purple_79));
            mDialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.purple_79));
        } catch (Exception e) {
        }
    }

    // 身份证上传选择“分为相机和扫描上传”
    public void showCameraScanDialog(ValueCallback<Uri> mUploadMessage, OpenCameraOrPictureUtil mUploadHandler, int dataType) {
        // The second row here is a scan option, so index 1 does not mean gallery in this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(LanguageReadUtil.getString(mContext, "update_picture_title"));

        String[] items = {
                LanguageReadUtil.getString(mContext, "update_picture_camera"),
                LanguageReadUtil.getString(mContext, "update_picture_scan")
        };
        
        // items[0]，默认选中第一个按钮
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                whichSelect = which;
            }
        });

        builder.setPositiveButton(LanguageReadUtil.getString(mContext, "universal_confirm"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                // Index 1 bypasses the upload handler and the pending callback. It starts the scan
                // screen for a result with request code 1063 and DATA_TYPE set to dataType plus
                // one; for example, dataType 0 sends DATA_TYPE 1.
                if (whichSelect == 1) {
                    // 扫描身份证照片
                    mContext.startActivityForResult(new Intent()
                            .setClass(mContext, ScanIdCardActivity.class)
                            .putExtra("DATA_TYPE", dataType + 1), 1063);
                } else {
                    // whichSelect can only be 0 (camera) here, so this passes 0 with the caller's
                    // dataType.
                    mUploadHandler.openFileChooser(mUploadMessage, whichSelect, dataType);
                }
            }
        });
        builder.setNegativeButton(LanguageReadUtil.getString(mContext, "universal_cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                // Like showChooseNumDialog1, this dialog has no dismiss listener, so cancel is the
                // only path that notifies the listener.
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1030;
                    mListener.onDialog(message);
                }
            }
        });

        mDialog = builder.create();
        mDialog.setCancelable(false);
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
            // 修改按钮颜色
            mDialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.purple_79));
            mDialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.purple_79));
        } catch (Exception e) {
        }
    }

    /**
     * Bottom-sheet overload of showChooseNumDialog that takes dataType. Unlike
     * SelectUpdateFileDialog's sheets, it leaves layout_file and layout_camera at their layout
     * defaults. It uses the same codes as the list dialogs: camera 0, gallery 1.
     */
    public void showChooseNumDialog(ValueCallback<Uri> mUploadMessage, OpenCameraOrPictureUtil mUploadHandler, int dataType) {
        dialog = new Dialog(mContext, R.style.BottomInAndOutTheme);
        dialog.setContentView(R.layout.dialog_update_select);

        TextView btnCamera = dialog.findViewById(R.id.tv_update_camera);
        btnCamera.setText(LanguageReadUtil.getString(mContext, "update_picture_camera"));
        // 相机
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                whichSelect = 0;
                // The handler is called before dismissing. No dismiss listener is set, so picking
                // a source sends no message.
                mUploadHandler.openFileChooser(mUploadMessage, whichSelect, dataType);
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });

        // 选择相册
        TextView btnAlbum = dialog.findViewById(R.id.tv_update_album);
        btnAlbum.setText(LanguageReadUtil.getString(mContext, "update_picture_picture"));
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gallery is 1 here, while SelectUpdateFileDialog sends 0 for album to its own
                // handler.
                whichSelect = 1;
                mUploadHandler.openFileChooser(mUploadMessage, whichSelect, dataType);
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });

        // 取消
        TextView btnDis = dialog.findViewById(R.id.tv_update_cancel);
        btnDis.setText(LanguageReadUtil.getString(mContext, "universal_cancel"));
        btnDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                }
                // Only cancel reports 1030 from this sheet.
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1030;
                    mListener.onDialog(message);
                }
            }
        });

        dialog.setCancelable(false);
        // Anchors the sheet to the bottom, full width and content height; the attributes apply
        // only once set back on the window.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        try {
            // Density is re-applied just before show. An exception from either call leaves the
            // sheet unshown and the listener is not told.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            dialog.show();
        } catch (Exception e) {
        }
    }
}
