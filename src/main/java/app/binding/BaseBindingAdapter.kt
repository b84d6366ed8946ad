/*
 * Row adapter for one bound layout. onCreateViewHolder inflates getLayoutId through data binding,
 * and onBindViewHolder runs bindClick, then bindItem, then flushes the binding so the values show
 * in the same frame.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over one bound item layout: each row gets its click wiring, then its content.
 */
abstract class BaseBindingAdapter<T> : RecyclerView.Adapter<BaseBindingAdapter<T>.ViewHolder>() {
    /**
     * The adapter reads this list by position; callers who change it must notify the adapter
     * themselves, since nothing here does.
     */
    val items: MutableList<T> = ArrayList()

    abstract fun getLayoutId(): Int

    open fun bindClick(binding: ViewDataBinding, item: T, position: Int) {}

    abstract fun bindItem(binding: ViewDataBinding, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindClick(holder.binding, items[position], position)
        bindItem(holder.binding, items[position], position)
        // Without this, bound expressions would apply on a later frame and a recycled row could
        // briefly show its old item.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
