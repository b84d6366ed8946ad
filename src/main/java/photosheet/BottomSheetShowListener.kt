/*
 * Set as the show listener of a BottomSheetDialog. When the dialog shows, its behavior moves to
 * the expanded state, so the sheet opens past any collapsed peek height.
 */
package photosheet

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens the sheet fully as soon as it is shown. */
class BottomSheetShowListener(private val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
