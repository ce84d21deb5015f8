package app.catalog2

import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import de.fenrorel.lounge.authentication.data.AuthToken
import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import de.fenrorel.lounge.deeplinks.RedirectActivity
import de.fenrorel.lounge.welnelin.WelneLinType
import de.fenrorel.lounge.image.ImageDownloadPriority
import de.fenrorel.lounge.lux.form.LuxTextFieldView
import de.fenrorel.lounge.miravio.ui.MiraVioFragment
import de.fenrorel.lounge.pdp.ui.PdpArticleRecoCarouselViewModel
import de.fenrorel.lounge.pdp.ui.PdpBrandRecoCarouselViewModel
import de.fenrorel.lounge.pdp.ui.PdpFilterBasedCarouselViewModel
import de.fenrorel.lounge.pdp.ui.model.PdpRecoItemUiModel
import de.fenrorel.lounge.ui.TabbedFragmentHost
import de.fenrorel.lounge.ui.view.LoungeProgressView
import app.catalog.uimodel.SortUiModel
import app.catalog.uimodel.Product
import app.catalog.uimodel.EnergyMediaUiModel
import app.catalog.articles.ArticleViewHolder
import app.colorpicker.ColorItem
import filter.ui.model.CategoriesUiModelData
import app.consent2.LabelProvider
import app.image.ImageTarget
import app.lifecycle.ReleaseHandle
import app.lifecycle.ReleaseOnDestroyObserver
import app.redirect.SearchEventHolder
import app.sync.BlockingResult
import app.tracking.TrackingSender
import app.viewholder.SelectableTextViewHolder
import app.myfilter.MyFilterInteractor
import app.loyalty4.BaseHiltFragment

// Kinds 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 16, 17, 18, 20, 21, 22, 23, 24, 25, 26, 27, 28 of FunctionAdapter, which nothing in the sources constructs (only
// kinds 13 [SignOnStateMapper] and 29, the else branch
// [MyFilterInteractor], are built). Their branches name members and classes that exist nowhere;
// they return to FunctionAdapter once a caller builds their kind.
class FunctionAdapterPending(val selector: Int, val target: Any) {

    // FunctionAdapter's onBackPressed constructor, called by no file (its d.w_2 exists nowhere):
    /**
     * Always uses selector 19, which calls onBackPressed and returns Unit; dispatcher is not
     * stored.
     */
    constructor(onBackPressed: Function0<*>, dispatcher: d.w_2) : this(19, onBackPressed)

