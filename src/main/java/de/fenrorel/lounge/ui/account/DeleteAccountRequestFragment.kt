/*
 * Shows the delete-account request screen: a back-mode toolbar, a heading title, four texts drawn
 * with bullets and a delete button. Both clicks go to DeleteAccountClickListener, with 1 for
 * navigation and 0 for delete.
 */
package de.fenrorel.lounge.ui.account

import account.DeleteAccountClickListener
import android.os.Bundle
import android.text.SpannableString
import android.text.style.BulletSpan
import android.view.View
import com.google.android.gms.internal.measurement.a2
import androidx.core.view.ViewCompat
import de.fenrorel.lounge.databinding.DeleteAccountRequestFragmentBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.ui.base.ToolbarController.HomeButtonMode
import viewbinding.viewBinding

class DeleteAccountRequestFragment : Hilt_DeleteAccountRequestFragment() {
    override val layoutRes: Int
        get() = R.layout.delete_account_request_fragment

    override fun getToolbarId(): Int = R.id.toolbar

    private val bindingDelegate = viewBinding(DeleteAccountRequestFragmentBinding::bind)

    private val binding: DeleteAccountRequestFragmentBinding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHomeButtonMode(HomeButtonMode.BACK, false)
        toolbarController.requireToolbar().setNavigationOnClickListener(DeleteAccountClickListener(this, 1))

        ViewCompat.setAccessibilityHeading(binding.title, true)

        // Each text is rewrapped as a SpannableString carrying a BulletSpan, whose gap comes from
        // spannable_bullet_gap and whose color argument comes from the a2.v call with black_50 and
        // this fragment.
        listOf(
            binding.firstBullet,
            binding.secondBullet,
            binding.thirdBullet,
            binding.fourthBullet
        ).forEach { textView ->
            textView.text = SpannableString(textView.text).apply {
                // The span runs from 0 to the text's current length, so the whole text sits behind
                // the bullet; the flags value is 0.
                setSpan(
                    BulletSpan(
                        textView.resources.getDimensionPixelSize(R.dimen.spannable_bullet_gap),
                        a2.v(
                            R.color.black_50,
                            this@DeleteAccountRequestFragment
                        )
                    ),
                    0,
                    textView.text.length,
                    0
                )
            }
        }

        val onClickListener = DeleteAccountClickListener(this, 0)
        binding.deleteButton.setOnClickListener(onClickListener)
    }
}
