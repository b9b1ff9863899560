package com.dalrevex.cash.views.pickerview.adapter;

/**
 * Items of a wheel: the whole numbers from minValue to maxValue, both included, at indexes 0 up.
 */
public class NumericWheelAdapter {
    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public Object getItem(int index) {
        return minValue + index;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }
}
