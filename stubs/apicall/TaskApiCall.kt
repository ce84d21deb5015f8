// Stand-in for the Play-services API-call builder: the remote call, the features it needs, its
// method key and whether missing features are resolved automatically.
package apicall

import features.Feature

class TaskApiCall(
    @JvmField val remoteCall: Any?,
    @JvmField val features: Array<Feature>?,
    @JvmField val autoResolveMissingFeatures: Boolean,
    @JvmField val methodKey: Int,
)

class TaskApiCallBuilder {
    @JvmField var remoteCall: Any? = null
    @JvmField var features: Array<Feature>? = null
    @JvmField var autoResolveMissingFeatures = true
    @JvmField var methodKey = 0

    fun build(): TaskApiCall {
        require(remoteCall != null) { "execute parameter required" }
        return TaskApiCall(remoteCall, features, autoResolveMissingFeatures, methodKey)
    }
}
