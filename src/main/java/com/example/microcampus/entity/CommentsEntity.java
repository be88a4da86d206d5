/*
 * Pairs a CommentNum summary of comment counts with a list of CommentsMallEntity entries; both
 * fields have plain accessors and stay null until set.
 */
package com.example.microcampus.entity;

import com.example.microcampus.ui.activity.goods.CommentNum;

import java.io.Serializable;
import java.util.List;

/**
 商品评论列表
 */
public class CommentsEntity implements Serializable {

    /**
     * discuss : {"has_img":41,"is_score":72,"bad":0,"general":0,"good":87,"total":87}
     */

    private CommentNum discuss;
    private List<CommentsMallEntity> list;

    public CommentNum getDiscuss() {
        return discuss;
    }

    public void setDiscuss(CommentNum discuss) {
        this.discuss = discuss;
    }

    public List<CommentsMallEntity> getList() {
        return list;
    }

    public void setList(List<CommentsMallEntity> list) {
        this.list = list;
    }
}
