/*
 * Loads an Animator2 from an XML resource by opening a parser, moving it to the first start tag
 * and handing that tag to AnimatorParser as either a set or an objectAnimator. The parser is
 * closed whether parsing returns or throws. The object also holds shared interpolator instances
 * and a map from platform interpolator resource ids to their matching InterpolatorPresets values.
 */
package animation3

import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import android.util.Xml
import android.view.animation.BounceInterpolator
import app.animation.Animator2
import app.collections.MapUtils
import app.compose.AnimatorParser
import app.compose.XmlHelper
import easing.InterpolatorPresets
import easing.PresetInterpolator
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

/**
 * Utility methods to instantiate Animator2 objects.
 */
object AnimatorInflater {
    @JvmField
    val accelerateInterpolator = PresetInterpolator(1)
    @JvmField
    val decelerateInterpolator = PresetInterpolator(2)
    @JvmField
    val bounceInterpolator = BounceWrapper(BounceInterpolator())
    @JvmField
    val anticipateInterpolator = PresetInterpolator(3)
    /**
     * Both android.R.anim.linear_interpolator and android.R.interpolator.linear resolve to the
     * same linear preset, so either id yields one shared instance.
     */
    @JvmField
    val interpolatorsByResId = MapUtils.toHashMap(
        android.R.anim.linear_interpolator to InterpolatorPresets.linear,
        android.R.interpolator.fast_out_linear_in to InterpolatorPresets.fastOutLinearIn,
        android.R.interpolator.fast_out_slow_in to InterpolatorPresets.fastOutSlowIn,
        android.R.interpolator.linear to InterpolatorPresets.linear,
        android.R.interpolator.linear_out_slow_in to InterpolatorPresets.linearOutSlowIn,
        android.R.interpolator.fast_out_linear_in to InterpolatorPresets.fastOutLinearIn,
        android.R.interpolator.fast_out_slow_in to InterpolatorPresets.fastOutSlowIn,
        android.R.interpolator.linear_out_slow_in to InterpolatorPresets.linearOutSlowIn
    )

    /**
     * Loads an [Animator2] object from a resource
     *
     * @param id          The resource id of the animation to load
     * @param theme       The theme to resolve attributes against.
     * @param resources   The resources to read the animation from.
     *
     * @throws XmlPullParserException when the root tag is neither `set` nor `objectAnimator`
     */
    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun loadAnimator(id: Int, theme: Resources.Theme?, resources: Resources): Animator2 {
        // The parser holds an open resource, so everything after this line sits in try so that
        // finally can release it.
        val resourceParser: XmlResourceParser = resources.getXml(id)
        try {
        // The attribute set reads from this same parser, so it reflects whichever tag the parser
        // is currently on.
        val attrs: AttributeSet = Xml.asAttributeSet(resourceParser)
        XmlHelper.moveToStartTag(resourceParser)
        // The root tag name picks the parser, which receives the theme, resources, parser and
        // attributes unchanged.
        return when (resourceParser.name) {
            "set" -> {
                AnimatorParser.parseSet(theme, resources, resourceParser, attrs)
            }
            "objectAnimator" -> {
                AnimatorParser.parseObjectAnimator(theme, resources, resourceParser, attrs)
            }
            else -> {
                // Any other root, such as an empty name or "animator", ends here with an
                // XmlPullParserException naming the tag.
                throw XmlPullParserException("Unknown tag: ${resourceParser.name}")
            }
        }
        } finally {
            // Runs after either parse path returns and after the throw above.
            resourceParser.close()
        }
    }
}
