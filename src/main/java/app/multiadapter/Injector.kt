package app.multiadapter

import androidx.recyclerview.widget.DiffUtil
import uimodel.IdentifiableUiModel

/**
 * Creates [InjectorCompanion] adapters; each adapter gets its own new instance.
 */
public class Injector : DiffUtil.ItemCallback<IdentifiableUiModel>() {

  // Items are the same when their ids match, and unchanged when they are equal.
  override fun areItemsTheSame(oldItem: IdentifiableUiModel, newItem: IdentifiableUiModel): Boolean = oldItem.id == newItem.id

  override fun areContentsTheSame(oldItem: IdentifiableUiModel, newItem: IdentifiableUiModel): Boolean = oldItem == newItem

  /**
   * Creates a new instance of [InjectorCompanion] from [creators].
   *
   * An instance allows you to use [creators] with `RecyclerView.Adapter`.
   */
  public fun create(creators: Iterable<ViewHolderFactory>): InjectorCompanion = InjectorCompanion(Injector()).apply {
    // Each creator's viewType must be unique; registerCreator throws IllegalArgumentException on a
    // duplicate.
    creators.forEach { registerCreator(it) }
    listener = null
  }

  /**
   * Creates a new instance of [InjectorCompanion] from [creators] and a [listener].
   *
   * An instance allows you to use [creators] with `RecyclerView.Adapter`.
   */
  public fun create(creators: Array<ViewHolderFactory>, listener: BaseViewHolderListener? = null): InjectorCompanion = InjectorCompanion(Injector()).apply {
    creators.forEach { registerCreator(it) }
    this.listener = listener
  }

  /**
   * Sent as the payload when the listener becomes null, so bound holders recycle instead of
   * rebinding.
   */
  public companion object {

    /**
     * Payload that makes [InjectorCompanion] recycle the content bound to a view holder.
     */
    @JvmField
    public val RECYCLE_PAYLOAD: Injector = Injector()
  }
}
