// Stand-in for Compose UI's colorResource under the name the copied composables call it by: the
// colour of a resource id, read from the resources that the composer stand-in provides (as I0.d_2
// reads strings), as a packed Compose colour.
package colors

import android.content.res.Resources
import androidx.compose.runtime.m_2
import androidx.compose.ui.graphics.Color

object ColorResources {
    @JvmStatic
    fun colorResource(composer: m_2, id: Int): Long {
        val resources = composer.j(R0.U_2.c) as Resources
        return Color(resources.getColor(id, null)).value.toLong()
    }
}
