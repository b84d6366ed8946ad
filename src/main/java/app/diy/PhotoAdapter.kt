/*
 * Lists photo entries in a RecyclerView, with the first row always acting as an add button that
 * shows a camera icon. Every other row loads its entry through Glide as a Uri. Taps go to
 * onAddClick or onPhotoClick depending on position. photoPaths is public and changed by callers,
 * who must notify the adapter themselves.
 */
package app.diy

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconBaseBinding
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.melrofen.smilewallpaper.sillywallpaper.R
import java.io.File

class PhotoAdapter : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    /**
     * Index 0 must hold some entry for the add row to appear, since binding returns early when no
     * path exists at a position, yet that entry's value is never loaded.
     */
    val photoPaths = mutableListOf<String>()

    /**
     * Both callbacks default to no-ops, so taps do nothing until they are assigned.
     */
    var onAddClick: () -> Unit = {}
    var onPhotoClick: (path: String) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = DataBindingUtil.inflate<IconBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_photo,
            parent,
            false
        )
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val binding = holder.binding
        val path = photoPaths.getOrNull(position) ?: return

        with(binding.iconView) {
            if (position == 0) {
                setImageResource(R.drawable.ic_camera)
            } else {
                // Entries are content URIs: listed device photos, picks and camera shots.
                Glide.with(context)
                    .load(Uri.parse(path))
                    .into(this)
            }

            clipToOutline = true

            // path and position are captured when the row is bound, so a click reports the entry
            // shown at bind time.
            ViewUtils.setClickListener(this) {
                if (position == 0) {
                    onAddClick.invoke()
                } else {
                    onPhotoClick(path)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return photoPaths.size
    }

    inner class PhotoViewHolder(
        val binding: IconBaseBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
