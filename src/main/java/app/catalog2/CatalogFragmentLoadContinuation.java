/*
 * Coroutine block bound to a CatalogFragment. create makes a copy with the new continuation and
 * stores the scope argument; invoke builds such a copy and runs invokeSuspend on it. invokeSuspend
 * passes SendSearchFeedbackCoroutine and ObserveCatalogItemsCoroutine, each with that scope, to
 * kj.E_2.z, then returns Unit.
 */
package app.catalog2;

import de.fenrorel.lounge.catalog.ui.CatalogFragment;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CatalogFragmentLoadContinuation extends Mi.i_2 implements Ti.e_2 {

    /**
     * Set only in create; invokeSuspend casts it, so an instance made by the constructor alone has
     * no scope.
     */
    public Object scope;
    public final CatalogFragment fragment;

    public CatalogFragmentLoadContinuation(CatalogFragment catalogFragment, Ki.d_2 continuation) {
        super(2, continuation);
        this.fragment = catalogFragment;
    }

    @Override
    public final Ki.d_2 create(Object scopeObj, Ki.d_2 continuation) {
        CatalogFragmentLoadContinuation cont = new CatalogFragmentLoadContinuation(this.fragment, continuation);
        cont.scope = scopeObj;
        return cont;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CatalogFragmentLoadContinuation cont = (CatalogFragmentLoadContinuation) create((kj.C_2) coroutineScope, (Ki.d_2) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped, and invoke always returns Unit.
        cont.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        kj.C_2 coroutineScope = (kj.C_2) this.scope;
        kj.E_2.z(coroutineScope, null, null, new SendSearchFeedbackCoroutine(this.fragment, null), 3);
        kj.E_2.z(coroutineScope, null, null, new ObserveCatalogItemsCoroutine(this.fragment, null), 3);
        return Unit.INSTANCE;
    }
}
