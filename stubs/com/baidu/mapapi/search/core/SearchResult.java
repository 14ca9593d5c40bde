// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.core.SearchResult).
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error;

    /**
     * Only NO_ERROR here; the SDK also has values such as RESULT_NOT_FOUND.
     */
    public enum ERRORNO {
        NO_ERROR
    }
}
