/*
 * Serves a caller-filled list of fragments as ViewPager2 pages, returning the stored instance for
 * each position.
 */
package app.diy

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class StickerPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val fragments = mutableListOf<Fragment>()

    override fun createFragment(position: Int): Fragment {
        // Positions must stay within fragments, so the list has to be filled before the pager asks
        // for pages.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
