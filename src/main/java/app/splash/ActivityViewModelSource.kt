/*
 * Supplies one of the splash activity's view-model pieces by id: the factory for 0, the store for
 * 1 and the creation extras for any other id.
 */
package app.splash

import de.fenrorel.lounge.ui.splash.SplashActivity

class ActivityViewModelSource(private val activity: SplashActivity, private val id: Int) :
    () -> Any {
    override fun invoke(): Any = when (id) {
        1 -> activity.viewModelStore
        0 -> activity.defaultViewModelProviderFactory
        else -> activity.defaultViewModelCreationExtras
    }
}
