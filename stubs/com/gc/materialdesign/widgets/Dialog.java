// Stand-in for the MaterialDesign library's Dialog, which is not served: a plain
// android.app.Dialog with a title, a message, an optional cancel button and an accept button,
// all built in code.
package com.gc.materialdesign.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Dialog extends android.app.Dialog {

    private final LinearLayout buttonRow;
    private final Button acceptButton;
    private View.OnClickListener onAcceptListener;

    public Dialog(Context context, String title, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog's own themed context, so the views take the dialog theme's colours.
        Context themed = getContext();

        int padding = dp(themed, 16);

        LinearLayout root = new LinearLayout(themed);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);

        TextView titleView = new TextView(themed);
        titleView.setText(title);
        titleView.setTextSize(20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(titleView);

        TextView messageView = new TextView(themed);
        messageView.setText(message);
        messageView.setTextSize(16);
        messageView.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(messageView);

        buttonRow = new LinearLayout(themed);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.END);
        root.addView(buttonRow);

        acceptButton = new Button(themed);
        acceptButton.setText("Accept");
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAcceptListener != null) {
                    onAcceptListener.onClick(v);
                }
                dismiss();
            }
        });
        buttonRow.addView(acceptButton);

        setContentView(root);
    }

    /** Adds a cancel button, left of the accept button, that runs the listener and closes. */
    public void addCancelButton(String text, final View.OnClickListener listener) {
        Button cancelButton = new Button(getContext());
        cancelButton.setText(text);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        buttonRow.addView(cancelButton, buttonRow.indexOfChild(acceptButton));
    }

    public void setOnAcceptButtonClickListener(View.OnClickListener listener) {
        onAcceptListener = listener;
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
