/*
 * Gathers the data for an education home view: a list of slides and three ranking blocks, for
 * courses, persons and schools. Each block reuses the broad EducationListEntity type, so it
 * exposes every field of that type, whichever of them happen to be set.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * Unlike the types it holds, this class does not implement Serializable.
 */
public class EducationIndexEntity {
    private List<EducationAdEntity> slides;
    private EducationListEntity rank_course;
    private EducationListEntity rank_personal;
    private EducationListEntity rank_school;

    public List<EducationAdEntity> getSlides() {
        return slides;
    }

    public void setSlides(List<EducationAdEntity> slides) {
        this.slides = slides;
    }

    public EducationListEntity getRank_course() {
        return rank_course;
    }

    public void setRank_course(EducationListEntity rank_course) {
        this.rank_course = rank_course;
    }

    public EducationListEntity getRank_personal() {
        return rank_personal;
    }

    public void setRank_personal(EducationListEntity rank_personal) {
        this.rank_personal = rank_personal;
    }

    public EducationListEntity getRank_school() {
        return rank_school;
    }

    public void setRank_school(EducationListEntity rank_school) {
        this.rank_school = rank_school;
    }
}
