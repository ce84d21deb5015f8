// Stand-in for the HTTP client's route planner: it hands out connection plans for a call, keeps
// the plans deferred for later, and tells whether another route is left.
package routeplanning

import connection.PooledConnection

interface ConnectionPlanner {
    val call: Any?
    val deferredPlans: Any?
    fun plan(): Plan
    fun hasNext(failedConnection: PooledConnection?): Boolean

    /** One way to connect: TCP first, then TLS and the rest; a ready plan is already connected. */
    interface Plan {
        fun isReady(): Boolean
        fun connectTcp(): ConnectResult
        fun connectTlsEtc(): ConnectResult
        fun handleSuccess(): PooledConnection
    }

    /** The outcome of a connect step: a follow-up plan to try, or the failure, or neither. */
    class ConnectResult(
        @JvmField val plan: Plan,
        @JvmField val nextPlan: Plan? = null,
        @JvmField val throwable: Throwable? = null,
    )
}
