package backstack

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/**
 * The fragment under one that a transaction adds stops at STARTED, or stays RESUMED when it is
 * still visible (the onboarding screens' a_2.E); the transaction is handed back to be committed.
 */
object PreviousFragmentHandler {
    fun handle(transaction: FragmentTransaction, previous: Fragment?, visible: Boolean): FragmentTransaction {
        io.reactivex.exceptions.a_2.E(transaction, previous, visible)
        return transaction
    }
}
