/*
 * Base class for fragment errors; it keeps the offending fragment for inspection.
 */
package app.fragment

import androidx.fragment.app.Fragment

abstract class FragmentException(fragment: Fragment, message: String) : RuntimeException(message) {
    val fragment: Fragment = fragment
}
