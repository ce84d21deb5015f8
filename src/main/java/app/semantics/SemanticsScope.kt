package app.semantics

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role

/** The receiver of a semantics block, under the name that the screens' semantics lambdas cast to. */
typealias SemanticsScope = SemanticsPropertyReceiver

fun SemanticsPropertyReceiver.setContentDescription(value: String) {
    contentDescription = value
}

fun SemanticsPropertyReceiver.setHeading() = heading()

@Suppress("DEPRECATION")
@OptIn(ExperimentalComposeUiApi::class)
fun SemanticsPropertyReceiver.setInvisibleToUser() = invisibleToUser()

/** Changes of the node are announced politely, after what is being read. */
fun SemanticsPropertyReceiver.setLiveRegion() {
    liveRegion = LiveRegionMode.Polite
}

/** [role] is Compose's role number: 0 button, 1 checkbox, 2 switch, 3 radio button, 4 tab, 5 image, 6 drop-down list. */
fun SemanticsPropertyReceiver.setRole(role: Int) {
    this.role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[role]
}
