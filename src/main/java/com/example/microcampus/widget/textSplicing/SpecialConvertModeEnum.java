/*
 * Lists the three choices for a unit's convertMode; BaseSpecialUnit starts with ONLY_FIRST.
 */
package com.example.microcampus.widget.textSplicing;

/**
 * Which occurrences of a unit's text in the whole text are converted.
 */
public enum SpecialConvertModeEnum {
    ONLY_FIRST,
    ONLY_LAST,
    ALL
}
