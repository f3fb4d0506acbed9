/*
 * Binds the three views of one contact row into an InviteAdapter.UserView holder: inject looks up
 * each view by id as a required view, casts it and stores it in the matching field, and reset sets
 * the same three fields back to null so the holder no longer references the row.
 */
package com.lorrerex.meetme.ui.layouts.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrerex.meetme.R;

public class InviteAdapter$UserView$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final InviteAdapter.UserView target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.contact_icon, "field 'contactIcon'");
    target.contactIcon=(ImageView)view;
    view = finder.findRequiredView(source, R.id.contact_name, "field 'contactName'");
    target.contactName=(TextView)view;
    view = finder.findRequiredView(source, R.id.contact_last_synced, "field 'contactLastSynced'");
    target.contactLastSynced=(TextView)view;
  }
  public static void reset(InviteAdapter.UserView target) {
    target.contactIcon = null;
    target.contactName = null;
    target.contactLastSynced = null;
  }
}
