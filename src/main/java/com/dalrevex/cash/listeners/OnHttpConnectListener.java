/*
 * Single-method callback that receives a Message through onPostGet.
 */
package com.dalrevex.cash.listeners;

import android.os.Message;

public interface OnHttpConnectListener {
    void onPostGet(Message msg);
}
