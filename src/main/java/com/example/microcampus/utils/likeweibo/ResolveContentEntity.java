/*
 * Holds the id, and for mentioned users the type, that one #topic# or @user link in a post's text
 * opens.
 */
package com.example.microcampus.utils.likeweibo;

/**
 * 内容里一个专题（#名称#）或一个 @ 用户对应的数据，按在内容中出现的顺序排列
 */
public class ResolveContentEntity {
    private String id;      //专题 id 或用户 id
    private String type;    //用户身份（@ 用户才有）

    public ResolveContentEntity(String id) {
        this.id = id;
    }

    /**
     * Used for @ users; topic entries use the one-argument constructor and leave type null.
     */
    public ResolveContentEntity(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
