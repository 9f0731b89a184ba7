/*
 * Dialog fragment base that inflates the binding named by the subclass's generic type argument and
 * returns its root as the whole fragment view. Inflation goes through a reflectively found static
 * inflate method, cached after first use. The dialog uses a fixed style and cannot be cancelled.
 */
package com.valroto.chargingstation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

open class CommonDialog<T : ViewBinding> : DialogFragment() {

    private val bindingClass: Class<*> by lazy {
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    }
    private val inflateMethod: Method by lazy {
        // Boolean::class.java is the primitive boolean, matching the generated
        // inflate(LayoutInflater, ViewGroup, boolean) signature; if no such method exists, this
        // throws NoSuchMethodException.
        bindingClass.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
        )
    }
    private lateinit var _binding: T

    /**
     * Usable only from onCreateView onward; earlier access throws.
     */
    protected val binding: T
        get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.K12DialogStyle)
        // 禁止屏幕外的点击dialog也不会消失
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = (inflateMethod.invoke(this, layoutInflater, container, false) as T)
        val contentView = _binding.root
        return contentView
    }

    var onOkClick: (view: View) -> Unit = {}

    @UiThread
    open fun toast(msg: String) {
        FoxApp.instance().toast.toast(msg)
    }
}
