// Stand-in for com.hanks.htextview.rainbow.RainbowTextView (htextview-rainbow, not served here).
// The app only inflates it from a layout and sets its text, so it is a plain TextView.
package com.hanks.htextview.rainbow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView.
 */
public class RainbowTextView extends TextView {
    /**
     * Draws plain text, unlike the library's view, which paints its text with a moving rainbow
     * gradient.
     */
    public RainbowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
