/*
 * Bundles two screen calls into one two-argument callback, chosen by which constructor ran: kind 0
 * replays ComposeHelpers.renderOnboardingColumn and kind 1 replays
 * ComposeHelpers.renderFormScreen. title, text, content and action keep one type in both.
 * decoration, style, payload, startSlot and endSlot are Object slots cast back on invoke. Both
 * branches cast the first argument to m_2 and pass b_2.B(1) as flags.
 */
package app.ui.compose;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import forms.FormModel;
import functions.Callback0;
import functions.Callback1;
import functions.Callback2;
import app.security.ComposeHelpers;
import app.functions.Indicator;
import kotlin.v_2;
import app.helpers.TaggedWrapper;

public final class ScreenContent implements Callback2 {
    public final int kind;
    public final Callback2 content;
    public final String title;
    /**
     * decoration is an Indicator for kind 0 and a Callback1 for kind 1. style is a TextStyleHolder
     * or a Callback1, payload a String or a FormModel, startSlot a TaggedWrapper or a Callback0,
     * and endSlot a TaggedWrapper or a Callback1.
     */
    public final Object decoration;
    public final Object style;
    public final String text;
    public final Object payload;
    public final Object startSlot;
    public final Object endSlot;
    public final Callback0 action;

    /**
     * flags is not kept; invoke always sends b_2.B(1) in its place.
     */
    public ScreenContent(Callback2 content, String title, Indicator decoration, TextStyleHolder style, String text, String payload, TaggedWrapper startSlot, TaggedWrapper endSlot, Callback0 action, int flags) {
        this.kind = 0;

        this.content = content;
        this.title = title;
        this.decoration = decoration;
        this.style = style;
        this.text = text;
        this.payload = payload;
        this.startSlot = startSlot;

        this.endSlot = endSlot;
        this.action = action;

    }

    public ScreenContent(FormModel payload, String title, String text, Callback1 decoration, Callback2 content, Callback0 action, Callback1 style, Callback0 startSlot, Callback1 endSlot, int flags) {
        this.kind = 1;

        this.payload = payload;
        this.title = title;
        this.text = text;
        this.decoration = decoration;
        this.content = content;
        this.action = action;
        this.style = style;
        this.startSlot = startSlot;
        this.endSlot = endSlot;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {

                m_2 composer = (m_2) p0;

                ((Number) p1).intValue();

                int battery = b_2.B(1);

                Indicator o = (Indicator) decoration;

                TaggedWrapper titleResId = (TaggedWrapper) endSlot;

                Callback0 elementsMatch = this.action;

                // payload is cast to String here because the onboarding constructor stored a
                // String in it.
                ComposeHelpers.renderOnboardingColumn(
                        content,
                        title,
                        o,
                        (TextStyleHolder) style,
                        text,
                        (String) this.payload,
                        (TaggedWrapper) startSlot,
                        titleResId,
                        elementsMatch,
                        composer,
                        battery
                );

                return v_2.a;
            }
            // Any kind other than 0 takes the form path, and the constructors leave only 1.
            default: {
                m_2 composer = (m_2) p0;
                ((Number) p1).intValue();
                int battery = b_2.B(1);
                Callback0 onStart = (Callback0) startSlot;
                Callback1 onEnd = (Callback1) endSlot;
                // The FormModel in payload leads the call, and startSlot's Callback0 comes before
                // endSlot's Callback1, matching the form constructor.
                ComposeHelpers.renderFormScreen(
                        (FormModel) payload,
                        title,
                        text,
                        (Callback1) decoration,
                        content,
                        action,
                        (Callback1) style,
                        onStart,
                        onEnd,
                        composer,
                        battery
                );
                return v_2.a;
            }
        }
    }

}
