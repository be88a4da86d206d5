/*
 * Holds the two lists of one study abroad response: footData of StudyAbroadEntity and headerData
 * of NewsEntity. Either list is null until it is set, and serializing it needs the list contents
 * to be Serializable as well.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 留学
 */

public class StudyAbroadListEntity implements Serializable {
    private List<StudyAbroadEntity> footData;
    private List<NewsEntity> headerData;

    public List<StudyAbroadEntity> getFootData() {
        return footData;
    }

    public void setFootData(List<StudyAbroadEntity> footData) {
        this.footData = footData;
    }

    public List<NewsEntity> getHeaderData() {
        return headerData;
    }

    public void setHeaderData(List<NewsEntity> headerData) {
        this.headerData = headerData;
    }
}
