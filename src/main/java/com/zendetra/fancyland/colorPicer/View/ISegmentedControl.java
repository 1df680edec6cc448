/*
 * Gives a segmented control its item count and, by position, each item and its name.
 */
package com.zendetra.fancyland.colorPicer.View;

public interface ISegmentedControl {
    public int getCount();

    public SegmentedControlItem getItem(int position);

    public String getName(int position);


}
