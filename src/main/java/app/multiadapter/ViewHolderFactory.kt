package app.multiadapter

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Creates the view holders of one view type for [InjectorCompanion]; its own listener, when it
 * has one, replaces the adapter's.
 */
public interface ViewHolderFactory {

  public fun viewType(): Int

  public fun createViewHolder(inflater: LayoutInflater, parentView: ViewGroup): BaseViewHolder

  public fun listener(): BaseViewHolderListener? = null
}
