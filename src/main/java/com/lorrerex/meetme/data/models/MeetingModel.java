/*
 * Meeting data with its base point, owner, members, alert areas and last chat, plus helpers over
 * the member list. getMemberByMemberId builds membersById lazily from members, keyed by user_id,
 * while removeMeetingMember edits members without touching that index.
 */
package com.lorrerex.meetme.data.models;

import java.util.HashMap;
import java.util.List;

public class MeetingModel {
    public double base_latitude, base_longitude;
    public long owner_id;
    public String name;
    public boolean activated;
    public List<UserModel> members;
    public List<AlertAreaModel> alert_areas;
    public long id;
    public MeetingChat last_chat;
    public long updated_ago;

    private HashMap<Long, UserModel> membersById = new HashMap<>();

    public boolean isValid() {
        if (id == 0)
            return false;
        return true;
    }

    public void removeMeetingMember(long userId) {
        int numUsers = members.size();
        for (int j = 0; j < numUsers; j++) {
            if (members.get(j).getId() == userId) {
                members.remove(j);
                // Jumping j past the end stops after the first match; continuing would index a
                // list that is now one shorter.
                j = numUsers + 1;
            }
        }
    }

    public UserModel getMemberByMemberId(Long id) {
        // A miss re-puts every member, so looking up an absent id rescans the whole list on each
        // call; a user_id that appears twice keeps the later member.
        if (membersById.get(id) == null) {
            for (UserModel user : members)
                membersById.put(user.user_id,user);
        }
        return membersById.get(id);
    }
}
