/*
 * Wraps the meeting, member and chat calls. One-shot requests go through request(), which delivers
 * on the main thread and checks for 401s, and report through stored preferences or the event bus.
 * The three sync methods build on poll, which repeats a call on a timer until the caller
 * unsubscribes the returned Subscription. Meeting lists go to MeetingPreferences and then
 * MeetingsUpdateEvent. Chats are merged into ChatPreferences and read back for ChatUpdatedEvent,
 * so that event carries the stored chats rather than only the latest fetch.
 */
package com.lorrerex.meetme.data.api.handlers;

import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.data.api.WebServices;
import com.lorrerex.meetme.data.events.ChatUpdatedEvent;
import com.lorrerex.meetme.data.events.MeetingDeletedEvent;
import com.lorrerex.meetme.data.events.MeetingUpdateEvent;
import com.lorrerex.meetme.data.events.MeetingsUpdateEvent;
import com.lorrerex.meetme.data.events.NewMeetingEvent;
import com.lorrerex.meetme.data.models.MeetingChat;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.persistence.ChatPreferences;
import com.lorrerex.meetme.data.persistence.MeetingPreferences;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.utils.Logger;
import com.lorrerex.meetme.utils.rx.InfiniteObserver;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Meetings, their members and their chats. The sync subscriptions poll the server until they are
 * unsubscribed and post what they get on the event bus, on the main thread.
 */
public class MeetingsHandler extends WebServiceHandler {
    /**
     * Polls run at 0s, 15s, 30s and so on after subscribing, since the first tick has no delay.
     */
    private static final long SYNC_INTERVAL_SECONDS = 15;

    private final MeetingPreferences meetingPreferences;
    private final ChatPreferences chatPreferences;

    /**
     * Non-null from addMeetingForUser until that request completes or fails.
     */
    private Observable<MeetingModel> currentAddMeetingRequest;

    public MeetingsHandler(MeetMeApp app, WebServices webServices, MeetingPreferences meetingPreferences,
                           UserPreferences userPreferences, ChatPreferences chatPreferences, EventBus eventBus) {
        super(app, webServices, userPreferences, eventBus);
        this.meetingPreferences = meetingPreferences;
        this.chatPreferences = chatPreferences;
    }

