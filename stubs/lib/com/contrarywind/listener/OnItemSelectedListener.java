/*
 * Stand-in for the wheel view library's listener, which no registry here serves: only what this
 * app calls, written for it.
 */
package com.contrarywind.listener;

/**
 * Told the index that a WheelView settles on after the user scrolls it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
