/*
 * Holds two public enum values: the kind of clicked view and a flag from a fixed set.
 */
package com.dalrevex.cash.classes;

public class ClickItem {
    public ClickViewFlag clickViewFlag;
    public ClickViewId clickViewId;


    public enum ClickViewId {
        TEXT, EDIT, CHECKBOX, IMAGE
    }

    public enum ClickViewFlag {
        TYPE, BIRTH, START, END, COUNTRY, CITY, NATIONALITY, SCOPE, CURRENCY, DATE
    }

}
