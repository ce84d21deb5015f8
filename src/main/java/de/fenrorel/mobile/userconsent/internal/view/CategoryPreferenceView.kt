/*
 * Renders one consent category row, or a select-all row, from a layout inflated in init, with its
 * child views looked up once there. bindCategory fills in the texts. It sets the switch and
 * chevron from the category's essential flag and the overall State. showToggleState turns the same
 * row into a master toggle. Both detach the switch listener before changing its checked state and
 * attach the caller's callback afterwards, so setting the state while binding does not fire a
 * callback.
 */
package de.fenrorel.mobile.userconsent.internal.view

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import de.fenrorel.lounge.R
import de.fenrorel.mobile.userconsent.data.Category
import de.fenrorel.mobile.userconsent.data.ConsentUiSettings

class CategoryPreferenceView(context: Context?) : FrameLayout(context, null) {
    var chevronView: ImageView
    /**
     * Set on each bindCategory call; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categoryId: String
    private val descriptionView: TextView
    private val titleView: TextView
    private val trackersActionView: TextView
    private val toggleSwitch: Switch

    init {
        isClickable = true
        // The layout is inflated into this FrameLayout itself, so the findViewById calls below
        // only work after this line.
        inflate(context, R.layout.consent_sdk_category_layout, this)
        descriptionView = findViewById(R.id.consent_sdk_category_description)
        toggleSwitch = findViewById(R.id.consent_sdk_category_toggle)
        chevronView = findViewById(R.id.consent_sdk_category_chevron)
        titleView = findViewById(R.id.consent_sdk_category_title)
        trackersActionView = findViewById(R.id.consent_sdk_category_trackers_action)
    }

    fun bindCategory(
        settings: ConsentUiSettings,
        category: Category,
        state: State,
        categoryToggleListener: (Boolean, Category) -> Unit
    ) {
        categoryId = category.id
        descriptionView.setText(category.description)
        titleView.setText(category.name)
        val underlinedString = SpannableString(settings.seeTrackersButton)
        // The underline spans the whole label, from index 0 to its length, with no span flags.
        underlinedString.setSpan(UnderlineSpan(), 0, underlinedString.length, 0)
        trackersActionView.text = underlinedString
        // Removing the listener first keeps the setChecked calls below from invoking a callback
        // attached by an earlier bind.
        toggleSwitch.setOnCheckedChangeListener(null)
        // Essential categories are shown as on and cannot be toggled, whatever the state is.
        if (category.essential) {
            toggleSwitch.isChecked = true
            toggleSwitch.isEnabled = false
        } else {
            when (state) {
                State.ALL_ACCEPTED -> {
                    chevronView.setVisibility(View.GONE)
                    toggleSwitch.setVisibility(View.VISIBLE)
                    toggleSwitch.setChecked(true)
                }
                // With only some categories rejected, the switch is hidden and the chevron shown
                // instead, and the switch keeps whatever checked value it had.
                State.SOME_REJECTED -> {
                    chevronView.setVisibility(View.VISIBLE)
                    toggleSwitch.setVisibility(View.GONE)
                }
                State.ALL_REJECTED -> {
                    chevronView.setVisibility(View.GONE)
                    toggleSwitch.setVisibility(View.VISIBLE)
                    toggleSwitch.setChecked(false)
                }
                else -> {}
            }
        }
        // Attached last so it sees only changes made after binding, and it passes the bound
        // category back along with the new value.
        toggleSwitch.setOnCheckedChangeListener { _, isChecked -> categoryToggleListener(isChecked, category) }
    }

    /**
     * Repurposes the row as the select-all control. The title shows the select-all label, and the
     * description is made invisible but still takes its space. The trackers link is removed from
     * the layout.
     */
    fun showToggleState(
        settings: ConsentUiSettings,
        enabled: Boolean,
        categoryToggleListener: (Boolean) -> Unit
    ) {
        toggleSwitch.setVisibility(View.VISIBLE)
        descriptionView.setVisibility(View.INVISIBLE)
        titleView.text = settings.selectAllButton
        trackersActionView.setVisibility(View.GONE)
        // Same detach, set, reattach order as in bindCategory, so applying enabled does not report
        // a change.
        toggleSwitch.setOnCheckedChangeListener(null)
        toggleSwitch.setChecked(enabled)
        toggleSwitch.setOnCheckedChangeListener { _, isChecked -> categoryToggleListener(isChecked) }
    }

    enum class State {
        ALL_REJECTED,
        ALL_ACCEPTED,
        SOME_REJECTED
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
