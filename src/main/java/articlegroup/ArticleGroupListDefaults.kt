package articlegroup

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/** Shared defaults for the immutable lists that UI models start with. */
object ArticleGroupListDefaults {
    /** An empty list, the default of list-valued UI model fields. */
    @JvmField
    val EMPTY: PersistentList<Nothing> = persistentListOf()
}
