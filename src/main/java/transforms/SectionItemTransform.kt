package transforms

import uimodel.IdentifiableUiModel

/**
 * Kind 22 (CategoryTabViewModel's fingerprint of the open campaigns section): a section item as
 * its stable list id, so the same campaigns in the same order give the same text.
 */
class SectionItemTransform(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = (item as IdentifiableUiModel).id.toString()
}
