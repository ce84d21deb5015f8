/*
 * Lists sizes below a transparent top area and passes the chosen one to PdpActivity, along with
 * whether to add the item to the cart afterwards. Arguments are copied into the fields in
 * onViewCreated, and then the toolbar and the list are set up. A scroll listener keeps a running
 * offset and uses it to fade the list background and the toolbar, and to show the toolbar shadow.
 */
package de.fenrorel.lounge.pdp.sizeselector

import android.os.Bundle
import android.support.annotation.IdRes
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.pdp.sizeselector.adapter.SizePickerAdapter
import de.fenrorel.lounge.pdp.ui.PdpActivity
import de.fenrorel.lounge.pdp.ui.PdpComponentProvider
import de.fenrorel.lounge.pdp.ui.model.PdpSimpleViewModel
import de.fenrorel.lounge.pdp.ui.util.ImageUtil
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment
import de.fenrorel.lounge.ui.base.ToolbarController
import de.fenrorel.lounge.ui.view.VerticalListDivider
import javax.inject.Inject

@FragmentWithArgs
class SizePickerFragment : ToolbarBaseFragment() {

    @Arg
    var shouldAddToCartAfter: Boolean = false
    @Arg
    var simples: ArrayList<PdpSimpleViewModel>? = null

    @Inject
    lateinit var resourceProvider: AndroidResourceProvider

    private val sizeClickListener = object : SizeClickListener {
        override fun onSizeClicked(simpleViewModel: PdpSimpleViewModel) {
            (activity as? PdpActivity)?.onSizeSelected(simpleViewModel, shouldAddToCartAfter)
        }

        override fun onCancelled() {
            activity?.onBackPressed()
        }
    }

    /* Views */

    private val recyclerView: RecyclerView get() =
        // Only valid once the view exists; looked up in the current view on each access.
        view!!.findViewById<RecyclerView>(
            R.id.size_selection_recycler_view
        )
    private val recyclerViewContainer: View get() =
        view!!.findViewById<View>(
            R.id.size_selection_recycler_view_container
        )
    private val toolbarShadow: View get() =
        view!!.findViewById<View>(
            R.id.size_selection_toolbar_shadow
        )

    /**
     * Injection uses the activity's pdp component instead of the core component passed in. Nothing
     * is injected if the activity does not provide that component.
     */
    override fun inject(componentProvider: CoreComponentProvider) {
        (activity as? PdpComponentProvider)?.pdpComponent?.inject(this)
    }

    override fun layoutId(): Int? = R.layout.size_selection_fragment

    @IdRes
    override fun toolbarId() = R.id.size_selection_toolbar

    override fun onDestroyView() {
        // Detaches the listener added in setupRecyclerView, which holds the list background and
        // calls back into this fragment's views.
        recyclerView.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SizePickerFragmentBuilder.injectArguments(this)
        initViews()
    }

    private fun initViews() {
        initToolbar()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // mutate gives this background its own state, so setting its alpha below does not affect
        // other views that share the same drawable.
        val recyclerBackground = recyclerViewContainer.background.mutate()
        // The transparent area is 45% of the screen height, for example 864 px on a 1920 px
        // screen. The adapter receives the same value.
        val transparentViewHeight = (resources.displayMetrics.heightPixels * 0.45f).toInt()

        val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
            private var scrollPosition = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // onScrolled reports only deltas, so every dy is summed into the total offset
                // since the listener was added.
                scrollPosition += dy
                fadeToolbar(scrollPosition, transparentViewHeight)
                recyclerBackground.alpha =
                        ImageUtil.getImageAlpha(transparentViewHeight, 0, scrollPosition)
            }
        }

        recyclerView.apply {
            setHasFixedSize(true)
            addOnScrollListener(recyclerViewOnScrollListener)
            addItemDecoration(VerticalListDivider(context))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = SizePickerAdapter(transparentViewHeight, sizeClickListener, resourceProvider).apply {
                // The simples argument must be set, or this throws.
                items = simples!!
            }
        }
    }

    private fun fadeToolbar(scrollPosition: Int, transparentViewHeight: Int) {
        // Example with a 112 px toolbar and an 864 px transparent area: getAlpha receives 56, 0
        // and scrollPosition minus 808. That third value is 0 after 808 px of scrolling and 56
        // after 864 px.
        val alpha = ImageUtil.getAlpha(
            toolbar.measuredHeight / 2,
            0,
            scrollPosition - (transparentViewHeight - toolbar.measuredHeight / 2)
        )

        // At zero alpha the toolbar is hidden outright, so it also stops receiving touches.
        if (alpha > 0) {
            toolbar.alpha = alpha
            toolbar.visibility = View.VISIBLE
        } else {
            toolbar.visibility = View.INVISIBLE
        }

        // The shadow appears only once scrolling has passed the whole transparent area, for
        // example from 865 px when that area is 864 px.
        toolbarShadow.visibility = if (scrollPosition > transparentViewHeight) View.VISIBLE else View.INVISIBLE
    }

    private fun initToolbar() {
        setHomeButtonMode(ToolbarController.HomeButtonMode.CLOSE)
        toolbarTitle = getString(de.fenrorel.lounge.core.R.string.pdp_title_select_size)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }
}
