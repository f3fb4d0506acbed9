/*
 * Lets flow save and restore screen objects: wrap stores the runtime class name beside the Gson
 * JSON in a Bundle, and unwrap loads that class and parses the JSON back into it.
 */
package com.lorrerex.meetme.utils;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.gson.Gson;

import flow.Parcer;

/**
 * Parcels screens as their class name and their JSON.
 */
public class GsonParcer<T> implements Parcer<T> {
    private static final String KEY_CLASS = "class";
    private static final String KEY_JSON = "json";

    private final Gson gson;

    public GsonParcer(Gson gson) {
        this.gson = gson;
    }

    @Override public Parcelable wrap(T instance) {
        Bundle bundle = new Bundle();
        // The runtime class is stored because T is erased and Gson needs the concrete type to
        // rebuild the object.
        bundle.putString(KEY_CLASS, instance.getClass().getName());
        bundle.putString(KEY_JSON, gson.toJson(instance));
        return bundle;
    }

    @SuppressWarnings("unchecked")
    @Override public T unwrap(Parcelable parcelable) {
        Bundle bundle = (Bundle) parcelable;
        try {
            Class<?> type = Class.forName(bundle.getString(KEY_CLASS));
            return (T) gson.fromJson(bundle.getString(KEY_JSON), type);
        } catch (ClassNotFoundException e) {
            // A stored class name that no longer loads cannot be rebuilt, so the error is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }
}
