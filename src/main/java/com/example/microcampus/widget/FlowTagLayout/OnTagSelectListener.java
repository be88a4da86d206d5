/*
 * Declares the one callback FlowTagLayout calls after a tap changes its selection.
 */
package com.example.microcampus.widget.FlowTagLayout;

import java.util.List;

/**
 * Reports the positions of the tags selected in a FlowTagLayout after each tap.
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
