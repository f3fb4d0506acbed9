package com.lorrerex.meetme.ui.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.lorrerex.meetme.MeetMeModule;

import dagger.Module;
import dagger.Provides;

import flow.Flow;

/**
 * Bindings that belong to the running MainActivity. Every screen module adds to this one.
 */
@Module(addsTo = MeetMeModule.class, library = true)
public class ActivityModule {
    /**
     * The module lives as long as this activity; any graph holding the module holds the activity
     * too.
     */
    private final MainActivity activity;

    public ActivityModule(MainActivity activity) {
        this.activity = activity;
    }

    @Provides public Activity provideActivity() {
        return activity;
    }

    @Provides public ActionBar provideActionBar() {
        return activity.getActionBar();
    }

    /**
     * The support manager, matching the android.support.v4.app.FragmentManager key.
     */
    @Provides public FragmentManager provideFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    // Read when a screen is built: the module exists before the activity has created its flow.
    @Provides public Flow provideFlow() {
        return activity.getFlow();
    }
}
