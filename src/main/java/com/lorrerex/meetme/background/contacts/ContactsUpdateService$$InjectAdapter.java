/*
 * Provides ContactsUpdateService for dependency injection. attach looks up bindings for
 * LoginHandler, ContactPreferences, EventBus and the WakefulIntentService members, getDependencies
 * reports them, and get or injectMembers use them. attach must run first, because the other
 * methods read the Binding fields it fills. The assignments in injectMembers write directly into
 * the service's package-visible @Inject fields.
 */
package com.lorrerex.meetme.background.contacts;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.lorrerex.meetme.data.api.handlers.LoginHandler;
import com.lorrerex.meetme.data.persistence.ContactPreferences;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

import javax.inject.Provider;

public final class ContactsUpdateService$$InjectAdapter extends Binding<ContactsUpdateService> implements Provider<ContactsUpdateService>, MembersInjector<ContactsUpdateService> {
  private Binding<LoginHandler> loginHandler;
  private Binding<ContactPreferences> contactPreferences;
  private Binding<EventBus> eventBus;
  private Binding<WakefulIntentService> supertype;

  public ContactsUpdateService$$InjectAdapter() {
    // false means no singleton, so every get call returns a fresh ContactsUpdateService with its
    // fields injected.
    super("com.lorrerex.meetme.background.contacts.ContactsUpdateService", "members/com.lorrerex.meetme.background.contacts.ContactsUpdateService", false, ContactsUpdateService.class);
  }

  @Override
  public void attach(Linker linker) {
    loginHandler = (Binding<LoginHandler>) linker.requestBinding("com.lorrerex.meetme.data.api.handlers.LoginHandler", ContactsUpdateService.class, getClass().getClassLoader());
    contactPreferences = (Binding<ContactPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.ContactPreferences", ContactsUpdateService.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", ContactsUpdateService.class, getClass().getClassLoader());
    // The superclass members binding is requested with false, so WakefulIntentService need not
    // declare @Inject members.
    supertype = (Binding<WakefulIntentService>) linker.requestBinding("members/com.commonsware.cwac.wakeful.WakefulIntentService", ContactsUpdateService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(loginHandler);
    injectMembersBindings.add(contactPreferences);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ContactsUpdateService get() {
    ContactsUpdateService result = new ContactsUpdateService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ContactsUpdateService object) {
    object.loginHandler = loginHandler.get();
    object.contactPreferences = contactPreferences.get();
    object.eventBus = eventBus.get();
    // The superclass members are filled after the service's three own fields.
    supertype.injectMembers(object);
  }

}
