package com.lorrerex.meetme.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import flow.Flow;

/**
 * Shows one screen view at a time and tells screens implementing TransitionListener when they
 * are left and when they have been shown.
 */
public class ContainerView extends FrameLayout {

    public interface TransitionListener {
        void onTransitionFromBegin(Flow.Direction direction);

        void onTransitionToComplete(Flow.Direction direction);
    }

    public ContainerView(Context context) {
        super(context);
    }

    /**
     * The old screen hears it is left before it is removed. The new screen hears it is shown once
     * it is added. Only the first child counts as current.
     */
    public void displayView(View view, Flow.Direction direction) {
        View current = getChildCount() > 0 ? getChildAt(0) : null;
        if (current instanceof TransitionListener) {
            ((TransitionListener) current).onTransitionFromBegin(direction);
        }
        removeAllViews();
        addView(view);
        if (view instanceof TransitionListener) {
            ((TransitionListener) view).onTransitionToComplete(direction);
        }
    }
}
