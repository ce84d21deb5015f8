/*
 * Captures all seventeen arguments of MessageComponents.MessageItem and calls MessageItem again
 * when invoked with a Composer and an Integer. These are the category, modifier, four Strings, two
 * Ti.a_2 values with their booleans, an InlineAlertTypesCompanion, a boxed Integer, a size,
 * maxLines and three int values. The Integer argument is cast and null-checked but otherwise
 * unused.
 */
package app.ui.compose;

import alerts.InlineAlertTypesCompanion;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

// Restarts the message item composable with its captured arguments.
public final class StatefulContentLambda implements Ti.e_2 {
    public final a1.g_2 category;
    public final r0.q_2 modifier;
    public final String titleRaw;
    public final String messageRaw;
    public final String timestampRaw;
    public final String countryCode;
    public final Ti.a_2 onClick;
    public final boolean enabled;
    public final Ti.a_2 onImageClick;
    public final boolean imageEnabled;
    public final InlineAlertTypesCompanion interactionSource;
    /**
     * Boxed, so it can carry null through to MessageItem.
     */
    public final Integer num;
    public final float size;
    public final int maxLines;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public StatefulContentLambda(a1.g_2 category, r0.q_2 modifier, String titleRaw, String messageRaw, String timestampRaw, String countryCode, Ti.a_2 onClick, boolean enabled, Ti.a_2 onImageClick, boolean imageEnabled, InlineAlertTypesCompanion interactionSource, Integer num, float size, int maxLines, int changed, int changed1, int defaults) {
        this.category = category;
        this.modifier = modifier;
        this.titleRaw = titleRaw;
        this.messageRaw = messageRaw;
        this.timestampRaw = timestampRaw;
        this.countryCode = countryCode;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onImageClick = onImageClick;
        this.imageEnabled = imageEnabled;
        this.interactionSource = interactionSource;
        this.num = num;
        this.size = size;
        this.maxLines = maxLines;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first flags word gets bit 1 forced on: changed = 2 becomes 3 before b_2.B.
        int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
        // changed1 goes through b_2.B without the OR, so its lowest bit stays as captured.
        int updatedChanged1 = androidx.compose.runtime.b_2.B(this.changed1);
        int defaults = this.defaults;
        // Four Strings, two Ti.a_2 values and two booleans sit side by side, so this order must
        // follow MessageItem's parameter list exactly. defaults bypasses b_2.B.
        MessageComponents.MessageItem(this.category, this.modifier, this.titleRaw, this.messageRaw, this.timestampRaw, this.countryCode, this.onClick, this.enabled, this.onImageClick, this.imageEnabled, this.interactionSource, this.num, this.size, this.maxLines, composer, updatedChanged, updatedChanged1, defaults);
        return Unit.INSTANCE;
    }
}
