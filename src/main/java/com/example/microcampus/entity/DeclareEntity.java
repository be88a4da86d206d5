/*
 * Describes one declaration: who submitted it and when, its title and content, attached images and
 * files, and several approval status fields. All values are plain text or lists except
 * declare_user_identity, which is an int. Nothing here checks or converts them, and every field
 * stays null or 0 until a setter fills it. It does not implement Serializable, so, unlike the
 * education entities here, it cannot be written through Java serialization.
 */
package com.example.microcampus.entity;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public class DeclareEntity {
    private String id;
    private String add_user_id; //申报id
    private String add_user_type; //申报者类别
    /**
     * declare_user_identity is the only numeric field, so an unset value reads as 0 and cannot be
     * told apart from a real 0.
     */
    private int declare_user_identity;
    private String add_user_name;
    private String is_check;  //是否存在审批
    private String add_date;  //申报时间
    /**
     * declare_id and declare_user_id are separate from id and add_user_id, and nothing here links
     * or copies one pair to the other.
     */
    private String declare_id;
    private String declare_user_id;
    private String avatar;  //头像路径
    private String name;
    private String title;   //标题
    private String content;  //内容
    /**
     * images and files stay null until set, so callers must check for null before iterating either
     * list.
     */
    private List<LocalMedia> images;
    private List<SchoolPassDetailEntity.FileBean> files;
    /**
     * agree_type and agree_name are stored as given, and no mapping from a type value to its name
     * happens here.
     */
    private String agree_type;
    private String agree_name;
    /**
     * These two flags are Strings rather than booleans, so a test must compare text, for example
     * with equals, instead of using them directly as a condition.
     */
    private String is_my_do_check;
    private String is_people_check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdd_user_id() {
        return add_user_id;
    }

    public void setAdd_user_id(String add_user_id) {
        this.add_user_id = add_user_id;
    }

    public String getAdd_user_type() {
        return add_user_type;
    }

    public void setAdd_user_type(String add_user_type) {
        this.add_user_type = add_user_type;
    }

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getDeclare_id() {
        return declare_id;
    }

    public void setDeclare_id(String declare_id) {
        this.declare_id = declare_id;
    }

    public String getDeclare_user_id() {
        return declare_user_id;
    }

    public void setDeclare_user_id(String declare_user_id) {
        this.declare_user_id = declare_user_id;
    }

    public int getDeclare_user_identity() {
        return declare_user_identity;
    }

    public void setDeclare_user_identity(int declare_user_identity) {
        this.declare_user_identity = declare_user_identity;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAgree_type() {
        return agree_type;
    }

    public void setAgree_type(String agree_type) {
        this.agree_type = agree_type;
    }

    public String getAgree_name() {
        return agree_name;
    }

    public void setAgree_name(String agree_name) {
        this.agree_name = agree_name;
    }

    public String getIs_my_do_check() {
        return is_my_do_check;
    }

    public void setIs_my_do_check(String is_my_do_check) {
        this.is_my_do_check = is_my_do_check;
    }

    public String getIs_people_check() {
        return is_people_check;
    }

    public void setIs_people_check(String is_people_check) {
        this.is_people_check = is_people_check;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public void setImages(List<LocalMedia> images) {
        this.images = images;
    }

    public List<SchoolPassDetailEntity.FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<SchoolPassDetailEntity.FileBean> files) {
        this.files = files;
    }
}
