package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu Map SDK search result base: the outcome of a search.
 */
public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_KEYWORD
    }
}
