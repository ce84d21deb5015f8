package de.fenrorel.lounge.tracing

import android.text.format.DateUtils
import kotlin.math.ceil

class Bucketer {
    fun bucket(value: Long, bucketSize: Int, upper: Int, lower: Int): String {
        if (value > upper) {
            return "over ${upper}"
        } else if (value < lower) {
            return "under ${lower}"
        } else {

            val valueBySize = value.toDouble() / bucketSize.toDouble()
            // Starting one bucket below the ceiling puts exact multiples in the bucket that ends at
            // them. With size 5, value 10 gives "5 - 10", and value 7 also gives "5 - 10".
            val min: Int = (ceil(valueBySize).toInt() - 1) * bucketSize
            val max: Int = ceil(valueBySize).toInt() * bucketSize

            return "${min} - ${max}"
        }
    }
    fun bucketTime(millis: Long, bucketSize: Int, lower: Int): String {
        return bucket(millis / DateUtils.MINUTE_IN_MILLIS, bucketSize, 60, lower)
    }
}
