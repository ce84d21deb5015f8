/*
 * Implements one untyped single-argument function whose kind, fixed at construction, selects a
 * when branch on each call: kinds 0 to 28 each have their own branch, and every other kind,
 * negative ones included, falls to the Bounds branch. Each branch casts the argument to the type
 * it expects, so a null or mismatched argument throws instead of returning a value. Kinds 0 to 13
 * handle values such as consent and filter events, garment and category models and callbacks;
 * kinds 14 to 28 and the fallback convert between animation vectors and packed unit or geometry
 * values. ConsentService uses kind 0 as its default listener.
 */
package app.consent2

import app.animation.AnimationHandle
import app.animation.Vector1
import app.animation.Vector2
import app.animation.Vector4
import app.consent.ConsentEvent
import filter.ui.model.CategoriesUiModelData
import myfilter2.MyFilterGarmentUiModel
import app.geometry.Bounds
import app.geometry.OffsetValue
import app.geometry.SizeValue
import de.fenrorel.lounge.myfilter.domain.MyFilterValueDomainModel as MyFilterMapping
import app.myfilter.MyFilterMappingGroup
import app.myfilter.MyFilterRepository
import selection.event.FilterEvent
import app.units.Dimension
import app.units.DimensionOffset
import app.units.IntDimensions
import app.units.IntPoint
import com.google.android.gms.measurement.internal.C_2

// Shared function object; [kind] selects which conversion is applied.
class ConversionFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * Builds an instance fixed to kind 2.
     */
    constructor(repository: MyFilterRepository) : this(2)

    /**
     * Keeps no state between calls, so one instance can be invoked any number of times with the
     * same result for the same argument.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Only checks the event's type and returns Unit, so as ConsentService's default
                // listener an event is accepted and dropped.
                p1 as ConsentEvent
                Unit
            }
            1 -> {
                p1 as List<*>
                p1.toString()
            }

            2 -> {
                p1 as Map<*, *>
                C_2.d(p1, true)
            }
            3 -> {
                p1 as Map<*, *>
                // Every value must be a list of MyFilterMappingGroup; each group becomes a
                // MyFilterMapping built from its eu, us, special, waesche and bra fields, keys
                // kept. The result is a HashMap, so the input map's order is not kept.
                val result = HashMap<Any?, Any?>()
                for ((key, value) in p1) {
                    result[key] = (value as List<*>).map { item ->
                        val group = item as MyFilterMappingGroup
                        MyFilterMapping(group.eu, group.us, group.special, group.waesche, group.bra)
                    }
                }
                result
            }
            4 -> {
                p1 as MyFilterGarmentUiModel
                p1.garmentName
            }
            5 -> {
                p1 as MyFilterGarmentUiModel
                p1.garmentName
            }

            6 -> {
                p1 as String
                // True for any non-empty string, including one made only of spaces.
                p1.length > 0
            }
            // 7 to 9: a category's id as the cross-campaign filter's tracked path names it (PromiseTracker).
            7 -> {
                p1 as CategoriesUiModelData
                p1.categoryId
            }

            8 -> {
                p1 as CategoriesUiModelData
                p1.categoryId
            }

            9 -> {
                p1 as CategoriesUiModelData
                p1.categoryId
            }
            10 -> {
                p1 as FilterEvent
                Unit
            }

            // Accepts any value without a cast; null gives "0", otherwise the decimal hash code,
            // which may be negative.
            11 -> {
                (p1?.hashCode() ?: 0).toString()
            }

            12 -> {
                p1 as AnimationHandle
                Unit
            }


            // Runs the no-argument callback for its side effects and discards whatever it returns.
            13 -> {
                (p1 as Function0<*>).invoke()
                Unit
            }

            14 -> {
                p1 as Float
                Vector1(p1)
            }
            15 -> {
                p1 as Int
                Vector1(p1.toFloat())
            }

            // toInt truncates toward zero, so 2.9f gives 2 and -2.9f gives -2; NaN gives 0.
            16 -> {
                p1 as Vector1
                p1.value.toInt()
            }


            17 -> {
                p1 as Dimension
                Vector1(p1.value)
            }

            18 -> {
                p1 as Vector1
                Dimension(p1.value)
            }

            // The high 32 bits hold the first float's raw bits and the low 32 bits the second's;
            // kinds 21 and 23 unpack the same layout.
            19 -> {
                p1 as DimensionOffset
                Vector2(
                        Float.fromBits((p1.packedValue shr 32).toInt()),
                        Float.fromBits((p1.packedValue and 0xffffffffL).toInt())
                )
            }

            // Packs in the reverse layout; the low half is masked because toLong sign-extends, so
            // without it a negative second value such as -1f (0xBF800000) would set all 32 high
            // bits. Example: (1f, 2f) packs to 0x3F80000040000000.
            20 -> {
                p1 as Vector2
                DimensionOffset(
                        p1.v1.toRawBits().toLong() shl 32 or (p1.v2.toRawBits()
                                .toLong() and 0xffffffffL)
                )
            }

            21 -> {
                p1 as SizeValue
                Vector2(
                        Float.fromBits((p1.packedValue shr 32).toInt()),
                        Float.fromBits((p1.packedValue and 0xffffffffL).toInt())
                )
            }

            22 -> {
                p1 as Vector2
                SizeValue(
                        p1.v1.toRawBits().toLong() shl 32 or (p1.v2.toRawBits()
                                .toLong() and 0xffffffffL)
                )
            }

            23 -> {
                p1 as OffsetValue
                Vector2(
                        Float.fromBits((p1.packedValue shr 32).toInt()),
                        Float.fromBits((p1.packedValue and 0xffffffffL).toInt())
                )
            }

            24 -> {
                p1 as Vector2
                OffsetValue(
                        p1.v1.toRawBits().toLong() shl 32 or (p1.v2.toRawBits()
                                .toLong() and 0xffffffffL)
                )

            }

            // The high half is shifted down, and the masked low half's toInt restores its sign, so
            // a packed (3, -2) unpacks to Vector2(3f, -2f); kind 27 works the same way.
            25 -> {
                p1 as IntPoint
                Vector2(
                        (p1.packedValue shr 32).toInt().toFloat(),
                        (p1.packedValue and 0xffffffffL).toInt().toFloat()
                )

            }

            // Math.round rounds half up, so 2.5f gives 3 and -2.5f gives -2, before packing with
            // the first value in the high half.
            26 -> {
                p1 as Vector2
                IntPoint(Math.round(p1.v1).toLong() shl 32 or (Math.round(p1.v2).toLong() and 0xffffffffL))
            }


            27 -> {
                p1 as IntDimensions
                Vector2(
                        (p1.packedValue shr 32).toInt().toFloat(),
                        (p1.packedValue and 0xffffffffL).toInt().toFloat()
                )
            }


            28 -> {
                p1 as Vector2
                // Negative components are clamped to zero before packing.
                val width = Math.round(p1.v1).coerceAtLeast(0)
                val height = Math.round(p1.v2).coerceAtLeast(0)
                // Example: (-3.4f, 5.6f) rounds to -3 and 6, clamps to width 0 and height 6, and
                // packs to 6 because the width sits in the high half.
                IntDimensions((height.toLong() and 0xffffffffL) or (width.toLong() shl 32))
            }
            else -> {
                // Reached by every kind above 28 and by every negative kind; the four edges are
                // passed in left, top, right, bottom order.
                p1 as Bounds
                Vector4(p1.left, p1.top, p1.right, p1.bottom)
            }
        }
    }
}
