/*
 * Holds one notice as received: author and school strings, the text, a date, receipt flags, and
 * two lists of nested beans for images and attachments. Everything is stored as given, and flags,
 * dates and counts stay strings that are never parsed here. The image and file lists are returned
 * by reference and are null if never set, so callers should check them before iterating.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * A school pass notice with its images and files.
 */
public class SchoolPassDetailEntity {
    /**
     * receipt_type and is_receipt are strings, so compare them with equals rather than as numbers.
     */
    private String receipt_type;
    private String is_receipt;
    private String topic;
    private String avatar;
    private String add_user_name;
    private String school_name;
    private String add_date;
    private String content;
    private List<ImgBean> img;
    private List<FileBean> file;
    /**
     * file_num is a separate string and is not derived from file, so it can disagree with
     * file.size().
     */
    private String file_num;

    public String getReceipt_type() {
        return receipt_type;
    }

    public void setReceipt_type(String receipt_type) {
        this.receipt_type = receipt_type;
    }

    public String getIs_receipt() {
        return is_receipt;
    }

    public void setIs_receipt(String is_receipt) {
        this.is_receipt = is_receipt;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }

    /**
     * Returns the stored list itself, so editing it changes this notice.
     */
    public List<FileBean> getFile() {
        return file;
    }

    public void setFile(List<FileBean> file) {
        this.file = file;
    }

    public String getFile_num() {
        return file_num;
    }

    public void setFile_num(String file_num) {
        this.file_num = file_num;
    }

    /**
     * FileBean keeps the name, URL and size as strings, and the size is not converted to a number
     * here.
     */
    public static class FileBean {
        private String file_name;
        private String file_url;
        private String file_size;

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }
    }

    /**
     * ImgBean carries only a URL, unlike FileBean, so image entries have no name or size.
     */
    public static class ImgBean {
        private String file_url;

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }
    }
}
