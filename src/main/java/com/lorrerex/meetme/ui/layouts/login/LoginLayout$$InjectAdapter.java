/*
 * Lets Dagger fill the injected fields of an existing LoginLayout. attach asks the Linker for one
 * binding per dependency, looked up by the dependency's fully qualified type name, and for a
 * members binding for FormsLayout. getDependencies reports all seven bindings so the graph can
 * resolve and check them. injectMembers then takes an instance from each binding, assigns it to
 * the matching field, and passes the object on so the superclass fields are filled as well. attach
 * must run before injectMembers, because the binding fields stay null until then.
 */
package com.lorrerex.meetme.ui.layouts.login;

import android.app.ActionBar;

import com.lorrerex.meetme.data.api.handlers.LoginHandler;
import com.lorrerex.meetme.data.persistence.ContactPreferences;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.layouts.FormsLayout;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import flow.Flow;

import java.util.Set;

/**
 * Dagger members injector that injects dependencies into the LoginLayout
 */
public final class LoginLayout$$InjectAdapter extends Binding<LoginLayout> implements MembersInjector<LoginLayout> {
  private Binding<ActionBar> actionBar;
  private Binding<Flow> flow;
  private Binding<MenuManager> menuStateManager;
  private Binding<LoginHandler> loginHandler;
  private Binding<UserPreferences> userPreferences;
  private Binding<ContactPreferences> contactPreferences;
  private Binding<FormsLayout> supertype;

  public LoginLayout$$InjectAdapter() {
    // The "members/" key, the null provide key and the false singleton flag make this a
    // members-only binding: it fills a LoginLayout that already exists and never constructs one.
    super(null, "members/com.lorrerex.meetme.ui.layouts.login.LoginLayout", false, LoginLayout.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    actionBar = (Binding<ActionBar>) linker.requestBinding("android.app.ActionBar", LoginLayout.class,
        getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", LoginLayout.class, getClass().getClassLoader());
    menuStateManager = (Binding<MenuManager>) linker.requestBinding("com.lorrerex.meetme.ui.MenuManager", LoginLayout.class, getClass().getClassLoader());
    loginHandler = (Binding<LoginHandler>) linker.requestBinding("com.lorrerex.meetme.data.api.handlers.LoginHandler", LoginLayout.class, getClass().getClassLoader());
    userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", LoginLayout.class, getClass().getClassLoader());
    contactPreferences = (Binding<ContactPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.ContactPreferences", LoginLayout.class, getClass().getClassLoader());
    // The extra false and true arguments let FormsLayout have no injectable members of its own
    // without the Linker treating that as an error.
    supertype = (Binding<FormsLayout>) linker.requestBinding(
        "members/com.lorrerex.meetme.ui.layouts.FormsLayout", LoginLayout.class,
        getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven go into the members-injection set and none into the get set, because this binding
    // never provides a LoginLayout instance.
    injectMembersBindings.add(actionBar);
    injectMembersBindings.add(flow);
    injectMembersBindings.add(menuStateManager);
    injectMembersBindings.add(loginHandler);
    injectMembersBindings.add(userPreferences);
    injectMembersBindings.add(contactPreferences);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(LoginLayout object) {
    object.actionBar = actionBar.get();
    object.flow = flow.get();
    object.menuStateManager = menuStateManager.get();
    object.loginHandler = loginHandler.get();
    object.userPreferences = userPreferences.get();
    object.contactPreferences = contactPreferences.get();

    // Fills the fields declared on FormsLayout, which this adapter does not assign itself.
    supertype.injectMembers(object);
  }
}
