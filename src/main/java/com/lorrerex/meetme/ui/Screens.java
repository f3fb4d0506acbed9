/*
 * Defines each navigation screen as a nested class that is both a Flow screen and a Dagger 1
 * module. @Layout names the view resource to inflate, injects names the layout class Dagger may
 * fill in, and addsTo attaches the module to the graph built from ActivityModule. HasParent links
 * form the up-navigation tree, with Login and Meetings as roots, and each getParent builds a fresh
 * parent object. Screens tied to a meeting store a MeetingModel, expose it through provideMeeting
 * and pass it to any meeting-bearing parent.
 */
package com.lorrerex.meetme.ui;

import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.ui.activities.ActivityModule;
import com.lorrerex.meetme.ui.layouts.chat.MeetingChatLayout;
import com.lorrerex.meetme.ui.layouts.invite.InviteLayout;
import com.lorrerex.meetme.ui.layouts.login.LoginLayout;
import com.lorrerex.meetme.ui.layouts.meeting.MeetingStartedLayout;
import com.lorrerex.meetme.ui.layouts.meeting.MeetingStoppedLayout;
import com.lorrerex.meetme.ui.layouts.meetings.MeetingsLayout;
import com.lorrerex.meetme.ui.layouts.new_meeting.NewMeetingLayout;
import com.lorrerex.meetme.ui.layouts.register.RegisterLayout;
import com.lorrerex.meetme.ui.layouts.settings.SettingsLayout;
import com.lorrerex.meetme.ui.layouts.settings.SettingsLocationLayout;
import com.lorrerex.meetme.ui.layouts.settings.SettingsPasswordLayout;
import com.lorrerex.meetme.ui.layouts.settings.SettingsProfileLayout;
import com.lorrerex.meetme.ui.layouts.verify.VerifyLayout;

import dagger.Provides;

import flow.HasParent;
import flow.Layout;

public class Screens {

    /**
     * Private, so the class only serves as a holder for the nested screen types.
     */
    private Screens() {
    }

    /**
     * Root of the login branch, with no parent and no state, so its adapter can create it with a
     * plain constructor call.
     */
    @dagger.Module(
            addsTo = ActivityModule.class,
            injects = {
                    LoginLayout.class
            }
    )
    @Layout(R.layout.layout_login)
    public static class Login {}

    /**
     * Going up from Register yields a new Login; since Login holds nothing, a fresh instance is
     * equivalent to any earlier one.
     */
    @dagger.Module(
            addsTo = ActivityModule.class,
            injects = {
                    RegisterLayout.class
            }
    )
    @Layout(R.layout.layout_register)
    public static class Register implements HasParent<Login> {
        @Override
        public Login getParent() {
            return new Login();
        }
    }

    /**
     * Verify sits below Register, so up leads to Register and then on to Login.
     */
    @dagger.Module(
            addsTo = ActivityModule.class,
            injects = {
                    VerifyLayout.class
            }
    )
    @Layout(R.layout.layout_verify)
    public static class Verify implements HasParent<Register> {
        @Override
        public Register getParent() {
            return new Register();
        }
    }

    /**
     * Settings hangs off Meetings and is the parent of the location, password and profile screens.
     */
    @dagger.Module(
            addsTo = ActivityModule.class,
            injects = {
                    SettingsLayout.class
            }
    )
    @Layout(R.layout.layout_settings)
    public static class Settings implements HasParent<Meetings> {
        @Override
        public Meetings getParent() {
            return new Meetings();
        }
    }

    /**
     * Each of the three settings sub-screens returns a new Settings as its parent and differs from
     * the others only in layout and injected view.
     */
    @dagger.Module(
            addsTo = ActivityModule.class,
            injects = {
                    SettingsLocationLayout.class
            }
    )
    @Layout(R.layout.layout_settings_location)
    public static class SettingsLocation implements HasParent<Settings> {
        @Override
        public Settings getParent() {
            return new Settings();
        }
    }

    @dagger.Module(
            addsTo = ActivityModule.class,
            injects = {
                    SettingsPasswordLayout.class
            }
    )
    @Layout(R.layout.layout_settings_password)
    public static class SettingsPassword implements HasParent<Settings> {
        @Override
        public Settings getParent() {
            return new Settings();
        }
    }

    @dagger.Module(
            addsTo = ActivityModule.class,
            injects = {
                    SettingsProfileLayout.class
            }
    )
    @Layout(R.layout.layout_settings_profile)
    public static class SettingsProfile implements HasParent<Settings> {
        @Override
        public Settings getParent() {
            return new Settings();
        }
    }

    /**
     * Root of the meeting branch; Settings, NewMeeting and both meeting views return it when
     * navigating up.
     */
    @dagger.Module(
            addsTo = ActivityModule.class,
            injects = {
                    MeetingsLayout.class
            }
    )
    @Layout(R.layout.layout_meetings)
    public static class Meetings { }

    /**
     * Needs a MeetingModel to construct, so the caller must supply this screen as the module
     * instance. MeetingStartedLayout then gets the meeting through provideMeeting.
     */
    @dagger.Module(
            addsTo = ActivityModule.class,
            injects = {
                    MeetingStartedLayout.class
            }
    )
    @Layout(R.layout.layout_meeting_started)
    public static class MeetingStartedView implements HasParent<Meetings> {

