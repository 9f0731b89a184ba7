/*
 * Shows a single-line input dialog configured by an arguments bundle whose keys are the companion
 * constants. onCreateView reads the bundle to set the company label, title, length limit, input
 * type and hint. Cancel and save both hide the keyboard and dismiss the dialog. Save also passes
 * the trimmed text to confirm, which the caller assigns.
 */
package com.valroto.chargingstation.dialog

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.valroto.chargingstation.R
import com.valroto.chargingstation.databinding.DialogSetBinding

class SetDialog : DialogFragment() {

    /**
     * Argument keys that the caller puts in the bundle passed as arguments.
     */
    companion object {
        const val company = "_company"
        const val title = "_title"
        const val maxLength = "_maxLength"
        const val content = "_content"
        const val inputType = "_inputType"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)  // 将对话框设置为无标题窗口
    }

    lateinit var binding: DialogSetBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSetBinding.inflate(inflater, container, false)
        // If the key is missing, the label is shown. If there is no arguments bundle at all, the
        // comparison gets null and the label is hidden.
        binding.company.visibility = if (arguments?.getBoolean(company, true) == true) View.VISIBLE else View.GONE
        binding.title.text = arguments?.getString(title)
        // The length limit is 10 characters when the key or the bundle is missing.
        binding.appCompatEditText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(arguments?.getInt(maxLength, 10) ?: 10)))
        // The input type defaults to the plain number class.
        binding.appCompatEditText.inputType = arguments?.getInt(inputType, InputType.TYPE_CLASS_NUMBER) ?: InputType.TYPE_CLASS_NUMBER
        // The content argument appears only as a hint, not as the initial text.
        binding.appCompatEditText.hint = arguments?.getString(content) ?: ""
        binding.cancel.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.appCompatEditText)
            dismiss()
        }
        binding.save.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.appCompatEditText)
            // The text is still read from the binding after dismiss, so empty input gives an empty
            // string.
            dismiss();confirm.invoke(binding.appCompatEditText.text.toString().trim())
        }
        // An empty listener makes dialogLayout clickable, so taps on it are consumed there.
        binding.dialogLayout.setOnClickListener { }
        return binding.root
    }

    /**
     * Defaults to doing nothing. Assign it before the user can press save.
     */
    var confirm: (content: String) -> Unit = {}
}
