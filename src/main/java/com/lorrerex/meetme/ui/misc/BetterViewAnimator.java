/*
 * Adds setDisplayedChildId, which scans the children in order for the id and switches to the first
 * match.
 */
package com.lorrerex.meetme.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

/**
 * A ViewAnimator whose shown child is chosen by view id.
 */
public class BetterViewAnimator extends ViewAnimator {

    public BetterViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayedChildId(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                // Switching only on a change leaves an already shown child as it is.
                if (getDisplayedChild() != i) {
                    setDisplayedChild(i);
                }
                return;
            }
        }
        // An id matching no child is treated as a caller error rather than ignored.
        throw new IllegalArgumentException("No child view with id " + id);
    }
}
