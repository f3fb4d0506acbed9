/*
 * Dagger binding that supplies and fills in a MainActivity. attach looks up one Binding per
 * injected field by its key string, getDependencies reports those bindings so the linker can
 * resolve them, and injectMembers copies each binding's value into the activity's package-visible
 * fields. get builds a new activity with its no-argument constructor and then injects it. attach
 * must run before get or injectMembers, because every Binding field stays null until then.
 */
package com.lorrerex.meetme.ui.activities;

import com.lorrerex.meetme.data.api.handlers.MeetingsHandler;
import com.lorrerex.meetme.data.location.DeviceLocationTracking;
import com.lorrerex.meetme.data.persistence.ChatPreferences;
import com.lorrerex.meetme.data.persistence.ContactPreferences;
import com.lorrerex.meetme.data.persistence.MeetingPreferences;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.AppContainer;
import com.lorrerex.meetme.ui.MenuManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import flow.Parcer;

import java.util.Set;

import javax.inject.Provider;

/** A {@code dagger.internal.Binding<V>} implementation which uses Dagger to inject dependencies
into fields that match the keys of that Binding. */
public final class MainActivity$$InjectAdapter
    extends Binding<MainActivity>
    implements Provider<MainActivity>,
               MembersInjector<MainActivity> {

  public MainActivity$$InjectAdapter() {
    // The first key is the provide key and the second the members-injection key. The false flag
    // makes this binding non-singleton, so each get() builds a new MainActivity.
    // MainActivity.class is passed as the class that requires the binding.
    super("com.lorrerex.meetme.ui.activities.MainActivity", "members/com.lorrerex.meetme.ui.activities.MainActivity", false, MainActivity.class);
  }

  private Binding<AppContainer> appContainer;
  private Binding<Parcer<java.lang.Object>> parcer;
  private Binding<UserPreferences> userPreferences;
  private Binding<MeetingPreferences> meetingPreferences;
  private Binding<ContactPreferences> contactPreferences;
  private Binding<ChatPreferences> chatPreferences;
  private Binding<EventBus> eventBus;
  private Binding<MenuManager> menuManager;
  private Binding<MeetingsHandler> meetingsHandler;
  private Binding<DeviceLocationTracking> deviceLocationTracking;

  @Override
  public void attach(Linker linker) {
    // Each key string has to match the key of a binding some module provides, or linking fails. A
    // generic type uses its full parameterised name, as the Parcer key below does.
    appContainer = (Binding<AppContainer>)linker.requestBinding("com.lorrerex.meetme.ui.AppContainer", MainActivity.class, getClass().getClassLoader());
    parcer = (Binding<Parcer<java.lang.Object>>)linker.requestBinding("flow.Parcer<java.lang.Object>", MainActivity.class, getClass().getClassLoader());
    userPreferences = (Binding<UserPreferences>)linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", MainActivity.class, getClass().getClassLoader());
    meetingPreferences = (Binding<MeetingPreferences>)linker.requestBinding("com.lorrerex.meetme.data.persistence.MeetingPreferences", MainActivity.class, getClass().getClassLoader());
    contactPreferences = (Binding<ContactPreferences>)linker.requestBinding("com.lorrerex.meetme.data.persistence.ContactPreferences", MainActivity.class, getClass().getClassLoader());
    chatPreferences = (Binding<ChatPreferences>)linker.requestBinding("com.lorrerex.meetme.data.persistence.ChatPreferences", MainActivity.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>)linker.requestBinding("de.greenrobot.event.EventBus", MainActivity.class, getClass().getClassLoader());
    menuManager = (Binding<MenuManager>)linker.requestBinding("com.lorrerex.meetme.ui.MenuManager", MainActivity.class, getClass().getClassLoader());
    meetingsHandler = (Binding<MeetingsHandler>)linker.requestBinding("com.lorrerex.meetme.data.api.handlers.MeetingsHandler", MainActivity.class, getClass().getClassLoader());
    deviceLocationTracking = (Binding<DeviceLocationTracking>)linker.requestBinding("com.lorrerex.meetme.data.location.DeviceLocationTracking", MainActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the members-injection set is filled. Nothing is added to getBindings because get() uses
    // the plain constructor and needs no constructor arguments.
    injectMembersBindings.add(appContainer);
    injectMembersBindings.add(parcer);
    injectMembersBindings.add(userPreferences);
    injectMembersBindings.add(meetingPreferences);
    injectMembersBindings.add(contactPreferences);
    injectMembersBindings.add(chatPreferences);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(menuManager);
    injectMembersBindings.add(meetingsHandler);
    injectMembersBindings.add(deviceLocationTracking);
  }

  @Override
  public MainActivity get() {
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainActivity object) {
    // Each assignment asks its binding for a value at injection time. This writes straight into
    // MainActivity's package-private @Inject fields, which only works because both classes share a
    // package.
    object.appContainer = appContainer.get();
    object.parcer = parcer.get();
    object.userPreferences = userPreferences.get();
    object.meetingPreferences = meetingPreferences.get();
    object.contactPreferences = contactPreferences.get();
    object.chatPreferences = chatPreferences.get();
    object.eventBus = eventBus.get();
    object.menuManager = menuManager.get();
    object.meetingsHandler = meetingsHandler.get();
    object.deviceLocationTracking = deviceLocationTracking.get();
  }

}
