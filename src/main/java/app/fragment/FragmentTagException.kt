/*
 * Error for a fragment added to a container through a <fragment> tag; it keeps the container and
 * builds its message from both objects' toString.
 */
package app.fragment

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentTagException(fragment: Fragment, container: ViewGroup) :
    FragmentException(
        fragment,
        "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container
    ) {
    val container: ViewGroup

    init {
        this.container = container
    }
}
