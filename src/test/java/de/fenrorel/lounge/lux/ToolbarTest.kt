/*
 * Checks that title and subtitle attributes given to this module's Toolbar appear as its title and
 * subtitle.
 */
package de.fenrorel.lounge.lux

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The screens' toolbar shows the title and subtitle that their layouts give it. */
@RunWith(RobolectricTestRunner::class)
class ToolbarTest {

    @Test
    fun layoutTitleAndSubtitleReachTheToolbarsOwnViews() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.title, "Orders")
            .addAttribute(R.attr.subtitle, "3 open")
            .build()

        // The two-argument constructor receives the attribute set built above.
        val toolbar = Toolbar(RuntimeEnvironment.getApplication(), attrs)

        assertEquals("Orders", toolbar.title.toString())
        assertEquals("3 open", toolbar.subtitle.toString())
    }
}
