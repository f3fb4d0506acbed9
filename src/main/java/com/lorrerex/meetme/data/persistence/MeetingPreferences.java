/*
 * Keeps the list of meetings as one JSON string under the "meetings" key, loaded through Gson into
 * an in-memory list on first use. Only setMeetingModels writes that key. removeMeeting,
 * removeMeetingById, removeMeetingUserById and updateMeeting change just the in-memory list, so a
 * caller must pass the list back to setMeetingModels for the change to be stored.
 */
package com.lorrerex.meetme.data.persistence;

import android.content.Context;

import com.lorrerex.meetme.data.models.MeetingModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class MeetingPreferences extends SharedPreferences {


    private static final String KEY_MEETING = "meetings";

    private final Gson gson;
    /**
     * Shared in-memory copy; null means not yet loaded, and once loaded it is reused instead of
     * re-reading the stored string.
     */
    private List<MeetingModel> meetingModels;

    public MeetingPreferences(Context context, Gson gson) {
        super(context, "MeetingPreferences");
        this.gson = gson;
    }

    /**
     * Reads the stored meetings into the cache on first use; nothing stored reads as no meetings.
     */
    public List<MeetingModel> getMeetingModels() {

        if (meetingModels == null) {
            String meetingsString = prefs.getString(KEY_MEETING, null);

            // A missing key parses as an empty JSON array, giving an empty list instead of null.
            if (meetingsString == null)
                meetingsString = "[]";

            Type meetingListType = new TypeToken<List<MeetingModel>>() {
            }.getType();

            meetingModels = gson.fromJson(meetingsString, meetingListType);
        }

        return meetingModels;
    }

    public void setMeetingModels(List<MeetingModel> meetingModels) {
        this.meetingModels = meetingModels;
        editor.putString(KEY_MEETING, null);
        editor.putString(KEY_MEETING, gson.toJson(meetingModels));
        applyEditorChanges();
    }

    public void removeMeeting(MeetingModel meetingModel) {
        int numMeetings = getMeetingModels().size();
        for (int i = 0; i < numMeetings; i++) {
            if (this.meetingModels.get(i).id == meetingModel.id) {
                this.meetingModels.remove(i);
                // Jumping i past the end ends the loop after the first match, before it can index
                // the now shorter list.
                i = numMeetings + 1;
            }
        }
    }

    public void removeMeetingById(long meetingId) {
        int numMeetings = getMeetingModels().size();
        for (int i = 0; i < numMeetings; i++) {
            if (this.meetingModels.get(i).id == meetingId) {
                this.meetingModels.remove(i);
                i = numMeetings + 1;
            }
        }
    }

    public void removeMeetingUserById(long meetingId, long userId) {
        int numMeetings = getMeetingModels().size();
        for (int i = 0; i < numMeetings; i++) {
            if (this.meetingModels.get(i).id == meetingId) {
                int numUsers = this.meetingModels.get(i).members.size();
                for (int j = 0; j < numUsers; j++) {
                    // getId is user_id here; on a match both counters jump past their ends, so
                    // only the first matching member of the first matching meeting is removed.
                    if (this.meetingModels.get(i).members.get(j).getId() == userId) {
                        this.meetingModels.get(i).members.remove(j);
                        j = numUsers + 1;
                        i = numMeetings + 1;
                    }
                }
            }
        }
    }

    public void updateMeeting(MeetingModel meetingModel) {
        int numMeetings = getMeetingModels().size();
        for (int i = 0; i < numMeetings; i++) {
            if (this.meetingModels.get(i).id == meetingModel.id) {
                // Removing then appending moves the updated meeting to the end of the list; a
                // meeting not already present is not added.
                this.meetingModels.remove(i);
                this.meetingModels.add(meetingModel);
                i = numMeetings + 1;
            }
        }
    }

    /**
     * Null when no stored meeting has that id.
     */
    public MeetingModel getMeetingById(long meetingId) {
        int numMeetings = getMeetingModels().size();
        for (int i = 0; i < numMeetings; i++) {
            if (this.meetingModels.get(i).id == meetingId) {
                return this.meetingModels.get(i);
            }
        }

        return null;
    }
}
