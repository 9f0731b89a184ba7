/*
 * Draws a vector path, read from a raw XML resource in the Android vector-drawable format, scaled
 * to fit and centered in the view, and can animate its stroke with a moving three-color gradient.
 * The constructor stores the resource id and initView starts ParserSvgThread, which parses on a
 * background thread, posts the parsed paths and their bounds to the main thread and sends
 * InnerHandler a SUCCESS or ERROR message. onDraw maps those bounds into the view with
 * mCanvasMatrix and draws nothing until paths arrive. startChangingColors runs a thread that calls
 * startLine once a second on the UI thread; stopRunnning interrupts it and restores a plain black
 * stroke.
 */
package com.valroto.chargingstation.wideget

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.graphics.PathParser

import com.valroto.chargingstation.R

import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.ArrayList

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

import org.w3c.dom.Document
import org.w3c.dom.Element
import org.xml.sax.SAXException

import com.blankj.utilcode.util.SizeUtils

class SvgPathView: View {
    /**
     * Created in initView before the parser thread starts, since that thread dereferences it.
     */
    private var mHandle: InnerHandler? = null

    /**
     * Written only on the main thread, inside the block posted by ParserSvgThread, and read by
     * onDraw.
     */
    private val mPathDataList: MutableList<PathData> = ArrayList()
    private val mCanvasMatrix: Matrix = Matrix()
    /**
     * Union of the parsed paths' bounds plus a small padding; empty until parsing finishes.
     */
    private val mSvgRect = RectF()
    private val mSvgRes: Int
    private var mPaint: Paint? = null

    /**
     * 获取缩放比例，使原始尺寸完全适应目标尺寸
     *
     * @param fromWidth    原始宽度
     * @param fromHeight   原始高度
     * @param toWidth      目标宽度
     * @param toHeight     目标高度
     * @return 缩放比例
     */
    private fun calculateScale(fromWidth: Float, fromHeight: Float, toWidth: Float, toHeight: Float): Float {
        // Taking the smaller ratio keeps the whole shape inside the view: fitting 100x50 into
        // 200x200 gives min(2, 4) = 2. With an empty source rect the ratios are infinite or NaN,
        // but onDraw returns before drawing while the path list is still empty.
        return Math.min(
                toWidth / fromWidth,
                toHeight / fromHeight
        )
    }

    /**
     * 在获取布局文件的属性的基础上初始化画笔并异步解析svg
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun initView(context: Context, set: AttributeSet?) {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        mHandle = InnerHandler(context, this)
        mPaint = Paint()
        mPaint!!.isAntiAlias = true
        mPaint!!.isDither = true
        mPaint!!.style = Paint.Style.STROKE
        // A 1dp stroke converted to pixels; the paint draws outlines only, not fills.
        mPaint!!.strokeWidth = SizeUtils.dp2px(1f).toFloat()
        mPaint!!.color = Color.BLACK
        //异步解析
        ParserSvgThread(context, mSvgRes).start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The pre-calls compose so that a point is first scaled about the shape's center and then
        // shifted so that center lands on the view's center. Example: bounds 0..100 by 0..50 in a
        // 200x200 view give scale 2, and the center (50, 25) maps to (100, 100).
        mCanvasMatrix.reset()
        val scale = calculateScale(mSvgRect.width(), mSvgRect.height(), width.toFloat(), height.toFloat())
        mCanvasMatrix.preTranslate((width / 2).toFloat(), (height / 2).toFloat())
        mCanvasMatrix.preTranslate(-mSvgRect.centerX(), -mSvgRect.centerY())
        mCanvasMatrix.preScale(scale, scale, mSvgRect.centerX(), mSvgRect.centerY())
        // setMatrix replaces the canvas transform instead of concatenating with it.
        canvas.setMatrix(mCanvasMatrix)
        // 解析尚未完成或失败时没有可绘制的路径
        if (mPathDataList.isEmpty()) {
            return
        }
        // Only the first parsed path is drawn, always with mPaint, so its stroke color or gradient
        // comes from the paint, not from PathData.color.
        val data: PathData = mPathDataList.get(0)
        canvas.drawPath(data.path!!, mPaint!!)
    }

    /**
     * Counter advanced by the color thread; startLine receives it modulo 3 to pick the phase of
     * the color bands.
     */
    private var num: Int = 0
    private var colorThread: Thread? = null
    /**
     * Calls stopRunnning first so the previous color thread is interrupted before a new one
     * starts.
     */
    fun startChangingColors() {
        stopRunnning()
        colorThread = object : Thread() {
            override fun run() {
                var isFlag = false
                // Any exception ends the loop, including the InterruptedException thrown from
                // sleep when stopRunnning interrupts the thread.
                while (!isFlag) {
                    num++;
                    try {
                        (context as Activity).runOnUiThread(Runnable { startLine(num % 3) })
                        Thread.sleep(1000)
                    } catch (e: Exception) {
                        isFlag = true
                    }
                }
            }
        }
        colorThread!!.start()

    }

