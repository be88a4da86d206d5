/*
 * Gathers every field any sign-in screen needs into one flat object: activity and course ids,
 * start and end times, a location with radii, publisher and user details, and counters. All fields
 * are primitives or Strings, so default Java serialization carries the whole object through a
 * Bundle. Nothing is validated or derived here and times stay strings. Each screen reads only the
 * fields it sets, so a field no one sets keeps its default of null, 0 or 0.0.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A sign-in activity or record; the sign-in screens fill it and pass it on in a Bundle.
 */
public class SignEntity implements Serializable {
    /**
     * sign_in_type and activity_type are ints with no range checks, and unset values read as 0.
     */
    private int sign_in_type;
    private int activity_type;
    private String id;
    private String course_id;
    /**
     * Start and end are unparsed strings, so no ordering between them is enforced here.
     */
    private String sign_in_start;
    private String sign_in_end;
    /**
     * Coordinates default to 0.0, so an entity given no location reads back as latitude 0 and
     * longitude 0 rather than as missing.
     */
    private double longitude;
    private double latitude;
    /**
     * is_my, today, need_sign_in and is_close are ints, not booleans, so callers must compare them
     * against numbers.
     */
    private int is_my;
    private String name;
    private String address;
    /**
     * sign_radius is a String while check_radius is a double. They are independent fields, and
     * neither is derived from the other.
     */
    private String sign_radius;
    private String publisher;
    private String start_date;
    /**
     * sign_in_date is separate from start_date and day, and no field is computed from another.
     */
    private String sign_in_date;
    private int today;
    private int need_sign_in;
    /**
     * user_id and user_type are stored as two separate strings, and nothing ties them to each
     * other or to user_name and avatar.
     */
    private String user_id;
    private String user_type;
    private String day;
    private double check_radius;
    private int is_close;
    private String avatar;
    private String user_name;
    /**
     * A count kept as an int. Nothing here increments it, so it changes only through
     * setSign_in_num.
     */
    private int sign_in_num;

    public int getSign_in_type() {
        return sign_in_type;
    }

    public void setSign_in_type(int sign_in_type) {
        this.sign_in_type = sign_in_type;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getSign_in_start() {
        return sign_in_start;
    }

    public void setSign_in_start(String sign_in_start) {
        this.sign_in_start = sign_in_start;
    }

    public String getSign_in_end() {
        return sign_in_end;
    }

    public void setSign_in_end(String sign_in_end) {
        this.sign_in_end = sign_in_end;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getIs_my() {
        return is_my;
    }

    public void setIs_my(int is_my) {
        this.is_my = is_my;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSign_radius() {
        return sign_radius;
    }

    public void setSign_radius(String sign_radius) {
        this.sign_radius = sign_radius;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getSign_in_date() {
        return sign_in_date;
    }

    public void setSign_in_date(String sign_in_date) {
        this.sign_in_date = sign_in_date;
    }

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public int getNeed_sign_in() {
        return need_sign_in;
    }

    public void setNeed_sign_in(int need_sign_in) {
        this.need_sign_in = need_sign_in;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public double getCheck_radius() {
        return check_radius;
    }

    public void setCheck_radius(double check_radius) {
        this.check_radius = check_radius;
    }

    public int getIs_close() {
        return is_close;
    }

    public void setIs_close(int is_close) {
        this.is_close = is_close;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getSign_in_num() {
        return sign_in_num;
    }

    public void setSign_in_num(int sign_in_num) {
        this.sign_in_num = sign_in_num;
    }
}
