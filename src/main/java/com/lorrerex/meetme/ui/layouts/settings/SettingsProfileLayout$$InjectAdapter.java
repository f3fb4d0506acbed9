/*
 * Dagger members-injection adapter for SettingsProfileLayout. attach resolves a binding for the
 * action bar, Flow, menu manager, update handler, preferences, event bus and the
 * BetterViewAnimator superclass. getDependencies reports them for linking, and injectMembers then
 * copies their values into an existing layout. It cannot construct a layout itself.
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

/**
 * A {@code Binding<SettingsProfileLayout>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Looking up dependencies
 * <li>Rendering toString
 * <li>Being a Provider and a MembersInjector
 * </ul>
 */
public final class SettingsProfileLayout$$InjectAdapter extends Binding<SettingsProfileLayout>
    implements MembersInjector<SettingsProfileLayout> {
  /**
   * Linked bindings, one per injected field. They stay null until attach, and injectMembers
   * dereferences them all.
   */
  private Binding<ActionBar> actionBar;
  private Binding<Flow> flow;
  private Binding<MenuManager> menuManager;
  private Binding<UpdateHandler> updateHandler;
  private Binding<UserPreferences> userPreferences;
  private Binding<EventBus> eventBus;
  /**
   * Injects fields declared by BetterViewAnimator once this class's own fields are set.
   */
  private Binding<BetterViewAnimator> supertype;

  public SettingsProfileLayout$$InjectAdapter() {
    // A null provide key with the members key makes this binding for injection only. It is not a
    // singleton.
    super(null, "members/com.lorrerex.meetme.ui.layouts.settings.SettingsProfileLayout", false, SettingsProfileLayout.class);
  }

  /**
   * Used internally by Dagger to fill in the injectors for this type.
   */
  
  @Override public void attach(Linker linker) {
    actionBar = (Binding<ActionBar>) linker.requestBinding("android.app.ActionBar", SettingsProfileLayout.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", SettingsProfileLayout.class, getClass().getClassLoader());
    menuManager = (Binding<MenuManager>) linker.requestBinding("com.lorrerex.meetme.ui.MenuManager", SettingsProfileLayout.class, getClass().getClassLoader());
    updateHandler = (Binding<UpdateHandler>) linker.requestBinding("com.lorrerex.meetme.data.api.handlers.UpdateHandler", SettingsProfileLayout.class, getClass().getClassLoader());
    userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", SettingsProfileLayout.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", SettingsProfileLayout.class, getClass().getClassLoader());
    // The false flag allows the superclass to resolve even when it has no injected members.
    supertype = (Binding<BetterViewAnimator>) linker.requestBinding("members/com.lorrerex.meetme.ui.misc.BetterViewAnimator", SettingsProfileLayout.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Every dependency is reported as a members-injection dependency. None is listed under
   * getBindings, since nothing is provided by constructor.
   */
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
   * Values are taken from the bindings on every call. Whether repeated calls return the same
   * objects depends on how each one is bound.
   */
  @Override public void injectMembers(SettingsProfileLayout object) {
    object.actionBar = actionBar.get();
    object.flow = flow.get();
    object.menuManager = menuManager.get();
    object.updateHandler = updateHandler.get();
    object.userPreferences = userPreferences.get();
    object.eventBus = eventBus.get();
    supertype.injectMembers(object);
  }
}
