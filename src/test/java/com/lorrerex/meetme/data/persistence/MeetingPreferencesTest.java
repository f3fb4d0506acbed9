/*
 * Checks that MeetingPreferences keeps meetings in the application's shared storage rather than in
 * the instance. Each test writes with one instance and reads or edits with a new one built on the
 * same context. It also checks that empty long and string arrays survive a round trip.
 */
package com.lorrerex.meetme.data.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.lorrerex.meetme.data.models.MeetingModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MeetingPreferencesTest {

    /**
     * A push or a tapped notice may start the app afresh, with nothing read yet.
     */
    @Test public void storedMeetingIsFoundByANewInstance() {
        MeetingModel lunch = new MeetingModel();
        lunch.id = 7;
        lunch.name = "Lunch";
        new MeetingPreferences(RuntimeEnvironment.getApplication(), new Gson()).setMeetingModels(Arrays.asList(lunch));

        MeetingPreferences restarted = new MeetingPreferences(RuntimeEnvironment.getApplication(), new Gson());
        assertEquals("Lunch", restarted.getMeetingById(7).name);
        // An id that was never stored gives null rather than an error.
        assertNull(restarted.getMeetingById(8));
    }

    /**
     * Nothing stored reads as no meetings, and a fresh instance removes from the stored ones.
     */
    @Test public void freshInstanceReadsTheStoredMeetingsBeforeChangingThem() {
        // With nothing stored, a lookup on a fresh instance returns null instead of failing.
        assertNull(new MeetingPreferences(RuntimeEnvironment.getApplication(), new Gson()).getMeetingById(7));
        MeetingModel lunch = new MeetingModel();
        lunch.id = 7;
        MeetingModel dinner = new MeetingModel();
        dinner.id = 8;
        new MeetingPreferences(RuntimeEnvironment.getApplication(), new Gson())
                .setMeetingModels(new ArrayList<MeetingModel>(Arrays.asList(lunch, dinner)));

        MeetingPreferences restarted = new MeetingPreferences(RuntimeEnvironment.getApplication(), new Gson());
        // The fresh instance must load both stored meetings before removing one. Removing 7 then
        // leaves 8 still found.
        restarted.removeMeetingById(7);
        assertNull(restarted.getMeetingById(7));
        assertEquals(8, restarted.getMeetingById(8).id);
    }

    @Test public void emptyArraysReadBackEmpty() {
        MeetingPreferences preferences = new MeetingPreferences(RuntimeEnvironment.getApplication(), new Gson());
        preferences.putLongArray("longs", new long[0]);
        preferences.putStringArray("strings", new String[0]);
        // The puts are read back only after applyEditorChanges.
        preferences.applyEditorChanges();
        // Zero-length arrays come back with length 0, not as the null default passed to the
        // getter.
        assertEquals(0, preferences.getLongArray("longs", null).length);
        assertEquals(0, preferences.getStringArray("strings", null).length);
    }
}
