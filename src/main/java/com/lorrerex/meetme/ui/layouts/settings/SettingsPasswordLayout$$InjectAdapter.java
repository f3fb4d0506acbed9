/*
 * Dagger members-injection adapter for SettingsPasswordLayout, which fills the layout's six
 * injected fields and then its BetterViewAnimator fields. Dagger first calls attach to resolve one
 * binding per dependency, then reads getDependencies to link them, and then calls injectMembers on
 * each layout instance. Nothing here builds a layout; the view is constructed elsewhere and passed
 * in to be filled.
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
 * A {@code Binding<SettingsPasswordLayout>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Looking up dependencies
 * <li>Rendering toString
 * <li>Being a Provider and a MembersInjector
 * </ul>
 */
public final class SettingsPasswordLayout$$InjectAdapter extends Binding<SettingsPasswordLayout>
    implements MembersInjector<SettingsPasswordLayout> {
  /**
   * One binding per injected field of the layout. Each is null until attach runs, so injectMembers
   * must not be called before linking.
   */
  private Binding<ActionBar> actionBar;
  private Binding<Flow> flow;
  private Binding<MenuManager> menuManager;
  private Binding<UpdateHandler> updateHandler;
  private Binding<UserPreferences> userPreferences;
  private Binding<EventBus> eventBus;
  /**
   * Members-injection binding for the superclass, so fields it declares are filled after this
   * class's own.
   */
  private Binding<BetterViewAnimator> supertype;

  public SettingsPasswordLayout$$InjectAdapter() {
    // The provide key is null, so this binding can only inject an existing instance and never
    // construct one. It is not a singleton, and it names SettingsPasswordLayout as the type
    // requiring it.
    super(null, "members/com.lorrerex.meetme.ui.layouts.settings.SettingsPasswordLayout", false, SettingsPasswordLayout.class);
  }

  /**
   * Used internally by Dagger to fill in the injectors for this type.
   */
  
  @Override public void attach(Linker linker) {
    actionBar = (Binding<ActionBar>) linker.requestBinding("android.app.ActionBar", SettingsPasswordLayout.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", SettingsPasswordLayout.class, getClass().getClassLoader());
    menuManager = (Binding<MenuManager>) linker.requestBinding("com.lorrerex.meetme.ui.MenuManager", SettingsPasswordLayout.class, getClass().getClassLoader());
    updateHandler = (Binding<UpdateHandler>) linker.requestBinding("com.lorrerex.meetme.data.api.handlers.UpdateHandler", SettingsPasswordLayout.class, getClass().getClassLoader());
    userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", SettingsPasswordLayout.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", SettingsPasswordLayout.class, getClass().getClassLoader());
    // Requested by its members key; the false flag lets it link even if BetterViewAnimator
    // declares no injected members of its own.
    supertype = (Binding<BetterViewAnimator>) linker.requestBinding("members/com.lorrerex.meetme.ui.misc.BetterViewAnimator", SettingsPasswordLayout.class, getClass().getClassLoader(), false, true);
  }

  /**
   * All seven go to injectMembersBindings, and getBindings stays empty because no instance is ever
   * provided through a constructor.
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
   * Each field takes whatever its binding's get returns at this moment, and the superclass is
   * injected last.
   */
  @Override public void injectMembers(SettingsPasswordLayout object) {
    object.actionBar = actionBar.get();
    object.flow = flow.get();
    object.menuManager = menuManager.get();
    object.updateHandler = updateHandler.get();
    object.userPreferences = userPreferences.get();
    object.eventBus = eventBus.get();
    supertype.injectMembers(object);
  }
}
