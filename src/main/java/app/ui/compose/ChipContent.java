/*
 * Replays one a2.e call with the captured chip label, checked flag, change callback, state,
 * enabled flag and resource when invoked as a two-argument callback. The first argument is cast to
 * m_2 and passed through, and the second must be a Number and is only read. changed gets bit 0 set
 * before b_2.B, e.g. 2 becomes 3, and defaults is sent as is.
 */
package app.ui.compose;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import com.google.android.gms.internal.measurement.a2;
import functions.Callback1;
import functions.Callback2;
import kotlin.v_2;
import resources.NotificationResource;
import uistate.ComposeState;

public final class ChipContent implements Callback2 {
    public final String label;
    public final boolean checked;
    public final Callback1 onChange;
    public final ComposeState state;
    public final boolean enabled;
    public final NotificationResource resource;
    public final int changed;
    public final int defaults;

    public ChipContent(String label, boolean checked, Callback1 onChange, ComposeState state, boolean enabled, NotificationResource resource, int changed, int defaults) {
        this.label = label;
        this.checked = checked;
        this.onChange = onChange;
        this.state = state;
        this.enabled = enabled;
        this.resource = resource;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        m_2 composer = (m_2) p0;
        ((Number) p1).intValue();
        a2.e(this.label, this.checked, this.onChange, this.state, this.enabled, this.resource, composer, b_2.B(this.changed | 1), this.defaults);
        return v_2.a;
    }
}
