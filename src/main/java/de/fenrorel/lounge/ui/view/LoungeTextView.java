/*
 * App text view type that adds no behaviour: all three constructors forward unchanged to
 * AppCompatTextView, including the attribute-set variant used when inflating from XML layouts.
 */
package de.fenrorel.lounge.ui.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

public class LoungeTextView extends AppCompatTextView {

    public LoungeTextView(Context context) {
        super(context);
    }

    public LoungeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoungeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
