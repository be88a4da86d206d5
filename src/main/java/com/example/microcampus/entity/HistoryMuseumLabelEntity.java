/*
 * Serializable pair of an InfoBean, which holds an id and a show_type string, and a list of
 * StyleItemLabelEntity labels. Its accessors only store and return the field references, with no
 * copying, defaults or null checks.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class HistoryMuseumLabelEntity implements Serializable {

    private InfoBean info;
    private List<StyleItemLabelEntity> label;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<StyleItemLabelEntity> getLabel() {
        return label;
    }

    public void setLabel(List<StyleItemLabelEntity> label) {
        this.label = label;
    }

    /**
     * Static, so an InfoBean can be built and serialized on its own, without an outer
     * HistoryMuseumLabelEntity.
     */
    public static class InfoBean implements Serializable {

        private String id;
        private String show_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }
    }
}
