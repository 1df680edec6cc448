package com.zendetra.fancyland.colorPicer.View;

/**
 * One segment of a SegmentedControlView: its label.
 */
public class SegmentedControlItem {
    /**
     * The label shown on the segment. It is fixed once built.
     */
    private final String name;

    public SegmentedControlItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
