/*
 * Supplies the dependency-injection binding for ContactsSyncAdapterService. attach looks up a
 * binding for each injected dependency and for the WakefulIntentService members, getDependencies
 * reports them, and get or injectMembers use them to fill a service. attach must run before get or
 * injectMembers, because those read the Binding fields it sets, which are null until then. The
 * assignments in injectMembers write straight into the service's @Inject fields, so those fields
 * must stay non-private and in this package.
 */
package com.lorrerex.meetme.background.contacts;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.lorrerex.meetme.data.api.handlers.LoginHandler;
import com.lorrerex.meetme.data.persistence.ContactPreferences;
import com.lorrerex.meetme.data.persistence.UserPreferences;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

import javax.inject.Provider;

public final class ContactsSyncAdapterService$$InjectAdapter extends Binding<ContactsSyncAdapterService> implements Provider<ContactsSyncAdapterService>, MembersInjector<ContactsSyncAdapterService> {
  private Binding<LoginHandler> loginHandler;
  private Binding<ContactPreferences> contactPreferences;
  private Binding<UserPreferences> userPreferences;
  private Binding<EventBus> eventBus;
  private Binding<WakefulIntentService> supertype;

  public ContactsSyncAdapterService$$InjectAdapter() {
    // The plain key provides the instance itself, while the members/ key covers field injection
    // only. false marks the binding as not a singleton, so each get builds a new service.
    super("com.lorrerex.meetme.background.contacts.ContactsSyncAdapterService", "members/com.lorrerex.meetme.background.contacts.ContactsSyncAdapterService", false, ContactsSyncAdapterService.class);
  }

  @Override
  public void attach(Linker linker) {
    loginHandler = (Binding<LoginHandler>) linker.requestBinding("com.lorrerex.meetme.data.api.handlers.LoginHandler", ContactsSyncAdapterService.class, getClass().getClassLoader());
    contactPreferences = (Binding<ContactPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.ContactPreferences", ContactsSyncAdapterService.class, getClass().getClassLoader());
    userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", ContactsSyncAdapterService.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", ContactsSyncAdapterService.class, getClass().getClassLoader());
    // The false argument lets the superclass resolve even though it need not declare @Inject
    // members of its own.
    supertype = (Binding<WakefulIntentService>) linker.requestBinding("members/com.commonsware.cwac.wakeful.WakefulIntentService", ContactsSyncAdapterService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five are members-injection dependencies, because they are only read while fields are
    // filled in injectMembers.
    injectMembersBindings.add(loginHandler);
    injectMembersBindings.add(contactPreferences);
    injectMembersBindings.add(userPreferences);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ContactsSyncAdapterService get() {
    ContactsSyncAdapterService result = new ContactsSyncAdapterService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ContactsSyncAdapterService object) {
    object.loginHandler = loginHandler.get();
    object.contactPreferences = contactPreferences.get();
    object.userPreferences = userPreferences.get();
    object.eventBus = eventBus.get();
    // The superclass's members are injected last, after the four service fields are set.
    supertype.injectMembers(object);
  }

}
