package app.ui.base

import com.braze.models.cards.ICardListener
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import app.ui.base.Tracker
import app.campaigns.CampaignLambdas
import app.common.IndexedLambdas
import app.concurrent.CallbackRunnable
import app.lambdas.CapturingLambdas
import app.mapping.ListMapper
import app.network.ResponseLambdas
import app.references.FunctionReferences
import app.results.MappedResult
import app.singles.SingleLambdas
import app.sources.SourceLambdas
import app.transform.ListTransforms
import app.upcoming.UpcomingCampaignsSource
import de.fenrorel.lounge.data.InvalidDataException
import de.fenrorel.lounge.data.room.LoungeDatabase
import net.openid.appauth.AuthorizationException
import io.reactivex.Single

// Members of DelegatingCallback that no file calls under these names (and no kept member calls):
// commitContent is androidx.core's InputConnectionCompat.commitContent inlined (obfuscated content-info
// and compat builder classes). It returns to DelegatingCallback once a caller needs it.
@Suppress("UNCHECKED_CAST")
abstract class DelegatingCallbackPending {
    abstract val delegate: Any?

    /**
     * If the API level is 25 or higher and bit 0 of i is set, permission is requested first. A
     * failed request returns false and nothing is committed.
     */
    fun commitContent(inputContentInfoCompat: A3.b_2, i: Int, bundle: Bundle?): Boolean {
        var bundle = bundle
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 25 && i and 1 != 0) {
            // Permission for the content has to be requested before it is passed on.
            try {
                (inputContentInfoCompat.b as S1.h_2).d()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val inputContentInfo = (inputContentInfoCompat.b as S1.h_2).i() as Parcelable?
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val description = (inputContentInfoCompat.b as S1.h_2).getDescription()
        val impl = inputContentInfoCompat.b as S1.h_2
        val clip = ClipData(description, ClipData.Item(impl.c()))
        val builder: Q1.c_2
        // Below API 31 the compat builder is given the same clip and source value through its
        // fields.
        if (sdkInt >= 31) {
            builder = A3.b_2(clip, 2)
        } else {
            val compatBuilder = Q1.d_2()
            builder = compatBuilder
            compatBuilder.b = clip
            compatBuilder.c = 2
        }
        builder.d(impl.e())
        builder.a(bundle)
        val contentInfo = builder.build()
        // Returns true only when k returns null for the built content.
        return Q1.P_2.k(delegate as o.u_2, contentInfo) == null
    }

    // session 5: members for kinds nothing in the sources constructs (the constructions: LoungeApp's 6, BasePresenter's 0/1, AddressEditPresenter's 25, myfilter's 15/16/20/21/22 and the widget's 6/7/8 under the names welnelin./callbacks.DelegatingCallback, and kinds 12-14 that a() builds): test (predicate, kind 13), b (AppAuth callback) and a (upcoming campaigns transformer). DelegatingCallback's supertype list was: Consumer<Any?>, ICardListener, Function<Any?, Any?>, gi.t_2<Any?, Any?>, Predicate<Any?>, net.openid.appauth.k
    /**
     * This ignores kind0, and the delegate must be IndexedLambdas returning a Boolean.
     */
    fun test(t1: Any?): Boolean = (delegate as IndexedLambdas).invoke(t1) as Boolean

    /**
     * The request and exception are handled on the tracker's executor, not on the calling thread.
     */
    fun b(request: net.openid.appauth.x_2?, exception: AuthorizationException?) {
        val tracker = delegate as Tracker
        val task = CallbackRunnable(tracker, request, exception, 7)
        tracker.executor.execute(task)
    }

    /**
     * Stored "campaigns_upcoming" articles are mapped with kind 12 and filtered with kind 13. They
     * are then combined with an InvalidDataException source and finally mapped against source with
     * kind 14.
     */
    fun a(source: Single<Any?>): Single<Any?> {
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
