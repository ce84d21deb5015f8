package features

/** A feature switch: handle() tells whether the feature runs. */
fun interface FeatureGate {
    fun handle(): Boolean
}
