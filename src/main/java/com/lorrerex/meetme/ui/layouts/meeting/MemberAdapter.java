/*
 * Supplies the rows of the member list, one row per UserModel in members. Each row shows the name
 * coloured by ownership, an avatar and the last sync time. Once the meeting is activated, it also
 * shows a distance from the current user's stored location. newView inflates a row and keeps its
 * view holder in the row's tag, and bindView reads that tag back to fill the row, so recycled rows
 * skip the view lookup. setMeeting and setUserPreferences must be called before the first bind,
 * since bindView reads both.
 */
package com.lorrerex.meetme.ui.layouts.meeting;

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
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.misc.BindingAdapter;
import com.lorrerex.meetme.utils.UnixTime;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

public class MemberAdapter extends BindingAdapter<UserModel> {

    /**
     * Starts empty so the list shows nothing until setMemberModels is called.
     */
    public List<UserModel> members = Collections.emptyList();
    public MeetingModel meeting;
    UserPreferences userPreferences;

    public MemberAdapter(Context context) {
        super(context);
    }

    public void setMemberModels(List<UserModel> meetingMemberModels){
        this.members = meetingMemberModels;
        notifyDataSetChanged();
    }

    public void setMeeting(MeetingModel meeting) {
        this.meeting = meeting;
        notifyDataSetChanged();
    }

    public void setUserPreferences(UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
    }

    @Override public int getCount() {
        // A null list, which setMemberModels accepts, counts as zero rows.
        return this.members != null ? this.members.size() : 0;
    }

    @Override public UserModel getItem(int position) {
        return this.members.get(position);
    }

    @Override public long getItemId(int position) {
        // Row ids are the member ids.
        return this.members.get(position).getId();
    }

    @Override public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        View meetingMemberView = inflater.inflate(R.layout.view_meeting_member, container, false);
        MeetingMemberView meetingMemberViewHolder = new MeetingMemberView(meetingMemberView);
        // The holder stored in the tag is what bindView reads back for this row and for any
        // recycled use of it.
        meetingMemberView.setTag(meetingMemberViewHolder);
        return meetingMemberView;
    }

    @Override public void bindView(UserModel item, int position, View view) {
        MeetingMemberView meetingMemberViewHolder = (MeetingMemberView) view.getTag();

        meetingMemberViewHolder.meetingMemberListName.setText(item.name);

        if(item.getId() == meeting.owner_id){
            meetingMemberViewHolder.meetingMemberListName.setTextColor(getContext().getResources().getColor(R.color.main_color));
        } else {
            meetingMemberViewHolder.meetingMemberListName.setTextColor(getContext().getResources().getColor(R.color.default_text));
        }

        // Distance text is set only for an activated meeting; otherwise the row keeps whatever
        // text it had.
        if(meeting.activated) {
            String dist = "Unknown distance away";

            if (item.getId().equals(userPreferences.getId())) {
                dist = "Your location";
            } else if (!item.share_location) {
                dist = "Not sharing location";
            } else if (item.hasValidLocation()) {

                // Arguments go longitude first, then latitude, matching calculateDistance.
                double distance = calculateDistance(userPreferences.getLongitude(), userPreferences.getLatitude(), item.longitude, item.latitude);
                // Converts metres to kilometres, so 111125 metres gives "111.125 kms away".
                dist = (distance / 1000) + " kms away";

            }

            meetingMemberViewHolder.meetingMemberListDistance.setText(dist);

            // Both branches set the typeface, so a recycled row does not stay italic.
            if (dist.equals("Unknown distance away") || !item.share_location) {
                meetingMemberViewHolder.meetingMemberListDistance.setTypeface(null, Typeface.ITALIC);
            } else {
                meetingMemberViewHolder.meetingMemberListDistance.setTypeface(null, Typeface.NORMAL);
            }
        }

        Picasso.with(getContext()).load(item.icon).into(meetingMemberViewHolder.meetingMemberIcon);

        meetingMemberViewHolder.meetingMemberListSynced.setText("Synced " +
                UnixTime.getLocaltime(item.updated)
        );

        // INVISIBLE hides the tracking number but keeps its space, so rows stay aligned.
        if(item.share_location){
            meetingMemberViewHolder.meetingListMemberTrackingNumber.setVisibility(View.VISIBLE);
        }else{
            meetingMemberViewHolder.meetingListMemberTrackingNumber.setVisibility(View.INVISIBLE);
        }




    }

    /**
     * Computes the haversine distance in metres on a sphere of radius 6,367,000 m, rounded to
     * whole metres. For two points one degree of latitude apart on the same longitude, dLat is
     * about 0.017453 rad, c equals dLat, and d is about 111125 m.
     */
    private double calculateDistance(double fromLong, double fromLat,
                                   double toLong, double toLat) {
        double d2r = Math.PI / 180;

        double dLong = (toLong - fromLong) * d2r;
        double dLat = (toLat - fromLat) * d2r;

        // a is the squared half-chord; the cosine factors shrink the longitude term toward the
        // poles.
        double a = Math.pow(Math.sin(dLat / 2.0), 2) + Math.cos(fromLat * d2r) * Math.cos(toLat * d2r)
                * Math.pow(Math.sin(dLong / 2.0), 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = 6367000 * c;

        return Math.round(d);
    }

    /**
     * Row holder whose five views are bound once, when the row is created.
     */
    static class MeetingMemberView{
        @InjectView(R.id.meeting_member_list_icon) ImageView meetingMemberIcon;
        @InjectView(R.id.meeting_member_list_name) TextView meetingMemberListName;
        @InjectView(R.id.meeting_member_list_distance) TextView meetingMemberListDistance;
        @InjectView(R.id.meeting_member_list_synced) TextView meetingMemberListSynced;
        @InjectView(R.id.meeting_list_member_tracking_number) TextView meetingListMemberTrackingNumber;


        public MeetingMemberView(View view){
            ButterKnife.inject(this, view);
        }
    }

}
