package content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.multiadapter.BaseViewHolder
import app.multiadapter.ViewHolderFactory
import app.ui.recycler.FocusHost
import app.ui.recycler.FocusableHost
import composables.ComposableContent
import uimodel.IdentifiableUiModel

/**
 * An adapter entry whose rows are composed: the rows of view type [index] are a ComposeView that
 * draws [content] for the bound item (called with the item, the holder, the position, the
 * composer and the changed flags). A [FocusableHost] says whether the row's view takes focus.
 */
class ContentEntry(
    val index: Int,
    val primary: Boolean,
    val isEnabled: Boolean,
    val host: FocusHost?,
    val content: ComposableContent,
) : ViewHolderFactory {

    override fun viewType(): Int = index

    override fun createViewHolder(inflater: LayoutInflater, parentView: ViewGroup): BaseViewHolder {
        val view = ComposeView(parentView.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        (host as? FocusableHost)?.let { view.isFocusable = it.isInteropViewFocusable }
        return ContentViewHolder(view)
    }

    inner class ContentViewHolder(private val composeView: ComposeView) : BaseViewHolder(composeView) {

        override fun bind(item: IdentifiableUiModel) {
            val position = bindingAdapterPosition
            composeView.setContent {
                content.invoke(item, this@ContentViewHolder, position, currentComposer, 0)
            }
        }

        override fun recycle() {
            composeView.disposeComposition()
        }
    }
}
