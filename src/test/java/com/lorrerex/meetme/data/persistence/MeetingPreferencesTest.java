package com.lorrerex.meetme.data.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.lorrerex.meetme.data.models.MeetingModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        assertNull(restarted.getMeetingById(8));
    }
}
