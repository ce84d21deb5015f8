package app.splash

import helpers.SharedHelper
import vouchers.LinkStorage

/**
 * The splash's injector interface, implemented by the activity component (app.di3.ViewModelComponent): what the splash's
 * injection (InjectableActivity, which casts the component to it) takes from the activity component.
 */
interface TrackingListener {
    fun createSessionController(): LinkStorage
    fun createTrafficSourceState(): SharedHelper
}
