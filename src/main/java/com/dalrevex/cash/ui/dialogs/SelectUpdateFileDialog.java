/*
 * Lets the user pick where an upload comes from and passes the choice to
 * OpenCameraOrFileUtil.openFileChooser together with the pending ValueCallback<Uri>. There are
 * three variants. One is an AlertDialog single-choice list with confirm and cancel. The other two
 * are bottom-anchored custom dialogs built from dialog_update_select, showing either a file/album
 * pair or a camera/album pair. Each variant stores the choice in the shared whichSelect field as a
 * code before calling the handler: 0 for picture/album, 1 for file, 2 for camera. Cancelling
 * always reports back to the OnDialogListener with a Message whose what is 1030.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.OpenCameraOrFileUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class SelectUpdateFileDialog {
    Context mContext;
    OnDialogListener mListener;
    /**
     * Holds the list-style dialog so its button listeners can dismiss it. These listeners run only
     * after create() below has assigned it.
     */
    AlertDialog mDialog;
    /**
     * Holds the most recent bottom-sheet dialog; each bottom-sheet show call overwrites it, and
     * that sheet's click handlers dismiss through this field.
     */
    Dialog dialog;
    /**
     * Choice code handed to openFileChooser. It starts at 0 to match the preselected first list
     * row. Only clicks change it, so it keeps its last value across later show calls.
     */
    int whichSelect = 0;

    public SelectUpdateFileDialog(Context context, OnDialogListener listener){
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * Shows a single-choice list with picture at index 0 and file at index 1, and uses the row
     * index directly as the choice code. Nothing reaches the handler until confirm is pressed.
     */
    public void showChooseNumDialog1(ValueCallback<Uri> mUploadMessage, OpenCameraOrFileUtil mUploadHandler){

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(LanguageReadUtil.getString(mContext, "update_picture_title"));

        String[] items = {
                LanguageReadUtil.getString(mContext, "update_picture_picture"),
                LanguageReadUtil.getString(mContext, "update_picture_file")
        };

        // items[0]，默认选中第一个按钮
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which){
                // Only records the row; the list stays open. Example: tapping the second row sets
                // whichSelect to 1, so a later confirm calls openFileChooser with 1.
                whichSelect = which;
            }
        });

        builder.setPositiveButton(LanguageReadUtil.getString(mContext, "universal_confirm"), new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which){
                // Dismissing here also fires the dismiss listener set below, so confirm reports
                // 1030 to the listener just as cancel does.
                try{
                    if(mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                }catch (Exception e){
                }
                // Uses whichever row was last tapped, or 0 if the user confirmed without touching
                // the list.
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
            }
        });

        mDialog = builder.create();
        // Both buttons close the dialog through dismiss, so this one hook is where every close of
        // this variant is reported.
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
        // The back key and outside taps cannot close it; only the two buttons do.
        mDialog.setCancelable(false);
        try {
            // Re-applies AutoSize's global density to the resources before showing, so the dialog
            // is laid out with the adapted density; failures are ignored.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }
        try {
            // Kept in its own try, so a failed show does not skip the colouring step, which then
            // fails quietly on its own.
            mDialog.show();
        } catch (Exception e) {
        }
        try {
            // 修改按钮颜色
            mDialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.purple_79));
            // AlertDialog creates its buttons during show(), so getButton only returns them after
            // the show call above.
            mDialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.purple_79));
        } catch (Exception e) {
        }
    }

    /**
     * Bottom-sheet variant offering file or album. In the shared dialog_update_select layout it
     * shows layout_file and hides layout_camera.
     */
    public void showChooseNumDialog(ValueCallback<Uri> mUploadMessage, OpenCameraOrFileUtil mUploadHandler){
        dialog = new Dialog(mContext, R.style.BottomInAndOutTheme);
        dialog.setContentView(R.layout.dialog_update_select);
        dialog.findViewById(R.id.layout_file).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.layout_camera).setVisibility(View.GONE);

        TextView btnCamera = dialog.findViewById(R.id.tv_update_file);
        btnCamera.setText(LanguageReadUtil.getString(mContext, "update_picture_file"));
        // 选择文件
        btnCamera.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                whichSelect = 1;
                // The file button sends code 1. The handler is called before the sheet is
                // dismissed, and no message goes to the listener because this Dialog has no
                // dismiss listener.
                mUploadHandler.openFileChooser(mUploadMessage,whichSelect);
                try{
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }
                }catch (Exception e){
                }
            }
        });

        // 选择相册
        TextView btnAlbum = dialog.findViewById(R.id.tv_update_album);
        btnAlbum.setText(LanguageReadUtil.getString(mContext, "update_picture_picture"));
        btnAlbum.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Album sends 0, the same code as the picture row of the list dialog.
                whichSelect = 0;
                mUploadHandler.openFileChooser(mUploadMessage,whichSelect);
                try{
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }
                }catch (Exception e){
                }
            }
        });

        // 取消
        TextView btnDis = dialog.findViewById(R.id.tv_update_cancel);
        btnDis.setText(LanguageReadUtil.getString(mContext, "universal_cancel"));
        btnDis.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                try{
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }
                }catch (Exception e){
                }
                // In this variant only the cancel button reports 1030.
                if(mListener != null){
                    Message message=new Message();
                    message.what = 1030;
                    mListener.onDialog(message);
                }
            }
        });

        dialog.setCancelable(false);
        // Anchors the window to the bottom edge, full width and as tall as its content. The edited
        // attributes must be written back with setAttributes to take effect.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Same bottom sheet with the other half of the layout shown: camera and album instead of file
     * and album.
     */
    public void showCameraAndAlbum(ValueCallback<Uri> mUploadMessage, OpenCameraOrFileUtil mUploadHandler){
        dialog = new Dialog(mContext, R.style.BottomInAndOutTheme);
        dialog.setContentView(R.layout.dialog_update_select);
        dialog.findViewById(R.id.layout_file).setVisibility(View.GONE);
        dialog.findViewById(R.id.layout_camera).setVisibility(View.VISIBLE);

        TextView btnCamera = dialog.findViewById(R.id.tv_update_camera);
        btnCamera.setText(LanguageReadUtil.getString(mContext, "update_picture_camera"));
        // 相机
        btnCamera.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Camera sends 2, a code that neither the file/album sheet nor the list dialog
                // produces.
                whichSelect = 2;
                mUploadHandler.openFileChooser(mUploadMessage,whichSelect);
                try{
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }
                }catch (Exception e){
                }
            }
        });

        // 相册
        TextView btnAlbum = dialog.findViewById(R.id.tv_update_album);
        btnAlbum.setText(LanguageReadUtil.getString(mContext, "update_picture_picture"));
        btnAlbum.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                whichSelect = 0;
                mUploadHandler.openFileChooser(mUploadMessage,whichSelect);
                try{
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }
                }catch (Exception e){
                }
            }
        });

        // 取消
        TextView btnDis = dialog.findViewById(R.id.tv_update_cancel);
        btnDis.setText(LanguageReadUtil.getString(mContext, "universal_cancel"));
        btnDis.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                try{
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }
                }catch (Exception e){
                }
                // As in the file/album sheet, only cancel notifies the listener; choosing a source
                // does not.
                if(mListener != null){
                    Message message=new Message();
                    message.what = 1030;
                    mListener.onDialog(message);
                }
            }
        });

        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            dialog.show();
        } catch (Exception e) {
        }
    }
}
