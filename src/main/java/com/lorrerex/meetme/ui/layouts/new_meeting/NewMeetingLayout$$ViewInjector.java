/*
 * Binds NewMeetingLayout's views by resource id and routes clicks on the name button to
 * meetingNameSetButton; inject runs once the layout is inflated, and reset clears the view fields
 * again.
 */
package com.lorrerex.meetme.ui.layouts.new_meeting;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrerex.meetme.R;
import com.gc.materialdesign.views.Card;

public class NewMeetingLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lorrerex.meetme.ui.layouts.new_meeting.NewMeetingLayout target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so each of these
    // ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.meeting_name, "field 'meetingNameEditText'");
    target.meetingNameEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.new_meeting_progress, "field 'progressView'");
    target.progressView = view;
    view = finder.findRequiredView(source, R.id.new_meeting_dialogue, "field 'newMeetingDialogue'");
    target.newMeetingDialogue = (Card) view;
    view = finder.findRequiredView(source, R.id.meeting_name_set_button, "method 'meetingNameSetButton'");
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap calls meetingNameSetButton once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.meetingNameSetButton();
        }
      });
  }

  /**
   * Only the three view fields are nulled; the click listener set in inject stays on the button.
   */
  public static void reset(com.lorrerex.meetme.ui.layouts.new_meeting.NewMeetingLayout target) {
    target.meetingNameEditText = null;
    target.progressView = null;
    target.newMeetingDialogue = null;
  }
}
