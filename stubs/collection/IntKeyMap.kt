// Stand-in name for the collection library's int-keyed map (androidx.collection.SparseArrayCompat).
package collection

typealias IntKeyMap = androidx.collection.SparseArrayCompat<Any?>
