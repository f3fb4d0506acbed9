package com.lorrerex.meetme.ui;

import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.ui.activities.MainActivity;

/**
 * Gives the activity the view its screens are shown in.
 */
public class AppContainer {

    /**
     * Each call replaces the activity's whole content with a new container.
     */
    public ContainerView get(MainActivity activity, MeetMeApp app) {
        ContainerView containerView = new ContainerView(activity);
        activity.setContentView(containerView);
        return containerView;
    }
}
