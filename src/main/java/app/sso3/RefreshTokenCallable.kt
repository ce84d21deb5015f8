/*
 * Supplies either a precondition check or the refresh pipeline, with the constructor mode choosing
 * which. Mode 0 returns Unit only once the sign-on UI lifecycle has recorded a creation, and
 * otherwise throws a recoverable sign-on error. Other modes build a chain from the sign-on
 * manager's auth events. That chain passes results through RefreshResultMapper, with mode 0 on the
 * refresh step and mode 1 last, and defers the refresh through a DispatchingTask.
 */
package app.sso3

import app.background.DispatchingTask
import app.catalog2.CatalogMapper
import app.delegate2.DelegateAdapter
import com.google.android.gms.measurement.internal.E_2
import de.fenrorel.lounge.authentication.data.SwitchLambda
import de.fenrorel.lounge.sso.exception.SignOnFlowRecoverableException
import app.scheduling.b_2
import ik.c_2
import java.util.concurrent.Callable
import ti.v_2
import ti.y_2
import app.rx.d_2
import app.rx.i_2

class RefreshTokenCallable(
    private val handler: TokenProvider,
    private val mode: Int,
) : Callable<Any?> {
    override fun call(): Any? =
        when (mode) {
            0 ->
                // A refresh is only allowed once the sign-on UI has been created.
                if (handler.lifecycleSignOnManager.hasCreated.get()) {
                } else {
                    // The exception carries no cause and no sub-code.
                    throw SignOnFlowRecoverableException(
                        "Cannot refresh token without UI being called",
                        null,
                        null,
                    )
                }
            else ->
                run {
                    // Builds the refresh chain on top of the sign-on manager's auth events.
                    val events = handler.signOnManager.authEvents
                    val signOnEvents =
                        c_2(2, DelegateAdapter(23, events))
                            .i(b_2.a())
                            .e(E_2.u())
                    val refresh =
                        i_2(
                            v_2(y_2(signOnEvents, DelegateAdapter(4, CatalogMapper(26)), 0)),
                            DelegateAdapter(1, RefreshResultMapper(handler, 0)),
                            0,
                        )
                    // The refresh chain is wrapped together with this provider before it is handed
                    // to the SwitchLambda below.
                    val deferredRefresh = d_2(DispatchingTask(refresh, 4, handler), 0)
                    val firstEvent =
                        i_2(
                            v_2(signOnEvents),
                            DelegateAdapter(5, SwitchLambda(handler, 21, deferredRefresh)),
                            0,
                        )
                    // The last step uses RefreshResultMapper in mode 1, which casts its input to a
                    // Throwable.
                    i_2(firstEvent, DelegateAdapter(6, RefreshResultMapper(handler, 1)), 2)
                }
        }
}
