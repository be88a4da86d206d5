/*
 * Models one question and its option list. Each option is a nested Specs object with its own
 * selection flag, while checkedSpec holds the chosen entries as strings beside them. The two are
 * separate fields and nothing here keeps them in step, so a screen that toggles a Specs flag must
 * update checkedSpec itself if it relies on that list.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * One question of an activity quiz, with its options in specs.
 */
public class QuestionsEntity {
    private String id;
    private List<Specs> specs;
    private String name;
    private String correct;
    /**
     * getCheckedSpec returns this list by reference, so adding to the returned list changes this
     * entity directly.
     */
    private List<String> checkedSpec;
    private String type;

    public void setId(String id) {
        this.id = id;
    }

    public List<Specs> getSpecs() {
        return specs;
    }

    public void setSpecs(List<Specs> specs) {
        this.specs = specs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public List<String> getCheckedSpec() {
        return checkedSpec;
    }

    public void setCheckedSpec(List<String> checkedSpec) {
        this.checkedSpec = checkedSpec;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Specs is static, so it can be created without an enclosing QuestionsEntity.
     */
    public static class Specs {
        private boolean choose;
        private String text;
        private String id;

        /**
         * Declared explicitly because adding Specs(String) removes the implicit no-argument
         * constructor.
         */
        public Specs() {
        }

        /**
         * Sets only the id; choose stays false and text stays null.
         */
        public Specs(String id) {
            this.id = id;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
