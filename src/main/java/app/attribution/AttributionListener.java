/*
 * Attribution-read callback that writes each attribution it receives into the holder's atomic
 * reference, replacing any earlier one, so readers of that holder see the newest.
 */
package app.attribution;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionReadListener;

public final class AttributionListener implements OnAttributionReadListener
{
    public final AttributionHolder holder;

    public AttributionListener(AttributionHolder holder)
    {
        super();
        this.holder = holder;
    }

    @Override
    public final void onAttributionRead(AdjustAttribution attribution)
    {
        holder.attribution.set(attribution);
    }
}
