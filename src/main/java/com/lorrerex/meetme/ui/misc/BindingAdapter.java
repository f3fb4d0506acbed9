/*
 * Implements getView once for all lists: a recycled row is reused as it is, a missing one comes
 * from newView, and bindView then fills it from getItem. Subclasses supply getItem, getCount,
 * getItemId, newView and bindView.
 */
package com.lorrerex.meetme.ui.misc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter split into creating a row view once and binding an item to it each time.
 */
public abstract class BindingAdapter<T> extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;

    public BindingAdapter(Context context) {
        this.context = context;
        // Taken from the context once and handed to each newView call.
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    @Override public abstract T getItem(int position);

    /**
     * Final so binding cannot be skipped; newView should not set item data, since recycled rows
     * get only bindView.
     */
    @Override public final View getView(int position, View view, ViewGroup container) {
        if (view == null) {
            view = newView(inflater, position, container);
        }
        bindView(getItem(position), position, view);
        return view;
    }

    public abstract View newView(LayoutInflater inflater, int position, ViewGroup container);

    public abstract void bindView(T item, int position, View view);
}
