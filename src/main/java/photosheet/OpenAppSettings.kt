package photosheet

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.ads.qts.admob.AppOpenManager

class OpenAppSettings(
    private val activity: FragmentActivity,
    private val sheet: LibraryPhotoBottomSheet
) : () -> Unit {

    override fun invoke() {
        // Cleared before leaving for system settings; LibraryPhotoBottomSheet.onResume sets it back to
        // true on return.
        AppOpenManager.getInstance().isAppResumeEnabled = false
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The "package:" scheme points the settings screen at this app's own details page.
        intent.data = Uri.parse("package:" + activity.packageName)
        sheet.startActivity(intent)
    }
}
