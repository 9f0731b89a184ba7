package com.valroto.chargingstation.wideget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image button that shows its word, its content description, after the image, on its right (in its
 * android:textColor, black by default). The word is part of the view, so it hides and shows with
 * the image. Layouts give it wrap_content as its width.
 */
class WordImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        color = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor)).run {
            getColor(0, Color.BLACK).also { recycle() }
        }
    }

    private val gap = 4 * resources.displayMetrics.density

    private val word get() = contentDescription?.toString().orEmpty()

    init {
        // The word's room is padding after the image, so the image keeps its own size.
        setPadding(paddingLeft, paddingTop, paddingRight + (2 * gap + paint.measureText(word)).toInt(), paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawText(word, width - paddingRight + gap, (height - paint.ascent() - paint.descent()) / 2, paint)
    }
}
