/*
 * Coroutine body that, when invoked with a CoroutineScope, launches one child coroutine in that
 * scope running CategoryTabObserveLambda for the fragment, then finishes with Unit without
 * suspending itself. create copies the fragment into a fresh instance and stores the scope there,
 * and invokeSuspend later reads that scope, so create has to run before invokeSuspend.
 */
package app.categorytab;

import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment;
import coroutine.context.Continuation;
import coroutines2.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import coroutine.scope.CoroutineBuilders;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import functions.Function2;

public final class CategoryTabLauncher extends SuspendLambda implements Function2 {
    public final CategoryTabFragment fragment;
    /**
     * Set only by create to the CoroutineScope argument, and cast back to CoroutineScope when
     * launching.
     */
    public Object scope;

    public CategoryTabLauncher(CategoryTabFragment fragment, Continuation p2) {
        this.fragment = fragment;
        super(2, p2);
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        CategoryTabLauncher launcher = new CategoryTabLauncher(this.fragment, p2);
        launcher.scope = p1;
        return launcher;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A new instance is made on every call, so each run gets its own stored scope.
        CategoryTabLauncher launcher = ((CategoryTabLauncher) create(((CoroutineScope)p1), ((Continuation)p2)));
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is discarded, and invoke always answers Unit.
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p2) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(p2);
        CoroutineBuilders.launch(((CoroutineScope)scope), null, null, new CategoryTabObserveLambda(fragment, null), 3);
        return Unit.INSTANCE;
    }
}
