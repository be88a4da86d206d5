/*
 * Holds the state every special unit shares: the constructor sets the text, and subclasses may
 * change the gravity and conversion defaults through the protected fields.
 */
package com.example.microcampus.widget.textSplicing;

/**
 * Base of the special text units: the text (or placeholder) the unit stands for, how a picture
 * sits on the line and which occurrences of the text are converted.
 */
public abstract class BaseSpecialUnit {
    protected String text;
    /**
     * Unless changed, a picture sits at the bottom of the line and only the first occurrence is
     * converted.
     */
    protected SpecialGravityEnum gravity = SpecialGravityEnum.BOTTOM;
    protected SpecialConvertModeEnum convertMode = SpecialConvertModeEnum.ONLY_FIRST;

    public BaseSpecialUnit(String text) {
        this.text = text;
    }
}
