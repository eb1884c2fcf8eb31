/*
 * Provides a bottom sheet dialog fragment that opens fully expanded at the height of the screen.
 * After the dialog starts, its sheet container is found, stretched to the display height and given
 * that same peek height, so it shows whole with no half-open state. A view cache map is emptied
 * when the view is destroyed.
 */
package com.veldarex.client.widgets.bottomdialog

import android.os.Bundle
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.client.R
import java.util.HashMap

open class BaseBottomSheetDialog : BottomSheetDialogFragment() {
    var bottomSheetLayout: FrameLayout? = null
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    var viewCache: HashMap<Any, Any>? = null

    open fun getScreenHeight(): Int {
        val resources = resources
        val dm        = resources.displayMetrics
        return dm.heightPixels
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.MyDialog)
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        // The cast and the lookup need the dialog to be built, which it is by onStart; if there is
        // no sheet container, nothing is changed.
        val dialog = this.getDialog() as BottomSheetDialog
        bottomSheetLayout = dialog.findViewById(R.id.design_bottom_sheet)
        bottomSheetLayout?.let {
            val layoutParams =
                bottomSheetLayout!!.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = getScreenHeight()
            bottomSheetLayout!!.layoutParams = layoutParams
            bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior?.peekHeight = getScreenHeight()
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
