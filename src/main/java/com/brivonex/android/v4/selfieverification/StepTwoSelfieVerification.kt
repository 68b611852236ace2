/*
 * Runs the selfie-capture step: a front-camera preview through CameraX, a capture saved into
 * MediaStore, then the saved image's URI handed to the next step. onCreateView inflates the layout
 * and wires the two capture controls and the back button. onViewCreated starts the camera.
 * startCamera builds the preview and imageCapture asynchronously and binds them to the view's
 * lifecycle. callTakePicture depends on imageCapture having been set by that async step. On a
 * successful save it shows the image and replaces this fragment with StepThreeVerification,
 * passing the URI in a Bundle.
 */
package com.brivonex.android.v4.selfieverification

import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.analytics.BrivoNexEvent.BrivoNexScreenNames
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentStepTwoVerificationV2Binding
import com.brivonex.android.v3.selfieverification.fragments.StepThreeVerification

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StepTwoSelfieVerification : Fragment() {
    lateinit var binding : FragmentStepTwoVerificationV2Binding
    private val TAG = "StepTwoSelfieVerification"
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Stays null until the camera provider listener in startCamera has run. A tap before then
     * takes the toast path in callTakePicture instead of capturing.
     */
    private var imageCapture: ImageCapture? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_step_two_verification_v2,
            container,
            false)
        binding.apply {
            // Logged on every view creation, so popping back to this fragment from the back stack
            // logs the screen view again.
            Analytics.selfieCaptureScreenView(BrivoNexScreenNames.selfieSource)
            // Both capture controls log the same event and run the same capture path.
            rrTakeSelfie.setOnClickListener {
                Analytics.selfieCapturedClicked(BrivoNexScreenNames.selfieSource)
                callTakePicture()
            }
            btnCamera.setOnClickListener {
                Analytics.selfieCapturedClicked(BrivoNexScreenNames.selfieSource)
                callTakePicture()
            }
            ivBack.setOnClickListener {
                Analytics.selfieCaptureScreenBackButtonClicked(BrivoNexScreenNames.selfieSource)
                requireActivity().onBackPressed()
            }
        }
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraExecutor = Executors.newSingleThreadExecutor()
        // startCamera only registers a listener, so the preview and imageCapture become ready
        // later on the main thread.
        startCamera()
    }
    /**
     * invoked when SELFIE is clicked. saves the mirrored image to the gallery and opens the next step with its uri
     */
    private fun callTakePicture() {
        if (imageCapture == null) {
            Toast.makeText(requireActivity(),
                "Something went wrong",
                Toast.LENGTH_LONG).show()
            return
        }
        val contentValues = prepareContentValues()
        // context is null when the fragment is detached; the capture is then dropped without any
        // message.
        if(context == null) return
        val context1 = context as Context
        val outputOptions =
            ImageCapture.OutputFileOptions.Builder(context1.applicationContext.contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues).apply {
                setMetadata(ImageCapture.Metadata().apply {
                    // Asks CameraX to flip the saved image left to right.
                    isReversedHorizontal = true
                })
            }.build()
        // The callbacks run on the main executor, so the toast, the Glide load and the fragment
        // transaction inside them all happen on the UI thread.
        imageCapture!!.takePicture(outputOptions,
            ContextCompat.getMainExecutor(context1),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {

                    Toast.makeText(context1,
                        "Something went wrong",
                        Toast.LENGTH_LONG).show()
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // Show the captured image
                    if (activity == null) return
                    if (activity != null) {
                        // Activity can be null if the fragment detached before saving finished;
                        // the preview and the next step are then skipped.
                        Glide.with(requireActivity())
                            .load(output.savedUri)
                            .into(binding.ivImageCaptured)
                    }
                    binding.ivImageCaptured.visibility = View.VISIBLE
                    val stepThreeVerification = StepThreeVerification()
                    val bundle = Bundle()
                    // savedUri is the MediaStore row created from contentValues; the next step
                    // receives it as a string under the key "image".
                    bundle.putString("image", output.savedUri.toString())
                    beginFragment(stepThreeVerification, bundle)

                }
            })
    }

    private fun startCamera() {
            if(context == null) return
            val context1 = (context as Context)
                val cameraProviderFuture = ProcessCameraProvider.getInstance(context1)

                cameraProviderFuture.addListener({
                    // get() does not block here because the listener runs only after the future
                    // has completed.
                    val cameraProvider = cameraProviderFuture.get()

                    // Preview
                    val preview = Preview.Builder()
                        .build()
                    preview.setSurfaceProvider(binding.textureView.surfaceProvider)



                    // The target resolution is square, using the view's width for both sides.
                    // CAPTURE_MODE_MINIMIZE_LATENCY favours capture speed over image quality.
                    imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .setTargetResolution(Size(binding.textureView.width, binding.textureView.width)).build()



                    // Select front camera as a default
                    val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

                    try {
                        // Unbind use cases before rebinding
                        cameraProvider.unbindAll()

                            // Binding to viewLifecycleOwner ties the camera to this view, so it
                            // stops when the view is destroyed.
                            cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, imageCapture!!)



                    } catch(exc: IllegalStateException) {

                        // Only IllegalStateException is caught, and the user is told only through
                        // this toast.
                        Toast.makeText(context1,
                            "Error in connecting camera.",
                            Toast.LENGTH_LONG).show()
                    }

                }, ContextCompat.getMainExecutor(context1))
    }
    internal fun beginFragment(
        fragment: Fragment,
        bundle: Bundle?,
    ) {
        // Replaces whatever is in fragment_container, tags the new fragment with its simple class
        // name and adds the change to the back stack, so back returns here.
        // commitAllowingStateLoss lets the transaction run even after the activity has saved its
        // state; the change may then be lost on restore.
        fragment.arguments = bundle
        val ft = requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right , R.anim.exit_to_left)
            .replace(R.id.fragment_container, fragment, fragment::class.java.simpleName).addToBackStack(
                null
            )
        ft.commitAllowingStateLoss()
    }
    private fun prepareContentValues(): ContentValues {
        // The millisecond timestamp keeps names distinct between captures, giving image_ followed
        // by the current time in milliseconds.
        val name = "image_${System.currentTimeMillis()}"
        return ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH places the file in the DCIM folder of shared storage.
            put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM")
        }
    }
}
