/*
 * Shows a dialog after an item is added to the cart, with a countdown, a first-or-later add
 * message, a never-show-again checkbox and a button that opens the cart. Dagger injects the
 * presenter, navigator and device config. onViewCreated binds the views and attaches the
 * presenter, which then pushes text back through the CartSuccessView methods. Dismissing the
 * dialog also finishes the hosting activity.
 */
package de.fenrorel.lounge.cart.ui.cartsuccessdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import de.fenrorel.lounge.cart.CartNavigator
import de.fenrorel.lounge.cart.R
import de.fenrorel.lounge.cart.di.DaggerCartComponent
import de.fenrorel.lounge.config.DeviceConfigProvider
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.ui.base.BaseDialogFragment
import javax.inject.Inject

class CartSuccessDialogFragment : BaseDialogFragment(), CartSuccessView {

    @Inject lateinit var presenter: CartSuccessPresenter
    @Inject lateinit var navigator: CartNavigator
    @Inject lateinit var deviceConfig: DeviceConfigProvider

    private lateinit var checkBox: CheckBox
    private lateinit var cartTimer: TextView
    private lateinit var message: TextView


    override fun layoutId(): Int = R.layout.cart_success_dialog

    override fun inject(componentProvider: CoreComponentProvider) {
        DaggerCartComponent.builder().coreComponent(componentProvider.coreComponent)
            .build().inject(this)
    }

    override fun onResume() {
        super.onResume()
        // On tablets the dialog gets a fixed width
        if (deviceConfig.isTablet) {
            dialog.window!!.setLayout(
                resources.getDimensionPixelSize(R.dimen.cart_success_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cartTimer = view.findViewById(R.id.cart_timer)
        message = view.findViewById(R.id.cart_message)
        checkBox = view.findViewById<CheckBox>(R.id.never_show_again_checkbox).apply {
            setOnCheckedChangeListener { _, _ -> onCheckChange() }
        }
        // Tapping the surrounding row flips the checkbox, which fires the checked-change listener,
        // so the new value reaches the presenter too.
        view.findViewById<View>(R.id.never_show_again_container).setOnClickListener { onClick() }
        view.findViewById<View>(R.id.cart_open_button).apply { setOnClickListener { onClickGoToCart() } }

        // The presenter is attached last because attachView immediately sets the message and
        // starts the timer, and both write into the views bound above.
        presenter.attachView(this)
    }

    internal fun onCheckChange() {
        presenter.neverShowCheckChanged(checkBox.isChecked)
    }

    internal fun onClick() {
        checkBox.isChecked = !checkBox.isChecked
    }

    internal fun onClickGoToCart() {
        // The activity is finished before navigating, so the cart opens from an activity that is
        // already finishing. Dismissing the dialog also triggers onDismiss, which calls finish
        // again.
        requireActivity().finish()
        dialog.dismiss()
        navigator.navigateToCart(requireActivity())
    }

    override fun setRemainingTime(remainingTime: String) {
        cartTimer.text = remainingTime
    }

    override fun onDismiss(dialogInterface: DialogInterface?) {
        super.onDismiss(dialogInterface)
        activity?.finish()
    }

    override fun onDestroyView() {
        // The presenter is detached before super so it stops calling into views that are being
        // torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun closeDialog() {
        requireActivity().finish()
        dialog.dismiss()
    }

    override fun setSuccessMessage(message: String) {
        this.message.text = message
    }
}
