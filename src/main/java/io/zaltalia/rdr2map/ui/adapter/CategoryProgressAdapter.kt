/*
 * Shows one text row per category in the form "title: found / total". Callers build the items and
 * pass them to submit, ordering them with ProgressOrder if they want.
 */
package io.zaltalia.rdr2map.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.zaltalia.rdr2map.model.Category

data class CategoryProgressItem(val totalCount: Int, val category: Category, val foundCount: Int)

/** Most found first. */
object ProgressOrder : (CategoryProgressItem) -> Comparable<*>? {
    /**
     * Negating the count makes an ascending sort put higher counts first. Counts 3, 9 and 5 give
     * keys -3, -9 and -5, which sort as 9, 5, 3.
     */
    override fun invoke(item: CategoryProgressItem) = -item.foundCount
}

/** A row per tracked category: how many of its locations were found. */
class CategoryProgressAdapter : RecyclerView.Adapter<CategoryProgressAdapter.Holder>() {
    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    var items: List<CategoryProgressItem> = listOf()
        private set

    /**
     * Replaces the list and redraws every row, with no diffing.
     */
    fun submit(items: List<CategoryProgressItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(LayoutInflater.from(parent.context)
        .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.view.text = "${item.category.title}: ${item.foundCount} / ${item.totalCount}"
    }
}
