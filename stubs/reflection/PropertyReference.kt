// Stand-in for a Kotlin property reference as a delegate's getValue receives it.
package reflection

typealias PropertyReference = kotlin.reflect.KProperty<*>
