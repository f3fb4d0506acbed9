/*
 * Wires SettingsLocationLayout into Dagger's members injection. attach resolves a binding for each
 * of its seven @Inject field types and for the BetterViewAnimator members binding. getDependencies
 * reports all eight so the graph can link them. injectMembers sets the fields from those bindings
 * and then delegates to the superclass binding. attach must run before injectMembers.
 */
package com.lorrerex.meetme.ui.layouts.settings;

import android.app.ActionBar;

import com.lorrerex.meetme.data.api.handlers.UpdateHandler;
import com.lorrerex.meetme.data.location.DeviceLocationTracking;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.misc.BetterViewAnimator;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import flow.Flow;

import java.util.Set;

public final class SettingsLocationLayout$$InjectAdapter extends Binding<SettingsLocationLayout> implements MembersInjector<SettingsLocationLayout> {
  private Binding<ActionBar> actionBar;
  private Binding<DeviceLocationTracking> deviceLocationTracking;
  private Binding<EventBus> eventBus;
  private Binding<Flow> flow;
  private Binding<MenuManager> menuManager;
  private Binding<UpdateHandler> updateHandler;
  private Binding<UserPreferences> userPreferences;
  private Binding<BetterViewAnimator> supertype;

  public SettingsLocationLayout$$InjectAdapter() {
    // This is a members-only binding keyed with the members/ prefix: with no provide key, it
    // injects layouts that already exist and never constructs one.
    super(null, "members/com.lorrerex.meetme.ui.layouts.settings.SettingsLocationLayout", false, com.lorrerex.meetme.ui.layouts.settings.SettingsLocationLayout.class);
  }

  @Override public void attach(Linker linker) {
    // Each key is the fully qualified type name. SettingsLocationLayout is passed as the requiring
    // class so that a missing binding is reported against it.
    actionBar = (Binding<ActionBar>) linker.requestBinding("android.app.ActionBar", com.lorrerex.meetme.ui.layouts.settings.SettingsLocationLayout.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", com.lorrerex.meetme.ui.layouts.settings.SettingsLocationLayout.class, getClass().getClassLoader());
    menuManager = (Binding<MenuManager>) linker.requestBinding("com.lorrerex.meetme.ui.MenuManager", com.lorrerex.meetme.ui.layouts.settings.SettingsLocationLayout.class, getClass().getClassLoader());
    updateHandler = (Binding<UpdateHandler>) linker.requestBinding("com.lorrerex.meetme.data.api.handlers.UpdateHandler", com.lorrerex.meetme.ui.layouts.settings.SettingsLocationLayout.class, getClass().getClassLoader());
    userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", com.lorrerex.meetme.ui.layouts.settings.SettingsLocationLayout.class, getClass().getClassLoader());
    deviceLocationTracking = (Binding<DeviceLocationTracking>) linker.requestBinding("com.lorrerex.meetme.data.location.DeviceLocationTracking", com.lorrerex.meetme.ui.layouts.settings.SettingsLocationLayout.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", com.lorrerex.meetme.ui.layouts.settings.SettingsLocationLayout.class, getClass().getClassLoader());
    supertype = (Binding<BetterViewAnimator>) linker.requestBinding("members/com.lorrerex.meetme.ui.misc.BetterViewAnimator", com.lorrerex.meetme.ui.layouts.settings.SettingsLocationLayout.class, getClass().getClassLoader(), false, true);
  }

  /**
   * getBindings is left empty because nothing is needed to construct the layout; every dependency
   * is a field injection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(actionBar);
    injectMembersBindings.add(flow);
    injectMembersBindings.add(menuManager);
    injectMembersBindings.add(updateHandler);
    injectMembersBindings.add(userPreferences);
    injectMembersBindings.add(deviceLocationTracking);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(supertype);
  }

  /**
   * The SettingsLocationLayout constructor calls menuManager, actionBar and flow right after
   * ScopedContext.inject, so these must be non-null when this method returns. The superclass
   * fields are injected last.
   */
  @Override public void injectMembers(com.lorrerex.meetme.ui.layouts.settings.SettingsLocationLayout object) {
    object.actionBar = actionBar.get();
    object.flow = flow.get();
    object.menuManager = menuManager.get();
    object.updateHandler = updateHandler.get();
    object.userPreferences = userPreferences.get();
    object.deviceLocationTracking = deviceLocationTracking.get();
    object.eventBus = eventBus.get();
    supertype.injectMembers(object);
  }
}
