/*
 * Lists categories as checkable rows. Each row reads its checked state from MapHolder when bound.
 * A tap flips that category's visibility in MapHolder and rebinds only that row. updateCategories
 * swaps the list and redraws every row.
 */
package io.zaltalia.rdr2map.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import io.zaltalia.rdr2map.model.Category
import io.zaltalia.rdr2map.utils.MapHolder

/** One row per category, checked while its markers show; a tap toggles them. */
class CategoryAdapter(private val context: Context, private var categories: List<Category>) :
    RecyclerView.Adapter<CategoryAdapter.Holder>() {

    class Holder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    object Factory {
        fun create(context: Context, categories: List<Category>) = CategoryAdapter(context, categories)
    }

    fun updateCategories(categories: List<Category>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    override fun getItemCount() = categories.size

    /**
     * The platform multiple-choice row has a CheckedTextView as its root, which is what the cast
     * relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(LayoutInflater.from(context)
        .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = categories[position]
        holder.view.text = category.title
        holder.view.isChecked = MapHolder.isCategoryVisible(category.id)
        holder.view.setOnClickListener {
            // Reads visibility again at tap time, so the flip starts from MapHolder's current
            // value rather than from the value at bind time.
            MapHolder.setCategoryVisible(category.id, !MapHolder.isCategoryVisible(category.id))
            notifyItemChanged(position)
        }
    }
}
