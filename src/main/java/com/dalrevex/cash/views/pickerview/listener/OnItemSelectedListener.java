/*
 * Callback contract that receives the integer index of a selected item.
 */
package com.dalrevex.cash.views.pickerview.listener;

public interface OnItemSelectedListener {
     void onItemSelected(int index);
}
