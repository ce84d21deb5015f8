package deeplinks

import app.deeplink.LinkInfo

/**
 * The redirect screen as its presenter sees it: it opens what a resolved link names.
 */
interface RedirectView {
    fun handleResolvedLink(link: LinkInfo)
}
