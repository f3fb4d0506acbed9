/*
 * Registers each provider method of ApiModule with a Dagger 1 object graph, using one adapter
 * object per method. getBindings files each adapter under the fully qualified name of the type it
 * returns. The graph's Linker then calls attach on each adapter to resolve the keys of that
 * method's parameters. getDependencies reports those bindings for graph validation, and get calls
 * the matching ApiModule method with the values the bindings currently supply. The adapters form a
 * chain: handlers need WebServices, WebServices needs RestAdapter, RestAdapter needs Endpoint,
 * Client and ErrorHandler, and Client needs OkHttpClient.
 */
package com.lorrerex.meetme.data.api;

import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.data.api.handlers.LoginHandler;
import com.lorrerex.meetme.data.api.handlers.MeetingsHandler;
import com.lorrerex.meetme.data.api.handlers.RegisterHandler;
import com.lorrerex.meetme.data.api.handlers.SyncHandler;
import com.lorrerex.meetme.data.api.handlers.UpdateHandler;
import com.lorrerex.meetme.data.persistence.ChatPreferences;
import com.lorrerex.meetme.data.persistence.MeetingPreferences;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.greenrobot.event.EventBus;

import java.util.Set;

import javax.inject.Provider;

import retrofit.Endpoint;
import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.client.Client;

