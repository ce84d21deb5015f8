package app.ui.base

import app.ui.base.Tracker
import app.campaigns.CampaignLambdas
import app.common.IndexedLambdas
import app.completion.CompletableLambdas
import app.concurrent.CallbackRunnable
import app.hooks.IndexedHooks
import app.lambdas.CapturingLambdas
import app.mapping.ListMapper
import app.network.ResponseLambdas
import app.references.FunctionReferences
import app.results.MappedResult
import app.singles.SingleLambdas
import app.sources.SourceLambdas
import app.transform.ListTransforms
import app.upcoming.UpcomingCampaignsSource
import com.braze.models.cards.ICardListener
import de.fenrorel.lounge.LoungeApp
import de.fenrorel.lounge.data.InvalidDataException
import de.fenrorel.lounge.data.room.LoungeDatabase
import net.openid.appauth.AuthorizationException
import io.reactivex.Completable
import io.reactivex.Single

/**
 * kind0 decides which method is used and which delegate type is expected. A delegate of the wrong
 * type fails with ClassCastException.
 */
class DelegatingCallback(val kind0: Int, val delegate: Any) :
    ki.d_2<Any?>, ICardListener, ki.e_2<Any?, Any?>, gi.t_2<Any?, Any?>, ki.f_2<Any?>, net.openid.appauth.k {

    /**
     * Any kind not listed here falls through to CompletableLambdas.
     */
    override fun apply(t1: Any?): Any? {
        when (kind0) {
            5 -> return (delegate as FunctionReferences).invoke(t1) as MappedResult
            7 -> return (delegate as SingleLambdas).invoke(t1) as Single<*>
            8 -> return (delegate as ListMapper).invoke(t1) as List<*>
            9 -> return (delegate as ListTransforms).invoke(t1) as List<*>
            10 -> return (delegate as ListTransforms).invoke(t1) as List<*>
            12 -> return (delegate as CampaignLambdas).invoke(t1) as Single<*>
            14 -> return (delegate as CampaignLambdas).invoke(t1) as Single<*>
            17 -> return (delegate as CapturingLambdas).invoke(t1)
            18 -> return (delegate as ResponseLambdas).invoke(t1) as hk.N_2
            19 -> return (delegate as ResponseLambdas).invoke(t1) as hk.N_2
            20 -> return (delegate as SourceLambdas).invoke(t1) as Single<*>
            21 -> return (delegate as ResponseLambdas).invoke(t1) as hk.N_2
            22 -> return (delegate as CampaignLambdas).invoke(t1) as Single<*>
            24 -> return (delegate as CompletableLambdas).invoke(t1) as Completable
            25 -> return (delegate as CompletableLambdas).invoke(t1) as Completable
            26 -> return (delegate as CompletableLambdas).invoke(t1) as Single<*>
            27 -> return (delegate as CompletableLambdas).invoke(t1) as Completable
            else -> return (delegate as CompletableLambdas).invoke(t1) as Completable
        }
    }

    /**
     * This ignores kind0, and the delegate must be IndexedLambdas returning a Boolean.
     */
    override fun test(t1: Any?): Boolean = (delegate as IndexedLambdas).invoke(t1) as Boolean

    override fun accept(t1: Any?) {
        when (kind0) {
            0 -> (delegate as ErrorHandler).invoke(t1 as Throwable?)
            1 -> (delegate as ErrorHandler).invoke(t1 as Throwable?)
            6 -> {
                // initMarker is read only so that LoungeApp is initialised before the hook runs.
                LoungeApp.initMarker
                (delegate as IndexedHooks).invoke(t1)
            }
            23 -> (delegate as CampaignLambdas).invoke(t1)
            else -> (delegate as CampaignLambdas).invoke(t1)
        }
    }

    /**
     * The request and exception are handled on the tracker's executor, not on the calling thread.
     */
    override fun b(request: net.openid.appauth.x_2?, exception: AuthorizationException?) {
        val tracker = delegate as Tracker
        val task = CallbackRunnable(tracker, request, exception, 7)
        tracker.executor.execute(task)
    }

    /**
     * Stored "campaigns_upcoming" articles are mapped with kind 12 and filtered with kind 13. They
     * are then combined with an InvalidDataException source and finally mapped against source with
     * kind 14.
     */
    override fun a(source: Single<Any?>): Single<Any?> {
        val campaignsSource = delegate as UpcomingCampaignsSource
        val upcoming = (campaignsSource.database as LoungeDatabase).articlesDao().queryArticles("campaigns_upcoming")
        val loadMapper = DelegatingCallback(12, CampaignLambdas(0, campaignsSource))
        val loaded = ui.i_2(upcoming, loadMapper, 0)
        val filter = DelegatingCallback(13, IndexedLambdas(28))
        val filtered = ri.e_2(loaded, filter)
        val invalidData = ri.c_2(1, InvalidDataException())
        val checked = ri.i_2(filtered, invalidData, 3)
        val sourceMapper = DelegatingCallback(14, CampaignLambdas(1, source))
        return pi.p_2(checked, 1, sourceMapper)
    }
}