    fun startLine(num: Int){
        var positions = FloatArray(11)
        var colors = IntArray(11)
        // Builds 11 evenly spaced stops from 0 to 1 and cycles three colors over them, shifted by
        // num: for num 0, stop i gets the first color when i % 3 is 0, the second when it is 1 and
        // the third when it is 2; num 1 moves each color one stop to the right, so successive
        // calls make the bands appear to travel.
        for (i in 0..10) {
            positions[i] = i * 0.1f
            if (i % 3 == num % 3) {
                colors[i] = Color.parseColor("#4BC0C8")
            } else if (i % 3 == (num + 1) % 3) {
                colors[i] = Color.parseColor("#C779D0");
            } else if (i % 3 == (num + 2) % 3) {
                colors[i] = Color.parseColor("#FEAC5E");
            }
        }
        // This is null if parsing has not produced a path yet.
        var data: PathData? = mPathDataList.getOrNull(0)
        // Shader coordinates are in the canvas space that onDraw's matrix transforms, so the
        // 0..width span is measured in path units rather than view pixels; CLAMP extends the end
        // colors beyond it.
        var linear = LinearGradient(0f,0f,width.toFloat(),0f,colors,positions, Shader.TileMode.CLAMP)
        mPaint!!.shader = linear
        invalidate()
    }

    fun stopRunnning(){
        if (colorThread != null) {
            colorThread!!.interrupt()
        }
        // Clearing the shader makes the stroke fall back to the paint color, which is reset to the
        // black set in initView.
        mPaint!!.shader = null
        mPaint!!.color = Color.BLACK
        invalidate()
    }

