/*
 * Wraps a subclass's view binding in a shared dialog frame with a title, an OK button and a cancel
 * button. The binding class comes from the subclass's generic type argument. onCreateView inflates
 * that binding by reflection, adds it to the frame's container and copies a fixed height onto the
 * container. The title and button labels come from the fragment arguments under the companion
 * keys. Clicks go to the replaceable onOkClick and onCancelClick lambdas.
 */
package com.valroto.chargingstation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.dorsator.dorsator.ext.inflateMethod
import com.valroto.chargingstation.R
import com.valroto.chargingstation.databinding.DialogBasicBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

open class BasicDialogFragment<T : ViewBinding> : DialogFragment() {

    /**
     * The runtime class's direct superclass must be parameterized with a concrete binding class,
     * e.g. class X : BasicDialogFragment<FooBinding>(). A subclass of X fails the
     * ParameterizedType cast on first access.
     */
    private val bindingClass: Class<*> by lazy {
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    }
    lateinit var binding: T
        private set
    private lateinit var parentBinding: DialogBasicBinding

    private fun isShowing(): Boolean {
        return dialog?.isShowing == true
    }

    // 因为Dialog的最大高度时，viewBinding.root来自addView(viewBinding.root),所以要更新最大高度
    private fun updateDialogHeight(h: Int) {
        // 确保正确的高度
        if (h > 0) {
            // 内容高度自适应
            var params: ViewGroup.LayoutParams = binding.root.layoutParams
            // Only fixed heights reach here: MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative
            // and leave both views untouched. For example, content declaring 300px makes the
            // container 300px tall while the content wraps inside it.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.root.layoutParams = params
            // 更新Dialog container高度
            params = parentBinding.dialogContainer.layoutParams
            params.height = h
            parentBinding.dialogContainer.layoutParams = params
        }
    }

    /**
     * Override dismiss method to handle the case that calling dismiss() method when dialog is null
     */
    override fun dismiss() {
        // No dialog, or a hidden one, makes repeated or early calls do nothing.
        if (isShowing().not()) {
            return
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        parentBinding = DialogBasicBinding.inflate(inflater, container, false)
        // binding
        val inflateMethod: Method = bindingClass
                .inflateMethod
        // The frame root is passed as parent with attach false, so addView below attaches the
        // content once, and its layout params can be read for the height.
        binding = inflateMethod
                .invoke(this, layoutInflater, parentBinding.root, false) as T
        // contentView
        val contentView = binding.root
        // addView
        parentBinding.dialogContainer.addView(contentView)
        // 更新Dialog高度
        val h = contentView.layoutParams.height
        updateDialogHeight(h)
        // 标题
        parentBinding.title.text = arguments?.getString(TITLE)
        // OK
        parentBinding.save.text = arguments?.getString(OK) ?: run {
            // A missing OK label hides the button and sets empty text; the click listener is still
            // set.
            parentBinding.save.visibility = View.GONE
            ""
        }
        parentBinding.save.setOnClickListener {
            onOkClick(it)
        }
        // 取消
        parentBinding.cancel.text = arguments?.getString(CANCEL) ?: run {
            parentBinding.cancel.visibility = View.GONE
            ""
        }
        // 根据参数决定是否取消按钮
        if (arguments?.getString(CANCEL).equals("")) {
            // An empty label hides cancel too; equals on a null receiver is false here, so a
            // missing label is left to the branch above.
            parentBinding.cancel.visibility = View.GONE
        }
        parentBinding.cancel.setOnClickListener {
            onCancelClick(it)
        }
        return parentBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * The default does nothing, so OK leaves the dialog open unless the caller dismisses it.
     */
    var onOkClick: (Any) -> Unit = {}
    var onCancelClick: (view: View) -> Unit = { dismissAllowingStateLoss() }

    // The JVM names keep these apart from the property setters of the same name.
    @JvmName("setOkClickListener")
    fun setOnOkClick(click: (Any) -> Unit) { onOkClick = click }

    @JvmName("setCancelClickListener")
    fun setOnCancelClick(click: (view: View) -> Unit) { onCancelClick = click }

    companion object {
        const val TITLE = "_TITLE"
        const val OK = "_OK"
        const val CANCEL = "_CANCEL"
    }

}
