/*
 * Adds nothing to FrameLayout: its three constructors only pass through, so it can be inflated
 * from XML or created in code.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The event details' main container (frag_event_details.xml); a plain frame for its pages. */
public class ExtendedFrameLayout extends FrameLayout {

    public ExtendedFrameLayout(Context context) {
        super(context);
    }

    public ExtendedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
