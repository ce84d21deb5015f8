package app.auth.sso

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import app.ui.model.CartUiModel
import app.cart.addtocart.CartViewState
import app.image.ImageTarget
import app.image.ImageTargetImpl
import app.lounge.actions.CategoryTabController
import app.search.ui.Identifiable
import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel
import loyalty.catalog.domain.TabInsertion

// Kinds of TextLambdaDispatcher that nothing in the tree constructs (only 10, 11 and 12 are built: CartFragment,
// ProcessTextMenuBuilder). Moved here unchanged; this file stays out of the build (build-excluded.txt), and a kind
// returns to TextLambdaDispatcher once a caller builds it.
class TextLambdaDispatcherPending(val caseIndex: Int) {
    fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val q = p1 as app.contextmenu.Q_2
                val text = q.g.text
                val selection = q.f
                // Only the low 32 bits of q.f are the cursor, e.g. 0x0000000500000003 gives 3.
                val cursor = (selection and 0xFFFFFFFFL).toInt()
                // Start of the preceding character, emoji-aware when emoji support is loaded
                var search = -1
                if (cursor > 0) {
                    val handle = CharacterBreaks.loadedEmojiSupport()
                    if (handle != null) {
                        search = handle.b(cursor - 1, text)
                        // A negative answer from the emoji handle falls back to plain code-point
                        // stepping.
                        if (search < 0) {
                            search = -1
                            if (cursor > 0) {
                                // Steps back one whole code point, so a surrogate pair at 3..4
                                // with cursor 5 gives 3.
                                search = Character.offsetByCodePoints(text, cursor, -1)
                            }
                        }
                    } else {
                        search = -1
                        if (cursor > 0) {
                            search = Character.offsetByCodePoints(text, cursor, -1)
                        }
                    }
                }
                var command: f1.e_2? = null
                // Null when the cursor is at 0, so nothing precedes it.
                if (search != -1) {
                    val end = (q.f and 0xFFFFFFFFL).toInt()
                    // Distance back to the preceding break, e.g. cursor 5, search 3 gives 2.
                    val diff = end - search
                    command = f1.e_2(diff, 0)
                }
                command
            }
            1 -> {
                val q = p1 as app.contextmenu.Q_2
                val text = q.g.text
                val selection = q.f
                val cursor = (selection and 0xFFFFFFFFL).toInt()
                val nextBreak = CharacterBreaks.followingBreak(cursor, text)
                var command: f1.e_2? = null
                // -1 means no following break, giving null; otherwise e.g. break 7, cursor 5 gives
                // 2.
                if (nextBreak != -1) {
                    val end = (q.f and 0xFFFFFFFFL).toInt()
                    val diff = nextBreak - end
                    command = f1.e_2(0, diff)
                }
                command
            }
            2 -> {
                val q = p1 as app.contextmenu.Q_2
                val number = q.e()
                var command: f1.e_2? = null
                // A null target means no command; even cases put cursor minus target first, e.g.
                // cursor 10, target 4 gives 6.
                if (number != null) {
                    val target = number.toInt()
                    val cursor = (q.f and 0xFFFFFFFFL).toInt()
                    command = f1.e_2(cursor - target, 0)
                }
                command
            }
            3 -> {
                val q = p1 as app.contextmenu.Q_2
                val number = q.d()
                var command: f1.e_2? = null
                // Odd cases put target minus cursor second, e.g. target 14, cursor 10 gives 4.
                if (number != null) {
                    val target = number.toInt()
                    val cursor = (q.f and 0xFFFFFFFFL).toInt()
                    command = f1.e_2(0, target - cursor)
                }
                command
            }
            4 -> {
                val q = p1 as app.contextmenu.Q_2
                val number = q.c()
                var command: f1.e_2? = null
                if (number != null) {
                    val target = number.toInt()
                    val cursor = (q.f and 0xFFFFFFFFL).toInt()
                    command = f1.e_2(cursor - target, 0)
                }
                command
            }
            5 -> {
                val q = p1 as app.contextmenu.Q_2
                val number = q.b()
                var command: f1.e_2? = null
                if (number != null) {
                    val target = number.toInt()
                    val cursor = (q.f and 0xFFFFFFFFL).toInt()
                    command = f1.e_2(0, target - cursor)
                }
                command
            }
            6 -> {
                val restored = p1 as List<*>
                // Element order must match the saved list: index 0 the offset, index 1 the
                // vertical flag.
                val vertical = restored[1]
                val orientation = if (vertical as Boolean) Orientation.Vertical else Orientation.Horizontal
                val offset = restored[0] as Float
                RecommendationPresenter(orientation, offset)
            }
            7 -> {
                val range = p1 as AnnotatedString.Range<*>
                val node = range.item
                if (node is LinkAnnotation) {
                    val styles = node.styles
                    // A link with any state style gets an extra style range with the same bounds;
                    // with only non-default states set, an empty SpanStyle still marks it.
                    if (styles != null && (styles.style != null || styles.focusedStyle != null ||
                            styles.hoveredStyle != null || styles.pressedStyle != null)
                    ) {
                        val linkStyles = (range.item as LinkAnnotation).styles
                        val style = linkStyles?.style ?: SpanStyle()
                        return listOf(range, AnnotatedString.Range(style, range.start, range.end))
                    }
                }
                listOf(range)
            }
            8 -> {
                (p1 as Y0.k).i(Y0.t_2.z, Unit)
                Unit
            }
            9 -> {
                CartViewState(p1 as CartUiModel, null)
            }
            13 -> {
                val tabInsertion = p1 as TabInsertion
                val models = tabInsertion.models
                // Falls back to capacity 10 when the models are not a Collection.
                val arrayList = ArrayList<String?>(if (models is Collection<*>) models.size else 10)
                for (model in models) {
                    // Classes without a simple name, such as anonymous ones, appear as null, e.g.
                    // "2 : [A, null]".
                    arrayList.add(model.javaClass.kotlin.simpleName)
                }
                "${tabInsertion.position} : $arrayList"
            }
            14 -> {
                (p1 as ImageTarget as ImageTargetImpl).optionEnabled = true
                Unit
            }
            15 -> Unit
            16 -> Unit
            17 -> {
                Y0.v_2.c(p1 as Y0.k)
                Unit
            }
            18 -> {
                val identifiable = p1 as Identifiable
                "SearchContent_" + identifiable.id
            }
            19 -> {
                Y0.v_2.i(p1 as Y0.k, 2.0f)
                Unit
            }
            20 -> {
                Y0.v_2.i(p1 as Y0.k, 1.0f)
                Unit
            }
            21 -> {
                Y0.v_2.f(p1 as Y0.k, 0)
                Unit
            }
            22 -> Unit
            23 -> Unit
            24 -> Unit
            25 -> {
                val nodeInfo = p1 as AccessibilityNodeInfo
                nodeInfo.isSelected = false
                Unit
            }
            26 -> {
                val nodeInfo = p1 as AccessibilityNodeInfo
                nodeInfo.isSelected = false
                Unit
            }
            27 -> {
                val categoryTabController = p1 as CategoryTabController
                // Anonymous classes have no simple name and yield an empty string.
                categoryTabController::class.simpleName ?: ""
            }
            28 -> {
                // An empty list yields true; the clock is read per element, and an end time equal
                // to now counts as not ended.
                val list = p1 as List<CampaignDataModel>
                // True when no campaign has ended yet
                list.all { it.endTime >= System.currentTimeMillis() }
            }
            else -> null
        }
    }
}
