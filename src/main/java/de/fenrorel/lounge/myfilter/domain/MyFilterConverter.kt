/*
 * Flattens saved filter values, keyed by category id, into plain lists of size strings, using
 * either every size system or EU only. getSelectedValuesForDisplay builds on collectSelectedSizes
 * to produce one display string.
 */
package de.fenrorel.lounge.myfilter.domain

import de.fenrorel.lounge.myfilter.data.MyFilterSelectedValuesDataModel

class MyFilterConverter {

    fun collectSelectedSizes(element: Map<String, MyFilterSelectedValuesDataModel>, excludeExtendedSizes: Boolean): HashMap<String, List<String>> {
        val selectedSizesMap = hashMapOf<String, List<String>>()
        element.forEach { (key, value) ->
            selectedSizesMap[key] = getAllSelectedSizes(value, excludeExtendedSizes)
        }
        return selectedSizesMap
    }

    /**
     * Uses EU sizes only and joins each list's toString with ", ". For example, Tops [M] and Shoes
     * [42] give "[M], [42]" in HashMap iteration order, which is unspecified.
     */
    fun getSelectedValuesForDisplay(values: Map<String, MyFilterSelectedValuesDataModel>): String =
            collectSelectedSizes(values, true).values.joinToString { value -> value.toString() }

    private fun getAllSelectedSizes(element: MyFilterSelectedValuesDataModel, extendedSizesExcluded: Boolean): List<String> =
            if (extendedSizesExcluded) {
                element.eu?.filterNotNull() ?: emptyList()
            } else {
                // Concatenates systems in the order eu, us, bra, special, waesche, dropping null
                // entries and treating a null list as empty; duplicates across systems are kept.
                element.eu?.filterNotNull().orEmpty() +
                        element.us?.filterNotNull().orEmpty() +
                        element.bra?.filterNotNull().orEmpty() +
                        element.special?.filterNotNull().orEmpty() +
                        element.waesche?.filterNotNull().orEmpty()
            }
}
