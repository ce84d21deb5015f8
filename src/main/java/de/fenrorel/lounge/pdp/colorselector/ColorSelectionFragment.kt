/*
 * Shows the color variants passed in as a fragment argument in a horizontal list and forwards the
 * chosen one to the hosting PdpActivity. Tapping the empty space around the list counts as a
 * cancel and triggers the activity's back handling. The order in onViewCreated matters: arguments
 * are injected first, and only then does initView read colors, which throws while the lateinit is
 * still unset.
 */
package de.fenrorel.lounge.pdp.colorselector

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.pdp.colorselector.adapter.ColorPickerAdapter
import de.fenrorel.lounge.pdp.ui.PdpActivity
import de.fenrorel.lounge.pdp.ui.PdpComponentProvider
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import de.fenrorel.lounge.ui.base.BaseFragment

@FragmentWithArgs
class ColorSelectionFragment : BaseFragment() {

    @Arg
    lateinit var colors: ArrayList<PdpViewModel>

    private val recyclerView get() =
        // This is looked up in the current view on each use, which needs the view to exist.
        // initView, called from onViewCreated, is the caller.
        view!!.findViewById<RecyclerView>(R.id.color_selection_recycler_view)

    private val colorClickListener = object : ColorClickListener {
        // If the host activity is not a PdpActivity, the safe cast yields null and the tap is
        // silently dropped.
        override fun onColorClicked(colorViewModel: PdpViewModel) {
            ((activity as? PdpActivity?))?.onColorSelected(colorViewModel)
        }

        // This is not part of ColorClickListener; it can be called because a private property
        // keeps the anonymous object's own type.
        fun onCancelled(){
            requireActivity().onBackPressed()
        }

    }

    override fun layoutId(): Int? = R.layout.color_selection_fragment

    /**
     * This ignores componentProvider and uses the activity's pdpComponent, so nothing is injected
     * when the host is not a PdpComponentProvider.
     */
    override fun inject(componentProvider: CoreComponentProvider) {
        (activity as? PdpComponentProvider)?.pdpComponent?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (ColorSelectionFragmentBuilder.injectArguments(this))

        view.findViewById<View>(R.id.color_selection_empty_space_view)
                .setOnClickListener { colorClickListener.onCancelled() }

        // This must stay after injectArguments, because initView hands colors to the adapter.
        initView()
    }

    private fun initView() {
        recyclerView.setHasFixedSize(true)
        // The layout is horizontal and not reversed, so the first color is at the start edge.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter: ColorPickerAdapter = ColorPickerAdapter(colorClickListener)
        adapter.items = colors
        recyclerView.adapter = adapter
    }

}
