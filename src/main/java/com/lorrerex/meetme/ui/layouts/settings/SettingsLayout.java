/*
 * Shows the top settings screen as a list backed by SettingsAdapter and opens the profile,
 * password or location screen the user picks. The constructor injects dependencies through
 * ScopedContext, hides the menu, removes the save item and sets the title. onFinishInflate then
 * binds the list view and attaches the adapter, which needs both the adapter built in the
 * constructor and the inflated child. The menu stays hidden while the view is attached and is
 * shown again on detach.
 */
package com.lorrerex.meetme.ui.layouts.settings;

import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.api.handlers.UpdateHandler;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.ContainerView;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.Screens;
import com.lorrerex.meetme.ui.misc.BetterViewAnimator;
import com.lorrerex.meetme.utils.ScopedContext;

import de.greenrobot.event.EventBus;

import flow.Flow;

import javax.inject.Inject;

import rx.Subscription;

public class SettingsLayout extends BetterViewAnimator implements ContainerView.TransitionListener, View.OnClickListener {

    private SettingsAdapter settingsAdapter;
    private Subscription updateRequest;

    @InjectView(R.id.settings_listview)
    ListView settingsListView;

    @Inject
    UpdateHandler updateHandler;

    @Inject
    MenuManager menuManager;

    @Inject
    UserPreferences userPreferences;

    @Inject
    ActionBar actionBar;

    @Inject
    EventBus eventBus;

    @Inject
    Flow flow;

    public SettingsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must come first: the next lines use menuManager and actionBar, which stay null until
        // this injection fills them.
        ScopedContext.inject(context, this);
        menuManager.setDisplayMenu(false);
        menuManager.removeItem(R.id.save_settings);
        actionBar.setTitle("Settings");
        settingsAdapter = new SettingsAdapter(getContext());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
        // The list is bound here rather than in the constructor because child views exist only
        // once inflation finishes.
        settingsListView.setAdapter(settingsAdapter);
    }

    @Override
    protected void onAttachedToWindow() {
        menuManager.setDisplayMenu(false);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (updateRequest != null) {
            updateRequest.unsubscribe();
        }
        // Shows the menu again for whichever screen comes next.
        menuManager.setDisplayMenu(true);
        super.onDetachedFromWindow();
    }

    @Override
    public void onTransitionToComplete(Flow.Direction direction) {

    }

    @Override
    public void onTransitionFromBegin(Flow.Direction direction) {

    }

    @OnItemClick(R.id.settings_listview)
    public void onSettingItemClick(int position) {
        // Positions follow SettingsAdapter's row order; any position other than 0 or 1 opens
        // location settings.
        if (position == 0) {
            flow.goTo(new Screens.SettingsProfile());
        } else if (position == 1) {
            flow.goTo(new Screens.SettingsPassword());
        } else {
            flow.goTo(new Screens.SettingsLocation());
        }
    }

    @Override
    public void onClick(View v) {

    }
}
