/*
 * Lets Dagger's linker create and populate GcmMessage services. attach looks up a binding for each
 * of the five injected fields, plus the members binding of WakefulIntentService. getDependencies
 * reports those bindings to the linker. get builds an instance through the no-argument constructor
 * and hands it to injectMembers. injectMembers fills the fields and then the superclass members.
 * attach must run before get or injectMembers, because every binding field stays null until then.
 */
package com.lorrerex.meetme.background.push;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.lorrerex.meetme.data.api.handlers.MeetingsHandler;
import com.lorrerex.meetme.data.persistence.ChatPreferences;
import com.lorrerex.meetme.data.persistence.MeetingPreferences;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

import javax.inject.Provider;

public final class GcmMessage$$InjectAdapter extends Binding<GcmMessage> implements Provider<GcmMessage>, MembersInjector<GcmMessage> {
  private Binding<GcmNotification> gcmNotification;
  private Binding<MeetingPreferences> meetingPreferences;
  private Binding<ChatPreferences> chatPreferences;
  private Binding<MeetingsHandler> meetingsHandler;
  private Binding<EventBus> eventBus;
  private Binding<WakefulIntentService> supertype;

  public GcmMessage$$InjectAdapter() {
    // The arguments are the provide key, the members key (with the "members/" prefix), singleton
    // false and the class that requires it. Because singleton is false, each get() builds a new
    // GcmMessage.
    super("com.lorrerex.meetme.background.push.GcmMessage", "members/com.lorrerex.meetme.background.push.GcmMessage", false, com.lorrerex.meetme.background.push.GcmMessage.class);
  }

  @Override
  public void attach(Linker linker) {
    // Bindings are looked up by fully qualified type name, so each string must match the key under
    // which a module contributes that type. GcmMessage.class is passed as the class requiring the
    // binding.
    gcmNotification = (Binding<GcmNotification>) linker.requestBinding("com.lorrerex.meetme.background.push.GcmNotification", com.lorrerex.meetme.background.push.GcmMessage.class, getClass().getClassLoader());
    meetingPreferences = (Binding<MeetingPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.MeetingPreferences", com.lorrerex.meetme.background.push.GcmMessage.class, getClass().getClassLoader());
    chatPreferences = (Binding<ChatPreferences>) linker.requestBinding( "com.lorrerex.meetme.data.persistence.ChatPreferences", com.lorrerex.meetme.background.push.GcmMessage.class, getClass().getClassLoader() );
    meetingsHandler = (Binding<MeetingsHandler>) linker.requestBinding( "com.lorrerex.meetme.data.api.handlers.MeetingsHandler", com.lorrerex.meetme.background.push.GcmMessage.class, getClass().getClassLoader() );
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", GcmMessage.class, getClass().getClassLoader());
    // The "members/" key asks only for WakefulIntentService's field injection, not for a provider.
    // The false flag accepts a supertype that has no injectable members.
    supertype = (Binding<WakefulIntentService>) linker.requestBinding("members/com.commonsware.cwac.wakeful.WakefulIntentService", com.lorrerex.meetme.background.push.GcmMessage.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six bindings go into the members set, because none of them feeds the constructor. They
    // are only used to fill fields after construction.
    injectMembersBindings.add(gcmNotification);
    injectMembersBindings.add(meetingPreferences);
    injectMembersBindings.add(chatPreferences);
    injectMembersBindings.add(meetingsHandler);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public com.lorrerex.meetme.background.push.GcmMessage get() {
    com.lorrerex.meetme.background.push.GcmMessage result = new com.lorrerex.meetme.background.push.GcmMessage();
    // Without this call the service returned by get() would have every @Inject field left null.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.lorrerex.meetme.background.push.GcmMessage object) {
    object.gcmNotification = gcmNotification.get();
    object.meetingPreferences = meetingPreferences.get();
    object.chatPreferences = chatPreferences.get();
    object.meetingsHandler = meetingsHandler.get();
    object.eventBus = eventBus.get();
    // Superclass members are injected after this class's own fields.
    supertype.injectMembers(object);
  }
}
