/*
 * Stand-in for the wheel view library's adapter type, which no registry here serves: only what
 * this app calls, written for it.
 */
package com.contrarywind.adapter;

/**
 * The items of a WheelView.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
