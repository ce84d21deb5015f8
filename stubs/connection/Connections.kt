// Stand-in for the HTTP client's connection types that CacheWrapper's connection finder names: the
// call being connected, the pooled connection a plan yields, and the finder itself.
package connection

import routeplanning.ConnectionPlanner

interface ConnectionCall {
    val canceled: Boolean
}

interface PooledConnection

interface ConnectionFinder {
    fun execute(): PooledConnection
    fun getDelegate(): ConnectionPlanner
}
