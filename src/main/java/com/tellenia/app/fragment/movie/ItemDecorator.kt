package com.tellenia.app.fragment.movie

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Overlaps the items of a horizontal row: every item after the first is moved by [offset] pixels
 * (negative values pull it under the previous one, as the avatar rows do).
 */
class ItemDecorator(private val offset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = offset
    }
}
