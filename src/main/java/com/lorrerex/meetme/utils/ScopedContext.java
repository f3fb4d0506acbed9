package com.lorrerex.meetme.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import dagger.ObjectGraph;

/**
 * Carries a screen's object graph to the views inflated with it, so each view can inject itself
 * from the graph of the screen it belongs to.
 */
public class ScopedContext extends ContextWrapper {
    private final ObjectGraph graph;
    private LayoutInflater inflater;

    public ScopedContext(Context base, ObjectGraph graph) {
        super(base);
        this.graph = graph;
    }

    /**
     * The inflater is cloned into this context, so inflated views are constructed with it.
     */
    @Override public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            // Made once and reused, so every inflation through this context carries the same
            // graph.
            if (inflater == null) {
                inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }
            return inflater;
        }
        return super.getSystemService(name);
    }

    /**
     * The context must be a ScopedContext, or the cast throws ClassCastException. Views inflated
     * with any other context cannot inject this way.
     */
    public static void inject(Context context, Object target) {
        ((ScopedContext) context).graph.inject(target);
    }
}
