/*
 * Shows DiyModel items as cards and tracks which one is selected. bindItem picks which of three
 * image views is visible. It then colours the card from the item's type, position and active flag.
 * bindClick rewrites the active flag of every item, redraws the whole list and only then reports
 * the tap through onItemSelected. For BACKGROUND items, position 0 is a special tile that shows a
 * placeholder view and clears every selection when tapped. replaceItems swaps in a new list
 * wholesale.
 */
package app.diy

import android.annotation.SuppressLint
import androidx.core.graphics.toColorInt
import androidx.databinding.ViewDataBinding
import app.binding.BaseBindingAdapter
import app.binding.ItemDiyBinding
import app.model.DiyItemType
import app.model.DiyModel
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.melrofen.smilewallpaper.sillywallpaper.R

/**
 * onItemSelected runs after the active flags are updated and the list is redrawn, so the callback
 * sees the new selection state.
 */
class DiyAdapter(
    private val onItemSelected: (item: DiyModel, position: Int) -> Unit
) : BaseBindingAdapter<Any>() {

    override fun getLayoutId() = R.layout.item_diy

    override fun bindClick(binding: ViewDataBinding, obj: Any, position: Int) {
        // Every entry is cast to DiyModel, so any other element type in items throws
        // ClassCastException here.
        val item = obj as DiyModel

        if (binding is ItemDiyBinding) {
            ViewUtils.setClickListener(binding.root) {
                // The position is the one captured when the row was bound, and tapping the first
                // BACKGROUND tile deselects everything instead of selecting itself.
                if (item.type == DiyItemType.BACKGROUND && position == 0) {
                    items.forEach { (it as DiyModel).active = false }
                    notifyDataSetChanged()
                    onItemSelected(item, position)
                } else {
                    // Selection goes by path, not position: every item whose path equals the
                    // tapped one becomes active and all others become inactive.
                    items.forEach { val model = it as DiyModel; model.active = model.path == item.path }
                    notifyDataSetChanged()
                    onItemSelected(item, position)
                }
            }
        }
    }

    override fun bindItem(binding: ViewDataBinding, item: Any, position: Int) {
        val item = item as DiyModel

        if (binding is ItemDiyBinding) {
            with(binding) {
                val type = item.type
                val path = item.path

                // Each branch shows exactly one of ivBgr, ivView and ivViewBackground, so a
                // recycled row never keeps another branch's image view visible.
                if (type == DiyItemType.BACKGROUND) {
                    if (position == 0) {
                        ViewUtils.hide(ivBgr)
                        ViewUtils.hide(ivView)
                        ViewUtils.show(ivViewBackground)
                        card.strokeColor = "#A4A4A4".toColorInt()
                    } else {
                        ViewUtils.show(ivBgr)
                        ViewUtils.hide(ivView)
                        ViewUtils.hide(ivViewBackground)

                        Glide.with(binding.root.context)
                            .load(path)
                            .into(ivBgr)
                    }
                } else {
                    ViewUtils.hide(ivBgr)
                    ViewUtils.show(ivView)
                    ViewUtils.hide(ivViewBackground)

                    Glide.with(binding.root.context)
                        .load(path)
                        .into(ivView)
                }

                // active is compared with true, so a null flag styles the card as inactive.
                if (item.active == true) {
                    if (type == DiyItemType.BACKGROUND) {
                        card.setCardBackgroundColor("#1AFF932F".toColorInt())
                        card.setStrokeColor("#FF932F".toColorInt())
                    } else {
                        card.setCardBackgroundColor("#1A000000".toColorInt())
                        card.setStrokeColor("#00000000".toColorInt())
                    }
                } else {
                    // The inactive first BACKGROUND tile gets its own fill and the same grey
                    // stroke that was set when its placeholder was shown above.
                    if (type == DiyItemType.BACKGROUND && position == 0) {
                        card.setCardBackgroundColor("#03000000".toColorInt())
                        card.setStrokeColor("#A4A4A4".toColorInt())
                    } else {
                        card.setCardBackgroundColor("#1A000000".toColorInt())
                        card.setStrokeColor("#00000000".toColorInt())
                    }
                }
            }


        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newData: List<DiyModel>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }
}
