/*
 * List adapter for the invite screen. setUserModels drops users who are already meeting members
 * and stores the rest, which getCount, getItem and getItemId read by position. newView inflates a
 * contact row and tags it with a UserView holder, and bindView reads that tag to fill in the icon,
 * name and sync time. setMeeting must be called before any row is bound, because bindView reads
 * meeting.members.
 */
package com.lorrerex.meetme.ui.layouts.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.ui.misc.BindingAdapter;
import com.lorrerex.meetme.utils.UnixTime;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InviteAdapter extends BindingAdapter<UserModel>
{
    public List<UserModel>  userModels = Collections.emptyList();
    public MeetingModel     meeting;

    /**
     * Keeps each user whose id equals no member's id, in the original order: users A, B, C with
     * member B gives A, C. Every member is scanned for each user, and duplicates in users are
     * kept.
     */
    public void setUserModels(List<UserModel> users, List<UserModel> members)
    {
        // do not add members to invite list
        final int numMembers = members.size();
        final List<UserModel> contacts = new ArrayList<UserModel>();

        for (final UserModel user : users)
        {
            boolean isMember = false;

            for (int i = 0; i < numMembers; i++)
            {
                if (members.get(i).getId().equals(user.getId()))
                {
                    isMember = true;
                    break;
                }
            }

            if (!isMember)
            {
                contacts.add(user);
            }
        }

        // The list is replaced rather than merged, and the change is announced right away.
        this.userModels = contacts;
        notifyDataSetChanged();
    }

    public InviteAdapter(Context context)
    {
        super(context);
    }

    @Override
    public int getCount()
    {
        return userModels.size();
    }

    @Override
    public UserModel getItem(int position)
    {
        return userModels.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The user's id doubles as the row id.
        return userModels.get(position).getId();
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container)
    {
        // attachToRoot is false so that the ListView attaches the row itself.
        final View view = inflater.inflate(R.layout.view_contact, container, false);
        final UserView holder = new UserView(view);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(UserModel item, int position, View view)
    {
        // do not display members
        if (!meeting.members.contains(item))
        {
            final UserView userView = (UserView) view.getTag();
            final String iconUrl = item.icon;
            Picasso.with(getContext())
                   .load(iconUrl)
                   .placeholder(R.drawable.powered_by_google_dark)
                   .skipMemoryCache()
                   .into(userView.contactIcon);
            userView.contactName.setText(item.name);
            userView.contactLastSynced.setText("Synced " + UnixTime.getLocaltime(item.updated));
        }
    }

    public void setMeeting(MeetingModel meeting)
    {
        this.meeting = meeting;
    }

    static class UserView
    {
        @InjectView(R.id.contact_icon)          ImageView contactIcon;
        @InjectView(R.id.contact_name)          TextView contactName;
        @InjectView(R.id.contact_last_synced)   TextView contactLastSynced;

        public UserView(View view)
        {
            ButterKnife.inject(this, view);
        }
    }
}
