/*
 * Callback through which the list reports the tapped stored article.
 */
package de.fenrorel.lounge.recent.ui

import de.fenrorel.lounge.data.room.recent.RecentArticleDataModel

interface RecentArticleItemClickListener {
    fun onItemClick(model: RecentArticleDataModel)
}
