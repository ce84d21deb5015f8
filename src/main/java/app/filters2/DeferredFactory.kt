/*
 * Builds, when invoked, a tracker for kind 0 or a filter UI mapper for any other kind, from the
 * owner's campaign and catalog flags.
 */
package app.filters2

class DeferredFactory(private val owner: FilterPresenter, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> owner.trackerFactory.create(owner.campaignId == null, owner.isBrandCatalog, owner.catalogId != null)
            else -> owner.filterUiMapper.create(owner.campaignId == null, owner.isBrandCatalog)
        }
    }
}
