/*
 * Feeds chat messages to a list view: newView inflates a row and tags it with a holder of its
 * views, and bindView fills that holder from one message. The current user's rows get a green
 * bubble and others a yellow one, and icons come from the meeting's member list. setThisUser and
 * setMeeting must be called before any row binds, since bindView dereferences both.
 */
package com.lorrerex.meetme.ui.layouts.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.models.MeetingChat;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.misc.BindingAdapter;
import com.lorrerex.meetme.utils.UnixTime;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

public class MeetingChatAdapter extends BindingAdapter<MeetingChat> {
	public List<MeetingChat> chats;
	public UserPreferences thisUser;
	public MeetingModel meeting;
	private Context context;

	public MeetingChatAdapter(Context context) {
		super(context);
		this.context = context;
		// Starting with an empty list makes getCount return 0 before setChats is called.
		chats = Collections.emptyList();
	}

	/**
	 * Stores the caller's list itself and redraws.
	 */
	public void setChats(List<MeetingChat> chats) {
		this.chats = chats;
		notifyDataSetChanged();
	}

	public void setMeeting(MeetingModel meeting) {
		this.meeting = meeting;
	}

	public void setThisUser(UserPreferences user) {
		thisUser = user;
	}

	@Override
	public int getCount() {
		// A null list passed to setChats shows as zero rows.
		return chats != null ? chats.size() : 0;
	}

	@Override
	public MeetingChat getItem(int position) {
		return chats.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from each message's own id, not from its position.
		return chats.get(position).getId();
	}

	@Override
	public View newView(LayoutInflater inflater, int position, ViewGroup container) {
		View meetingChatView = inflater.inflate(R.layout.view_meeting_chat, container, false);
		MeetingChatLineView meetingChatLineView = new MeetingChatLineView(meetingChatView);
		// bindView reads this holder back from the tag, so every row it binds must have come from
		// newView.
		meetingChatView.setTag(meetingChatLineView);
		return (meetingChatView);
	}

	@Override
	public void bindView(MeetingChat item, int position, View view) {
		// A row counts as the user's own when the stored user id equals item.user_id; every other
		// sender, including one missing from the meeting, gets yellow.
		if (thisUser.getId().equals(item.user_id)) {
			view.setBackground(context.getResources().getDrawable(R.drawable.bubble_green));
		} else {
			view.setBackground(context.getResources().getDrawable(R.drawable.bubble_yellow));
		}

		MeetingChatLineView meetingChatLineView = (MeetingChatLineView) view.getTag();
		meetingChatLineView.meetingChatMemberName.setText(item.name + " says :");
		meetingChatLineView.meetingChatMessage.setText(item.message);

		if (item.sent != null) {
			meetingChatLineView.meetingChatSent.setText("Sent " + UnixTime.getLocaltime(item.sent));
		} else {
			meetingChatLineView.meetingChatSent.setText("Sending");
		}
		UserModel theMember = meeting.getMemberByMemberId(item.user_id);
		// Members not found in the meeting get no icon, so the recycled row drops a previous one.
		if (theMember != null) {
			// Picasso loads the member's icon asynchronously into the recycled ImageView,
			// replacing any earlier request for that view.
			Picasso.with(getContext())
				.load(theMember.icon)
				.into(meetingChatLineView.meetingChatMemberIcon);
		} else {
			Picasso.with(getContext()).cancelRequest(meetingChatLineView.meetingChatMemberIcon);
			meetingChatLineView.meetingChatMemberIcon.setImageDrawable(null);
		}
	}

	static class MeetingChatLineView {
		/**
		 * These ids and field names must stay in step with
		 * MeetingChatAdapter$MeetingChatLineView$$ViewInjector, which assigns the package-private
		 * fields directly.
		 */
		@InjectView(R.id.meeting_chat_member_name) TextView meetingChatMemberName;
		@InjectView(R.id.meeting_chat_message) TextView meetingChatMessage;
		@InjectView(R.id.meeting_chat_sent) TextView meetingChatSent;
		@InjectView(R.id.meeting_chat_member_icon) ImageView meetingChatMemberIcon;

		public MeetingChatLineView(View view) {
			ButterKnife.inject(this, view);
		}
	}


}
