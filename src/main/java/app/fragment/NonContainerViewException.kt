/*
 * Error for a fragment added to a container that is not a FragmentContainerView; it keeps the
 * container alongside the fragment.
 */
package app.fragment

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class NonContainerViewException(fragment: Fragment, container: ViewGroup) : FragmentException(
    fragment,
    "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView"
) {
    val container: ViewGroup

    init {
        this.container = container
    }
}