        // Stored as given, with no null check, and never reassigned; every provideMeeting call
        // returns this reference.
        private final MeetingModel meetingModel;

        public MeetingStartedView(final MeetingModel meetingModel) {
            this.meetingModel = meetingModel;
        }

        // Going up drops the meeting, since Meetings takes none.
        @Override
        public Meetings getParent() {
            return new Meetings();
        }

        // The source of MeetingModel for classes injected through this module, here
        // MeetingStartedLayout.
        @Provides
        public MeetingModel provideMeeting() {
            return meetingModel;
        }

    }

    /**
     * Stopped-meeting counterpart of MeetingStartedView, with its own layout resource and
     * MeetingStoppedLayout as the injected view.
     */
    @dagger.Module(
            addsTo = ActivityModule.class,
            injects = {
                    MeetingStoppedLayout.class
            }
    )
    @Layout(R.layout.layout_meeting_stopped)
    public static class MeetingStoppedView implements HasParent<Meetings> {

        private final MeetingModel meetingModel;

        public MeetingStoppedView(final MeetingModel meetingModel) {
            this.meetingModel = meetingModel;
        }

        @Override
        public Meetings getParent() {
            return new Meetings();
        }

        @Provides
        public MeetingModel provideMeeting() {
            return meetingModel;
        }

    }

    /**
     * Stateless like Meetings, so its adapter builds it directly.
     */
    @dagger.Module(
            addsTo = ActivityModule.class,
            injects = {
                    NewMeetingLayout.class
            }
    )
    @Layout(R.layout.layout_new_meeting)
    public static class NewMeeting implements HasParent<Meetings> {
        @Override
        public Meetings getParent() {
            return new Meetings();
        }
    }

    /**
     * Shares layout_meeting_chat and MeetingChatLayout with MeetingStoppedChat; the two differ
     * only in which meeting view they return as parent.
     */
    @dagger.Module(
            addsTo = ActivityModule.class,
            injects = {
                    MeetingChatLayout.class
            }
    )
    @Layout(R.layout.layout_meeting_chat)
    public static class MeetingStartedChat implements HasParent<MeetingStartedView> {

        private final MeetingModel meetingModel;

        public MeetingStartedChat(final MeetingModel meetingModel) {
            this.meetingModel = meetingModel;
        }

        // Builds the parent from this chat's own meeting, so going up reopens the started view of
        // that same meeting.
        @Override
        public MeetingStartedView getParent() {
            return new MeetingStartedView(meetingModel);
        }

        @Provides
        public MeetingModel provideMeeting() {
            return meetingModel;
        }

    }

    /**
     * Same as MeetingStartedChat, except that its parent is a MeetingStoppedView.
     */
    @dagger.Module(
            addsTo = ActivityModule.class,
            injects = {
                    MeetingChatLayout.class
            }
    )
    @Layout(R.layout.layout_meeting_chat)
    public static class MeetingStoppedChat implements HasParent<MeetingStoppedView> {

        private final MeetingModel meetingModel;

        public MeetingStoppedChat(final MeetingModel meetingModel) {
            this.meetingModel = meetingModel;
        }

        @Override
        public MeetingStoppedView getParent() {
            return new MeetingStoppedView(meetingModel);
        }

        @Provides
        public MeetingModel provideMeeting() {
            return meetingModel;
        }

    }

    /**
     * Shares its layout and InviteLayout with InviteToStoppedMeeting and differs only in its
     * parent type.
     */
    @dagger.Module(
            addsTo = ActivityModule.class,
            injects = {
                    InviteLayout.class
            }
    )
    @Layout(R.layout.layout_meeting_invite)
    public static class InviteToStartedMeeting implements HasParent<MeetingStartedView> {

        private final MeetingModel meetingModel;

        public InviteToStartedMeeting(final MeetingModel meetingModel) {
            this.meetingModel = meetingModel;
        }

        // Passes the same meeting up, so leaving the invite screen returns to that meeting's
        // started view.
        @Override
        public MeetingStartedView getParent() {
            return new MeetingStartedView(meetingModel);
        }

        @Provides
        public MeetingModel provideMeeting() {
            return meetingModel;
        }

    }

    /**
     * Stopped-meeting counterpart of InviteToStartedMeeting.
     */
    @dagger.Module(
            addsTo = ActivityModule.class,
            injects = {
                    InviteLayout.class
            }
    )
    @Layout(R.layout.layout_meeting_invite)
    public static class InviteToStoppedMeeting implements HasParent<MeetingStoppedView> {

        private final MeetingModel meetingModel;

        public InviteToStoppedMeeting(final MeetingModel meetingModel) {
            this.meetingModel = meetingModel;
        }

        // Rebuilds the stopped view around the same MeetingModel reference.
        @Override
        public MeetingStoppedView getParent() {
            return new MeetingStoppedView(meetingModel);
        }

        @Provides
        public MeetingModel provideMeeting() {
            return meetingModel;
        }

    }

}
