/*
 * Holds one leave record as a plain mutable bean: each field is private and is reached through a
 * getter/setter pair that reads or overwrites it with no checks or conversion. The fields fall
 * into two groups, an add_user_* and date set and an apply_* and audit set, which a caller may
 * fill separately. Any field never set stays null for objects and 0 for ints. The class does not
 * implement Serializable, so Java object serialization of an instance fails as it stands.
 */
package com.example.microcampus.entity;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public class LeaveEntity {
    private String id;
    private String add_user_id;
    private String add_user_type;
    private String add_user_name;
    private String avatar;
    private String start_date;
    private String end_date;
    /**
     * is_check, is_people_check and is_my_do_check are Strings, not booleans, so compare them with
     * equals(). An unset one is null, so call equals on the constant side to avoid a
     * NullPointerException.
     */
    private String is_check;
	private String add_date;
	private String is_people_check;
	private String is_my_do_check;
    
    private String apply_id;
    private String apply_user_id;
    /**
     * Unlike the other apply_* fields this is an int, so an unset value reads as 0 rather than
     * null.
     */
    private int apply_user_identity;
    private String name;
    private String apply_type;
    private String day_num;
    private String description;
    private String agree_type;
    /**
     * Holds LocalMedia objects from the ucrop library. setImages keeps the caller's list object
     * itself, so later changes to that list show up through getImages.
     */
    private List<LocalMedia> images;
    private String agree_name;
    private String category;
    /**
     * begin_time, end_time, audit_status and upd_date are ints, while start_date, end_date and
     * add_date are Strings, so code that compares the two kinds must convert one of them first.
     */
    private int begin_time;
    private int end_time;
    private int audit_status;
    private int upd_date;


	public String getIs_my_do_check() {
		return is_my_do_check;
	}

	public String getIs_people_check() {
		return is_people_check;
	}

	public void setIs_people_check(String is_people_check) {
		this.is_people_check = is_people_check;
	}

	public void setIs_my_do_check(String is_my_do_check) {
		this.is_my_do_check = is_my_do_check;
	}

	public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getApply_user_id() {
        return apply_user_id;
    }

    public void setApply_user_id(String apply_user_id) {
        this.apply_user_id = apply_user_id;
    }

    public int getApply_user_identity() {
        return apply_user_identity;
    }

    public void setApply_user_identity(int apply_user_identity) {
        this.apply_user_identity = apply_user_identity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApply_type() {
        return apply_type;
    }

    public void setApply_type(String apply_type) {
        this.apply_type = apply_type;
    }

    public String getDay_num() {
        return day_num;
    }

    public void setDay_num(String day_num) {
        this.day_num = day_num;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public List<LocalMedia> getImages() {
        return images;
    }

    public void setImages(List<LocalMedia> images) {
        this.images = images;
    }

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

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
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

    public int getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(int begin_time) {
        this.begin_time = begin_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public int getUpd_date() {
        return upd_date;
    }

    public void setUpd_date(int upd_date) {
        this.upd_date = upd_date;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    /**
     * category is a free String with no fixed set of values enforced here; setCategory accepts any
     * value, including null.
     */
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
