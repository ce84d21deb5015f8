package deeplinks

import app.deeplink.LinkInfo
import app.helpers.DataHolder
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.links.Type
import de.fenrorel.lounge.links.Void
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

/**
 * Resolves an incoming link for the redirect screen and hands the result to it once the
 * notification permission step has completed. The view is attached from onStart to onStop.
 */
class DeepLinkPresenter(val deepLinkParser: DataHolder) {

    private var attachedView: RedirectView? = null
    private val disposables = CompositeDisposable()

    fun attachView(view: RedirectView) {
        attachedView = view
    }

    /** Drops the view and cancels a permission wait still running for it. */
    fun detachView() {
        disposables.clear()
        attachedView = null
    }

    fun requireView(): RedirectView = checkNotNull(attachedView) { "no view attached to DeepLinkPresenter" }

    fun completeWhenNotificationPermissionIsGiven(
        permissionStep: Completable,
        onComplete: () -> Unit,
        onError: () -> Unit,
    ) {
        disposables.add(permissionStep.subscribe({ onComplete() }, { onError() }))
    }

    fun openSourceLink(link: LinkInfo) {
        requireView().handleResolvedLink(link)
    }

    /**
     * The permission step failed: the view handles the link as one with no own screen, which keeps
     * it for after the app's start.
     */
    fun onResolveFailed() {
        attachedView?.handleResolvedLink(Void(Type.Unknown, Source.Internal))
    }
}
