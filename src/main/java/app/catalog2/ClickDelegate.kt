/*
 * Implements q_2 so that b, whatever the id, clicks binding.fabCart and returns performClick's
 * result.
 */
package app.catalog2

import R1.q_2
import android.view.View
import app.catalog.binding.CatalogViewBinding

class ClickDelegate(private val binding: CatalogViewBinding, private val id: Int) : q_2 {
	override fun b(view: View): Boolean {
		return when (id) {
			else -> binding.fabCart.performClick()
		}
	}
}
