// Stand-in for the MaterialDesign library's Card view, which is not served: a FrameLayout
// with a solid light background.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Card extends FrameLayout {

    private static final int CARD_COLOR = 0xFFFAFAFA;

    public Card(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(CARD_COLOR);
    }
}
