/*
 * Dictionary entry for a country with two names and two separate codes; an instance may hold just
 * one code, and equality matches on either code.
 */
package com.dalrevex.cash.classes;

import com.dalrevex.cash.utils.StringUtil;

/**
 * 国家字典数据
 */
public class Country {
    String text;// 汉语
    String english; // 英语
    String code;    //国家代码
    String countryCode;

    public Country(String countryName, String countryNameEN, String code, String countryCode) {
        this.code = code;
        this.countryCode = countryCode;
        this.text = countryName;
        this.english = countryNameEN;
    }

    public Country(String code) {
        this.code = code;
    }

    /**
     * The int argument is ignored; it only selects this overload so the string is stored in
     * countryCode instead of code.
     */
    public Country(String countryCode, int i) {
        this.countryCode = countryCode;
    }


    public String getCode() {
        return code;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEnglish() {
        return english;
    }

    public String getText() {
        return text;
    }

    /**
     * Equal when this object's non-empty code matches the other's code, or its non-empty
     * countryCode matches the other's countryCode; the argument is cast to Country.
     */
    @Override
    public boolean equals(Object obj) {
        if ((!StringUtil.isEmpty(getCode()) && getCode().equals(((Country) obj).getCode()))
                || (!StringUtil.isEmpty(getCountryCode()) && getCountryCode().equals(((Country) obj).getCountryCode()))) {
            return true;
        } else {
            return false;
        }
    }
}
