/*
 * Single-method callback that hands a Bundle to its implementer.
 */
package com.dalrevex.cash.listeners;

import android.os.Bundle;

public interface OnCallBackListener {
    void onCallBack(Bundle bundle);
}
