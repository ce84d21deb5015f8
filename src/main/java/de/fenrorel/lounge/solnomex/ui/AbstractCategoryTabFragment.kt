/*
 * Base for category tab fragments: subclasses give a tab tag and handle category selection, top
 * padding, tab selection and clearing.
 */
package de.fenrorel.lounge.solnomex.ui

import androidx.fragment.app.viewModels
import app.ui.base.BaseHiltFragment
import app.campaign.CategoryTabMetaDataUiModel
import notification.permission2.NotificationPermissionFlow

abstract class AbstractCategoryTabFragment : BaseHiltFragment() {

    lateinit var notificationPermissionFlow: NotificationPermissionFlow

    /**
     * Scoped to this fragment through viewModels() and created lazily on first access.
     */
    val viewModel: CategoryTabViewModel by viewModels()

    abstract val tabTag: String

    abstract fun selectCategory(category: CategoryTabMetaDataUiModel, selected: Boolean)
    abstract fun setTopPadding(topPadding: Int)
    abstract fun selectTab(tag: String)

    abstract fun clearSelection()
}
