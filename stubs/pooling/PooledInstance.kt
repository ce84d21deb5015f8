// Stand-in name for the element type of the copied object pool (androidx.core's Pools.SimplePool
// is generic in it): any instance.
package pooling

typealias PooledInstance = Any
