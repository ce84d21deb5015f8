package app.adapter

import androidx.lifecycle.LifecycleOwner
import app.multiadapter.Injector
import app.multiadapter.InjectorCompanion
import app.multiadapter.ViewHolderFactory

/**
 * Builds a list adapter from its row delegates, one view type each: the name under which the cart
 * and the brand filter build their adapters; [Injector] does the work.
 */
object DelegateAdapter {

    /**
     * [lifecycleOwner] is the screen whose lifecycle the Compose rows among [delegates] follow;
     * the adapter itself keeps no reference to it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun create(delegates: Array<out ViewHolderFactory>, lifecycleOwner: LifecycleOwner? = null): InjectorCompanion =
        Injector().create(delegates.asIterable())
}
