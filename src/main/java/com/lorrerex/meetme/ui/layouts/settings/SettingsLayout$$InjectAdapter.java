/*
 * Lets Dagger fill the @Inject fields of SettingsLayout. attach looks up a binding for each field
 * type and for the members binding of BetterViewAnimator. getDependencies reports all of them as
 * members-injection dependencies. injectMembers copies each binding's value into the matching
 * field, then hands the object to the superclass binding. attach must run before injectMembers, or
 * every binding field is still null.
 */
package com.lorrerex.meetme.ui.layouts.settings;

import android.app.ActionBar;

import com.lorrerex.meetme.data.api.handlers.UpdateHandler;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.misc.BetterViewAnimator;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import flow.Flow;

import java.util.Set;

public final class SettingsLayout$$InjectAdapter extends Binding<SettingsLayout> implements MembersInjector<SettingsLayout> {
  private Binding<ActionBar> actionBar;
  private Binding<EventBus> eventBus;
  private Binding<Flow> flow;
  private Binding<MenuManager> menuManager;
  private Binding<UpdateHandler> updateHandler;
  private Binding<UserPreferences> userPreferences;
  private Binding<BetterViewAnimator> supertype;

  public SettingsLayout$$InjectAdapter() {
    // The key with the members/ prefix and the null provide key make this a field-only binding: it
    // fills a SettingsLayout that already exists and never constructs one, and the false flag
    // marks it as not a singleton.
    super(null, "members/com.lorrerex.meetme.ui.layouts.settings.SettingsLayout", false, com.lorrerex.meetme.ui.layouts.settings.SettingsLayout.class);
  }

  @Override public void attach(Linker linker) {
    actionBar = (Binding<ActionBar>) linker.requestBinding("android.app.ActionBar", com.lorrerex.meetme.ui.layouts.settings.SettingsLayout.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", com.lorrerex.meetme.ui.layouts.settings.SettingsLayout.class, getClass().getClassLoader());
    menuManager = (Binding<MenuManager>) linker.requestBinding("com.lorrerex.meetme.ui.MenuManager", com.lorrerex.meetme.ui.layouts.settings.SettingsLayout.class, getClass().getClassLoader());
    updateHandler = (Binding<UpdateHandler>) linker.requestBinding("com.lorrerex.meetme.data.api.handlers.UpdateHandler", com.lorrerex.meetme.ui.layouts.settings.SettingsLayout.class, getClass().getClassLoader());
    userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", com.lorrerex.meetme.ui.layouts.settings.SettingsLayout.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", com.lorrerex.meetme.ui.layouts.settings.SettingsLayout.class, getClass().getClassLoader());
    // Requested with mustHaveInjections false and library true, so linking succeeds even if
    // BetterViewAnimator declares no injected fields of its own.
    supertype = (Binding<BetterViewAnimator>) linker.requestBinding("members/com.lorrerex.meetme.ui.misc.BetterViewAnimator", com.lorrerex.meetme.ui.layouts.settings.SettingsLayout.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(actionBar);
    injectMembersBindings.add(flow);
    injectMembersBindings.add(menuManager);
    injectMembersBindings.add(updateHandler);
    injectMembersBindings.add(userPreferences);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(supertype);
  }

  /**
   * The subclass fields are set before supertype.injectMembers runs. The SettingsLayout
   * constructor uses menuManager and actionBar right after ScopedContext.inject, so both must be
   * set by the time this returns.
   */
  @Override public void injectMembers(com.lorrerex.meetme.ui.layouts.settings.SettingsLayout object) {
    object.actionBar = actionBar.get();
    object.flow = flow.get();
    object.menuManager = menuManager.get();
    object.updateHandler = updateHandler.get();
    object.userPreferences = userPreferences.get();
    object.eventBus = eventBus.get();
    supertype.injectMembers(object);
  }
}
