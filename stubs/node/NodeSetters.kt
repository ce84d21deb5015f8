// Stand-in for Compose UI's layout-node factory and setters (ComposeUiNode's Constructor, SetModifier,
// SetResolvedCompositionLocals, SetMeasurePolicy, SetCompositeKeyHash) under the names that the
// project's composables use. They are the same objects as Q0.j's, so the composer stand-in
// (androidx.compose.runtime.b_2.x) records one property per setter whichever name set it.
package node

import Q0.j

typealias UiNodeSetters = NodeSetters
typealias NodeOps = NodeSetters
typealias NodeProperties = NodeSetters
typealias NodeUpdaters = NodeSetters

object NodeSetters {
    @JvmField val nodeFactory: Function0<Any> = j.b
    @JvmField val constructor = nodeFactory
    @JvmField val factory = nodeFactory
    @JvmField val createNode = nodeFactory
    @JvmField val CONSTRUCTOR = nodeFactory

    @JvmField val setModifier: Function2<Any, Any, Any> = j.d
    @JvmField val SET_MODIFIER = setModifier

    @JvmField val setLocalMap: Function2<Any, Any, Any> = j.e
    @JvmField val setLocals = setLocalMap
    @JvmField val setCompositionLocals = setLocalMap
    @JvmField val SET_LOCALS = setLocalMap

    @JvmField val setMeasurePolicy: Function2<Any, Any, Any> = j.f
    @JvmField val SET_MEASURE_POLICY = setMeasurePolicy

    @JvmField val setKeyHash: Function2<Any, Any, Any> = j.g
    @JvmField val setCompositeKeyHash = setKeyHash
    @JvmField val SET_KEY_HASH = setKeyHash
    @JvmField val SET_HASH = setKeyHash
}
