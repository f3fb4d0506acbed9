/*
 * Feeds a list of meetings into a list view, one row per meeting. The whole list is swapped
 * through setMeetingModels, which triggers a redraw, and count, item and row id are all read from
 * that list by position. newView inflates a row and stores a MeetingView holder as its tag;
 * bindView reads that tag back to fill in the name, icon, new-chat marker, update time and last
 * message. bindView reads both preference objects, so setChatPreferences and setUserPreferences
 * must be called before any row is bound.
 */
package com.lorrerex.meetme.ui.layouts.meetings;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.persistence.ChatPreferences;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.misc.BindingAdapter;
import com.lorrerex.meetme.utils.UnixTime;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

public class MeetingsAdapter extends BindingAdapter<MeetingModel> {

    /**
     * Starts as an empty list, so getCount returns 0 before any data arrives; setMeetingModels
     * stores the caller's list itself.
     */
    public List<MeetingModel> meetingModels = Collections.emptyList();

    public ChatPreferences chatPreferences;
    public UserPreferences userPreferences;

    public void setMeetingModels(List<MeetingModel> meetingModels) {
        this.meetingModels = meetingModels;
        notifyDataSetChanged();
    }

    public void setChatPreferences(ChatPreferences chatPreferences) {
        this.chatPreferences = chatPreferences;
    }

    public void setUserPreferences(UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
    }

    public MeetingsAdapter(Context context) {
        super(context);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return meetingModels.size();
    }

    @Override
    public MeetingModel getItem(int position) {
        return meetingModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the meeting's own id, not its position in the list.
        return meetingModels.get(position).id;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        final View meetingView = inflater.inflate(R.layout.view_meeting, container, false);
        final MeetingView meetingViewHolder = new MeetingView(meetingView);
        meetingView.setTag(meetingViewHolder);

        return meetingView;
    }

    @Override
    public void bindView(MeetingModel item, int position, View view) {
        // The tag is the holder stored by newView, so this cast fails for any view not created
        // there.
        MeetingView meetingViewHolder = (MeetingView) view.getTag();
        meetingViewHolder.meetingListName.setText(item.name);

        // Show the new-chat marker when the latest message is from someone else and newer than the last seen one
        if(item.last_chat != null && !item.last_chat.user_id.equals(userPreferences.getId()) && item.last_chat.chat_id > chatPreferences.getLastUpdated(item.id).lastUpdated) {
            meetingViewHolder.meetingNewChat.setVisibility(View.VISIBLE);
        } else {
            meetingViewHolder.meetingNewChat.setVisibility(View.INVISIBLE);
        }

        // The else branch resets the typeface so a recycled row does not keep the bold name of an
        // activated meeting.
        if (item.activated) {
            meetingViewHolder.meetingListName.setTypeface(null, Typeface.BOLD);
        } else {
            meetingViewHolder.meetingListName.setTypeface(null);
        }

        // With no members the placeholder is shown, so a recycled row drops the previous
        // meeting's icon.
        if(item.members.size() > 0) {
            // Only the first member's icon is loaded, and the placeholder shows until it arrives.
            Picasso.with(getContext()).load(item.members.get(0).icon).placeholder(R.drawable.powered_by_google_dark).into(meetingViewHolder.meetingListIcon);
        } else {
            Picasso.with(getContext()).cancelRequest(meetingViewHolder.meetingListIcon);
            meetingViewHolder.meetingListIcon.setImageResource(R.drawable.powered_by_google_dark);
        }

        // The updated_ago value is turned into a local time by UnixTime.getLocaltime and prefixed
        // with "Updated".
        meetingViewHolder.meetingLastUpdated.setText("Updated " + UnixTime.getLocaltime(item.updated_ago));

        // Both branches set the excerpt so a recycled row never shows the previous meeting's
        // message.
        if(item.last_chat != null) {
            meetingViewHolder.meetingChatExcerpt.setText(item.last_chat.message);
        } else {
            meetingViewHolder.meetingChatExcerpt.setText("No conversation");
        }

    }

    /**
     * Keeps a row's widgets so bindView does not look them up on every bind; the constructor fills
     * them from the row view using the ids in the annotations.
     */
    static class MeetingView {

        @InjectView(R.id.meeting_list_icon)
        ImageView meetingListIcon;

        @InjectView(R.id.meeting_list_name)
        TextView meetingListName;

        @InjectView(R.id.meeting_chat_excerpt)
        TextView meetingChatExcerpt;

        @InjectView(R.id.meeting_last_updated)
        TextView meetingLastUpdated;

        @InjectView(R.id.meeting_new_chat)
        ImageView meetingNewChat;



        public MeetingView(View view) {
            ButterKnife.inject(this, view);
        }
    }


}
