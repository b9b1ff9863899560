/*
 * Callback contract that receives one untyped object when a dismissal occurs.
 */
package com.dalrevex.cash.views.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
