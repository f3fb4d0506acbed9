/*
 * Registers six provider bindings for PersistenceModule with Dagger 1's object graph, each keyed
 * by a type-name string. getBindings hands every key a ProvidesBinding subclass that wraps the
 * same module instance. The linker then calls attach on each binding to look up the bindings it
 * depends on, and getDependencies reports those to the graph. get() pulls each dependency's value
 * and delegates to the module's matching provide method. The Gson binding contributed here is
 * requested by the other five adapters, and MeetMeApp must come from some other module.
 */
package com.lorrerex.meetme.data.persistence;

import com.lorrerex.meetme.MeetMeApp;
import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import flow.Parcer;

import java.util.Set;

import javax.inject.Provider;

public final class PersistenceModule$$ModuleAdapter extends ModuleAdapter<PersistenceModule> {

  /**
   * The "members/" prefix marks a members-injection key in Dagger 1, so MainActivity's injected
   * fields are checked against this module, matching injects = MainActivity.class.
   */
  private static final String[] INJECTS = { "members/com.lorrerex.meetme.ui.activities.MainActivity"};

  /**
   * Empty, because the module declares no static injections and includes no other modules.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = {
  };

  @Override public PersistenceModule newModule() {
    return new PersistenceModule();
  }

  public PersistenceModule$$ModuleAdapter() {
    // The two false and one true arguments are overrides = false, complete = false and library =
    // true. Complete = false lets MeetMeApp stay unbound here without failing graph validation.
    super(PersistenceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup bindings, PersistenceModule module) {
    // Keys are canonical type names. The Parcer key carries its type argument, so only a request
    // for exactly Parcer<Object> matches it.
    bindings.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    bindings.contributeProvidesBinding("flow.Parcer<java.lang.Object>", new ProvideParcerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.lorrerex.meetme.data.persistence.UserPreferences", new ProvideUserPreferencesProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.lorrerex.meetme.data.persistence.MeetingPreferences", new ProvideMeetingPreferencesProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.lorrerex.meetme.data.persistence.ContactPreferences", new ProvideContactPreferencesProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.lorrerex.meetme.data.persistence.ChatPreferences", new ProvideChatPreferencesProvidesAdapter(module));
  }

  /**
   * Builds ChatPreferences from the application object and the shared Gson. The other preference
   * adapters below follow this same attach, getDependencies and get pattern.
   */
  public static final class ProvideChatPreferencesProvidesAdapter extends ProvidesBinding<ChatPreferences> implements Provider<ChatPreferences> {
    private final PersistenceModule module;
    private Binding<MeetMeApp> meetMeApp;
    private Binding<Gson> gson;

    public ProvideChatPreferencesProvidesAdapter(PersistenceModule module) {
      // The true argument marks the binding as singleton, matching @Singleton, so the graph caches
      // the first result and the module method runs once per graph. The module class name and
      // method name identify which provide method backs the key.
      super("com.lorrerex.meetme.data.persistence.ChatPreferences", true, "com.lorrerex.meetme.data.persistence.PersistenceModule", "provideChatPreferences");
      this.module = module;
      // Library bindings are exempt from Dagger 1's unused-binding check, consistent with library
      // = true on the module.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The module class is passed as the requiring class and this class's loader is used to
      // resolve the key. The returned binding is only usable after linking completes.
      meetMeApp = (Binding<MeetMeApp>) linker.requestBinding("com.lorrerex.meetme.MeetMeApp", PersistenceModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", PersistenceModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting both dependencies lets the graph validate them and detect cycles. The fields are
      // null until attach has run, so attach must come first.
      getBindings.add(meetMeApp);
      getBindings.add(gson);
    }

    @Override
    public ChatPreferences get() {
      // Relies on attach having filled both fields. Calling get before linking would dereference
      // null.
      return module.provideChatPreferences(meetMeApp.get(), gson.get());
    }
  }

