/*
 * Lists the variants of an A/B test; each entry wraps a TestVariant and reports that variant's key
 * through TestValue.
 */
package de.fenrorel.lounge.abtesting

import abtest.TestValue
import abtest.TestVariant

enum class ArticleImageResolutionTestValues(private val value: TestVariant) : TestValue {
    Control(value = TestVariant("control_oldserver")),
    NewServerLowres(value = TestVariant("variant_newserverlowres")),
    NewServerHires(value = TestVariant("variant_newserverhighres"));

    override fun value() = value.key
}