    /**
     * Polls call right away and then every SYNC_INTERVAL_SECONDS. A failed poll is skipped, so
     * polling goes on after it.
     */
    private <T> Subscription poll(final Func1<Long, Observable<T>> call, InfiniteObserver<T> observer) {
        // timer emits tick 0 at once and then one tick per interval. onBackpressureDrop throws
        // away ticks that have not been requested downstream instead of buffering them, and
        // concatMap runs the calls one after another, so results arrive in tick order.
        return Observable.timer(0, SYNC_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .concatMap(new Func1<Long, Observable<T>>() {
                    @Override public Observable<T> call(Long tick) {
                        // Turning each error into an empty result keeps the outer stream from ever
                        // failing, so the timer keeps running; as a result the observer's onError
                        // is not reached by failed calls. A 401 still posts
                        // UnauthorizedAccessEvent through checkUnauthorized.
                        return call.call(tick).onErrorResumeNext(new Func1<Throwable, Observable<T>>() {
                            @Override public Observable<T> call(Throwable e) {
                                Logger.Log("Sync failed : " + e.getMessage());
                                checkUnauthorized(e);
                                return Observable.empty();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Each call starts its own poll, and all of them share meetingsObserver; two live
     * subscriptions mean two requests per interval.
     */
    public Subscription MeetingsSyncSubscription() {
        return poll(new Func1<Long, Observable<List<MeetingModel>>>() {
            @Override public Observable<List<MeetingModel>> call(Long tick) {
                return webServices.meetings(loginToken());
            }
        }, meetingsObserver);
    }

    /**
     * Uses the same observer as the poll, so a one-shot fetch stores and posts in the same way;
     * here errors do reach meetingsObserver.onError, after request() has checked for a 401.
     */
    public void getMeetingsForUser() {
        request(webServices.meetings(loginToken())).subscribe(meetingsObserver);
    }

    /**
     * The list is stored before the event is posted, so a subscriber that reads MeetingPreferences
     * while handling the event sees the new list.
     */
    private final InfiniteObserver<List<MeetingModel>> meetingsObserver = new InfiniteObserver<List<MeetingModel>>() {
        @Override public void onError(Throwable e) {
            Logger.Log("Meetings failed : " + e.getMessage());
        }

        @Override public void onNext(List<MeetingModel> meetings) {
            meetingPreferences.setMeetingModels(meetings);
            MeetingsUpdateEvent event = new MeetingsUpdateEvent();
            event.meetings = meetings;
            eventBus.post(event);
        }
    };

    /**
     * Follows the meeting the user has open, which the meeting screens set as current.
     */
    public Subscription MeetingSyncSubscription() {
        return poll(new Func1<Long, Observable<MeetingModel>>() {
            @Override public Observable<MeetingModel> call(Long tick) {
                // The current meeting is read again on each tick, so switching meetings takes
                // effect at the next poll without resubscribing; with no current meeting the tick
                // sends no request.
                MeetingModel current = userPreferences.getCurrentMeeting();
                if (current == null) return Observable.empty();
                return webServices.meeting(current.id, loginToken());
            }
        }, new InfiniteObserver<MeetingModel>() {
            @Override public void onError(Throwable e) {
                Logger.Log("Meeting sync failed : " + e.getMessage());
            }

            @Override public void onNext(MeetingModel meeting) {
                MeetingUpdateEvent event = new MeetingUpdateEvent();
                event.meetingmodel = meeting;
                eventBus.post(event);
            }
        });
    }

    /**
     * meetingId is fixed for the life of the subscription; following another meeting's chats needs
     * a new subscription.
     */
    public Subscription MeetingChatSyncSubscription(final long meetingId) {
        return poll(new Func1<Long, Observable<List<MeetingChat>>>() {
            @Override public Observable<List<MeetingChat>> call(Long tick) {
                return webServices.chats(meetingId, loginToken());
            }
        }, new InfiniteObserver<List<MeetingChat>>() {
            @Override public void onError(Throwable e) {
                Logger.Log("Chat sync failed : " + e.getMessage());
            }

            @Override public void onNext(List<MeetingChat> chats) {
                chatPreferences.addChats(meetingId, chats);
                // The chats are on screen now, so the meetings list stops marking them as new.
                if (!chats.isEmpty()) {
                    // The last entry of the fetched list is taken as the newest chat; an empty
                    // fetch leaves the marker unchanged.
                    chatPreferences.addLastUpdated(meetingId, chats.get(chats.size() - 1).chat_id);
                }
                postChats(meetingId);
            }
        });
    }

    /**
     * The event is built from everything stored for the meeting, not only the batch that was just
     * fetched.
     */
    private void postChats(long meetingId) {
        ChatUpdatedEvent event = new ChatUpdatedEvent();
        event.chats = chatPreferences.getChats(meetingId);
        eventBus.post(event);
    }

    /**
     * Fetches and stores the meeting's chats at once; the returned observable replays them.
     */
    public Observable<List<MeetingChat>> getMessages(final long meetingId) {
        // Because cache follows the store step, the chats are written once and every later
        // subscriber gets the same list without a second request.
        Observable<List<MeetingChat>> messages = request(webServices.chats(meetingId, loginToken()))
                .doOnNext(new Action1<List<MeetingChat>>() {
                    @Override public void call(List<MeetingChat> chats) {
                        chatPreferences.addChats(meetingId, chats);
                    }
                }).cache();
        // Subscribing here sends the request now, even if the caller never subscribes; failures
        // are logged by ignoreResult and also reach any caller's onError.
        messages.subscribe(ignoreResult);
        return messages;
    }

    /**
     * Sends the meeting's chats that are still pending; each is marked sent when the server has it.
     */
    public void addMessage(final long meetingId) {
        // Each pending chat goes out as its own request, with no ordering among their responses.
        for (MeetingChat pending : chatPreferences.getPendingChats(meetingId)) {
            request(webServices.addChat(meetingId, loginToken(), pending.message_id, pending.message))
                    .subscribe(new InfiniteObserver<MeetingChat>() {
                        @Override public void onError(Throwable e) {
                            Logger.Log("Chat not sent : " + e.getMessage());
                        }

                        @Override public void onNext(MeetingChat sent) {
                            // Stores the server's version of the chat before reposting the
                            // meeting's stored chats.
                            chatPreferences.addChat(meetingId, sent);
                            postChats(meetingId);
                        }
                    });
        }
    }

    /**
     * Removes the user from the meeting; the server deletes the meeting when its owner leaves.
     */
    public void leaveMeeting(final Long userId, long meetingId) {
        // The request is sent as soon as this method runs; a failure is only logged.
        request(webServices.leave(meetingId, loginToken(), userId)).subscribe(new InfiniteObserver<MeetingModel>() {
            @Override public void onError(Throwable e) {
                Logger.Log("Leave failed : " + e.getMessage());
            }

            @Override public void onNext(MeetingModel meeting) {
                // The meeting is gone from this user's list when they left it themselves.
                if (userId.equals(userPreferences.getId())) {
                    eventBus.post(new MeetingDeletedEvent());
                }
            }
        });
    }

    public void activateMeeting(long meetingId) {
        // Only the activated flag is sent; the base location on the server stays as it is.
        request(webServices.updateMeeting(meetingId, loginToken(), true, null, null)).subscribe(ignoreResult);
    }

    public void deactivateMeeting(long meetingId) {
        request(webServices.updateMeeting(meetingId, loginToken(), false, null, null)).subscribe(ignoreResult);
    }

    /**
     * Only the base location is sent; the activated flag on the server stays as it is.
     */
    public void updateMeeting(long meetingId, double baseLatitude, double baseLongitude) {
        request(webServices.updateMeeting(meetingId, loginToken(), null, baseLatitude, baseLongitude))
                .subscribe(ignoreResult);
    }

    /**
     * Becomes true as soon as addMeetingForUser runs, even before anyone subscribes.
     */
    public boolean isCreating() {
        return currentAddMeetingRequest != null;
    }

    public Observable<MeetingModel> getCurrentAddMeetingRequest() {
        return currentAddMeetingRequest;
    }

    public Observable<MeetingModel> addMeetingForUser(String name, double baseLatitude, double baseLongitude) {
        // Unlike getMessages, nothing subscribes here, so the meeting is created only once a
        // caller subscribes to the returned observable. cache then shares that one result, and
        // NewMeetingEvent is posted once.
        currentAddMeetingRequest = request(webServices.addMeeting(loginToken(), name, baseLatitude, baseLongitude))
                .doOnNext(new Action1<MeetingModel>() {
                    @Override public void call(MeetingModel meeting) {
                        eventBus.post(new NewMeetingEvent());
                    }
                }).finallyDo(new Action0() {
                    @Override public void call() {
                        currentAddMeetingRequest = null;
                    }
                }).cache();
        return currentAddMeetingRequest;
    }

    /**
     * Returns the request without subscribing, caching or posting an event; nothing is sent until
     * the caller subscribes.
     */
    public Observable<MeetingModel> inviteToMeeting(long meetingId, Long userId) {
        return request(webServices.invite(meetingId, loginToken(), userId));
    }
}
