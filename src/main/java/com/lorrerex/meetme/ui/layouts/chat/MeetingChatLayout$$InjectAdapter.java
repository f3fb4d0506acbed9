/*
 * Supplies MeetingChatLayout's @Inject fields from a Dagger object graph. attach asks the linker
 * for one binding per field, plus a members binding for BetterViewAnimator. getDependencies
 * reports all of them so that the graph can be checked, and injectMembers reads each binding into
 * its field before passing the object to the superclass binding. attach must complete before
 * injectMembers, which dereferences every binding field.
 */
package com.lorrerex.meetme.ui.layouts.chat;

import android.app.ActionBar;

import com.lorrerex.meetme.data.api.handlers.MeetingsHandler;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.persistence.ChatPreferences;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.misc.BetterViewAnimator;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import flow.Flow;

import java.util.Set;

/**
 * Dagger binding that injects the dependencies of {@link MeetingChatLayout}.
 */
public final class MeetingChatLayout$$InjectAdapter extends Binding<MeetingChatLayout> implements MembersInjector<com.lorrerex.meetme.ui.layouts.chat.MeetingChatLayout> {
  private Binding<Flow> flow;
  private Binding<MenuManager> menuManager;
  private Binding<EventBus> eventBus;
  private Binding<ActionBar> actionBar;
  private Binding<UserPreferences> userPreferences;
  private Binding<ChatPreferences> chatPreferences;
  private Binding<MeetingModel> meeting;
  private Binding<MeetingsHandler> meetingsHandler;
  /**
   * Injects the fields declared in BetterViewAnimator, the superclass.
   */
  private Binding<BetterViewAnimator> supertype;

  public MeetingChatLayout$$InjectAdapter() {
    // The null provide key means this binding only fills members and never constructs a
    // MeetingChatLayout; the view is built by inflation and injected from its constructor.
    // NOT_SINGLETON keeps no shared instance.
    super(null, "members/com.lorrerex.meetme.ui.layouts.chat.MeetingChatLayout", NOT_SINGLETON, MeetingChatLayout.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified type names. The class loader lets the linker find bindings for
    // those types, and MeetingChatLayout.class names the requester when a key cannot be resolved.
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow",
        MeetingChatLayout.class, getClass().getClassLoader());
    menuManager = (Binding<MenuManager>) linker.requestBinding("com.lorrerex.meetme.ui.MenuManager",
        MeetingChatLayout.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus",
        MeetingChatLayout.class, getClass().getClassLoader());
    actionBar = (Binding<ActionBar>) linker.requestBinding("android.app.ActionBar",
        MeetingChatLayout.class, getClass().getClassLoader());
    userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences",
        MeetingChatLayout.class, getClass().getClassLoader());
    chatPreferences = (Binding<ChatPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.ChatPreferences",
        MeetingChatLayout.class, getClass().getClassLoader());
    meeting = (Binding<MeetingModel>) linker.requestBinding("com.lorrerex.meetme.data.models.MeetingModel",
        MeetingChatLayout.class, getClass().getClassLoader());
    meetingsHandler = (Binding<MeetingsHandler>) linker.requestBinding("com.lorrerex.meetme.data.api.handlers.MeetingsHandler",
        MeetingChatLayout.class, getClass().getClassLoader());
    // The superclass key uses the members/ prefix; mustHaveInjections false lets
    // BetterViewAnimator have no @Inject fields, and library true keeps this binding from being
    // reported as unused.
    supertype = (Binding<BetterViewAnimator>) linker.requestBinding("members/com.lorrerex.meetme.ui.misc.BetterViewAnimator",
        MeetingChatLayout.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members-injection set, because each one only fills a field and
    // none is used to construct the object.
    injectMembersBindings.add(flow);
    injectMembersBindings.add(menuManager);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(actionBar);
    injectMembersBindings.add(userPreferences);
    injectMembersBindings.add(chatPreferences);
    injectMembersBindings.add(meeting);
    injectMembersBindings.add(meetingsHandler);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(com.lorrerex.meetme.ui.layouts.chat.MeetingChatLayout object) {
    object.flow = flow.get();
    object.menuManager = menuManager.get();
    object.eventBus = eventBus.get();
    object.actionBar = actionBar.get();
    object.userPreferences = userPreferences.get();
    object.chatPreferences = chatPreferences.get();
    object.meeting = meeting.get();
    object.meetingsHandler = meetingsHandler.get();
    // This runs last, after this class's own fields are set, so the superclass fields are filled
    // by their own binding.
    supertype.injectMembers(object);
  }

}
