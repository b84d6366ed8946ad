package photosheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets; its dialog is a BottomSheetDialog. */
open class BottomSheetBase : BottomSheetDialogFragment()
