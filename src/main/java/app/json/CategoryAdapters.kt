/*
 * Gives Category a companion factory that returns a new CategoryJsonAdapter built from the given
 * Moshi.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.zaltalia.rdr2map.model.Category
import io.zaltalia.rdr2map.model.CategoryJsonAdapter

fun Category.Companion.createCategoryAdapter(moshi: Moshi) : JsonAdapter<Category> {
    return CategoryJsonAdapter(moshi)
}
