/*
 * Tab keys for category filtering; the default tab key is all.
 */
package de.fenrorel.lounge.solnomex.data.model

const val CATEGORY_TAB_DEFAULT = "all"
const val CATEGORY_TAB_FEMALE = "gender_132"
const val CATEGORY_TAB_MALE = "gender_134"
