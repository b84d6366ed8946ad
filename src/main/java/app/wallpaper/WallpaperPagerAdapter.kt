/*
 * Pager adapter that builds a new tab fragment per position from the category list.
 */
package app.wallpaper

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model.CategoryType

/** One WallpaperFragment per tab, each told its category through the "type_category" argument. */
class WallpaperPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val categories: List<CategoryType>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = categories.size

    /**
     * Positions follow list order: with [LAYOUT_ALL, LAYOUT_POPULAR], position 1 gets
     * LAYOUT_POPULAR, carried as a Parcelable enum.
     */
    override fun createFragment(position: Int): Fragment =
        WallpaperFragment().apply { arguments = bundleOf("type_category" to categories[position]) }
}
