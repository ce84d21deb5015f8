/*
 * Combines three jobs that share the single mutable logLevel field. log and the companion helpers
 * write to Logcat under the tag AppAuth, skipping priorities below logLevel, and getInstance
 * lazily builds one shared instance whose threshold comes from probing Log.isLoggable.
 * openConnection2 uses the same field as its connect and read timeout, and localVersion returns
 * it. parse reads a flat JSON float array of color stops, optionally followed by opacity stops,
 * into positions and ARGB colors, and may overwrite logLevel with the stop count, which later
 * logging and connections then see.
 */
package appauth

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.Log
import app.multi.ValueParser
import app.ui.support.AvailabilityChecker
import app.helpers.LerpUtils
import app.color.ColorLerpUtils
import com.airbnb.lottie.parser.moshi.JsonReader
import app.gradient.GradientStops
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Logger class to control verbosity and send info to adb logs.
 * Also opens HTTP connections and parses gradient colors.
 */
class AppAuthLogger(var logLevel: Int = 0) : AvailabilityChecker, ValueParser<GradientStops> {
    /**
     * Logs a formatted statement, followed by the exception's stack trace if one
     * is given. Nothing is emitted when the configured log level is above [logLevel0].
     */
    fun log(logLevel0: Int, ex: Exception?, str: String, vararg args: Any?) {
        // Lower priorities mean more detail, so a call is dropped when its priority sits below the
        // threshold; with the constructor default of 0 every priority passes.
        if (logLevel > logLevel0) {
            return
        }
        var strCopy = str
        // Formatting runs only when arguments are given, so a message holding a bare % sign is
        // printed as it stands when called without arguments.
        if (!args.isEmpty()) {
            strCopy = String.format(strCopy, *args)
        }
        var logStr: String
        logStr = if (ex != null) {
            java.lang.StringBuilder(strCopy)
                .append("\n")
                .append(android.util.Log.getStackTraceString(ex))
                .toString()
        } else {
            strCopy
        }
        android.util.Log.println(logLevel0, TAG, logStr)
    }

    @Throws(IOException::class)
    fun openConnection2(uri: Uri): HttpURLConnection {
        // The Uri is converted through its string form; a string that java.net.URL rejects raises
        // MalformedURLException, an IOException subclass, before any connection is opened.
        val javaUrl = URL(uri.toString())
        val conn = javaUrl.openConnection() as HttpURLConnection
        // The logging threshold doubles as the timeout in milliseconds for both connect and read;
        // HttpURLConnection treats 0 as no timeout, so the constructor default waits indefinitely.
        val timeoutMillis = logLevel
        conn.connectTimeout = timeoutMillis
        conn.readTimeout = timeoutMillis
        // Redirects are not followed, so callers see 3xx responses themselves and must read the
        // Location header if they want to go on.
        conn.instanceFollowRedirects = false
        return conn
    }

    override fun remoteVersion(context: Context, resName: String, defType: Boolean): Int {
        return 0
    }

    /**
     * Reports the current logLevel, which parse may have rewritten to a stop count.
     */
    override fun localVersion(context: Context, name: String): Int {
        return logLevel
    }

