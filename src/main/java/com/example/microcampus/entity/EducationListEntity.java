/*
 * Collects course lists, rankings, a user's scores and several integer series in one object, so
 * that one type can stand for many different education results. Course lists come in two
 * spellings, such as school and schoolCourse or free and freeCourse. These are independent fields,
 * and reading one never falls back to the other. The int fields read 0 when unset, and lists are
 * stored and returned by reference with no copy.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Catch-all response shape that many education endpoints share. A given response fills only some
 * fields, so callers must check each list for null before use. It is Serializable, so every nested
 * type must be Serializable too, as they all are.
 */
public class EducationListEntity implements Serializable {
    /**
     * selfScore is a whole EducationEntity, not a number, and the scores sit inside it, for
     * example in its now_score and course_score.
     */
    private EducationEntity selfScore;

    private List<EducationAdEntity> slides;

    private List<EducationEntity> online;
    private List<EducationEntity> school;
    private List<EducationEntity> base;

    private List<EducationEntity> free;
    private List<EducationEntity> limit;
    private List<EducationEntity> major;

    /**
     * list is a generic course list kept apart from the named groups, so code that reads only list
     * sees nothing stored under online, free or any other group.
     */
    private List<EducationEntity> list;

    /**
     * schoolCourse through freeCourse repeat the names school, base, major, limit and free with a
     * Course suffix. A value set on school is not visible through getSchoolCourse, and the reverse
     * is also true.
     */
    private List<EducationEntity> schoolCourse;
    private List<EducationEntity> baseCourse;
    private List<EducationEntity> majorCourse;
    private List<EducationEntity> limitCourse;
    private List<EducationEntity> freeCourse;

    /**
     * totalGetScore is an int total held apart from selfScore, and nothing here keeps the two in
     * step.
     */
    private int totalGetScore;

    /**
     * courseInfo, enrollCnt, enrollPersons and lectureList together describe a single course.
     * enrollCnt is stored on its own and is not derived from the size of enrollPersons, so the two
     * can differ.
     */
    private EducationEntity courseInfo;
    private int enrollCnt;
    /**
     * user is a single CourseScoreEntity, the same type used for each entry of enrollPersons.
     */
    private CourseScoreEntity user;
    /**
     * join, study and finish are three ranking lists that all use the EducationRankEntity type.
     */
    private List<EducationRankEntity> join;
    /**
     * city_date and school_date are Integer lists, so an entry can be null, and unboxing a null
     * entry to int throws NullPointerException.
     */
    private List<Integer> city_date;
    private List<Integer> school_date;
    /**
     * city_up and school_up are plain ints stored next to those lists, and nothing here computes
     * them from the list values.
     */
    private int city_up;
    private int school_up;
    private List<EducationRankEntity> study;
    private List<EducationRankEntity> finish;
    private List<CourseScoreEntity> enrollPersons;
    private List<LectureEntity> lectureList;

    public EducationEntity getSelfScore() {
        return selfScore;
    }

    public void setSelfScore(EducationEntity selfScore) {
        this.selfScore = selfScore;
    }

    public List<EducationAdEntity> getSlides() {
        return slides;
    }

    public void setSlides(List<EducationAdEntity> slides) {
        this.slides = slides;
    }

    public List<EducationEntity> getMajor() {
        return major;
    }

    public void setMajor(List<EducationEntity> major) {
        this.major = major;
    }

    public List<EducationEntity> getLimit() {
        return limit;
    }

    public void setLimit(List<EducationEntity> limit) {
        this.limit = limit;
    }

    public List<EducationEntity> getFree() {
        return free;
    }

    public void setFree(List<EducationEntity> free) {
        this.free = free;
    }

    public List<EducationEntity> getList() {
        return list;
    }

    public void setList(List<EducationEntity> list) {
        this.list = list;
    }

    public List<EducationEntity> getSchoolCourse() {
        return schoolCourse;
    }

    public void setSchoolCourse(List<EducationEntity> schoolCourse) {
        this.schoolCourse = schoolCourse;
    }

    public List<EducationEntity> getBaseCourse() {
        return baseCourse;
    }

    public void setBaseCourse(List<EducationEntity> baseCourse) {
        this.baseCourse = baseCourse;
    }

    public List<EducationEntity> getMajorCourse() {
        return majorCourse;
    }

    public void setMajorCourse(List<EducationEntity> majorCourse) {
        this.majorCourse = majorCourse;
    }

    public List<EducationEntity> getLimitCourse() {
        return limitCourse;
    }

    public void setLimitCourse(List<EducationEntity> limitCourse) {
        this.limitCourse = limitCourse;
    }

    public List<EducationEntity> getFreeCourse() {
        return freeCourse;
    }

    public void setFreeCourse(List<EducationEntity> freeCourse) {
        this.freeCourse = freeCourse;
    }

    public int getTotalGetScore() {
        return totalGetScore;
    }

    public void setTotalGetScore(int totalGetScore) {
        this.totalGetScore = totalGetScore;
    }

    public EducationEntity getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(EducationEntity courseInfo) {
        this.courseInfo = courseInfo;
    }

    public List<LectureEntity> getLectureList() {
        return lectureList;
    }

    public void setLectureList(List<LectureEntity> lectureList) {
        this.lectureList = lectureList;
    }

    public int getEnrollCnt() {
        return enrollCnt;
    }

    public void setEnrollCnt(int enrollCnt) {
        this.enrollCnt = enrollCnt;
    }

    public List<EducationEntity> getOnline() {
        return online;
    }

    public void setOnline(List<EducationEntity> online) {
        this.online = online;
    }

    public List<EducationEntity> getSchool() {
        return school;
    }

    public void setSchool(List<EducationEntity> school) {
        this.school = school;
    }

    public List<EducationEntity> getBase() {
        return base;
    }

    public void setBase(List<EducationEntity> base) {
        this.base = base;
    }

    public List<Integer> getSchool_date() {
        return school_date;
    }

    public void setSchool_date(List<Integer> school_date) {
        this.school_date = school_date;
    }

    public List<Integer> getCity_date() {
        return city_date;
    }

    public void setCity_date(List<Integer> city_date) {
        this.city_date = city_date;
    }

    public int getSchool_up() {
        return school_up;
    }

    public void setSchool_up(int school_up) {
        this.school_up = school_up;
    }

    public int getCity_up() {
        return city_up;
    }

    public void setCity_up(int city_up) {
        this.city_up = city_up;
    }

    public List<EducationRankEntity> getJoin() {
        return join;
    }

    public void setJoin(List<EducationRankEntity> join) {
        this.join = join;
    }

    public List<EducationRankEntity> getStudy() {
        return study;
    }

    public void setStudy(List<EducationRankEntity> study) {
        this.study = study;
    }

    public List<EducationRankEntity> getFinish() {
        return finish;
    }

    public void setFinish(List<EducationRankEntity> finish) {
        this.finish = finish;
    }

    public CourseScoreEntity getUser() {
        return user;
    }

    public void setUser(CourseScoreEntity user) {
        this.user = user;
    }

    public List<CourseScoreEntity> getEnrollPersons() {
        return enrollPersons;
    }

    public void setEnrollPersons(List<CourseScoreEntity> enrollPersons) {
        this.enrollPersons = enrollPersons;
    }
}
