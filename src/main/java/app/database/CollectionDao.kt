package app.database

import B2.F_2
import B2.L_2
import app.lounge.actions.MultiActionFunction
import com.bumptech.glide.d_2
import com.google.android.gms.measurement.internal.z_2
import kj.k0_2
import ri.o_2

class CollectionDao(private val database: F_2) {

    val converters = z_2(11)

    /**
     * Kind 0 makes the adapter bind CollectionDataModel rows into the collections table.
     */
    val insertAdapter = DaoInsertAdapter(0, this)

    fun observeCollection(identifier: String): o_2<CollectionDataModel> {
        val query = MultiActionFunction(identifier, 28, this)
        val db = database
        return d_2.q(db.k().minusKey(k0_2.a), L_2(db, null, query))
    }
}
