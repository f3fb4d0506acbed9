/*
 * Describes DataModule to Dagger's runtime. It lists the classes the module may inject and the
 * modules it includes, and adapts its two provider methods into bindings. getBindings registers
 * each adapter under the fully qualified type name that other adapters request. Each adapter calls
 * back into the DataModule instance it was given. The GcmNotification adapter first resolves
 * MeetMeApp in attach and passes it to the module in get.
 */
package com.lorrerex.meetme.data;

import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.background.push.GcmNotification;
import com.lorrerex.meetme.data.api.ApiModule;
import com.lorrerex.meetme.data.location.LocationModule;
import com.lorrerex.meetme.data.persistence.PersistenceModule;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger module adapter for DataModule, listing its injection targets and its provisions.
 */
public final class DataModule$$ModuleAdapter extends ModuleAdapter<DataModule> {
  /**
   * "members/" keys name the field-injection bindings, such as the one GcmMessage$$InjectAdapter
   * declares as its members key.
   */
  private static final String[] INJECTS = { "members/com.lorrerex.meetme.background.GcmRegistrationService", "members/com.lorrerex.meetme.background.TrackingService", "members/com.lorrerex.meetme.ui.activities.IconActivity", "members/com.lorrerex.meetme.background.contacts.ContactsSyncAdapterService", "members/com.lorrerex.meetme.background.contacts.ContactsUpdateService", "members/com.lorrerex.meetme.background.push.GcmMessage", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] { ApiModule.class, PersistenceModule.class, LocationModule.class, };

  public DataModule$$ModuleAdapter() {
    // The arguments after INCLUDES mean no overrides, complete false and library true. They mirror
    // the flags on the @Module annotation.
    super(DataModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public DataModule newModule() {
    return new DataModule();
  }

  @Override
  public void getBindings(BindingsGroup map, DataModule module) {
    // These keys must match the strings used in requestBinding, for example the GcmNotification
    // key in GcmMessage$$InjectAdapter.attach.
    map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new ProvideOkHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorrerex.meetme.background.push.GcmNotification", new ProvideGcmNotificationProvidesAdapter(module));
  }

  public static final class ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> implements Provider<OkHttpClient> {
    private final DataModule module;

    public ProvideOkHttpClientProvidesAdapter(DataModule module) {
      // The true argument marks the binding as a singleton, so the provider method runs once per
      // graph. setLibrary(true) keeps an unused binding from being reported.
      super("com.squareup.okhttp.OkHttpClient", true, "com.lorrerex.meetme.data.DataModule", "provideOkHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public OkHttpClient get() {
      return module.provideOkHttpClient();
    }
  }

  public static final class ProvideGcmNotificationProvidesAdapter extends ProvidesBinding<GcmNotification> implements Provider<GcmNotification> {
    private final DataModule module;
    /**
     * Stays null until attach resolves it.
     */
    private Binding<MeetMeApp> app;

    public ProvideGcmNotificationProvidesAdapter(DataModule module) {
      super("com.lorrerex.meetme.background.push.GcmNotification", true, "com.lorrerex.meetme.data.DataModule", "provideGcmNotification");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      // MeetMeApp must be contributed by some module in the graph, since this module is marked
      // incomplete.
      app = (Binding<MeetMeApp>) linker.requestBinding("com.lorrerex.meetme.MeetMeApp", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
      // app goes into the get-bindings set because it is a provider-method argument, not a field
      // to inject.
      bindings.add(app);
    }

    @Override
    public GcmNotification get() {
      // Each call passes the current MeetMeApp instance. With singleton scoping, this runs only
      // once.
      return module.provideGcmNotification(app.get());
    }
  }
}
