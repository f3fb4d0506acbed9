/*
 * Keeps the signed-in user as one persisted Sugar row and wraps it in static getters and setters.
 * addCurrentUser replaces any existing rows with one copied from a UserModel. Every other method
 * loads that row through getCurrentUser, so they only have an effect after addCurrentUser has run.
 * While no single row exists, getters return null and setters do nothing.
 */
package com.lorrerex.meetme.data.models;

import com.orm.SugarRecord;

import java.util.List;

public class CurrentUser extends SugarRecord<CurrentUser> {

    public Long user_id;
    public String login_token;
    public String name;

    public CurrentUser() {
    }

    public CurrentUser(Long user_id, String login_token, String name) {
        this.user_id = user_id;
        this.login_token = login_token;
        this.name = name;
    }

    public static void addCurrentUser(UserModel userModel) {
        CurrentUser currentUser = new CurrentUser(userModel.user_id, userModel.login_token, userModel.name);
        // The new record is built before the wipe but is still unsaved, so deleting all rows
        // leaves it intact and saving it makes it the only row.
        CurrentUser.deleteAll(CurrentUser.class);
        currentUser.save();
    }

    public static CurrentUser getCurrentUser() {
        List<CurrentUser> currentUserList = CurrentUser.listAll(CurrentUser.class);

        // Zero rows and more than one row both read as no current user.
        if (currentUserList.size() == 1)
            return currentUserList.get(0);
        return null;
    }

    public static void setUserId(Long id) {
        CurrentUser currentUser = getCurrentUser();
        if (currentUser != null) {
            currentUser.user_id = id;
            currentUser.save();
        }
    }

    public static Long getUserId() {
        CurrentUser currentUser = getCurrentUser();
        if (currentUser == null)
            return null;
        return currentUser.user_id;
    }

    public static String getLoginToken() {
        CurrentUser currentUser = getCurrentUser();

        if (currentUser == null)
            return null;

        return currentUser.login_token;
    }

    public static void updateLoginToken(String loginToken) {
        CurrentUser currentUser = getCurrentUser();
        if (currentUser != null) {
            currentUser.login_token = loginToken;
            currentUser.save();
        }
    }

    public static void setName(String name) {
        CurrentUser currentUser = getCurrentUser();
        if (currentUser != null) {
            currentUser.name = name;
            currentUser.save();
        }
    }

    public static String getName() {
        CurrentUser currentUser = getCurrentUser();
        if (currentUser == null)
            return null;

        return currentUser.name;
    }
}
