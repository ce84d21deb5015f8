package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser

import app.helpers.ParseBuffer
import app.res.AttributeHelper

/**
 * Wraps an [XmlResourceParser] and collects the changing configurations of the attributes
 * read through it.
 */
internal data class AndroidVectorParser(val xmlParser: XmlResourceParser, var config: Int = 0) {
    val buffer = ParseBuffer(3)

    fun addChangingConfigurations(config: Int) {
        // Flags are ORed in, so bits accumulate and are never cleared.
        this.config = this.config or config
    }

    /**
     * Reads a [Float] attribute if the parser has it, else returns [defaultValue]
     */
    fun getFloatAttribute(
        attrs: TypedArray,
        name: String,
        resId: Int,
        defaultValue: Float
    ): Float {
        // The TypedArray is read only when the XML declares the attribute. Otherwise defaultValue
        // comes back without consulting attrs.
        val value = if (AttributeHelper.hasAttribute(xmlParser, name)) {
            attrs.getFloat(resId, defaultValue)
        } else {
            defaultValue
        }
        // The flags of attrs are merged even when the default was used.
        addChangingConfigurations(attrs.changingConfigurations)
        return value
    }
}
