/*
 * Holds the signed-in user's session state. Name, id and login token are read and written through
 * static CurrentUser calls. Icon, device token, phone, location, current meeting and the status
 * flags live only in this instance's fields, and no method here writes them to the
 * "UserPreferences" store. The contact list is the only value read from that store. logout and
 * apply flush pending editor changes, and apply then reloads contacts.
 */
package com.lorrerex.meetme.data.persistence;

import android.content.Context;

import com.lorrerex.meetme.data.models.CurrentUser;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.models.UserModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UserPreferences extends SharedPreferences {
    /**
     * Key under which loadContacts reads the '#'-joined contact list, for example "a#b" becomes
     * [a, b].
     */
    private static String KEY_CONTACTS = "CONTACTS";
    private static String KEY_TOKEN = "TOKEN";

    private final Gson gson;

    private String username;
    private boolean shareLocation;
    private MeetingModel currentMeeting;
    private double latitude;
    private double longitude;
    /**
     * Replaced wholesale by loadContacts, so references held elsewhere may point to an older list.
     */
    public List<String> contacts;
    private boolean locationServicesAvailable;
    private String icon;
    private String deviceToken;
    private long phone;
    private boolean appStatus;

    public boolean isAppStatus() {
        return appStatus;
    }

    public void setAppStatus(boolean appStatus) {
        this.appStatus = appStatus;
    }

    public String getName() {
        return CurrentUser.getName();
    }

    public void setName(String username) {
        CurrentUser.setName(username);
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public UserPreferences(Context context, Gson gson) {
        super(context, "UserPreferences");

        this.gson = gson;
        // Starts as an empty list so loadContacts has a non-null default; if the key was never
        // stored, contacts stays this empty list.
        contacts = new ArrayList<String>();
        loadContacts();

    }

    public Long getId() {
        return CurrentUser.getUserId();
    }

    public void setId(long id) {
        CurrentUser.setUserId(id);
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public String getLoginToken() {
        return CurrentUser.getLoginToken();
    }

    public void setLoginToken(String token) {
        CurrentUser.updateLoginToken(token);
    }

    /**
     * True for any non-null token, including an empty string.
     */
    public boolean isLoggedIn() {
        return getLoginToken() != null;
    }

    public boolean isShareLocation() {
        return shareLocation;
    }

    public void setShareLocation(boolean shareLocation) {
        this.shareLocation = shareLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public MeetingModel getCurrentMeeting() {
        return currentMeeting;
    }

    public void setCurrentMeeting(MeetingModel currentMeeting) {
        this.currentMeeting = currentMeeting;
    }

    public void loadContacts() {
        // Passes the current list as the default, so a missing key keeps the in-memory list
        // instead of clearing it.
        contacts = getStringList(KEY_CONTACTS, contacts);
    }

    public boolean isLocationServicesAvailable() {
        return locationServicesAvailable;
    }

    public void setLocationServicesAvailable(boolean locationServicesAvailable) {
        this.locationServicesAvailable = locationServicesAvailable;
    }

    public void saveEditorChanges(){
        applyEditorChanges();
    }

    public void setUser(String id, UserModel user){
        CurrentUser.addCurrentUser(user);
    }

    /**
     * Id 0 and a null token make isLoggedIn return false afterwards.
     */
    public void logout(){
        setId(0);
        setLoginToken(null);
        applyEditorChanges();
    }

    /**
     * Editor.apply updates the in-memory preferences before returning, so the reload that follows
     * sees the just-applied contact list.
     */
    public void apply(){
        applyEditorChanges();
        loadContacts();
    }
}
