/*
 * Shows one meeting's chat and sends new messages. The constructor takes its @Inject fields
 * through ScopedContext.inject and builds the adapter, and onFinishInflate binds views, loads
 * stored chats and starts a sync subscription. Event-bus events then replace the list, or restart,
 * resume or pause that sync. Sending stores a pending entry in ChatPreferences, redraws from that
 * store and calls MeetingsHandler.addMessage. The bus is registered while attached, and detaching
 * stops the sync.
 */
package com.lorrerex.meetme.ui.layouts.chat;

import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.api.handlers.MeetingsHandler;
import com.lorrerex.meetme.data.events.ChatForceUpdateEvent;
import com.lorrerex.meetme.data.events.ChatUpdatedEvent;
import com.lorrerex.meetme.data.events.PauseSyncEvent;
import com.lorrerex.meetme.data.events.StartSyncEvent;
import com.lorrerex.meetme.data.models.MeetingChat;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.persistence.ChatPreferences;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.misc.BetterViewAnimator;
import com.lorrerex.meetme.utils.Logger;
import com.lorrerex.meetme.utils.ScopedContext;

import de.greenrobot.event.EventBus;

import flow.Flow;

import javax.inject.Inject;

import rx.Subscription;

public class MeetingChatLayout extends BetterViewAnimator {

  @Inject Flow flow;
  @Inject MenuManager menuManager;
  @Inject EventBus eventBus;
  @Inject ActionBar actionBar;
  @Inject UserPreferences userPreferences;
  @Inject ChatPreferences chatPreferences;
  @Inject MeetingModel meeting;
  @Inject MeetingsHandler meetingsHandler;

  @InjectView(R.id.meeting_chat_list) ListView meetingChatList;
  @InjectView(R.id.message_input) EditText messageInput;
  @InjectView(R.id.meetings_no_chats) TextView meetingsNoChats;
  @InjectView(R.id.meetings_progress) View meetingsProgress;

  private MeetingChatAdapter meetingChatAdapter;

  private Subscription meetingChatSubscription;

  public MeetingChatLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // This must come before any use of an @Inject field below; actionBar, meeting and
    // userPreferences are read right after it.
    ScopedContext.inject(context, this);

    actionBar.setTitle(meeting.name + " Chat");


    meetingChatAdapter = new MeetingChatAdapter(context);
    meetingChatAdapter.setThisUser(userPreferences);
    meetingChatAdapter.setMeeting(meeting);

  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();

    // View fields stay null until this runs, which is why the list is set up here and not in the
    // constructor.
    ButterKnife.inject(this);



    menuManager.setDisplayMenu(false);

    meetingChatList.setAdapter(meetingChatAdapter);

    Logger.Log("onFinishInflate "+meeting.id);

    meetingChatAdapter.setChats(chatPreferences.getChats(meeting.id));

    if (meetingChatSubscription == null) {
      // The returned handle is kept so that pause, detach and force-update events can stop it
      // later.
      meetingChatSubscription = meetingsHandler.MeetingChatSyncSubscription(meeting.id);
    }

    scrollToBottom();

  }

  @Override protected void onAttachedToWindow() {
    // EventBus rejects registering the same subscriber twice, so re-attaching checks first.
    if (!eventBus.isRegistered(this)) {
      eventBus.register(this);
    }

    super.onAttachedToWindow();
  }

  @Override protected void onDetachedFromWindow() {

    // Detaching unsubscribes but keeps the handle, so a later StartSyncEvent sees it as
    // unsubscribed and starts a fresh sync.
    if (meetingChatSubscription != null) {
      meetingChatSubscription.unsubscribe();
    }

    eventBus.unregister(this);
    super.onDetachedFromWindow();
  }

  private void scrollToBottom() {

    meetingChatList.post(new Runnable() {
      @Override public void run() {
      }
    });
  }

  @OnClick(R.id.send_button) public void sendButton() {
    String message = messageInput.getText().toString();
    // Only the exact empty string is ignored; whitespace-only text is still sent.
    if (!message.equals("")) {
      long messageId = MeetingChat.getMessageId(userPreferences.getId());
      MeetingChat meetingChatTemporary = new MeetingChat();
      meetingChatTemporary.user_id = userPreferences.getId();
      meetingChatTemporary.message_id = messageId;
      meetingChatTemporary.name = userPreferences.getName();
      meetingChatTemporary.user_id = userPreferences.getId();
      meetingChatTemporary.message = message;
      meetingChatTemporary.chat_id = 0L;




      Logger.Log("Chat debug : adding pending chat entry");
      // The entry is stored first and the adapter reloads from the store, so the message shows
      // before addMessage is called; the handler receives only the meeting id, not the message.
      chatPreferences.addChat(meeting.id, meetingChatTemporary);
      Logger.Log("Chat debug : added pending chat entry");

      Logger.Log("Chat debug : getting all chat entry");
      meetingChatAdapter.setChats(chatPreferences.getChats(meeting.id));

      Logger.Log("Chat debug : telling handler to update server");
      meetingsHandler.addMessage(meeting.id);


      messageInput.setText("");
    }
  }

  public void onEventMainThread(ChatUpdatedEvent e) {
    Logger.Log("CHAT UPDATED EVENT");

    // The adapter is reattached before it takes the event's list, which it then holds directly.
    meetingChatList.setAdapter(meetingChatAdapter);
    meetingChatAdapter.setChats(e.chats);

    // The empty-chats label is set only here, so until the first update event arrives it keeps its
    // layout's visibility.
    if (e.chats.size() == 0) {
      meetingsNoChats.setVisibility(VISIBLE);
    } else {
      meetingsNoChats.setVisibility(GONE);
    }
  }


  public void onEventMainThread(ChatForceUpdateEvent e) {
    Logger.Log("CHAT FORCE UPDATED EVENT");

    // Unsubscribing first makes the handle report unsubscribed, so the check below starts a new
    // sync: a force update restarts the sync instead of resuming it.
    if (meetingChatSubscription != null) {
      meetingChatSubscription.unsubscribe();
    }
    if (meetingChatSubscription == null || meetingChatSubscription.isUnsubscribed()) {
      meetingChatSubscription = meetingsHandler.MeetingChatSyncSubscription(meeting.id);
    }
  }

  // use these to tell the meetings handler code not to spin through meetings that are no longer in view
  public void onEventMainThread(StartSyncEvent e) {
    // A new sync starts only when no live one exists, so repeated start events do not stack
    // subscriptions.
    if (meetingChatSubscription == null || meetingChatSubscription.isUnsubscribed()) {
      meetingChatSubscription = meetingsHandler.MeetingChatSyncSubscription(meeting.id);
    }
  }

  public void onEventMainThread(PauseSyncEvent e) {
    // Pausing keeps the stopped handle so that StartSyncEvent can detect it and resubscribe.
    if (meetingChatSubscription != null) {
      meetingChatSubscription.unsubscribe();
    }
  }
}
