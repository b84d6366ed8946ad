/*
 * A bottom sheet that lists the photos held by the shared DiyViewModel, with a leading add tile, a
 * gallery button and a cancel button. The view model's photos flow drives the loading animation
 * and fills the adapter. New pictures from the gallery or camera are added to the view model and
 * passed to onPhotoSelected. The add tile goes through AddClickHandler, which calls openCamera
 * either directly or after this sheet's permission result. Picking a listed photo closes the sheet
 * and hands the choice to the view model.
 */
package photosheet

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.binding.BottomSheetLibraryPhotoBinding
import app.diy.PhotoAdapter
import app.util.ViewUtils
import com.ads.qts.admob.AppOpenManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.models.ImageSelectedModel
import com.melrofen.smilewallpaper.sillywallpaper.models.PhotoModel
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.DiyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar

class LibraryPhotoBottomSheet : BottomSheetBase() {

    /**
     * Non-null only between onCreateView and onDestroy, the span in which the !! reads below run.
     */
    private var binding: BottomSheetLibraryPhotoBinding? = null
    /**
     * Set only by openCamera just before the camera launches; it keeps the last target until the
     * next launch.
     */
    private var cameraImageUri: Uri? = null
    /**
     * Called with each new picture from the gallery or camera after it is added to the view model;
     * photos picked from the list do not pass through it.
     */
    var onPhotoSelected: ((Uri) -> Unit)? = null

    /**
     * Scoped to the activity, so this sheet and the DIY screen share one instance and its photo
     * list.
     */
    private val viewModel: DiyViewModel by activityViewModels()
    private val photoAdapter = PhotoAdapter()

    /**
     * TakePicture only returns a success flag, so the callback reads the target URI from
     * cameraImageUri, which openCamera sets before launching.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { TakePictureCallback().takePicture(this, it, cameraImageUri) }

    /**
     * Registered while the fragment is constructed, as activity-result launchers must be. A
     * cancelled pick yields null and does nothing.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            viewModel.addPhotos(requireContext(), listOf(it))
            onPhotoSelected?.invoke(it)
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException.
        dialog.setOnShowListener(BottomSheetShowListener(dialog as BottomSheetDialog))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetLibraryPhotoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the adapter before the binding is dropped, so the RecyclerView no longer holds
        // it.
        binding!!.recyclerView.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Restores the flag that OpenAppSettings clears before leaving for system settings.
        AppOpenManager.getInstance().isAppResumeEnabled = true
    }

    /** A granted camera request from the camera tile opens the camera at once. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull covers the empty result arrays delivered when a request is interrupted;
        // other request codes pass through untouched.
        if (requestCode == AddClickHandler.REQUEST_CODE_CAMERA && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before collection starts, so the first success already has a RecyclerView to
        // update.
        binding!!.recyclerView.adapter = photoAdapter
        lifecycleScope.launch {
            // Tied to the view lifecycle so collection stops when the view is destroyed and
            // restarts with a new view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.photos.collect {
                        when (it) {
                            is PhotoModel.GetListError -> {
                                // An error hides the spinner and leaves the current list
                                // unchanged.
                                binding!!.animationLoading.visibility = View.GONE
                                Toast.makeText(context, getString(R.string.common_error), Toast.LENGTH_SHORT).show()
                                Log.e("LibraryPhotoBottomSheet", "observeListImage failed " + it.message)
                            }
                            is PhotoModel.GetListSuccess -> {
                                binding!!.animationLoading.visibility = View.GONE
                                val photoList = it.list
                                // The list belongs to the adapter and is edited in place, then the
                                // whole list is redrawn.
                                val photoPaths = photoAdapter.photoPaths
                                // The list is rebuilt on each success, so repeated emissions never
                                // duplicate entries.
                                photoPaths.clear()
                                // Empty entry reserved for the leading add tile
                                photoPaths.add("")
                                // Example: a success with three paths gives four entries with the
                                // add tile first, so photo i sits at adapter position i+1.
                                photoPaths.addAll(photoList)
                                photoAdapter.notifyDataSetChanged()
                            }
                            PhotoModel.Idle -> {
                                Log.d("LibraryPhotoBottomSheet", "observeListImage Idle")
                            }
                            PhotoModel.Loading -> {
                                binding!!.animationLoading.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
        // Cancel only dismisses; nothing is sent to the view model.
        ViewUtils.setClickListener(binding!!.tvCancel) {
            dismiss()
        }
        ViewUtils.setClickListener(binding!!.viewGallery) {
            // The image MIME pattern lets the picker return any image type; the chosen URI lands
            // in galleryLauncher's callback.
            galleryLauncher.launch("image/*")
        }
        // Each handler holds this sheet, so it can reach requireActivity, requestPermissions and
        // openCamera.
        photoAdapter.onAddClick = AddClickHandler(this)
        // The sheet is dismissed first and the work runs in the view model's scope, so it outlives
        // this fragment.
        photoAdapter.onPhotoClick = {
            dismiss()
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                SelectImageSuspend(viewModel, ImageSelectedModel.Selected(it))
            }
        }
    }

    /**
     * Public so that AddClickHandler and the permission result can start a capture; the answer
     * arrives in cameraLauncher.
     */
    fun openCamera() {
        try {
            // Without an attached context nothing is launched and cameraImageUri keeps its old
            // value.
            context?.let {
                val storageDir = File(it.filesDir, "camera_images")
                if (!storageDir.exists()) {
                    // Creates the folder under the app's private files on first use, along with
                    // any missing parents.
                    storageDir.mkdirs()
                }
                // Millisecond timestamps keep names unique per capture, e.g. "<millis>.png" inside
                // camera_images.
                val imageFile = File(storageDir, Calendar.getInstance().timeInMillis.toString() + ".png")
                // Throws IllegalArgumentException when the file lies outside the provider's
                // configured paths or the authority is unknown, caught below.
                val photoURI = FileProvider.getUriForFile(
                    it,
                    it.applicationContext.packageName + ".fileprovider",
                    imageFile
                )

                // Stored before the launch, because the result callback reads it rather than
                // receiving a URI.
                cameraImageUri = photoURI
                cameraLauncher.launch(photoURI)
            }
        } catch (e: ActivityNotFoundException) {
            Log.e("LibraryPhotoBottomSheet", "openCamera failed: $e")
        } catch (e: SecurityException) {
            Log.e("LibraryPhotoBottomSheet", "openCamera failed: $e")
        } catch (e: IllegalArgumentException) {
            Log.e("LibraryPhotoBottomSheet", "openCamera failed: $e")
        }
    }
}
