// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.sug.SuggestionResult (not served here).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {
    private List<SuggestionInfo> suggestions;

    SuggestionResult(ERRORNO error, List<SuggestionInfo> suggestions) {
        this.error = error;
        this.suggestions = suggestions;
    }

    /** Null when the search found nothing. */
    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        private String key;
        private String address;

        public String getKey() {
            return key;
        }

        public String getAddress() {
            return address;
        }
    }
}
