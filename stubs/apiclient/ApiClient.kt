// Stand-in for the connection states of a Play-services API client (Play services are not on
// this machine, so a connection never completes by itself): the host that owns the current state,
// a connection over several clients, the state that starts connecting, and their listeners.
package apiclient

import android.content.Context
import android.os.Bundle
import api.ApiClientHandle
import api.ApiDescriptor
import com.google.android.gms.common.ConnectionResult
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/** A call queued on an API client until it is connected. */
interface ApiCall<R>

/** One state of a client's connection; the host hands its calls and events to it. */
interface ClientState {
    fun begin()

    fun execute(call: ApiCall<*>): ApiCall<*>

    fun connect()

    fun disconnect(): Boolean

    fun onStateConnected(bundle: Bundle?)

    fun onStateConnectionFailed(connectionResult: ConnectionResult, api: ApiDescriptor, optional: Boolean)

    fun onStateSuspended(int: Int)
}

/** Hears a client's connection: connected, suspended or failed. */
interface ConnectionListener {
    fun onConnected(bundle: Bundle?)

    fun onConnectionSuspended(int: Int)

    fun onConnectionFailed(connectionResult: ConnectionResult)
}

/** Holds the clients, the current state and what a new state is built from. */
class ClientStateHost(
    val appContext: Context,
    val clients: Map<ApiDescriptor, ApiClientHandle>,
    val settings: Any?,
    val apiOptions: Map<ApiDescriptor, Boolean>,
    val apiAvailability: Any?,
    val clientFactory: Any?,
    initialState: (ClientStateHost) -> ClientState,
) {
    val lock = ReentrantLock()
    val stateChanged: Condition = lock.newCondition()
    val apiClient = ApiClientScopes()
    var state: ClientState = initialState(this)

    class ApiClientScopes {
        var requiredScopes: Set<Any> = emptySet()
    }
}

/** The state that connects every client; calls wait in the queue until all are connected. */
class ConnectingClientState(
    val host: ClientStateHost,
    val settings: Any?,
    val apiOptions: Map<ApiDescriptor, Boolean>,
    val apiAvailability: Any?,
    val clientFactory: Any?,
    val lock: ReentrantLock,
    val appContext: Context,
) : ClientState {
    val queued = ArrayList<ApiCall<*>>()

    override fun begin() {
        // No Play services here: nothing answers, so the queued calls wait.
    }

    override fun execute(call: ApiCall<*>): ApiCall<*> {
        queued.add(call)
        return call
    }

    override fun connect() {
    }

    override fun disconnect(): Boolean {
        queued.clear()
        return true
    }

    override fun onStateConnected(bundle: Bundle?) {
    }

    override fun onStateConnectionFailed(connectionResult: ConnectionResult, api: ApiDescriptor, optional: Boolean) {
        // A failed optional API is left out; a failed required one ends every connection.
        if (!optional) {
            host.clients.values.forEach { it.disconnect() }
        }
    }

    override fun onStateSuspended(int: Int) {
    }
}

/** Two clients connected as one: the combined result is kept until the attempt finishes. */
class CombinedConnection(val connectionCallbacks: ConnectionListener) {
    val lock = ReentrantLock()
    var suspendedOnce = false
    var connectionResult: ConnectionResult? = null

    companion object {
        @JvmStatic
        fun notifySuspended(connection: CombinedConnection, cause: Int) {
            connection.connectionCallbacks.onConnectionSuspended(cause)
        }

        @JvmStatic
        fun finishConnectionAttempt(connection: CombinedConnection) {
            val result = connection.connectionResult ?: return
            if (result.isSuccess) {
                connection.connectionCallbacks.onConnected(null)
            } else {
                connection.connectionCallbacks.onConnectionFailed(result)
            }
        }
    }
}
