/*
 * Shows a list of items whose identity is their id and whose change is their equality, building
 * each row with the factory registered for the item's type and then binding a listener. Every
 * factory must be registered under a distinct type before the list creates rows of that type.
 * Assigning the listener notifies every row with a payload, so rows update their listener or
 * recycle without a full rebind.
 */
package app.multiadapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.recycler.ItemProvider
import kotlin.properties.Delegates
import uimodel.IdentifiableUiModel

/**
 * Implementation of `RecyclerView.Adapter` that uses [ViewHolderFactory] to bind each binding.
 */
@Suppress("LeakingThis")
public class InjectorCompanion internal constructor(
  injector: Injector
) : ListAdapter<IdentifiableUiModel, BaseViewHolder>(injector), ItemProvider {

  init {
    // getItemId returns each item's id, so ids are stable only while ids are unique across the
    // list.
    setHasStableIds(true)
  }

  private val creators = SparseArray<ViewHolderFactory>()

  public override fun getItemId(position: Int): Long = getItem(position).id

  override fun getItemViewType(position: Int): Int = getItem(position).type

  /**
   * Clearing the listener sends the recycle payload in place of null.
   */
  public var listener: BaseViewHolderListener? by Delegates.observable<BaseViewHolderListener?>(null) { _, _, newListener ->
    notifyItemRangeChanged(0, itemCount, newListener ?: Injector.RECYCLE_PAYLOAD)
  }

  public override fun getItem(index: Int): IdentifiableUiModel = super.getItem(index)

  public fun registerCreator(viewHolderCreator: ViewHolderFactory) {
    val type = viewHolderCreator.viewType()
    // indexOfKey is negative only for a type not yet present, so a second factory with the same
    // type throws.
    require(creators.indexOfKey(type) < 0) {
      "ViewHolderCreator with type %d has been registered already!".format(type)
    }
    creators.put(type, viewHolderCreator)
  }

  override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): BaseViewHolder {
    // A type with no registered factory throws IllegalStateException here.
    val creator = creators[viewType] ?: error("Cannot find ViewHolderCreator with type %d".format(viewType))
    return creator.createViewHolder(LayoutInflater.from(parentView.context), parentView)
  }

  override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
    val item = getItem(position)
    viewHolder.bind(item)

    // A listener from the row's own factory wins over the adapter-wide one.
    val listener = creators[viewHolder.getItemViewType()].listener() ?: listener

    listener?.let {
      viewHolder.bindListener(item, it)
    }
  }

  public companion object {
    /** A new adapter over [creators] (the address overview builds its list this way). */
    public fun create(vararg creators: ViewHolderFactory): InjectorCompanion = Injector().create(creators.asList())
  }

  override fun onViewRecycled(holder: BaseViewHolder) {
    holder.recycle()
    holder.release()
  }

  override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
    // Only a single payload takes a shortcut; several payloads, or any other value, go to super,
    // which calls the full bind above.
    if (payloads.size == 1 && payloads.first() is BaseViewHolderListener) {
      val item = getItem(position)
      viewHolder.bindListener(item, creators[viewHolder.getItemViewType()].listener() ?: payloads.first() as BaseViewHolderListener)
    } else if (payloads.size == 1 && payloads.first() == Injector.RECYCLE_PAYLOAD) {
      if (creators[viewHolder.getItemViewType()].listener() == null) {
        viewHolder.recycle()
      }
    } else {
      super.onBindViewHolder(viewHolder, position, payloads)
    }
  }
}
