package com.lorrerex.meetme.data.api;

import com.lorrerex.meetme.data.models.MeetingChat;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.models.UserModel;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedOutput;

import rx.Observable;

/**
 * The MeetMe server's API. Every call but login, register and verify carries the user's login
 * token; the server answers an unknown token with 401.
 */
public interface WebServices {

    // Wrong credentials give a user without a login token.
    @FormUrlEncoded @POST("/users/login")
    Observable<UserModel> login(@Field("username") String username, @Field("password") String password);

    /**
     * LoginHandler.check uses this to log in again from a stored token, with no password.
     */
    @GET("/users/check")
    Observable<UserModel> check(@Query("login_token") String loginToken);

    // A taken username gives a user_id of 0. The verification code is pushed to the device token.
    @FormUrlEncoded @POST("/users/register")
    Observable<UserModel> register(@Field("username") String username, @Field("password") String password,
                                   @Field("phone") String phone, @Field("country_code") int countryCode,
                                   @Field("device_token") String deviceToken);

    /**
     * Only the code is sent; there is no login token yet.
     */
    @FormUrlEncoded @POST("/users/verify")
    Observable<UserModel> verify(@Field("code") long code);

    // Phone numbers are joined with commas; the registered users among them come back.
    @FormUrlEncoded @POST("/users/friends")
    Observable<List<UserModel>> friends(@Field("login_token") String loginToken, @Field("phones") String phones);

    // Null fields are left out and keep their value on the server.
    @FormUrlEncoded @POST("/users/sync")
    Observable<UserModel> sync(@Field("login_token") String loginToken, @Field("latitude") Double latitude,
                               @Field("longitude") Double longitude, @Field("device_token") String deviceToken);

    /**
     * Each UpdateHandler method fills one field and passes null for the others, so only that
     * setting changes.
     */
    @FormUrlEncoded @POST("/users/update")
    Observable<UserModel> update(@Field("login_token") String loginToken, @Field("name") String name,
                                 @Field("password") String password, @Field("share_location") Boolean shareLocation);

    /**
     * Not form-encoded, because the body is the image itself, so the token travels in the query.
     */
    @POST("/users/icon")
    Observable<UserModel> uploadIcon(@Query("login_token") String loginToken, @Body TypedOutput image);

    /**
     * Meetings of the user the token belongs to.
     */
    @GET("/meetings")
    Observable<List<MeetingModel>> meetings(@Query("login_token") String loginToken);

    @GET("/meetings/{id}")
    Observable<MeetingModel> meeting(@Path("id") long meetingId, @Query("login_token") String loginToken);

    /**
     * Primitive doubles, so both coordinates are always sent.
     */
    @FormUrlEncoded @POST("/meetings")
    Observable<MeetingModel> addMeeting(@Field("login_token") String loginToken, @Field("name") String name,
                                        @Field("base_latitude") double baseLatitude,
                                        @Field("base_longitude") double baseLongitude);

    /**
     * Null fields are left out, so activateMeeting changes only the flag and updateMeeting changes
     * only the base.
     */
    @FormUrlEncoded @POST("/meetings/{id}/update")
    Observable<MeetingModel> updateMeeting(@Path("id") long meetingId, @Field("login_token") String loginToken,
                                           @Field("activated") Boolean activated,
                                           @Field("base_latitude") Double baseLatitude,
                                           @Field("base_longitude") Double baseLongitude);

    // Leaving as the owner deletes the meeting for everyone.
    @FormUrlEncoded @POST("/meetings/{id}/leave")
    Observable<MeetingModel> leave(@Path("id") long meetingId, @Field("login_token") String loginToken,
                                   @Field("user_id") long userId);

    /**
     * userId is a primitive long; a null Long passed in from a handler throws on unboxing.
     */
    @FormUrlEncoded @POST("/meetings/{id}/invite")
    Observable<MeetingModel> invite(@Path("id") long meetingId, @Field("login_token") String loginToken,
                                    @Field("user_id") long userId);

    @GET("/meetings/{id}/chats")
    Observable<List<MeetingChat>> chats(@Path("id") long meetingId, @Query("login_token") String loginToken);

    /**
     * messageId and message are taken from a stored pending chat.
     */
    @FormUrlEncoded @POST("/meetings/{id}/chats")
    Observable<MeetingChat> addChat(@Path("id") long meetingId, @Field("login_token") String loginToken,
                                    @Field("message_id") long messageId, @Field("message") String message);
}
