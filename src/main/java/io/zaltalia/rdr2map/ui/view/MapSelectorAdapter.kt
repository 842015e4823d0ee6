/*
 * Spinner adapters over Android's one-line spinner item: maps show ArrayAdapter's default toString
 * text, and regions get their title written into each row, both in the closed spinner and in the
 * drop-down.
 */
package io.zaltalia.rdr2map.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.json.MapEntry
import io.zaltalia.rdr2map.model.Region

class MapSelectorAdapter(context: Context, private val maps: List<MapEntry>) :
    ArrayAdapter<MapEntry>(context, android.R.layout.simple_spinner_item, maps) {
    /**
     * Returns the spinner position of the map with this id, or -1 when none has it; with duplicate
     * ids the first match wins.
     */
    fun indexOfMapId(mapId: Int) = maps.indexOfFirst { it.id == mapId }
}

class RegionSpinnerAdapter(context: Context, regions: List<Region>) :
    ArrayAdapter<Region>(context, android.R.layout.simple_spinner_item, regions) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        titled(position, super.getView(position, convertView, parent))

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
        titled(position, super.getDropDownView(position, convertView, parent))

    private fun titled(position: Int, view: View) = view.also { (it as TextView).text = getItem(position)!!.title }
}
