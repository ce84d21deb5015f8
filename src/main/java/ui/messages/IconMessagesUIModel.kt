package ui.messages

import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The catalog's icon messages in their order, as the immutable list that CatalogUiModel.messages holds. */
fun List<Parcelable>.toIconMessagesUIModel(): ImmutableList<Parcelable> = toImmutableList()
