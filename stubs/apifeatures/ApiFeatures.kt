// Stand-in for the Play-services feature list of the batch API: the one feature its calls require.
package apifeatures

import features.Feature

object ApiFeatures {
    @JvmField
    val REQUIRED = Feature("batch_api", 1L)
}
