/*
 * Plain city record holding an English name, a second name, and its own, country and parent codes;
 * cities compare equal by code alone.
 */
package com.dalrevex.cash.classes;

public class City {

    String nameeng;
    String code;
    String name;
    String countrycode;
    String parentcode;

    public String getParentcode() {
        return parentcode;
    }

    public City() {
    }


    public City(String code) {
        this.code = code;
    }

    public City(String nameeng, String name, String code, String countrycode, String parentcode) {
        this.code = code;
        this.nameeng = nameeng;
        this.countrycode = countrycode;
        this.name = name;
        this.parentcode = parentcode;
    }

    public String getCode() {
        return code;
    }


    public String getCountryCode() {
        return countrycode;
    }

    /**
     * Returns the nameeng field, not name; getNameChs is the getter that returns name.
     */
    public String getName() {
        return nameeng;
    }

    public String getNameChs() {
        return name;
    }

    /**
     * Only code is compared and the argument is cast to City, so two cities with one code but
     * different names are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (getCode().equals(((City) obj).getCode())) {
            return true;
        } else {
            return false;
        }
    }
}
