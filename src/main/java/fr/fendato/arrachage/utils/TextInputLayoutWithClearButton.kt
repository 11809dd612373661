/*
 * Extends the Material text input layout with a clear button that is inflated into the edit text
 * row as children are added. Clicking the button empties the field and fires onTextCleared. Its
 * visibility follows the text through a watcher. setIsClearButtonVisible(false) hides it with GONE
 * and detaches the watcher.
 */
package fr.fendato.arrachage.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.children

import com.google.android.material.textfield.TextInputLayout

import app.filters.LoginFieldWatcher
import fr.fendato.arrachage.R

class TextInputLayoutWithClearButton(context: Context, attrs: AttributeSet?) :
    TextInputLayout(context, attrs) {

    @JvmField
    var clearButton: ImageView? = null
    var onTextCleared: (() -> Unit)? = null

    private var isClearButtonVisible: Boolean = true

    private val textWatcher = LoginFieldWatcher(this,2)

    /**
     * Acts only on a change, and needs the clear button to exist already, because
     * updateClearButton dereferences it with !!.
     */
    fun setIsClearButtonVisible(visible: Boolean) {
        if (visible != isClearButtonVisible) {
            isClearButtonVisible = visible
            updateClearButton()
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {

        child.run {
            // Only a FrameLayout child creates the button, so that child must be added before the
            // EditText for the branch further down to run.
            if (this is FrameLayout) {
                // The clear button goes into the inner FrameLayout of the horizontal row holding the edit text
                val editTextFrameLayout = children.firstOrNull {
                    it is LinearLayout && it.orientation ==
                            LinearLayout.HORIZONTAL && it.children.any { l -> l is FrameLayout }
                } as LinearLayout

                val innerFrameLayout = editTextFrameLayout.children.firstOrNull {
                    it is FrameLayout
                } as FrameLayout

                val clearView = LayoutInflater.from(this@TextInputLayoutWithClearButton.context).inflate(
                    R.layout.clear_edit_text_button, innerFrameLayout, false)

                clearButton = clearView.findViewById(R.id.cancelBtn)
                clearButton!!.setOnClickListener {
                    editText?.text = null
                    onTextCleared?.invoke()
                }
                // Index 0 puts the button first in the inner frame's child order.
                innerFrameLayout.addView(clearView, 0)
            }
        }

        super.addView(child, index, params)

        if (child is EditText && clearButton != null) {
            editText?.compoundDrawablePadding = 64
            updateClearButton()
        }
    }

    private fun updateClearButton() {
        if (isClearButtonVisible) {
            // INVISIBLE keeps the button's space while the text is empty, whereas GONE below
            // removes it from layout.
            clearButton!!.visibility = if (editText?.text.toString().isEmpty()) View.INVISIBLE else View.VISIBLE
            editText?.addTextChangedListener(textWatcher)
        } else {
            clearButton!!.visibility = View.GONE
            editText?.removeTextChangedListener(textWatcher)
        }
    }

    companion object {
        const val NONE = 0
    }
}
