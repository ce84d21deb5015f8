// Stand-in for an obfuscated RecyclerView name: the list's state that decorations are handed
// (RecyclerView.State).
package androidx.recyclerview.widget

typealias z0_2 = RecyclerView.State
