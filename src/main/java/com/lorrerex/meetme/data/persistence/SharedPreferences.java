package com.lorrerex.meetme.data.persistence;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Provides a simple abstract object for shared preferences
 */
@SuppressWarnings("UnusedDeclaration")
public abstract class SharedPreferences {
    /**
     * One editor is shared by all put methods. They only stage changes, and nothing is written
     * until applyEditorChanges runs.
     */
    protected android.content.SharedPreferences prefs;
    protected android.content.SharedPreferences.Editor editor;

    private static final String ARRAY_DELIMITER = "#";

    /**
     * The constructor for the class which has to be invoked by the child class
     *
     * @param context the context of the application
     * @param name    the name of the shared preference
     */
    public SharedPreferences(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public SharedPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    protected final void applyEditorChanges() {
        // apply is only available from API 9. Older platforms fall back to a synchronous commit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    /**
     * Elements are joined with "#", so {"a","b"} is stored as "a#b". An element that contains "#"
     * reads back as several elements. A null array throws.
     */
    public void putStringArray(String key, String[] stringArray) {
        StringBuilder buffer = new StringBuilder();

        int stringArrayLength = stringArray.length;
        for (int i = 0; i < stringArrayLength; i++) {
            if (i != 0) {
                buffer.append(ARRAY_DELIMITER);
            }
            buffer.append(stringArray[i]);
        }
        editor.putString(key, buffer.toString());
    }

    public String[] getStringArray(String key, String[] def) {
        String storedString = prefs.getString(key, null);
        if (storedString != null) {
            // split drops trailing empty strings, so {"a",""} reads back as {"a"}. A stored ""
            // is an empty array.
            return storedString.isEmpty() ? new String[0] : storedString.split(ARRAY_DELIMITER);
        }

        return def;
    }

    public void putStringList(String key, List<String> stringList) {
        // A null or empty list stores null, which removes the key. A later read therefore returns
        // the default.
        if (stringList == null || stringList.size() == 0) {
            editor.putString(key, null);
            return;
        }
        StringBuilder buffer = new StringBuilder();

        int stringArrayLength = stringList.size();
        for (int i = 0; i < stringArrayLength; i++) {
            if (i != 0) {
                buffer.append(ARRAY_DELIMITER);
            }
            buffer.append(stringList.get(i));
        }
        editor.putString(key, buffer.toString());
    }

    public List<String> getStringList(String key, List<String> def) {
        String storedString = prefs.getString(key, null);
        if (storedString != null) {
            String[] stringArray = storedString.split(ARRAY_DELIMITER);
            // Copied into an ArrayList so callers can add and remove entries.
            return new ArrayList<String>(Arrays.asList(stringArray));
        }
        return def;
    }

    /**
     * returns string defined by key on shared preferences
     */
    public String getString(String key) {
        return prefs.getString(key, null);

    }

    /**
     * {1,2} is stored as "1#2". A null array removes the key.
     */
    public void putLongArray(String key, long[] longArray) {
        StringBuilder buffer = new StringBuilder();
        if (longArray == null) {
            editor.putString(key, null);
            return;
        }
        int longArrayLength = longArray.length;
        for (int i = 0; i < longArrayLength; i++) {
            if (i != 0) {
                buffer.append(ARRAY_DELIMITER);
            }
            buffer.append(Long.toString(longArray[i]));
        }

        editor.putString(key, buffer.toString());
    }

    public long[] getLongArray(String key, long[] def) {
        String storedString = prefs.getString(key, null);

        if (storedString != null) {
            String[] longArrayStrings = storedString.isEmpty() ? new String[0] : storedString.split(ARRAY_DELIMITER);
            long[] longArray = new long[longArrayStrings.length];

            int longArrayStringsLength = longArrayStrings.length;
            for (int i = 0; i < longArrayStringsLength; i++) {
                // Throws NumberFormatException if any stored entry is not a valid long.
                longArray[i] = Long.parseLong(longArrayStrings[i]);
            }
            return longArray;
        }

        return def;
    }

    /**
     * Helper method to add a new object to a string list identified by the passed key
     */
    public void addToStringList(String key, String newObject) {
        // Reads from prefs, not from the editor, so an earlier put on this key that has not been
        // applied yet is not seen.
        List<String> peopleList = getStringList(key, null);
        if (peopleList == null) {
            peopleList = new ArrayList<String>();
        }
        peopleList.add(newObject);
        putStringList(key, peopleList);
    }

    /**
     * Helper method to remove an object from a string list identified by the passed key
     */
    public void removeFromStringList(String key, String object) {
        List<String> people = getStringList(key, null);
        if (people == null) {
            // nothing to remove
            return;
        }
        // Removes only the first equal entry. If that empties the list, putStringList removes the
        // key.
        people.remove(object);
        putStringList(key, people);
    }

    /**
     * Helper method to add a new long to an array of longs identified by the passed key
     */
    public void addToLongArray(String key, long newObject) {
        long[] longArray = getLongArray(key, null);
        if (longArray == null) {
            longArray = new long[]{newObject};
            putLongArray(key, longArray);
            return;
        }
        long[] newLongArray = new long[longArray.length + 1];
        System.arraycopy(longArray, 0, newLongArray, 0, longArray.length);
        newLongArray[longArray.length] = newObject;
        putLongArray(key, newLongArray);
    }

    /**
     * Helper method to remove a long from a long array identified by the passed key
     */
    public void removeFromLongArray(String key, long oldObject) {
        long[] longArray = getLongArray(key, null);
        if (longArray == null) {
            // nothing to remove
            return;
        }
        int index = -1;
        int longArrayLength = longArray.length;
        for (int i = 0; i < longArrayLength; i++) {
            // Only the first matching value is removed.
            if (longArray[i] == oldObject) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            // old object not found, nothing to remove
            return;
        }
        // Since longArray has at least one element, newLongArray is at least 0
        int newLongArrayLength = longArray.length - 1;
        if (newLongArrayLength == 0) {
            // Use null for an empty array.
            putLongArray(key, null);
        } else {
            long[] newLongArray = new long[newLongArrayLength];
            System.arraycopy(longArray, 0, newLongArray, 0, index);
            // Example: removing 7 from {5,7,9} gives index 1. 5 is copied first, then 9 is copied
            // to position 1, with a count of 2 - 1 = 1.
            System.arraycopy(longArray, index + 1, newLongArray, index, newLongArrayLength
                    - index);
            putLongArray(key, newLongArray);
        }
    }
}