  /**
   * Same pattern as the chat adapter, backed by provideContactPreferences.
   */
  public static final class ProvideContactPreferencesProvidesAdapter extends ProvidesBinding<ContactPreferences> implements Provider<ContactPreferences> {
    private final PersistenceModule module;
    private Binding<MeetMeApp> meetMeApp;
    private Binding<Gson> gson;

    public ProvideContactPreferencesProvidesAdapter(PersistenceModule module) {
      super("com.lorrerex.meetme.data.persistence.ContactPreferences", true, "com.lorrerex.meetme.data.persistence.PersistenceModule", "provideContactPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      meetMeApp = (Binding<MeetMeApp>) linker.requestBinding("com.lorrerex.meetme.MeetMeApp", PersistenceModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", PersistenceModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(meetMeApp);
      getBindings.add(gson);
    }

    @Override
    public ContactPreferences get() {
      return module.provideContactPreferences(meetMeApp.get(), gson.get());
    }
  }

  /**
   * Same pattern, backed by provideMeetingPreferences.
   */
  public static final class ProvideMeetingPreferencesProvidesAdapter extends ProvidesBinding<MeetingPreferences> implements Provider<MeetingPreferences> {
    private final PersistenceModule module;
    private Binding<MeetMeApp> meetMeApp;
    private Binding<Gson> gson;

    public ProvideMeetingPreferencesProvidesAdapter(PersistenceModule module) {
      super("com.lorrerex.meetme.data.persistence.MeetingPreferences", true, "com.lorrerex.meetme.data.persistence.PersistenceModule", "provideMeetingPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      meetMeApp = (Binding<MeetMeApp>) linker.requestBinding("com.lorrerex.meetme.MeetMeApp", PersistenceModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", PersistenceModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(meetMeApp);
      getBindings.add(gson);
    }

    @Override
    public MeetingPreferences get() {
      return module.provideMeetingPreferences(meetMeApp.get(), gson.get());
    }
  }

  /**
   * Same pattern, backed by provideUserPreferences.
   */
  public static final class ProvideUserPreferencesProvidesAdapter extends ProvidesBinding<UserPreferences> implements Provider<UserPreferences> {
    private final PersistenceModule module;
    private Binding<MeetMeApp> meetMeApp;
    private Binding<Gson> gson;

    public ProvideUserPreferencesProvidesAdapter(PersistenceModule module) {
      super("com.lorrerex.meetme.data.persistence.UserPreferences", true, "com.lorrerex.meetme.data.persistence.PersistenceModule", "provideUserPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      meetMeApp = (Binding<MeetMeApp>) linker.requestBinding("com.lorrerex.meetme.MeetMeApp", PersistenceModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", PersistenceModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(meetMeApp);
      getBindings.add(gson);
    }

    @Override
    public UserPreferences get() {
      return module.provideUserPreferences(meetMeApp.get(), gson.get());
    }
  }

  /**
   * Depends only on Gson, so it requests and reports a single binding.
   */
  public static final class ProvideParcerProvidesAdapter extends ProvidesBinding<Parcer<Object>> implements Provider<Parcer<Object>> {
    private final PersistenceModule module;
    private Binding<Gson> gson;

    public ProvideParcerProvidesAdapter(PersistenceModule module) {
      super("flow.Parcer<java.lang.Object>", true, "com.lorrerex.meetme.data.persistence.PersistenceModule", "provideParcer");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", PersistenceModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(gson);
    }

    @Override
    public Parcer<Object> get() {
      return module.provideParcer(gson.get());
    }
  }

  /**
   * Has no dependencies, so it overrides neither attach nor getDependencies and just calls
   * provideGson.
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson> implements Provider<Gson> {
    private final PersistenceModule module;

    public ProvideGsonProvidesAdapter(PersistenceModule module) {
      super("com.google.gson.Gson", true, "com.lorrerex.meetme.data.persistence.PersistenceModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Gson get() {
      return module.provideGson();
    }
  }

}
