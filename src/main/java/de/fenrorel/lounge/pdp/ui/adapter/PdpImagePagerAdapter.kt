/*
 * Pages product images with one fragment per image path. The path list is written into the pager's
 * saved state and read back from it, so the same pages come back after restoration.
 */
package de.fenrorel.lounge.pdp.ui.adapter

import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter

class PdpImagePagerAdapter(fragmentManager: FragmentManager)
  : FragmentStatePagerAdapter(fragmentManager) {

  var items: List<String> = emptyList()
    set(value) {
      field = value
      // Every assignment, including the one in restoreState, makes the pager rebuild its pages.
      notifyDataSetChanged()
    }

  override fun getItem(position: Int): Fragment = PdpImageFragmentBuilder(items[position]).build()

  override fun getCount() = items.size

  override fun saveState(): Parcelable? {
    return (super.saveState() as? Bundle)?.apply {
      // Stored under the key that restoreState reads.
      putStringArrayList("image_adapter_paths", ArrayList(items))
    }
  }

  override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
    if (state is Bundle) {
      // The class loader must be set on the bundle before reading from it, so that the saved
      // parcelables can be unpacked.
      state.classLoader = loader

      state.getStringArrayList("image_adapter_paths")?.let {
        // The paths are restored before super.restoreState so the page count already matches when
        // the saved fragment states are applied.
        items = it
      }
    }
    super.restoreState(state, loader)
  }

  // Forces all pages to be recreated whenever the data set changes
  override fun getItemPosition(item: Any): Int {
    return PagerAdapter.POSITION_NONE
  }
}