    private class PathData {
        var path: Path? = null
        /**
         * Holds the parsed fillColor, or 0 when the string could not be parsed.
         */
        var color = 0
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    constructor(context: Context) : this(context, null)

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SvgInfo, 0, 0)
        // Falls back to R.raw.line_one when svg_raw is not set; it must be assigned before
        // initView, which starts parsing with it.
        mSvgRes = typedArray.getResourceId(R.styleable.SvgInfo_svg_raw, R.raw.line_one)
        typedArray.recycle()
        initView(context, attrs)
    }

    /**
     * Parses off the main thread; results reach the view only through a main-looper post and
     * mHandle messages.
     */
    private inner class ParserSvgThread(context: Context, svgResourceId: Int) : Thread() {
        private val mContext = WeakReference<Context>(context)
        private val mSvgResourceId = svgResourceId

        override fun run() {
            var resourceAsStream: InputStream? = null
            //.使用Resource获取图片资源，需要捕获异常
            //.打开raw目录中的SVG,并获取到Document对象
            try {
                // Reads through the outer view's context; a missing id is caught and leads to the
                // ERROR message below.
                resourceAsStream = this@SvgPathView.context.resources.openRawResource(mSvgResourceId)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }
            //.通过异常判断SVG图是否存在
            if (resourceAsStream == null) {
                mHandle!!.sendEmptyMessage(InnerHandler.ERROR)
                return
            }
            //.使用DocumentBuilder解析XML
            val instance = DocumentBuilderFactory.newInstance()
            var document: Document? = null
            try {
                document = instance.newDocumentBuilder().parse(resourceAsStream)
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: SAXException) {
                e.printStackTrace()
            } catch (e: ParserConfigurationException) {
                e.printStackTrace()
            } finally {
                // Runs whether or not parsing succeeded, so the stream is closed on every path
                // after it was opened.
                try {
                    //解析完之后，记得关闭资源。
                    resourceAsStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // A null document means one of the parse exceptions above was caught.
            if (document == null) {
                mHandle!!.sendEmptyMessage(InnerHandler.ERROR)
                return
            }
            //.获取整个SVG结点元素
            //<svg></svg>
            val documentElement: Element = document.documentElement
            //.获取矢量图元素的信息
            val tempPathDataList: MutableList<PathData> = ArrayList()
            //.获取整个SVG中Group结点元素属性的集合
            //<group>
            //  <path></path>
            //  <path></path>
            //</group>
            val documentGroups = documentElement.getElementsByTagName(GROUP)
            //.获取单个SVG中Group结点的属性元素
            //<group>
            //<path></path>  [0]
            //<path></path>  [1]
            //</group>
            val documentPathList = ((documentGroups.item(0) ?: documentElement) as Element).getElementsByTagName(PATH)
            //获取每一个path结点元素的属性的集合
            val length = documentPathList.length

            //.初始化ViewBox
            var left = -1f
            // -1 marks a bound not yet set: the first path's bounds are taken as they are and
            // later ones only widen the union. With no path elements all four stay -1 and an empty
            // list is posted.
            var right = -1f
            var top = -1f
            var bottom = -1f
            val tempRectF = RectF()
            // Paths come from the first group element if there is one, otherwise from anywhere
            // under the root; a path whose pathData fails to parse aborts the whole parse with
            // ERROR, discarding the paths already read.
            for (i in 0 until length) {
                //处理path结点相关元素的属性
                val documentPathItem = documentPathList.item(i) as Element
                val pathDataStr = documentPathItem.getAttribute(PATH_DATA)
                val fillColorStr = documentPathItem.getAttribute(FILL_COLOR)
                var path: Path? = null
                try {
                    path = PathParser.createPathFromPathData(pathDataStr)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (path == null) {
                    mHandle!!.sendEmptyMessage(InnerHandler.ERROR)
                    return
                }
                // A fillColor that Color.parseColor does not accept is stored as 0.
                val fillColor = try {
                    Color.parseColor(fillColorStr)
                } catch (e: IllegalArgumentException) {
                    0
                }
                //计算区域
                path.computeBounds(tempRectF, true)
                // Example: bounds (10, 20, 50, 60) followed by (0, 30, 40, 80) leave left 0, top
                // 20, right 50 and bottom 80.
                left = if (left == -1f) {
                    tempRectF.left
                } else {
                    left.coerceAtMost(tempRectF.left)
                }
                right = if (right == -1f) {
                    tempRectF.right
                } else {
                    right.coerceAtLeast(tempRectF.right)
                }
                top = if (top == -1f) {
                    tempRectF.top
                } else {
                    top.coerceAtMost(tempRectF.top)
                }
                bottom = if (bottom == -1f) {
                    tempRectF.bottom
                } else {
                    bottom.coerceAtLeast(tempRectF.bottom)
                }

                val pathData = PathData()
                pathData.path = path
                pathData.color = fillColor
                tempPathDataList.add(pathData)
            }
            // The fields are updated on the main thread so onDraw never sees a half-filled list;
            // the SUCCESS message is queued to the same main looper afterwards, so its invalidate
            // follows this update.
            Handler(Looper.getMainLooper()).post {
                mSvgRect.left = left
                mSvgRect.top = top
                //处理偏差
                mSvgRect.right = right + SizeUtils.dp2px(1f)
                mSvgRect.bottom = bottom + SizeUtils.dp2px(2f)
                mPathDataList.clear()
                mPathDataList.addAll(tempPathDataList)
            }
            mHandle!!.sendEmptyMessage(InnerHandler.SUCCESS)
        }

    }

    companion object {
        /**
         * Attribute and tag names of the Android vector-drawable XML format; without a
         * namespace-aware parser, getAttribute matches the qualified name as written, so the
         * android prefix must appear literally.
         */
        private const val PATH_DATA = "android:pathData"
        private const val FILL_COLOR = "android:fillColor"
        private const val PATH = "path"
        private const val GROUP = "group"
    }
    /**
     * Holds the context and view weakly so queued messages do not keep them alive; overriding
     * dispatchMessage means only the what codes below are acted on and posted callbacks are
     * bypassed.
     */
    private class InnerHandler internal constructor(context: Context?, view: View?) :
            Handler(Looper.getMainLooper()) {
        private val mContext: WeakReference<Context>
        private val mView: WeakReference<View?>

        override fun dispatchMessage(msg: Message) {
            when (msg.what) {
                SUCCESS -> if (mView.get() != null) {
                    mView.get()!!.postInvalidate()
                }
                // Shows a short toast with ERROR_MSG only while the context is still reachable.
                ERROR -> if (mContext.get() != null) {
                    Toast.makeText(mContext.get()!!, ERROR_MSG, Toast.LENGTH_SHORT).show()
                }
            }
        }

        companion object {
            const val SUCCESS = 1
            const val ERROR = 2
            const val ERROR_MSG = "地图资源有误，载入失败"
        }

        init {
            mContext = WeakReference(context)
            mView = WeakReference(view)
        }
    }
}
