/*
 * Single-method callback that receives a Message through onDialog.
 */
package com.dalrevex.cash.listeners;

import android.os.Message;

public interface OnDialogListener {
    void onDialog(Message msg);
}
