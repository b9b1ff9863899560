/*
 * Single-method callback that receives a ClickItem through onItemClick.
 */
package com.dalrevex.cash.listeners;

import com.dalrevex.cash.classes.ClickItem;

public interface OnItemClickListener {
    void onItemClick(ClickItem item);
}
