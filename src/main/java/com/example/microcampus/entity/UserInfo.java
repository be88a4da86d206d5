/*
 * Holds a user's profile and session values as flat fields, mostly strings plus a label list and a
 * group_codes set, each reached through a plain getter and setter with no checks or derived
 * values. The class is Serializable with no serialVersionUID, so Java derives one from the class
 * shape, and adding, removing or retyping a field makes objects written earlier unreadable. The
 * getters return the stored list and set themselves, so changes made through them change this
 * object.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * A user's profile; the login reply also fills the session fields (token, school_id, level, ...).
 */
public class UserInfo implements Serializable {
    private String apay_id;
    private String avatar;
    private String relation;
    /**
     * nickname and name are separate fields; either may be null while the other is set.
     */
    private String nickname;
    private String name;
    private String nation;
    private String sex;
    private String school_name;
    private String departments_name;
    private String departments_name2;
    private String class_name;
    /**
     * sex, birth_date, constellation and age are separate strings. Neither age nor constellation
     * is derived from birth_date here, so they can disagree if only one is updated.
     */
    private String birth_date;
    private String constellation;
    private String hobby;
    private String bgImg;
    /**
     * Declared as List, which is not itself Serializable, so serializing this object succeeds only
     * when the list set here is of a serializable class such as ArrayList.
     */
    private List<String> label;
    private String signature;
    /**
     * A String, so any numeric use parses it and must allow for null.
     */
    private String hot_num;
    private String id;
    /**
     * Text, kept apart from UserEntity.login_type; nothing here copies one into the other.
     */
    private String identity;
    private String alias;
    private String age;
    /**
     * mobile, email and id_card are held as given, and no format is checked here, so invalid
     * values pass through.
     */
    private String mobile;
    private String code;
    private String email;
    private String native_place;
    private String id_card;
    /**
     * user_avatar and user_name sit beside avatar and name as separate fields; setting one pair
     * leaves the other unchanged.
     */
    private String user_avatar;
    private String user_name;
    /**
     * A string, so comparing it with a date means parsing it first.
     */
    private String sign_in_date;
    /**
     * token, school_id and the ids below are ordinary non-transient fields, so they are written
     * out with the rest whenever the object is serialized.
     */
    private String token;
    private String school_id;
    private String sn;
    private String class_id;
    /**
     * departments_id pairs with departments_name, and departments_id2 with departments_name2, but
     * nothing links an id to its name, so updating one leaves the other as it was.
     */
    private String departments_id;
    private String departments_id2;
    /**
     * A Set, so a code appears once however often it is added. Like label, it serializes only if
     * the set given here is of a serializable class.
     */
    private Set<String> group_codes;
    /**
     * Text, so any ranking of levels needs parsing or string comparison by the caller.
     */
    private String level;
    private String committee_name;

    public String getApay_id() {
        return apay_id;
    }

    public void setApay_id(String apay_id) {
        this.apay_id = apay_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getDepartments_name() {
        return departments_name;
    }

    public void setDepartments_name(String departments_name) {
        this.departments_name = departments_name;
    }

    public String getDepartments_name2() {
        return departments_name2;
    }

    public void setDepartments_name2(String departments_name2) {
        this.departments_name2 = departments_name2;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getHot_num() {
        return hot_num;
    }

    public void setHot_num(String hot_num) {
        this.hot_num = hot_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNative_place() {
        return native_place;
    }

    public void setNative_place(String native_place) {
        this.native_place = native_place;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getSign_in_date() {
        return sign_in_date;
    }

    public void setSign_in_date(String sign_in_date) {
        this.sign_in_date = sign_in_date;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getDepartments_id() {
        return departments_id;
    }

    public void setDepartments_id(String departments_id) {
        this.departments_id = departments_id;
    }

    public String getDepartments_id2() {
        return departments_id2;
    }

    public void setDepartments_id2(String departments_id2) {
        this.departments_id2 = departments_id2;
    }

    public Set<String> getGroup_codes() {
        return group_codes;
    }

    public void setGroup_codes(Set<String> group_codes) {
        this.group_codes = group_codes;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCommittee_name() {
        return committee_name;
    }

    public void setCommittee_name(String committee_name) {
        this.committee_name = committee_name;
    }
}
