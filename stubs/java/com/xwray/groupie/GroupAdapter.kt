/*
 * Stand-in for Groupie (com.xwray.groupie), which no registry here serves: a RecyclerView adapter
 * over items that inflate getLayout(), with only the members this app calls.
 */
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var binding: ViewBinding? = null
}

abstract class Item {
    abstract fun getLayout(): Int
    abstract fun createViewHolder(itemView: View): GroupieViewHolder
    abstract fun bindHolder(holder: GroupieViewHolder, position: Int)
}

fun interface OnItemClickListener {
    fun onItemClick(item: Item, view: View)
}

open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {
    private val items = ArrayList<Item>()
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * This takes a single Item; Groupie's add takes any Group, nested groups included, and counts
     * all of their items into positions.
     */
    fun add(item: Item) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Item = items[position]

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    // The layout is the view type, so rows of one layout share their holders.
    override fun getItemViewType(position: Int): Int = items[position].getLayout()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return items.first { it.getLayout() == viewType }.createViewHolder(view) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        item.bindHolder(holder, position)
        holder.itemView.setOnClickListener { view -> onItemClickListener?.onItemClick(item, view) }
    }
}

open class GroupieAdapter : GroupAdapter<GroupieViewHolder>()
