/*
 * Implements the LowercaseImageObjectMap annotation as an ordinary object so an instance can exist
 * at runtime.
 */
package de.fenrorel.lounge.catalog.data.model

import de.fenrorel.lounge.data.rest.json.LowercaseImageObjectMap

internal class LowercaseImageObjectMapAnnotation : LowercaseImageObjectMap {
  override fun annotationType(): Class<out Annotation> = LowercaseImageObjectMap::class.java

  /**
   * The annotation has no members, so every instance equals every other, which matches the
   * constant hash of 0.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is LowercaseImageObjectMap) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = 0

  override fun toString(): String = "@de.fenrorel.lounge.data.rest.json.LowercaseImageObjectMap()"
}
