/*
 * Adapter over language items whose rows reflect each item's selected flag. It never changes that
 * flag and leaves selection to onItemClick.
 */
package app.language

import androidx.databinding.ViewDataBinding
import app.binding.BaseBindingAdapter
import app.binding.LanguageItemBinding
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.language.LanguageActivity

/** The language list: icon, name and a radio button that shows the selection; a tap reports the item. */
class LanguageAdapter(
    private val activity: LanguageActivity,
    private val onItemClick: (LanguageItem) -> Unit
) : BaseBindingAdapter<LanguageItem>() {

    override fun getLayoutId(): Int = R.layout.item_language

    override fun bindClick(binding: ViewDataBinding, item: LanguageItem, position: Int) {
        // Set on every bind, so a recycled row reports its current item, not the one it showed
        // before.
        binding.root.setOnClickListener { onItemClick(item) }
    }

    override fun bindItem(binding: ViewDataBinding, item: LanguageItem, position: Int) {
        // Smart cast: the layout must bind to LanguageItemBinding, or this throws
        // ClassCastException.
        binding as LanguageItemBinding
        binding.imageView.setImageResource(item.icon)
        binding.titleText.text = item.name
        binding.checkbox.isChecked = item.selected
    }
}
