package com.lorrerex.meetme.ui.layouts.verify;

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
 * A binding is a single configured binding with Dagger. A linked binding consists of a
 * {@linkplain Binding#get() factory} for a type and that type's {@linkplain Binding#getDependencies
 * dependencies}.
 */
@SuppressWarnings("ALL")
public final class VerifyLayout$$InjectAdapter extends Binding<VerifyLayout> implements MembersInjector<VerifyLayout> {
  /**
   * Each field is resolved in attach and read in injectMembers, so attach must run first.
   */
  private Binding<ActionBar> actionBar;
  private Binding<Flow> flow;
  private Binding<MenuManager> menuManager;
  private Binding<RegisterHandler> registerHandler;
  private Binding<FormsLayout> supertype;

  public VerifyLayout$$InjectAdapter() {
    // The provide key is null and only the members key is given, so this binding only injects an
    // existing VerifyLayout and never constructs one.
    super(null, "members/com.lorrerex.meetme.ui.layouts.verify.VerifyLayout", false, VerifyLayout.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    actionBar = (Binding<ActionBar>) linker.requestBinding("android.app.ActionBar", VerifyLayout.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", VerifyLayout.class, getClass().getClassLoader());
    menuManager = (Binding<MenuManager>) linker.requestBinding("com.lorrerex.meetme.ui.MenuManager", VerifyLayout.class, getClass().getClassLoader());
    registerHandler = (Binding<RegisterHandler>) linker.requestBinding("com.lorrerex.meetme.data.api.handlers.RegisterHandler", VerifyLayout.class, getClass().getClassLoader());
    // The FormsLayout members binding is requested so that injection of the superclass's fields
    // runs too.
    supertype = (Binding<FormsLayout>) linker.requestBinding("members/com.lorrerex.meetme.ui.layouts.FormsLayout", VerifyLayout.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather a complete list of the transitive dependencies
   * of bindings and providers.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every requested binding is listed so the graph can check and link all of them.
    injectMembersBindings.add(actionBar);
    injectMembersBindings.add(flow);
    injectMembersBindings.add(menuManager);
    injectMembersBindings.add(registerHandler);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects members on {@code object}.
   */
  @Override public void injectMembers(VerifyLayout object) {
    object.actionBar = actionBar.get();
    object.flow = flow.get();
    object.menuManager = menuManager.get();
    object.registerHandler = registerHandler.get();
    // The superclass's members are injected after this class's own fields.
    supertype.injectMembers(object);
  }
}
