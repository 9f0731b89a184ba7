/*
 * A text view that paints its own background from XML attributes and can draw one extra string
 * over its normal content. The two-argument constructor reads the ShapeRoundTextView attributes
 * once, recycles the array, then calls init. init builds a Paint from the text size and color and
 * sets the GradientDrawable from getNormalDrawable as the background. onDraw draws mText with that
 * paint after the usual TextView drawing. The background and paint are built only in init, so a
 * later setSolidColor does not repaint the background; after setmText, updateView redraws the new
 * string.
 */
package com.valroto.chargingstation.wideget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;

import com.valroto.chargingstation.R;

public class ShapeRoundTextView extends androidx.appcompat.widget.AppCompatTextView {
    private Paint mPaint;
    //图形的类型
    private int mShapeType;
    //矩形的属性 内部颜色
    private int mSolidColor;
    // 矩形的四个角的角度一样
    private float mCornersRadius;
    //矩形的四个角的角度不一样
    private float mTopLeftRadius;
    private float mTopRightRadius;
    private float mBottimLeftRadius;
    private float mBottomRightRadius;
    // 矩形的描边宽度
    private float mStorkWidth;
    // 矩形的虚线间隔
    private int mDashGap;
    // 矩形的虚线大小
    private int mDashWidth;
    //矩形的描边颜色
    private int mStorkColor;
    //渐变开始颜色
    private int mStartColor;
    // 渐变中间颜色
    private int centerColor;
    //渐变结束颜色
    private int mEndColor;
    // 渐变类型
    private int mGradientType;

    // 文字内容
    private String mText;
    // 文字的大小
    private int mTextSize;
    // 文字的颜色
    private int mTextColor;


    /**
     * Field initializers run after the superclass constructor, so this holds the text color
     * AppCompatTextView already set up from XML.
     */
    private int nowColor = getCurrentTextColor();

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public ShapeRoundTextView(Context context) {
        this(context, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public ShapeRoundTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ShapeRoundTextView, 0, 0);

        mText = mTypedArray.getString(R.styleable.ShapeRoundTextView_text);
        // Read as a plain integer rather than a dimension and passed to Paint.setTextSize, which
        // takes pixels, so the default 12 means 12 px at any screen density.
        mTextSize = mTypedArray.getInteger(R.styleable.ShapeRoundTextView_textSize, 12);
        mStorkWidth = mTypedArray.getDimension(R.styleable.ShapeRoundTextView_storkWidth, 0);
        // With no textColor attribute this is 0, a fully transparent color, so the extra text
        // drawn in onDraw cannot be seen.
        mTextColor = mTypedArray.getColor(R.styleable.ShapeRoundTextView_textColor, 0);
        mStorkColor = mTypedArray.getColor(R.styleable.ShapeRoundTextView_storkColor, 0);
        mStartColor = mTypedArray.getColor(R.styleable.ShapeRoundTextView_startColor, 0);
        centerColor = mTypedArray.getColor(R.styleable.ShapeRoundTextView_startColor, 0);

        mEndColor = mTypedArray.getColor(R.styleable.ShapeRoundTextView_endColor, 0);
        // Passed straight to GradientDrawable.setShape, where the default 0 is RECTANGLE.
        mShapeType = mTypedArray.getInteger(R.styleable.ShapeRoundTextView_shape, 0);
        mSolidColor = mTypedArray.getColor(R.styleable.ShapeRoundTextView_solidColor, 0);
        mCornersRadius = mTypedArray.getDimension(R.styleable.ShapeRoundTextView_cornersRadius, 0);

        mTopLeftRadius = mTypedArray.getDimension(R.styleable.ShapeRoundTextView_topLeftRadius, 0);
        mTopRightRadius = mTypedArray.getDimension(R.styleable.ShapeRoundTextView_topRightRadius, 0);
        mBottimLeftRadius = mTypedArray.getDimension(R.styleable.ShapeRoundTextView_bottomLeftRadius, 0);
        mBottomRightRadius = mTypedArray.getDimension(R.styleable.ShapeRoundTextView_bottomRightRadius, 0);

        // Dash sizes are used as pixel lengths in setStroke; with the default dash width 0 the
        // border is a solid line.
        mDashGap = mTypedArray.getInteger(R.styleable.ShapeRoundTextView_dashGap, 0);
        mDashWidth = mTypedArray.getInteger(R.styleable.ShapeRoundTextView_dashWidth, 0);
        mGradientType = mTypedArray.getInteger(R.styleable.ShapeRoundTextView_gradientType, 0);

        mTypedArray.recycle();
        init();
    }

    @Override
    public int getSolidColor() {
        return mSolidColor;
    }

    public void setSolidColor(int solidColor) {
        this.mSolidColor = solidColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no custom text only the normal TextView content is drawn.
        if (mText == null || mText.isEmpty()) {
            return;
        }
        Rect postRect = new Rect();
        mPaint.getTextBounds(mText, 0, mText.length(), postRect);
        // drawText takes a baseline y, so half the text bounds height is added to the half height
        // to center the glyph box. For example, a height of 48 and bounds 14 high give a baseline
        // at 24 + 7 = 31; both halves use integer division.
        canvas.drawText(mText, getPaddingLeft(), getHeight() / 2 + postRect.height() / 2, mPaint);


    }

    private Drawable getNormalDrawable() {
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(mShapeType);//形状
        normalDrawable.setCornerRadius(mCornersRadius);//矩形 四角弧度相同
        // A nonzero uniform radius wins. Only when it is exactly 0 are the four per-corner values
        // applied, each one used as both the x and the y radius of its corner.
        if (mCornersRadius == 0) {
            //定义四个角弧度，顺序为top-left, top-right, bottom-right, bottom-left
            float[] borders = new float[]{mTopLeftRadius, mTopLeftRadius, mTopRightRadius, mTopRightRadius, mBottomRightRadius, mBottomRightRadius, mBottimLeftRadius, mBottimLeftRadius};
            normalDrawable.setCornerRadii(borders);
        }
        // The stroke width is cut to a whole number of pixels, so a width of 0.8 px becomes 0 and
        // draws no border.
        normalDrawable.setStroke((int) mStorkWidth, mStorkColor, mDashWidth, mDashGap);
        normalDrawable.setColor(mSolidColor);

        // A solid color of 0, which is also the default when solidColor is unset, switches to a
        // three-color start, center and end gradient from top-left to bottom-right. In that case
        // setColors replaces the fill set just above.
        if (mSolidColor == 0) {
            normalDrawable.setGradientType(mGradientType);
            normalDrawable.setColors(new int[]{mStartColor, centerColor, mEndColor});
            normalDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);//方向
        }
        return normalDrawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void init() {
        mPaint = new Paint();
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
        Drawable normal = getNormalDrawable();
        // setBackground needs API 16, which is why init and both constructors carry the JELLY_BEAN
        // requirement.
        this.setBackground(normal);

    }

    public String getmText() {
        return mText;
    }

    public void setmText(String mText) {
        this.mText = mText;
    }

    /**
     * Only schedules a redraw, so onDraw picks up text set through setmText. The background stays
     * as init built it.
     */
    public void updateView() {
        invalidate();
    }
}
