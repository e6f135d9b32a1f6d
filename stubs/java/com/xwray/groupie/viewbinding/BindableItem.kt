/* Stand-in for Groupie's viewbinding module (com.xwray.groupie.viewbinding): see GroupAdapter.kt. */
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

abstract class BindableItem<T : ViewBinding> : Item() {
    abstract fun initializeViewBinding(view: View): T

    abstract fun bind(binding: T, position: Int)

    /**
     * The binding is kept in an untyped holder field; Groupie's viewbinding module keeps it in a
     * typed GroupieViewHolder<T>.
     */
    override fun createViewHolder(itemView: View): GroupieViewHolder =
        GroupieViewHolder(itemView).also { it.binding = initializeViewBinding(itemView) }

    @Suppress("UNCHECKED_CAST")
    override fun bindHolder(holder: GroupieViewHolder, position: Int) = bind(holder.binding as T, position)
}
