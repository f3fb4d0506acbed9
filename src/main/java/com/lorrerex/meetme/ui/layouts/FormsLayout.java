/*
 * Swaps a registered set of form views with a progress view: the form hides while work runs, and
 * it comes back when work finishes or when an error is toasted.
 */
package com.lorrerex.meetme.ui.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.List;

public class FormsLayout extends LinearLayout {
	/**
	 * showForm(false) makes each form view GONE, so it takes no layout space, while the progress
	 * view only switches between VISIBLE and INVISIBLE.
	 */
	protected static final ButterKnife.Setter<View, Boolean> VISIBLE = new ButterKnife.Setter<View, Boolean>() {
		@Override
		public void set(View view, Boolean visible, int index) {
			if (visible) {
				view.setVisibility(View.VISIBLE);
			} else {
				view.setVisibility(View.GONE);
			}
		}
	};

	private List<View> formViews;

	private View progressView;

	public FormsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Call this before any show, finish or error method, since showForm dereferences progressView.
	 */
	public void registerForm(List<View> formViews, View progressView) {
		this.formViews = formViews;
		this.progressView = progressView;
	}

	protected void displayError(String message) {
		finishedForm();
		Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
	}

	protected void finishedForm() {
		showForm(true);
	}

	protected void showForm(boolean display) {
		ButterKnife.apply(formViews, VISIBLE, display);
		progressView.setVisibility(display ? View.INVISIBLE : View.VISIBLE);
	}
}