    /**
     * Input is read as groups of four floats for each color stop (a position, then three color
     * channels in 0..1), and any floats after those as (position, alpha) pairs; the array brackets
     * are optional, so a bare sequence of numbers in the current container is read the same way.
     */
    override fun parse(jsonReader: JsonReader, progress: Float): GradientStops {
        val localList = mutableListOf<Float>()
        var isArray = false
        if (jsonReader.peek() === JsonReader.Token.BEGIN_ARRAY) {
            isArray = true
            jsonReader.beginArray()
        }
        while (jsonReader.hasNext()) {
            localList.add(element = jsonReader.nextDouble().toFloat())
        }
        // A single stop placed at position 1 is widened into a flat two-stop gradient: [1, r, g,
        // b] becomes [0, r, g, b, 1, r, g, b], and logLevel is set to VERBOSE (2) so two stops are
        // built.
        if (localList.size == 4 && localList[0] == 1f) {
            localList[0] = 0f
            localList.add(element = 1f)
            localList.add(element = localList[1])
            localList.add(element = localList[2])
            localList.add(element = localList[3])
            logLevel = VERBOSE
        }
        if (isArray) {
            jsonReader.endArray()
        }
        // With -1 the stop count is derived from the data, e.g. 10 floats give 10 / 4 = 2 color
        // stops and leave 2 floats for one opacity pair; any other value is used as the count
        // unchanged.
        if (logLevel == ABSENT) {
            logLevel = localList.size / 4
        }
        val colorValue1 = logLevel
        val localArray = FloatArray(colorValue1)
        val colorValue2 = IntArray(colorValue1)
        var i = 0
        var red = 0
        var blue = 0
        while (i < colorValue1 * 4) {
            val position = i / 4
            val value = localList[i].toDouble()
            val green = i % 4
            // The index modulo 4 picks the field of the current stop: 0 is the position and 1 to 3
            // are the channels, held until the third channel builds the opaque color.
            if (green == 0) {
                // A position not above the previous one is raised by 0.01 from its own value, e.g.
                // 0.5 after 0.5 becomes 0.51; the binarySearch calls below rely on the positions
                // being ascending.
                localArray[position] = if (position > 0) {
                    if (localArray[position - 1] >= value.toFloat()) {
                        value.toFloat() + 0.01f
                    } else {
                        value.toFloat()
                    }
                } else {
                    value.toFloat()
                }
            } else if (green == 1) {
                // Channels are scaled to 0..255 by truncation, so 0.5 gives 127.
                red = (value * 255.0).toInt()
            } else if (green == 2) {
                blue = (value * 255.0).toInt()
            } else if (green == 3) {
                colorValue2[position] = Color.argb(255, red, blue, (value * 255.0).toInt())
            }
            i++
        }
        val gradientStops = GradientStops(
            positions = localArray,
            colorValues = colorValue2
        )
        // Floats left over after the color stops are opacity stops; with none, the opaque result
        // is returned as built.
        if (localList.size > colorValue1 * 4) {
            // Each opacity stop takes two floats, so 6 extra floats give 3 stops.
            val colorInt = (localList.size - colorValue1 * 4) / 2
            val localArray2 = FloatArray(colorInt)
            val localArray3 = FloatArray(colorInt)
            var colorValue3 = 0
            var i2 = 0
            var i1 = colorValue1 * 4
            while (i1 < localList.size) {
                // Because the color data ends on a multiple of 4, even indices here are opacity
                // positions and odd ones their alpha values.
                if (i1 % 2 === 0) {
                    localArray2[colorValue3] = localList[i1]
                } else {
                    localArray3[colorValue3] = localList[i1]
                    colorValue3++
                }
                i1++
            }
            val localArray0 = gradientStops.positions
            // Merges the two ascending position lists into one, writing a value found in both only
            // once.
            val mergedPositions = if (localArray0.isEmpty()) {
                localArray2
            } else if (colorInt != 0) {
                val j = localArray0.size + colorInt
                val localArray1 = FloatArray(j)
                var k = 0
                var m = 0
                for (n in 0 until j) {
                    // NaN marks a list that is used up; since every comparison with NaN is false,
                    // the other list's value is taken.
                    val f1 = if (k < localArray0.size) localArray0[k] else Float.NaN
                    val f2 = if (m < colorInt) localArray2[m] else Float.NaN
                    if (!f2.isNaN() && !(f1 < f2)) {
                        if (!f1.isNaN() && !(f2 < f1)) {
                            localArray1[n] = f1
                            k++
                            m++
                            i2++
                        } else {
                            localArray1[n] = f2
                            m++
                        }
                    } else {
                        localArray1[n] = f1
                        k++
                    }
                }
                // Each shared value leaves an unused slot at the end, which is trimmed off.
                // Example: colors at [0, 1] and opacities at [0, 0.5, 1] fill [0, 0.5, 1, NaN,
                // NaN], and the two shared values cut it to [0, 0.5, 1].
                if (i2 == 0) localArray1 else localArray1.copyOf(j - i2)
            } else {
                localArray0
            }
            val localArrayPoints = mergedPositions.size
            val localArray4 = IntArray(localArrayPoints)
            val localArray5 = gradientStops.colors
            for (i2 in 0 until localArrayPoints) {
                val currentAmount = mergedPositions[i2]
                val index1 = localArray.binarySearch(currentAmount)
                val index2 = localArray2.binarySearch(currentAmount)
                // This branch runs for a point that is a color stop and is either not an opacity
                // position (negative search result) or the first opacity position; its color comes
                // straight from that stop and only alpha is worked out.
                if (index1 >= 0 && index2 <= 0) {
                    val color = localArray5[index1]
                    // With two or more opacity stops, alpha past the first one is interpolated
                    // between the opacity stops around the point, or taken from the last stop
                    // beyond them; at or before the first, and with a single stop, the first alpha
                    // applies.
                    if (colorInt >= 2) {
                        if (currentAmount > localArray2[0]) {
                            for (i1 in 1 until colorInt) {
                                val pos = localArray2[i1]
                                if (pos >= currentAmount || i1 == colorInt - 1) {
                                    var currentAlpha: Float
                                    if (pos <= currentAmount) {
                                        currentAlpha = localArray3[i1]
                                    } else {
                                        val prevPos = localArray2[i1 - 1]
                                        val prevAlpha = localArray3[i1 - 1]
                                        val nextAlpha = localArray3[i1]
                                        // Example: opacities (0, 0.2) and (1, 1.0) with a color
                                        // stop at 0.5 call LerpUtils.lerp(0.2, 1.0, 0.5).
                                        currentAlpha = LerpUtils.lerp(
                                            prevAlpha,
                                            nextAlpha,
                                            (currentAmount - prevPos) / (pos - prevPos)
                                        )
                                    }
                                    localArray4[i2] = Color.argb(
                                        (currentAlpha * 255.0f).toInt(),
                                        Color.red(color),
                                        Color.green(color),
                                        Color.blue(color)
                                    )
                                    break
                                }
                            }
                        } else {
                            localArray4[i2] = Color.argb(
                                (localArray3[0] * 255.0f).toInt(),
                                Color.red(color),
                                Color.green(color),
                                Color.blue(color)
                            )
                        }
                    } else {
                        localArray4[i2] = Color.argb(
                            (localArray3[0] * 255.0f).toInt(),
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color)
                        )
                    }
                } else {
                    // A negative binarySearch result encodes the insertion point as -(point + 1),
                    // so -2 maps back to index 1, the first opacity stop after the point.
                    val index = if (index2 < 0) {
                        -(index2 + 1)
                    } else {
                        index2
                    }
                    // In this branch alpha is taken from that single opacity stop, not
                    // interpolated, while the color is interpolated between the color stops around
                    // the point.
                    val alpha = localArray3[index]
                    if (localArray5.size >= 2) {
                        if (currentAmount != localArray[0]) {
                            for (i in 1 until colorValue1) {
                                val position2 = localArray[i]
                                if (position2 < currentAmount && i != colorValue1 - 1) continue
                                val prevPosition2 = localArray[i - 1]
                                // Fraction of the way from the previous color stop to this one,
                                // e.g. 0.5 between stops at 0 and 1; past the last stop it exceeds
                                // 1.
                                val lerpAmount = (currentAmount - prevPosition2) / (position2 - prevPosition2)
                                val nextColor = localArray5[i]
                                val prevColor = localArray5[i - 1]
                                localArray4[i2] = Color.argb(
                                    (alpha * 255.0f).toInt(),
                                    ColorLerpUtils.lerpInt(
                                        Color.red(prevColor),
                                        lerpAmount,
                                        Color.red(nextColor)
                                    ),
                                    ColorLerpUtils.lerpInt(
                                        Color.green(prevColor),
                                        lerpAmount,
                                        Color.green(nextColor)
                                    ),
                                    ColorLerpUtils.lerpInt(
                                        Color.blue(prevColor),
                                        lerpAmount,
                                        Color.blue(nextColor)
                                    )
                                )
                                break
                            }
                        } else {
                            // At the first color position, or with one color stop, the first color
                            // is copied whole, including its own alpha, so the opacity value found
                            // above is not applied.
                            localArray4[i2] = localArray5[0]
                        }
                    } else {
                        localArray4[i2] = localArray5[0]
                    }
                }
            }
            return GradientStops(
                positions = mergedPositions,
                colorValues = localArray4
            )
        }
        return gradientStops
    }

    companion object {
        @JvmField
        var instance: AppAuthLogger? = null
        private var TAG = "AppAuth"
        private var DEBUG = Log.DEBUG
        private var VERBOSE = Log.VERBOSE
        private var ABSENT = -1
        private var WARN = Log.WARN

        @JvmStatic
        @Synchronized
        fun getInstance(): AppAuthLogger {
            // Created once and then reused; @Synchronized on the companion keeps concurrent first
            // calls from building two instances.
            if (instance == null) {
                // Walks down from ASSERT (7) while each level is loggable for the tag, stopping at
                // the first one that is not, or below VERBOSE (2); the threshold is one above the
                // stop. If the tag is loggable down to DEBUG, the walk stops at 2 and the
                // threshold is 3; if ASSERT itself is not loggable, the threshold is 8 and nothing
                // is logged.
                var value: Int? = Log.ASSERT
                while (true) {
                    var value1 = value!!
                    if (value1 >= VERBOSE && Log.isLoggable(TAG, value1)) {
                        value = value1 - 1
                    } else {
                        break
                    }
                }
                instance = AppAuthLogger(logLevel = value!! + 1)
            }
            return instance!!
        }

        /**
         * Both helpers go through getInstance, so the first call creates the instance and fixes
         * its threshold from the tag's loggable setting at that moment.
         */
        @JvmStatic
        fun logDebug(str: String, vararg args: Any?) {
            getInstance().log(DEBUG, null, str, *args)
        }

        @JvmStatic
        fun logWarn(str: String, vararg args: Any?) {
            getInstance().log(WARN, null, str, *args)
        }
    }
}
