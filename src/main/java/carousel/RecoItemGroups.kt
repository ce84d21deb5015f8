package carousel

import app.catalog.uimodel.Product
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** A recommendation carousel's loaded articles as its state holds them (PdpViewModel.setItems), in their order. */
fun List<Product>.toGroups(): ImmutableList<Product> = toImmutableList()
