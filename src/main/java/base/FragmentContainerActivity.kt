package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import de.fenrorel.lounge.R

/**
 * An activity that shows one fragment at a time in its container: the first from createFragment,
 * the next ones through replaceFragment.
 */
abstract class FragmentContainerActivity : AppCompatActivity() {

    abstract fun createFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // On recreation the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container_frame_layout, createFragment()).commit()
        }
    }

    open fun replaceFragment(fragment: Fragment, block: (FragmentTransaction.() -> Unit)) {
        supportFragmentManager.beginTransaction().apply(block).replace(R.id.container_frame_layout, fragment).commit()
    }

    fun currentFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.container_frame_layout)
}
