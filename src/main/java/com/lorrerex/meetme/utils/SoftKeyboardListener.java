/*
 * Two argument-free callbacks, named for a soft keyboard showing and hiding.
 */
package com.lorrerex.meetme.utils;

public interface SoftKeyboardListener {
    void onShow();

    void onHide();
}
