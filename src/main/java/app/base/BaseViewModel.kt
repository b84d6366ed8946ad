/*
 * Base view model that exposes the lifecycle-bound coroutine scope, which is cancelled when the
 * view model is cleared.
 */
package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

abstract class BaseViewModel : ViewModel() {
    val scope get() = viewModelScope
}
