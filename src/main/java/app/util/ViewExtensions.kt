/*
 * Kotlin extension shorthands that forward to ViewUtils, keeping one implementation.
 */
package app.util

import android.view.View

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.onClick(action: () -> Unit) = ViewUtils.setClickListener(this, action)
