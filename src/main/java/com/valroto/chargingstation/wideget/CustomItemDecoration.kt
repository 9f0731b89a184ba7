/*
 * Leaves a strip below each row and paints it. getItemOffsets adds the strip to the row's bottom,
 * and onDraw, which runs before the rows are drawn, fills that strip for each attached child.
 */
package com.valroto.chargingstation.wideget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider of `height` pixels in the color resource `colorRes` under every row, inset by
 * `marginLeft` and `marginRight` pixels.
 */
class CustomItemDecoration(
    private val height: Int,
    private val colorRes: Int,
    private val marginLeft: Int,
    private val marginRight: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, height)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Resolved on each draw, so the color follows the current context's resources.
        paint.color = ContextCompat.getColor(parent.context, colorRes)
        val left = parent.paddingLeft + marginLeft
        // With width 1080, no padding and margins of 16 and 16, the strip spans x 16 to 1064.
        val right = parent.width - parent.paddingRight - marginRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + height).toFloat(), paint)
        }
    }
}
