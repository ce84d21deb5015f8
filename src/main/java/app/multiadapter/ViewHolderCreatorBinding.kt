/*
 * Builds rows from the parent view's context alone; the given inflater is not used, and each row
 * comes from createViewHolderFor.
 */
package app.multiadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

public interface ViewHolderCreatorBinding : ViewHolderFactory {

  public override fun createViewHolder(
    inflater: LayoutInflater,
    parentView: ViewGroup
  ): BaseViewHolder {
    val context = parentView.context
    return createViewHolderFor(context)
  }

  public fun createViewHolderFor(context: Context): ContextViewHolder
}
