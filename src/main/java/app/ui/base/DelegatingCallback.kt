/*
 * Adapts one delegate object to RxJava's Consumer and Function interfaces. kind0 chooses which
 * type the delegate is cast to and which type apply's result is cast to. BasePresenter uses kinds
 * 0 and 1 as error consumers that forward to ErrorHandler.
 */
package app.ui.base

import app.completion.CompletableLambdas
import io.reactivex.Single
import app.transform.ListTransforms
import app.sources.SourceLambdas
import app.singles.SingleLambdas
import app.results.MappedResult
import app.references.FunctionReferences
import app.network.ResponseLambdas
import app.mapping.ListMapper
import app.lambdas.CapturingLambdas
import app.campaigns.CampaignLambdas
import app.hooks.IndexedHooks
import de.fenrorel.lounge.LoungeApp
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class DelegatingCallback(val kind0: Int, val delegate: Any) :
    Consumer<Any?>, Function<Any?, Any?> {

    /**
     * kind0 and the delegate's real type must agree, or the cast throws ClassCastException; for
     * example, kind 8 needs a ListMapper whose result is a List. Any kind not listed, including 0,
     * falls to CompletableLambdas and must return a Completable.
     */
    override fun apply(t1: Any): Any? {
        when (kind0) {
            5 -> return (delegate as FunctionReferences).invoke(t1) as MappedResult
            7 -> return (delegate as SingleLambdas).invoke(t1) as Single<*>
            8 -> return (delegate as ListMapper).invoke(t1) as List<*>
            9 -> return (delegate as ListTransforms).invoke(t1) as List<*>
            10 -> return (delegate as ListTransforms).invoke(t1) as List<*>
            12 -> return (delegate as CampaignLambdas).invoke(t1) as Single<*>
            14 -> return (delegate as CampaignLambdas).invoke(t1) as Single<*>
            // Kind 17 is the only branch that returns the result without a cast.
            17 -> return (delegate as CapturingLambdas).invoke(t1)
            18 -> return (delegate as ResponseLambdas).invoke(t1) as retrofit2.Response<*>
            19 -> return (delegate as ResponseLambdas).invoke(t1) as retrofit2.Response<*>
            20 -> return (delegate as SourceLambdas).invoke(t1) as Single<*>
            21 -> return (delegate as ResponseLambdas).invoke(t1) as retrofit2.Response<*>
            22 -> return (delegate as CampaignLambdas).invoke(t1) as Single<*>
            24 -> return (delegate as CompletableLambdas).invoke(t1) as Completable
            25 -> return (delegate as CompletableLambdas).invoke(t1) as Completable
            26 -> return (delegate as CompletableLambdas).invoke(t1) as Single<*>
            27 -> return (delegate as CompletableLambdas).invoke(t1) as Completable
            else -> return (delegate as CompletableLambdas).invoke(t1) as Completable
        }
    }

    /**
     * Kinds 0 and 1 pass t1 as a nullable Throwable, but ErrorHandler asserts that it is non-null.
     * Unlisted kinds go to CampaignLambdas.
     */
    override fun accept(t1: Any?) {
        when (kind0) {
            0 -> (delegate as ErrorHandler).invoke(t1 as Throwable?)
            1 -> (delegate as ErrorHandler).invoke(t1 as Throwable?)
            6 -> {
                // The value is read and discarded before the hooks run.
                LoungeApp.initMarker
                (delegate as IndexedHooks).invoke(t1)
            }
            23 -> (delegate as CampaignLambdas).invoke(t1)
            else -> (delegate as CampaignLambdas).invoke(t1)
        }
    }

}
