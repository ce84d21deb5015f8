/*
 * Replays a countdown composable for a stored timestamp when invoked with a Composer and an
 * Integer.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import app.campaign2.CampaignUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorLambda implements Function2 {
    public final long timestamp;

    /**
     * changed is not stored, so invoke always uses b_2.B(1) instead of caller flags; the incoming
     * Integer is only dereferenced.
     */
    public ColorLambda(int changed, long timestamp) {
        this.timestamp = timestamp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = androidx.compose.runtime.b_2.B(1);
        CampaignUtils.campaignCountdown(this.timestamp, (androidx.compose.runtime.m_2) composer, flags);
        return Unit.INSTANCE;
    }
}
