package app.multiadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import uimodel.IdentifiableUiModel

/**
 * A view holder of [InjectorCompanion]: binds an item, and a listener when one is set; recycle
 * clears what was bound, release lets go of what the holder keeps beyond that.
 */
public abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  public abstract fun bind(item: IdentifiableUiModel)

  public open fun bindListener(item: IdentifiableUiModel, listener: BaseViewHolderListener) {
  }

  public open fun recycle() {
  }

  public open fun release() {
  }
}
