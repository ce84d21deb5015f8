/*
 * Presenter that, once attached, subscribes to an already-complete Completable so the view's
 * initView runs.
 */
package de.fenrorel.lounge.ui.account

import de.fenrorel.lounge.ui.base.Presenter
import io.reactivex.Completable

class UserAccountPresenter : Presenter<UserAccountView>() {

    override fun attachView(view: UserAccountView) {
        super.attachView(view)
        subscribe(Completable.complete(),
                { view.initView() },
                { view.initView() })
    }
}
