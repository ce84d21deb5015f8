/*
 * Turns flat mapping records (source metric/value to target metric/value) into rows per garment
 * type that line up one size across metrics. Only records for the user's gender are used, compared
 * case-insensitively and falling back to female when none is stored. Each record must also have EU
 * as its source metric. A record either starts a new row, fills an empty target on matching rows,
 * or forks a copy of a row whose target differs.
 */
package de.fenrorel.lounge.myfilter.domain

import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.entity.data.UserGender
import de.fenrorel.lounge.myfilter.data.MyFilterMappingDataModel
import de.fenrorel.lounge.myfilter.data.MyFilterMetric

class MyFilterMappingConverter(private val appPreferences: AppPreferences) {

    fun convertMapping(mappings: List<MyFilterMappingDataModel>): HashMap<String, MutableList<MyFilterMappingDomainModel>> {
        val domainMappings = HashMap<String, MutableList<MyFilterMappingDomainModel>>()
        // Records with a null gender are dropped, as are those with any source metric other than
        // EU.
        mappings.filter { it.gender?.equals(appPreferences.getUserGender() ?: UserGender.FEMALE.gender, true) ?: false && it.metric == MyFilterMetric.EU }
            .forEach { convertSingleMapping(it, domainMappings) }
        return domainMappings
    }

    private fun convertSingleMapping(
        filterMapping: MyFilterMappingDataModel,
        domainMappings: HashMap<String, MutableList<MyFilterMappingDomainModel>>
    ) {
        // Records without a garment type are skipped entirely.
        filterMapping.garmentType?.also { type ->
            if (!domainMappings.containsKey(type)) {
                domainMappings[type] = mutableListOf()
            }

            domainMappings[type]?.apply {
                // Rows are matched by their value for the record's source metric, so in practice
                // rows are keyed by EU value.
                val foundMappings = filter { it.matches(filterMapping) }
                if (foundMappings.isEmpty()) {
                    add(MyFilterMappingDomainModel().apply {
                        setValue(filterMapping)
                    })
                } else {
                    // foundMappings is a separate list, so rows appended to this list during the
                    // loop are not revisited.
                    foundMappings.forEach { putExistingMapping(this, it, filterMapping) }
                }
            }
        }
    }

    private fun putExistingMapping(
        domainMappings: MutableList<MyFilterMappingDomainModel>,
        domainMapping: MyFilterMappingDomainModel,
        filterMapping: MyFilterMappingDataModel
    ) {
        val value = domainMapping.getValue(filterMapping.targetMetric)
        // Example: a row with eu 38 and us 8 meets record EU 38 to US 10. The values conflict, so
        // a copy with us 10 is added and two rows now share eu 38. Record EU 38 to US 8 changes
        // nothing.
        if (value == null) {
            domainMapping.setValue(filterMapping)
        } else if (value != filterMapping.targetValue) {
            // copy() keeps the original row's values intact while the clone takes the new target.
            domainMappings.add(domainMapping.copy().apply {
                setValue(filterMapping)
            })
        }
    }
}
