package descriptions

import android.view.accessibility.AccessibilityNodeInfo
import app.parcel.sizes.ArticleColorVariantModel

/**
 * Describes a row to accessibility services; kind 24 is a colour-variant row, announced as a
 * checkable button that is checked while its colour is the one shown.
 */
class ArticleDescription(val kind: Int, val article: ArticleColorVariantModel) : (AccessibilityNodeInfo) -> Unit {
    override fun invoke(info: AccessibilityNodeInfo) {
        info.isCheckable = true
        info.isChecked = article.isSelected
    }
}
