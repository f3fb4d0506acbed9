/*
 * Fills RegisterLayout's four @Inject fields from Dagger's object graph. attach looks up a binding
 * per dependency, getDependencies hands them to the graph for linking, and injectMembers copies
 * each bound value into its field. It then lets the FormsLayout members binding fill the
 * superclass fields. attach must run before injectMembers, because the binding fields stay null
 * until then.
 */
package com.lorrerex.meetme.ui.layouts.register;

import android.app.ActionBar;

import com.lorrerex.meetme.data.api.handlers.RegisterHandler;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.layouts.FormsLayout;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import flow.Flow;

import java.util.Set;

/**
 * A {@code Binding<RegisterLayout>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Response to requests for {@code Binding<RegisterLayout>}.
 * <li>Member injection for the supertype.
 * <li>Injecting all {@code @Inject}-annotated fields declared by the type and its supertypes.
 * </ul>
 */
public final class RegisterLayout$$InjectAdapter extends Binding<RegisterLayout> implements MembersInjector<RegisterLayout> {
  private Binding<ActionBar> actionBar;
  private Binding<Flow> flow;
  /**
   * Fills the layout field of the same name, which holds a MenuManager.
   */
  private Binding<MenuManager> menuStateManager;
  private Binding<RegisterHandler> registerHandler;
  private Binding<FormsLayout> supertype;

  public RegisterLayout$$InjectAdapter() {
    // With a null provide key this binding only injects into an existing RegisterLayout and never
    // creates one; false means it is not a singleton.
    super(null, "members/com.lorrerex.meetme.ui.layouts.register.RegisterLayout", false, RegisterLayout.class);
  }

  @Override public void attach(Linker linker) {
    actionBar = (Binding<ActionBar>) linker.requestBinding("android.app.ActionBar", RegisterLayout.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", RegisterLayout.class, getClass().getClassLoader());
    menuStateManager = (Binding<MenuManager>) linker.requestBinding("com.lorrerex.meetme.ui.MenuManager", RegisterLayout.class, getClass().getClassLoader());
    registerHandler = (Binding<RegisterHandler>) linker.requestBinding("com.lorrerex.meetme.data.api.handlers.RegisterHandler", RegisterLayout.class, getClass().getClassLoader());
    // Requested by members key so FormsLayout's fields come from their own binding; the false flag
    // accepts a superclass with no injectable fields.
    supertype = (Binding<FormsLayout>) linker.requestBinding("members/com.lorrerex.meetme.ui.layouts.FormsLayout", RegisterLayout.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Every dependency is a members-injection one, so getBindings is left empty.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(actionBar);
    injectMembersBindings.add(flow);
    injectMembersBindings.add(menuStateManager);
    injectMembersBindings.add(registerHandler);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(RegisterLayout object) {
    object.actionBar = actionBar.get();
    object.flow = flow.get();
    object.menuStateManager = menuStateManager.get();
    object.registerHandler = registerHandler.get();
    supertype.injectMembers(object);
  }

}
