package de.fenrorel.mobile.consent.api;

import coroutine.context.Continuation;

import kotlin.Unit;

public interface ConsentManagementApi {

    /**
     * Consents arrive through the continuation; postConsents completes with Unit only.
     */
    Object getConsents(String str, Continuation<? super Consents> continuation);

    Object postConsents(String str, ConsentUpdates consentUpdates, Continuation<? super Unit> continuation);
}
