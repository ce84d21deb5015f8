package app.multiadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Convenience implementation of [ViewHolderFactory] for your `ViewHolder`'s
 * that don't use databinding.
 */
public abstract class LayoutViewHolderCreator(
  public val layoutId: Int
) : ViewHolderFactory {

  final override fun createViewHolder(inflater: LayoutInflater, parentView: ViewGroup): BaseViewHolder {
    // attachToRoot is false because RecyclerView attaches the view itself; parentView only
    // supplies layout params.
    return newViewHolder(inflater.inflate(layoutId, parentView, false))
  }

  /**
   * Return a new `BaseViewHolder` for the view
   */
  public abstract fun newViewHolder(view: View): BaseViewHolder
}