    fun invoke(vararg args: Any?): Any? {
        val p1 = args.getOrNull(0)
        val result = when (selector) {
            0 -> {
                val height = p1 as Float
                val view = this.target as View
                // toInt truncates toward zero, e.g. 120.7f becomes 120 px; requestLayout is needed
                // because editing layoutParams in place does not trigger a new layout pass.
                view.layoutParams.height = height.toInt()
                view.requestLayout()
                view.visibility = View.VISIBLE
                Unit
            }
            // no delay for a blank query
            1 -> if ((p1 as String).isBlank()) 0L else (this.target as SearchCatalogViewModel).searchDebounceMillis.value
            // Cases 2 and 3 do the same thing for two fragment types: presenter first, then view
            // model, then dismiss; a null dialog skips the dismiss.
            2 -> {
                val item = p1 as SortUiModel
                val fragment = this.target as SortDialogFragment
                val sortType = item.sortType
                fragment.presenter.selectSortType(sortType)
                fragment.sortSelectionViewModel.onSortSelected(sortType)
                fragment.dialog?.dismiss()
                Unit
            }
            3 -> {
                val item = p1 as SortUiModel
                val fragment = this.target as SortDialogFragment2
                val sortType = item.sortType
                fragment.presenter.selectSortType(sortType)
                fragment.sortSelectionViewModel.onSortSelected(sortType)
                fragment.dialog?.dismiss()
                Unit
            }
            4 -> {
                ((this.target as SearchEventHolder).view as RedirectActivity).launchSplash()
                Unit
            }
            5 -> {
                val request = p1 as ImageTarget
                val holder = this.target as ArticleViewHolder
                request.source(holder.imageSource)
                request.priority = ImageDownloadPriority.LOW
                request.placeholder = holder.itemView.context.getDrawable(2131230874)
                Unit
            }
            6 -> {
                // Only map values are tracked, in the map's iteration order; keys are dropped and
                // an empty map tracks an empty list.
                val items = (p1 as Map<*, *>).map { it.value as PdpRecoItemUiModel }
                (this.target as PdpArticleRecoCarouselViewModel).suggestionTracker.trackSuggestions(items)
                Unit
            }
            7 -> {
                val items = (p1 as Map<*, *>).map { it.value as PdpRecoItemUiModel }
                (this.target as PdpFilterBasedCarouselViewModel).suggestionTracker.trackSuggestions(items)
                Unit
            }
            8 -> {
                val items = (p1 as Map<*, *>).map { it.value as PdpRecoItemUiModel }
                (this.target as PdpBrandRecoCarouselViewModel).suggestionTracker.trackSuggestions(items)
                Unit
            }
            9 -> {
                val receiver = p1 as Y0.k
                Y0.v_2.f(receiver, 0)
                Y0.v_2.g(receiver, (this.target as LabelProvider).label)
                Unit
            }
            10 -> {
                val receiver = p1 as Y0.k
                val contentDescription = (this.target as Product).contentDescription
                // A null description becomes an empty string.
                Y0.v_2.d(receiver, contentDescription ?: "")
                Y0.v_2.h(receiver, true)
                Unit
            }
            11 -> {
                // Key is the runtime class name plus id, e.g. a ColorItem with id 7 gives
                // "ColorItem_7"; an index out of range or a null element throws.
                val index = p1 as Int
                val items = this.target as List<*>
                "${items[index]!!::class.simpleName}_${(items[index] as ColorItem).id}"
            }
            12 -> this.target as AuthToken
            14 -> {
                val view = this.target as LoungeProgressView
                view.animator.start()
                view.progressView.visibility = View.VISIBLE
                Unit
            }
            // True when p1's class is target or a subtype of it; null p1 throws.
            15 -> (this.target as Class<*>).isAssignableFrom(p1!!.javaClass)
            16 -> {
                val info = p1 as AccessibilityNodeInfo
                val view = this.target as LuxTextFieldView
                // hintText exists only from API 26; the placeholder is the hint only while the
                // text is non-null and blank.
                if (Build.VERSION.SDK_INT >= 26) {
                    val input = view.inputViewContainer.findViewById<View>(2131363217)
                    val text = (input as TextInputEditText).text
                    info.hintText = if (text != null && text.isBlank()) view.placeholder else ""
                }
                info.error = view.errorView.text
                // The node is invalid exactly while the error view is visible.
                info.isContentInvalid = view.errorView.visibility == View.VISIBLE
                view.applyAccessibilityState(info)
                Unit
            }
            17 -> {
                // A fragment with no activity makes this cast throw.
                val fragment = p1 as Fragment
                (fragment.activity as TabbedFragmentHost).showFragment(MiraVioFragment())
                Unit
            }
            18 -> {
                val media = p1 as EnergyMediaUiModel
                val fragment = this.target as BaseHiltFragment
                // requireContext throws if the fragment is not attached.
                fragment.webViewNavigator.open(fragment.requireContext(), media.url)
                Unit
            }
            20 -> RecyclerView.L(p1 as View)
            21 -> {
                val lifecycle = this.target as Lifecycle
                // Each call adds another observer, even for the same handle.
                lifecycle.addObserver(ReleaseOnDestroyObserver(p1 as ReleaseHandle, lifecycle))
                Unit
            }
            22 -> p1 as WelneLinType == this.target as WelneLinType
            // A null c, or a null result from a, yields true.
            23 -> (this.target as p0.d_2).c?.a(p1) ?: true
            24 -> {
                val pending = this.target as BlockingResult
                // notifyAll must run while holding pending's monitor, otherwise it throws
                // IllegalMonitorStateException.
                synchronized(pending) {
                    pending.value = false
                    pending.isDone = true
                    (pending as Object).notifyAll()
                }
                Unit
            }
            25 -> {
                val observer = this.target as q0.s_2
                // i and b must be set, or !! throws; c is created once, stored and registered with
                // f under scope, then reused.
                synchronized(observer.g) {
                    val scopeMap = observer.i!!
                    val scope = scopeMap.b!!
                    val token = scopeMap.d
                    var reads = scopeMap.c
                    if (reads == null) {
                        reads = u.B_2()
                        scopeMap.c = reads
                        scopeMap.f.m(scope, reads)
                    }
                    scopeMap.c(p1, token, scope, reads)
                }
                Unit
            }
            26 -> {
                val info = p1 as AccessibilityNodeInfo
                val data = this.target as CategoriesUiModelData
                info.contentDescription = data.contentDescription
                // Marking the node checkable lets accessibility services read the checked state.
                info.isCheckable = true
                info.isChecked = data.isChecked
                Unit
            }
            27 -> {
                val info = p1 as AccessibilityNodeInfo
                info.isCheckable = true
                info.isChecked = (this.target as SelectableTextViewHolder).textView.isSelected
                Unit
            }
            28 -> {
                (this.target as TrackingSender).watchdog.error("tracking error", p1 as Throwable)
                Unit
            }
            else -> null
        }
        return result
    }
}
