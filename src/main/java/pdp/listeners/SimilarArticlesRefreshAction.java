/*
 * Suspend lambda that calls refresh once on the captured SimilarArticlesCarouselViewModel and then
 * completes with Unit. invoke builds a new copy through create with the given continuation and
 * runs its body directly. The body has no suspension point, so the work finishes within that call.
 */
package pdp.listeners;

import com.bumptech.glide.c_2;
import coroutines2.SuspendLambda;
import coroutine.context.Continuation;
import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselViewModel;
import functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class SimilarArticlesRefreshAction extends SuspendLambda implements Function2 {
	public final SimilarArticlesCarouselViewModel $model;

	public SimilarArticlesRefreshAction(SimilarArticlesCarouselViewModel similarArticlesCarouselViewModel, Continuation continuation) {
		// The 2 passed to SuspendLambda matches the two arguments of invoke, a scope and a
		// continuation.
		super(2, continuation);
		this.$model = similarArticlesCarouselViewModel;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// Only the view model is carried over. The first argument is ignored, so every copy
		// refreshes the same model.
		return new SimilarArticlesRefreshAction(this.$model, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object obj) {
		SimilarArticlesRefreshAction action = (SimilarArticlesRefreshAction) create((CoroutineScope) scope, (Continuation) obj);
		Unit unit = Unit.INSTANCE;
		// The result of invokeSuspend is discarded and Unit is returned. Because the body always
		// returns Unit, callers see the same value either way.
		action.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		c_2.E(value);
		this.$model.refresh();
		return Unit.INSTANCE;
	}
}
