/*
 * Hides the soft keyboard from the window that holds the given view, using that view's window
 * token.
 */
package com.lorrerex.meetme.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CustomisableKeyboard {

    public static void hideKeyboard(View view) {
        InputMethodManager inputManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard whether it was shown implicitly or on request.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
