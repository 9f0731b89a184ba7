/*
 * Builds a GradientDrawable from styled XML attributes and installs it as the background of a
 * LinearLayoutCompat. The constructor reads every attribute into fields and recycles the typed
 * array, then init() calls getNormalDrawable() and assigns the result to background. Only the
 * solid color can change afterwards: setLlBackgroundColor stores it and rebuilds the whole
 * drawable, so every other attribute is reapplied from the same fields.
 */
package com.valroto.chargingstation.wideget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.LinearLayoutCompat

import com.valroto.chargingstation.R

class ShapeRoundLinearlayout : LinearLayoutCompat {
    /**
     * 边线宽度 单位 dp
     */
    private val mStorkWidth: Float

    /**
     * 边线颜色
     */
    private val mStorkColor: Int

    /**
     * 渐变色起始颜色 结束颜色
     */
    private val mStartColor: Int
    private val centerColor: Int
    private val mEndColor: Int

    /**
     * 形状 GradientDrawable.RECTANGLE：矩形
     * GradientDrawable.OVAL：椭圆，必须有宽高才能生效
     * GradientDrawable.LINE：直线形状,只能设置矩形边线,对应xml属性：stroke
     * GradientDrawable.RING：圆环,对应xml属性：ring_innerRadius,ring_thickness,ring_thicknessRatio
     */
    private val mShapeType: Int

    /**
     * Shape的填充颜色
     */
    private var mSolidColor: Int

    /**
     * 圆角角度. 如果值大于0，那么其他属性的角度将会失效
     */
    private val mCornersRadius: Float

    /**
     * 圆角角度 左上
     */
    private val mTopLeftRadius: Float

    /**
     * 圆角角度 右上
     */
    private val mTopRightRadius: Float

    /**
     * 圆角角度 左下
     */
    private val mBottimLeftRadius: Float

    /**
     * 圆角角度 右下
     */
    private val mBottomRightRadius: Float

    /**
     * 虚线间隔
     */
    private val mDashGap: Int

    /**
     * 虚线宽度
     */
    private val mDashWidth: Int

    /**
     * 渐变类型 GradientDrawable.LINEAR_GRADIENT 0
     * GradientDrawable.RADIAL_GRADIENT        1
     * GradientDrawable.SWEEP_GRADIENT         2
     */
    private val mGradientType: Int
    private var mPaint: Paint? = null

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attributes come from attrs only, with no default style attribute or style resource, so
        // each unset one takes the default given in its read below (0 or 0f).
        val attributeSet = context.theme.obtainStyledAttributes(attrs, R.styleable.ShapeRoundLinealayout, 0, 0)
        //边线宽度
        mStorkWidth = attributeSet.getDimension(R.styleable.ShapeRoundLinealayout_ll_storkWidth, 0f)
        mStorkColor = attributeSet.getColor(R.styleable.ShapeRoundLinealayout_ll_storkColor, 0)
        mStartColor = attributeSet.getColor(R.styleable.ShapeRoundLinealayout_ll_startColor, 0)
        centerColor = attributeSet.getColor(R.styleable.ShapeRoundLinealayout_ll_startColor, 0)
        mEndColor = attributeSet.getColor(R.styleable.ShapeRoundLinealayout_ll_endColor, 0)
        // The integer goes straight to GradientDrawable.shape, so the default 0 yields RECTANGLE.
        mShapeType = attributeSet.getInteger(R.styleable.ShapeRoundLinealayout_ll_shape, 0)
        mSolidColor = attributeSet.getColor(R.styleable.ShapeRoundLinealayout_ll_solidColor, 0)
        // getDimension returns pixels already converted from the unit written in XML; for example,
        // 8dp at density 2 gives 16f.
        mCornersRadius = attributeSet.getDimension(R.styleable.ShapeRoundLinealayout_ll_cornersRadius, 0f)
        mTopLeftRadius = attributeSet.getDimension(R.styleable.ShapeRoundLinealayout_ll_topLeftRadius, 0f)
        mTopRightRadius = attributeSet.getDimension(R.styleable.ShapeRoundLinealayout_ll_topRightRadius, 0f)
        mBottimLeftRadius = attributeSet.getDimension(R.styleable.ShapeRoundLinealayout_ll_bottomLeftRadius, 0f)
        mBottomRightRadius = attributeSet.getDimension(R.styleable.ShapeRoundLinealayout_ll_bottomRightRadius, 0f)
        // Read as plain integers and later used as pixel lengths for the stroke dashes; a dash
        // width of 0 gives a solid stroke.
        mDashGap = attributeSet.getInteger(R.styleable.ShapeRoundLinealayout_ll_dashGap, 0)
        mDashWidth = attributeSet.getInteger(R.styleable.ShapeRoundLinealayout_ll_dashWidth, 0)
        mGradientType = attributeSet.getInteger(R.styleable.ShapeRoundLinealayout_ll_gradientType, 0)
        // recycle must come after the last read; init runs after it because getNormalDrawable
        // reads the fields filled just above.
        attributeSet.recycle()
        init()
    }

    /**
     * Creates a new drawable on each call, so a rebuilt background shares no state with the
     * previous one.
     */
    private fun getNormalDrawable(): Drawable {
        val gradientDrawable = GradientDrawable()
        //Shape的形状：矩形 椭圆 线
        gradientDrawable.shape = mShapeType
        //圆角大小
        gradientDrawable.cornerRadius = mCornersRadius
        // A non-zero uniform radius wins; only when it is 0 does the per-corner array apply,
        // ordered top-left, top-right, bottom-right, bottom-left with an x and a y value each,
        // e.g. topLeft 4 and the rest 0 gives [4,4,0,0,0,0,0,0].
        if (mCornersRadius == 0f) {
            gradientDrawable.cornerRadii = floatArrayOf(mTopLeftRadius, mTopLeftRadius, mTopRightRadius, mTopRightRadius, mBottomRightRadius, mBottomRightRadius, mBottimLeftRadius, mBottimLeftRadius)
        }
        //边线宽度 颜色 间隔
        gradientDrawable.setStroke(mStorkWidth.toInt(), mStorkColor, mDashWidth.toFloat(), mDashGap.toFloat())
        //Shape的填充颜色
        gradientDrawable.setColor(mSolidColor)
        // Setting colors replaces the solid fill, so a solid color of 0 (fully transparent or
        // unset) switches the shape to a three-stop gradient running from top-left to
        // bottom-right.
        if (mSolidColor == 0) {
            //渐变
            gradientDrawable.gradientType = mGradientType
            gradientDrawable.colors = intArrayOf(mStartColor, centerColor, mEndColor)
            gradientDrawable.orientation = GradientDrawable.Orientation.TL_BR
        }
        return gradientDrawable
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    constructor(context: Context) : this(context, null)

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun init() {
        background = getNormalDrawable()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Rebuilds and reassigns the whole background; passing 0 switches it to the gradient described
     * in getNormalDrawable.
     */
    fun setLlBackgroundColor(color: Int) {
        mSolidColor = color
        init()
    }
}
