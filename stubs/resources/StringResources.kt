// Stand-in for Compose UI's stringResource under the names that the project's composables call it
// by: the string (or formatted string) of a resource id, read from the resources that the composer
// stand-in provides, as I0.d_2 does.
package resources

import androidx.compose.runtime.m_2

typealias ResourceStrings = StringResources

object StringResources {
    @JvmStatic
    fun stringResource(composer: m_2, id: Int): String = I0.d_2.N(composer, id)

    @JvmStatic
    fun getString(composer: m_2, id: Int): String = I0.d_2.N(composer, id)

    @JvmStatic
    fun get(composer: m_2, id: Int): String = I0.d_2.N(composer, id)

    @JvmStatic
    fun string(composer: m_2, id: Int): String = I0.d_2.N(composer, id)

    @JvmStatic
    fun getFormatted(id: Int, args: Array<out Any?>, composer: m_2): String = I0.d_2.M(id, args, composer)

    @JvmStatic
    fun format(id: Int, args: Array<out Any?>, composer: m_2): String = I0.d_2.M(id, args, composer)
}
