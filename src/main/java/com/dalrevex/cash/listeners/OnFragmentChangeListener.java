/*
 * Single-method callback that receives a Message through onChange.
 */
package com.dalrevex.cash.listeners;

import android.os.Message;

public interface OnFragmentChangeListener {
    void onChange(Message msg);
}
