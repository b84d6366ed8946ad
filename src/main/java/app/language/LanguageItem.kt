/*
 * A language entry; only selected can change after construction.
 */
package app.language

import androidx.annotation.DrawableRes

data class LanguageItem(
    val name: String,
    val code: String,
    var selected: Boolean,
    @DrawableRes val icon: Int
)
