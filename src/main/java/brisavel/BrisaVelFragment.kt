/*
 * Shows a cancelable dialog listing phone codes. onCreate applies the bottom sheet dialog style.
 * onViewCreated attaches countryAdapter to the bound RecyclerView, then launches a collector on
 * the view lifecycle scope. While the fragment is started, that collector feeds the view model's
 * phoneCodes to a UI-state collector.
 */
package brisavel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.async.ArgumentDelegate
import app.myfilter.MyFilterCallback
import app.ui.base2.InjectableActivityFragment as BaseBrandFilterFragment
import viewbinding.viewBinding
import ui.selection.SelectionListAdapter
import com.google.android.gms.measurement.internal.A_2
import de.fenrorel.lounge.personaldetails.impl.feature.databinding.BrisaVelFragmentBinding
import de.fenrorel.lounge.personaldetails.brisavel.ui.BrisaVelViewModel
import kotlinx.coroutines.launch

class BrisaVelFragment : BaseBrandFilterFragment() {

    companion object {
        @JvmField
        val FACTORY = A_2(28)
    }

    init {
        isCancelable = true
    }

    var requestCode: Int by ArgumentDelegate(null, 0, Int::class.javaObjectType, false)
    private val binding: BrisaVelFragmentBinding by viewBinding(BrisaVelBinder)
    val viewModel: BrisaVelViewModel by viewModels()
    internal val countryAdapter = SelectionListAdapter(MyFilterCallback(6, this))

    override val layoutRes: Int?
        get() = R.layout.fragment_phone_code_picker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the dialog is created, so it is placed in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Lounge_BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = countryAdapter
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        // Launching on the view lifecycle scope cancels the collection when the view is destroyed.
        lifecycleScope.launch(block = PhoneCodeLifecycleCollector(this))
    }
}
