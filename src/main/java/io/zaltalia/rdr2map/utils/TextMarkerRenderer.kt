package io.zaltalia.rdr2map.utils

import android.content.Context
import android.graphics.Bitmap
import com.google.maps.android.ui.IconGenerator

/** Draws a map label: the text alone, in the given text appearance. */
class TextMarkerRenderer(private var context: Context) {
    private var style = 0

    fun setStyle(style: Int) {
        this.style = style
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun renderText(text: CharSequence): Bitmap = IconGenerator(context).run {
        setBackground(null)
        setTextAppearance(style)
        makeIcon(text)
    }
}
