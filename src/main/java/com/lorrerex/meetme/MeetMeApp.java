package com.lorrerex.meetme;

import android.content.Context;

import com.orm.SugarApp;

import dagger.ObjectGraph;

/**
 * Holds the application object graph. Extends SugarApp, which opens the Sugar database the
 * models are stored in.
 */
public class MeetMeApp extends SugarApp {
    private ObjectGraph objectGraph;

    @Override public void onCreate() {
        super.onCreate();
        // inject and getObjectGraph rely on this having run; until then objectGraph is null.
        objectGraph = ObjectGraph.create(new MeetMeModule(this));
    }

    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    public void inject(Object target) {
        objectGraph.inject(target);
    }

    /**
     * The cast fails unless the manifest names MeetMeApp as the application class.
     */
    public static MeetMeApp get(Context context) {
        return (MeetMeApp) context.getApplicationContext();
    }
}
