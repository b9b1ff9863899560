// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.sug.SuggestionSearchOption (not served here).
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String city;
    boolean cityLimit;
    String keyword;

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }

    public SuggestionSearchOption citylimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
