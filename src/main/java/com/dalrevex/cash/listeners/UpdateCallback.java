/*
 * Single-method callback that receives an int state together with a Message.
 */
package com.dalrevex.cash.listeners;

import android.os.Message;

public interface UpdateCallback {
    void onUpdateCallback(int state, Message msg);
}
