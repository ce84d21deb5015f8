// Stand-in for the work library's insertion adapter of its dependency table, which
// app.helpers.DataHolder's kind 0 (the dependency DAO over the work database) builds and holds.
package app.helpers

import androidx.room.RoomDatabase

class DependencyAdapter(val database: RoomDatabase, val kind: Int)
