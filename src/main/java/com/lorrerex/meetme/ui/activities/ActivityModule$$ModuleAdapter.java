/*
 * Registers ActivityModule's four provisions with Dagger 1: the activity, its action bar, its
 * support fragment manager and its flow, each keyed by the class name of the type it provides.
 * There is no newModule override, so an ActivityModule built with the activity has to be supplied
 * when the graph is extended. No adapter requests other bindings; each keeps the module and
 * forwards get to its method.
 */
package com.lorrerex.meetme.ui.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.FragmentManager;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import flow.Flow;

import javax.inject.Provider;

/**
 * Module adapter for ActivityModule; none of its bindings is a singleton, so each read goes to the
 * activity.
 */
public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ActivityModule$$ModuleAdapter() {
    // complete is true, the default, since ActivityModule's annotation does not set it; library is
    // true.
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, ActivityModule module) {
    // Keyed by android.app.Activity, not MainActivity, so a request for the subclass is not served
    // by this binding.
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.ActionBar", new ProvideActionBarProvidesAdapter(module));
    // The support-library key; a request for android.app.FragmentManager would not match it.
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("flow.Flow", new ProvideFlowProvidesAdapter(module));
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final ActivityModule module;

    public ProvideActivityProvidesAdapter(ActivityModule module) {
      // The false flag means unscoped: get runs on every injection.
      super("android.app.Activity", false, "com.lorrerex.meetme.ui.activities.ActivityModule", "provideActivity");
      this.module = module;
      // setLibrary(true) follows the module's library flag, so a binding nobody injects is not
      // reported as unused.
      setLibrary(true);
    }

    @Override public Activity get() {
      // Hands back the one activity the module was built with on every call, even though the
      // binding is unscoped.
      return module.provideActivity();
    }
  }

  public static final class ProvideActionBarProvidesAdapter extends ProvidesBinding<ActionBar> implements Provider<ActionBar> {
    private final ActivityModule module;

    public ProvideActionBarProvidesAdapter(ActivityModule module) {
      super("android.app.ActionBar", false, "com.lorrerex.meetme.ui.activities.ActivityModule", "provideActionBar");
      this.module = module;
      setLibrary(true);
    }

    @Override public ActionBar get() {
      // Read on each injection, so a screen gets whatever action bar the activity has at that
      // moment.
      return module.provideActionBar();
    }
  }

  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final ActivityModule module;

    public ProvideFragmentManagerProvidesAdapter(ActivityModule module) {
      super("android.support.v4.app.FragmentManager", false, "com.lorrerex.meetme.ui.activities.ActivityModule", "provideFragmentManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public FragmentManager get() {
      // The activity's current support fragment manager, looked up again for each injection.
      return module.provideFragmentManager();
    }
  }

  public static final class ProvideFlowProvidesAdapter extends ProvidesBinding<Flow> implements Provider<Flow> {
    private final ActivityModule module;

    public ProvideFlowProvidesAdapter(ActivityModule module) {
      super("flow.Flow", false, "com.lorrerex.meetme.ui.activities.ActivityModule", "provideFlow");
      this.module = module;
      setLibrary(true);
    }

    @Override public Flow get() {
      // Flow is read from the activity at injection time, so a screen gets whatever getFlow
      // returns when it is built.
      return module.provideFlow();
    }
  }
}
