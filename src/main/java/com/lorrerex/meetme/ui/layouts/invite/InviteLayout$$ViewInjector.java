/*
 * Binds InviteLayout's progress view, empty-state text and contact list by id, and wires the
 * list's item clicks to onJoinItemList; reset sets the three view fields back to null.
 */
package com.lorrerex.meetme.ui.layouts.invite;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrerex.meetme.R;

public class InviteLayout$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final InviteLayout target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.join_progress, "field 'progress'");
    target.progress=view;
    view = finder.findRequiredView(source, R.id.join_no_contacts, "field 'joinNoContacts'");
    target.joinNoContacts=(TextView)view;
    // The description names both the field and the method, so a missing join_list view is reported
    // against both.
    view = finder.findRequiredView(source, R.id.join_list, "field 'joinList' and method 'onJoinItemList'");
    target.joinList=(ListView)view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener()
      {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        )
        {
          // Only the clicked position is forwarded; the row view and the row id are dropped.
          target.onJoinItemList(p2
          );
        }
      }
    );
  }
  public static void reset(InviteLayout target) {
    target.progress = null;
    target.joinNoContacts = null;
    target.joinList = null;
  }
}
