/*
 * Holds the label and result for receiver.fetchItem. On resume it re-enters that call and wraps
 * any finished value before returning it.
 */
package app.lounge.actions;

import de.fenrorel.lounge.solnomex.ui.listener.CrossCampaignEventReceiver;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CrossCampaignCountContinuation extends Mi.c_2 {
    public final CrossCampaignEventReceiver receiver;
    public int label;
    public Object result;

    public CrossCampaignCountContinuation(CrossCampaignEventReceiver receiver, Mi.c_2 continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.receiver.fetchItem(null, 0, this);
        // The suspension marker is passed up unchanged so the caller also suspends. Any other
        // value, including null, is wrapped in a new kotlin.i_2.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new kotlin.i_2(value);
    }
}
