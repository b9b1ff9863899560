/*
 * Wraps a drag-to-match puzzle dialog built around a DragImageView that receives a background and
 * a block bitmap plus an offset. The Dialog is built once in the constructor and reused, so
 * showDialog either fills the open dialog with a new puzzle or shows it for the first time. Each
 * completed drag disables the seek bar and sends the drop position to the listener as a what=1065
 * message. Closing by the close icon or any dismissal also sends what=1065, but without the
 * DATA_CODE extra.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.views.DragImageView;

import me.jessyan.autosize.AutoSizeCompat;

public class PictureDragDialog {
    Activity mContext;
    Dialog mDialog;
    OnDialogListener mCloseListener;

    DragImageView img_drag;

    public PictureDragDialog(Activity activity, OnDialogListener closeListener) {
        this.mContext = activity;
        this.mCloseListener = closeListener;
        // Build once here so that later showDialog calls only swap the images.
        initDialog();
    }
    public void showDialog(Bitmap bg, Bitmap block, float offset) {
        // Delegates with an empty message, which the view receives as-is and the error path
        // replaces with a default text.
        showDialog(bg, block, offset, "");
    }

    public void showDialog(Bitmap bg, Bitmap block, float offset, String msg) {
        // A null or zero-width bitmap cannot be drawn, so the dialog closes and a NoticeDialog
        // shows msg, or the localized "http_connect_format_error" text if msg is empty.
        if (bg == null || bg.getWidth() <= 0
                || block == null || block.getWidth() <= 0) {
            this.close();

            NoticeDialog dialog = new NoticeDialog(mContext);
            dialog.showDialog(StringUtil.isEmpty(msg) ? LanguageReadUtil.getString(mContext, "http_connect_format_error") : msg);
        } else {
            // The new puzzle is loaded before the visibility check so an open dialog updates in
            // place.
            img_drag.setUp(bg, block, offset, msg);

            // When already showing, the seek bar is re-enabled because onDrag disabled it after
            // the previous attempt.
            if (mDialog.isShowing()) {
                img_drag.setSeekBarEnable(true);
            } else {
                try {
                    AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
                } catch (Exception e) {
                }
                try {
                    mDialog.show();
                } catch (Exception e) {
                }
            }
        }
    }

    public void close() {
        try {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    private void initDialog() {
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_drag_view);

        ((TextView) mDialog.findViewById(R.id.drag_title)).setText(LanguageReadUtil.getString(mContext, "drag_title"));

        img_drag = mDialog.findViewById(R.id.img_drag_view);
        img_drag.setDragListenner(new DragImageView.DragListenner() {
            @Override
            public void onDrag(float pos) {
                // Locks the slider until the next showDialog call re-enables it, so one puzzle
                // yields one position.
                img_drag.setSeekBarEnable(false);
                LogUtil.log("position=" + pos);
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1065;
                    Bundle b=new Bundle();
                    // The position is sent as text; a drag ending at 123.5 gives DATA_CODE
                    // "123.5".
                    b.putString("DATA_CODE", "" + pos);
                    msg.setData(b);
                    mCloseListener.onDialog(msg);
                }
            }
        });

        // Tapping close dismisses the dialog and sends what=1065 with no extras; the dismiss
        // listener then sends a second one.
        mDialog.findViewById(R.id.img_dialog_drag_view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1065;
                    mCloseListener.onDialog(msg);
                }
            }
        });
        // Back and outside taps cannot close the puzzle.
        mDialog.setCancelable(false);
        // Also fires when close() or the error path in showDialog dismisses the dialog.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1065;
                    mCloseListener.onDialog(msg);
                }
            }
        });
    }
}
