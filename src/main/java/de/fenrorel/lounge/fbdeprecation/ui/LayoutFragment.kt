package de.fenrorel.lounge.fbdeprecation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is the layout that it names (none when null).
 */
abstract class LayoutFragment : Fragment() {
    abstract fun getLayoutId(): Int?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        getLayoutId()?.let { inflater.inflate(it, container, false) }
}