public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {
  /**
   * Members-injection keys, each "members/" plus a class name, for the two classes in the module's
   * injects attribute; the graph checks that it can inject their fields.
   */
  private static final String[] INJECTS = { "members/com.lorrerex.meetme.ui.activities.IconActivity", "members/com.lorrerex.meetme.background.contacts.ContactsSyncAdapterService", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public ApiModule$$ModuleAdapter() {
    // The flags after the key arrays are overrides false, complete false and library true,
    // matching the @Module attributes. Complete false lets parameters such as OkHttpClient,
    // MeetMeApp, the preference classes and EventBus be satisfied by bindings this module does not
    // contribute.
    super(ApiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public ApiModule newModule() {
    // Used when the graph is built without a supplied module instance; that instance is then
    // shared by every adapter created in getBindings.
    return new ApiModule();
  }

  /**
   * Each key here must equal, character for character, the key that other adapters pass to
   * requestBinding. For example, ProvideWebServicesProvidesAdapter asks for
   * "retrofit.RestAdapter", which is met by the RestAdapter adapter contributed below. Lookups go
   * by key, so the order of these calls does not matter.
   */
  @Override public void getBindings(BindingsGroup map, ApiModule module) {
    map.contributeProvidesBinding("retrofit.ErrorHandler", new ProvideErrorHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.client.Client", new ProvideClientProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.Endpoint", new ProvideEndpointProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.RestAdapter", new ProvideRestAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorrerex.meetme.data.api.WebServices", new ProvideWebServicesProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorrerex.meetme.data.api.handlers.RegisterHandler", new ProviderRegisterHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorrerex.meetme.data.api.handlers.LoginHandler", new ProvideLoginHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorrerex.meetme.data.api.handlers.MeetingsHandler", new ProvideMeetingHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorrerex.meetme.data.api.handlers.SyncHandler", new ProvideSyncHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorrerex.meetme.data.api.handlers.UpdateHandler", new ProvideUpdateHandlerProvidesAdapter(module));
  }

  /**
   * Resolves four parameter bindings and builds the UpdateHandler through provideUpdateHandler.
   */
  public static final class ProvideUpdateHandlerProvidesAdapter extends ProvidesBinding<UpdateHandler> implements Provider<UpdateHandler> {
    private final ApiModule module;
    /**
     * These binding fields stay null until attach runs, so get must not be called before linking.
     */
    private Binding<MeetMeApp> app;
    private Binding<WebServices> webServices;
    private Binding<UserPreferences> userPreferences;
    private Binding<EventBus> eventBus;

    public ProvideUpdateHandlerProvidesAdapter(ApiModule module) {
      // The true flag makes the binding a singleton, so the graph caches the first UpdateHandler
      // and returns it for later requests. The module and method strings identify the source in
      // diagnostics.
      super("com.lorrerex.meetme.data.api.handlers.UpdateHandler", true, "com.lorrerex.meetme.data.api.ApiModule", "provideUpdateHandler");
      this.module = module;
      // Library mode stops the graph from reporting this binding as unused when nothing injects an
      // UpdateHandler.
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Passing ApiModule.class as the requester makes a failure to resolve this key name this
      // module.
      app = (Binding<MeetMeApp>) linker.requestBinding("com.lorrerex.meetme.MeetMeApp", ApiModule.class, getClass().getClassLoader());
      webServices = (Binding<WebServices>) linker.requestBinding("com.lorrerex.meetme.data.api.WebServices", ApiModule.class, getClass().getClassLoader());
      userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", ApiModule.class, getClass().getClassLoader());
      eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", ApiModule.class, getClass().getClassLoader());
    }

    /**
     * Only ordinary bindings are reported. injectMembersBindings is left alone because the handler
     * is built by a method call rather than by field injection.
     */
    @Override public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
      bindings.add(app);
      bindings.add(webServices);
      bindings.add(userPreferences);
      bindings.add(eventBus);
    }

    @Override public UpdateHandler get() {
      // The argument order must match provideUpdateHandler's parameter order: app, webServices,
      // userPreferences, eventBus.
      return module.provideUpdateHandler(app.get(), webServices.get(), userPreferences.get(), eventBus.get());
    }
  }

  /**
   * Has the same dependencies as the UpdateHandler adapter and produces a SyncHandler through
   * provideSyncHandler.
   */
  public static final class ProvideSyncHandlerProvidesAdapter extends ProvidesBinding<SyncHandler> implements Provider<SyncHandler> {
    private final ApiModule module;
    private Binding<MeetMeApp> app;
    private Binding<WebServices> webServices;
    private Binding<UserPreferences> userPreferences;
    private Binding<EventBus> eventBus;

    public ProvideSyncHandlerProvidesAdapter(ApiModule module) {
      // The singleton flag means one SyncHandler per graph, shared by everything that injects it.
      super("com.lorrerex.meetme.data.api.handlers.SyncHandler", true, "com.lorrerex.meetme.data.api.ApiModule", "provideSyncHandler");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      app = (Binding<MeetMeApp>) linker.requestBinding("com.lorrerex.meetme.MeetMeApp", ApiModule.class, getClass().getClassLoader());
      webServices = (Binding<WebServices>) linker.requestBinding("com.lorrerex.meetme.data.api.WebServices", ApiModule.class, getClass().getClassLoader());
      userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", ApiModule.class, getClass().getClassLoader());
      eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
      bindings.add(app);
      bindings.add(webServices);
      bindings.add(userPreferences);
      bindings.add(eventBus);
    }

    @Override public SyncHandler get() {
      // This runs the module method on every call; the single-instance behaviour comes only from
      // the singleton flag, which makes the graph cache the first result.
      return module.provideSyncHandler(app.get(), webServices.get(), userPreferences.get(), eventBus.get());
    }
  }

  /**
   * Feeds provideMeetingHandler, the widest provider here with six dependencies, including the
   * meeting and chat preference stores that no other handler takes.
   */
  public static final class ProvideMeetingHandlerProvidesAdapter extends ProvidesBinding<MeetingsHandler> implements Provider<MeetingsHandler> {
    private final ApiModule module;
    private Binding<MeetMeApp> app;
    private Binding<WebServices> webServices;
    private Binding<MeetingPreferences> meetingPreferences;
    private Binding<UserPreferences> userPreferences;
    private Binding<ChatPreferences> chatPreferences;
    private Binding<EventBus> eventBus;

    public ProvideMeetingHandlerProvidesAdapter(ApiModule module) {
      // The key is the MeetingsHandler class name, while the method string is
      // provideMeetingHandler as the module spells it.
      super("com.lorrerex.meetme.data.api.handlers.MeetingsHandler", true, "com.lorrerex.meetme.data.api.ApiModule", "provideMeetingHandler");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      app = (Binding<MeetMeApp>) linker.requestBinding("com.lorrerex.meetme.MeetMeApp", ApiModule.class, getClass().getClassLoader());
      webServices = (Binding<WebServices>) linker.requestBinding("com.lorrerex.meetme.data.api.WebServices", ApiModule.class, getClass().getClassLoader());
      meetingPreferences = (Binding<MeetingPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.MeetingPreferences", ApiModule.class, getClass().getClassLoader());
      userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", ApiModule.class, getClass().getClassLoader());
      chatPreferences = (Binding<ChatPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.ChatPreferences", ApiModule.class, getClass().getClassLoader());
      eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", ApiModule.class, getClass().getClassLoader());
    }

    /**
     * This list mirrors the six fields attached above. Leaving one out would hide that dependency
     * from graph validation, although get would still use it.
     */
    @Override public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
      bindings.add(app);
      bindings.add(webServices);
      bindings.add(meetingPreferences);
      bindings.add(userPreferences);
      bindings.add(chatPreferences);
      bindings.add(eventBus);
    }

    @Override public MeetingsHandler get() {
      // Six arguments, in the module method's parameter order.
      return module.provideMeetingHandler(app.get(), webServices.get(), meetingPreferences.get(), userPreferences.get(), chatPreferences.get(), eventBus.get());
    }
  }

  /**
   * Takes the same four dependencies as the update and sync adapters and yields a LoginHandler.
   */
  public static final class ProvideLoginHandlerProvidesAdapter extends ProvidesBinding<LoginHandler> implements Provider<LoginHandler> {
    private final ApiModule module;
    private Binding<MeetMeApp> app;
    private Binding<WebServices> webServices;
    private Binding<UserPreferences> userPreferences;
    private Binding<EventBus> eventBus;

    public ProvideLoginHandlerProvidesAdapter(ApiModule module) {
      super("com.lorrerex.meetme.data.api.handlers.LoginHandler", true, "com.lorrerex.meetme.data.api.ApiModule", "provideLoginHandler");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      app = (Binding<MeetMeApp>) linker.requestBinding("com.lorrerex.meetme.MeetMeApp", ApiModule.class, getClass().getClassLoader());
      webServices = (Binding<WebServices>) linker.requestBinding("com.lorrerex.meetme.data.api.WebServices", ApiModule.class, getClass().getClassLoader());
      userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", ApiModule.class, getClass().getClassLoader());
      eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
      bindings.add(app);
      bindings.add(webServices);
      bindings.add(userPreferences);
      bindings.add(eventBus);
    }

    @Override public LoginHandler get() {
      return module.provideLoginHandler(app.get(), webServices.get(), userPreferences.get(), eventBus.get());
    }
  }

  /**
   * Unlike every other handler adapter, this one takes no EventBus, only the app, WebServices and
   * UserPreferences.
   */
  public static final class ProviderRegisterHandlerProvidesAdapter extends ProvidesBinding<RegisterHandler> implements Provider<RegisterHandler> {
    private final ApiModule module;
    private Binding<MeetMeApp> app;
    private Binding<WebServices> webServices;
    private Binding<UserPreferences> userPreferences;

    public ProviderRegisterHandlerProvidesAdapter(ApiModule module) {
      // The method string must spell providerRegisterHandler as the module does, because it names
      // the source method in diagnostics.
      super("com.lorrerex.meetme.data.api.handlers.RegisterHandler", true, "com.lorrerex.meetme.data.api.ApiModule", "providerRegisterHandler");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      app = (Binding<MeetMeApp>) linker.requestBinding("com.lorrerex.meetme.MeetMeApp", ApiModule.class, getClass().getClassLoader());
      webServices = (Binding<WebServices>) linker.requestBinding("com.lorrerex.meetme.data.api.WebServices", ApiModule.class, getClass().getClassLoader());
      userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
      bindings.add(app);
      bindings.add(webServices);
      bindings.add(userPreferences);
    }

    @Override public RegisterHandler get() {
      return module.providerRegisterHandler(app.get(), webServices.get(), userPreferences.get());
    }
  }

  /**
   * Depends only on RestAdapter. Because both bindings are singletons, every handler receives the
   * same WebServices object.
   */
  public static final class ProvideWebServicesProvidesAdapter extends ProvidesBinding<WebServices> implements Provider<WebServices> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideWebServicesProvidesAdapter(ApiModule module) {
      super("com.lorrerex.meetme.data.api.WebServices", true, "com.lorrerex.meetme.data.api.ApiModule", "provideWebServices");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Resolves to the RestAdapter adapter contributed in getBindings under this same key.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
      bindings.add(restAdapter);
    }

    @Override public WebServices get() {
      return module.provideWebServices(restAdapter.get());
    }
  }

  /**
   * All three of its dependencies are contributed by this module, so this part of the chain
   * resolves without other modules.
   */
  public static final class ProvideRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> implements Provider<RestAdapter> {
    private final ApiModule module;
    private Binding<Endpoint> endpoint;
    private Binding<Client> client;
    private Binding<ErrorHandler> errorHandler;

    public ProvideRestAdapterProvidesAdapter(ApiModule module) {
      super("retrofit.RestAdapter", true, "com.lorrerex.meetme.data.api.ApiModule", "provideRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      endpoint = (Binding<Endpoint>) linker.requestBinding("retrofit.Endpoint", ApiModule.class, getClass().getClassLoader());
      client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", ApiModule.class, getClass().getClassLoader());
      errorHandler = (Binding<ErrorHandler>) linker.requestBinding("retrofit.ErrorHandler", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
      bindings.add(endpoint);
      bindings.add(client);
      bindings.add(errorHandler);
    }

    @Override public RestAdapter get() {
      // The argument order is endpoint, client, errorHandler, matching provideRestAdapter.
      return module.provideRestAdapter(endpoint.get(), client.get(), errorHandler.get());
    }
  }

  /**
   * provideEndpoint has no parameters, so this adapter overrides neither attach nor
   * getDependencies and inherits the base class's empty defaults.
   */
  public static final class ProvideEndpointProvidesAdapter extends ProvidesBinding<Endpoint> implements Provider<Endpoint> {
    private final ApiModule module;

    public ProvideEndpointProvidesAdapter(ApiModule module) {
      super("retrofit.Endpoint", true, "com.lorrerex.meetme.data.api.ApiModule", "provideEndpoint");
      this.module = module;
      setLibrary(true);
    }

    @Override public Endpoint get() {
      // The endpoint is read when the binding is first requested. Singleton caching means a later
      // change to the system property does not reach this graph.
      return module.provideEndpoint();
    }
  }

  /**
   * Its OkHttpClient dependency is not contributed in getBindings, so it must come from another
   * module in the graph.
   */
  public static final class ProvideClientProvidesAdapter extends ProvidesBinding<Client> implements Provider<Client> {
    private final ApiModule module;
    private Binding<OkHttpClient> client;

    public ProvideClientProvidesAdapter(ApiModule module) {
      super("retrofit.client.Client", true, "com.lorrerex.meetme.data.api.ApiModule", "provideClient");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      client = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
      bindings.add(client);
    }

    @Override public Client get() {
      // Wraps the resolved OkHttpClient through the module; the singleton flag makes every
      // RestAdapter built from this graph share that one Client.
      return module.provideClient(client.get());
    }
  }

  /**
   * Has no parameters, like the Endpoint adapter, so it needs no linking before get.
   */
  public static final class ProvideErrorHandlerProvidesAdapter extends ProvidesBinding<ErrorHandler> implements Provider<ErrorHandler> {
    private final ApiModule module;

    public ProvideErrorHandlerProvidesAdapter(ApiModule module) {
      super("retrofit.ErrorHandler", true, "com.lorrerex.meetme.data.api.ApiModule", "provideErrorHandler");
      this.module = module;
      setLibrary(true);
    }

    @Override public ErrorHandler get() {
      // Built once per graph, because the singleton flag caches the first result.
      return module.provideErrorHandler();
    }
  }
}
