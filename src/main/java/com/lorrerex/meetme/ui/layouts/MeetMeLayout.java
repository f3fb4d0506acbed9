/*
 * A plain LinearLayout that adds nothing beyond the inflation constructor taking context and
 * attributes.
 */
package com.lorrerex.meetme.ui.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MeetMeLayout extends LinearLayout {

	public MeetMeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
