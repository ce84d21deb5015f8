/*
 * Lists open-source credits in a RecyclerView under a toolbar titled for the screen.
 * createContentView inflates a layout whose root is the RecyclerView and wraps it in the binding.
 * onViewCreated reads that binding back and fills the list, so it needs createContentView to have
 * run first. Each entry is built from a name, version and link string resource. The entries are
 * then ordered by a comparator rather than by the order in which they are listed.
 */
package de.fenrorel.lounge.settings.ui

import app.order.ui.OrderMessageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.SwitchingClickListener as FragmentClickListener
import app.animation.IndexedComparator
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import app.catalog.binding.RecyclerBinding
import de.fenrorel.lounge.ui.base.ToolbarContainerFragment
import impression.tracking.SeparatorItemDecoration
import items.LicenseItemBuilder
import javax.inject.Inject
import app.resources2.ResourceText

@AndroidEntryPoint
class OpenSourceFragment : Hilt_OpenSourceFragment() {

    /**
     * Set in createContentView and read in onViewCreated; its view is the RecyclerView itself.
     */
    lateinit var binding: RecyclerBinding

    @Inject
    lateinit var resourceProvider: ResourceText

    override fun createContentView(inflater: LayoutInflater, root: ViewGroup): View {
        val view = inflater.inflate(R.layout.fragment_open_source_list, root, false)
        root.addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout root must be a RecyclerView; any other root throws ClassCastException here.
        val recyclerView = view as RecyclerView
        binding = RecyclerBinding(recyclerView, 1)
        return recyclerView
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        // binding.view is the RecyclerView created in createContentView, which is why this cast
        // holds.
        val recyclerView = binding.view as RecyclerView
        // One builder formats all sixteen entries, each from its own name, version and link
        // resource triple.
        val itemBuilder = LicenseItemBuilder(resourceProvider, 1)
        // The list is written out of numeric order (09 after 02, 13 after 04, 05 after 08), so the
        // displayed order comes from IndexedComparator, not from this listing.
        val items = listOf(
            itemBuilder.buildFormattedText(R.string.oss_name_01, R.string.oss_version_01, R.string.oss_link_01),
            itemBuilder.buildFormattedText(R.string.oss_name_02, R.string.oss_version_02, R.string.oss_link_02),
            itemBuilder.buildFormattedText(R.string.oss_name_09, R.string.oss_version_09, R.string.oss_link_09),
            itemBuilder.buildFormattedText(R.string.oss_name_03, R.string.oss_version_03, R.string.oss_link_03),
            itemBuilder.buildFormattedText(R.string.oss_name_04, R.string.oss_version_04, R.string.oss_link_04),
            itemBuilder.buildFormattedText(R.string.oss_name_13, R.string.oss_version_13, R.string.oss_link_13),
            itemBuilder.buildFormattedText(R.string.oss_name_06, R.string.oss_version_06, R.string.oss_link_06),
            itemBuilder.buildFormattedText(R.string.oss_name_07, R.string.oss_version_07, R.string.oss_link_07),
            itemBuilder.buildFormattedText(R.string.oss_name_08, R.string.oss_version_08, R.string.oss_link_08),
            itemBuilder.buildFormattedText(R.string.oss_name_05, R.string.oss_version_05, R.string.oss_link_05),
            itemBuilder.buildFormattedText(R.string.oss_name_10, R.string.oss_version_10, R.string.oss_link_10),
            itemBuilder.buildFormattedText(R.string.oss_name_11, R.string.oss_version_11, R.string.oss_link_11),
            itemBuilder.buildFormattedText(R.string.oss_name_12, R.string.oss_version_12, R.string.oss_link_12),
            itemBuilder.buildFormattedText(R.string.oss_name_14, R.string.oss_version_14, R.string.oss_link_14),
            itemBuilder.buildFormattedText(R.string.oss_name_15, R.string.oss_version_15, R.string.oss_link_15),
            itemBuilder.buildFormattedText(R.string.oss_name_16, R.string.oss_version_16, R.string.oss_link_16),
        ).sortedWith(IndexedComparator(16))
        recyclerView.apply {
            adapter = OrderMessageAdapter(1, items)
            layoutManager = LinearLayoutManager(context)
            // The RecyclerView's size does not depend on its adapter contents, so item changes
            // need no layout pass for the list itself.
            setHasFixedSize(true)

            // A negative index makes RecyclerView append the divider to the end of its decoration
            // chain.
            addItemDecoration(SeparatorItemDecoration(context, R.drawable.shape_divider, 0), -1)
        }
        toolbarController.requireToolbar().run {
            title = getString(R.string.settings_open_source_title)
            // The toolbar is set up after the list, so a missing toolbar from requireToolbar
            // throws only once the list is already filled.
            setNavigationOnClickListener(FragmentClickListener(21, this@OpenSourceFragment))
        }
    }
}
