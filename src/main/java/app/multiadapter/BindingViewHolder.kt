package app.multiadapter

import android.content.Context
import binding.ContentBinding
import uimodel.IdentifiableUiModel

/**
 * A [BaseViewHolder] with a [ContentBinding].
 */
public abstract class BindingViewHolder(
  public val binding: ContentBinding
) : BaseViewHolder(binding.root) {

  public val context: Context = binding.root.context

  /**
   * Final so every bind goes through bindView with this holder's own binding.
   */
  final override fun bind(item: IdentifiableUiModel) {
    bindView(binding, item)
  }

  /**
   * Bind the [ContentBinding] to the [item]
   */
  public abstract fun bindView(binding: ContentBinding, item: IdentifiableUiModel)
}
