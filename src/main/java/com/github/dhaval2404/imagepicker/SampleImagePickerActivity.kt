package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.brivonex.android.app.R

class SampleImagePickerActivity : AppCompatActivity() {

    private lateinit var sampleImageViw: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sample_image_picker)

        findViewById<View>(R.id.btn_gallery)!!.setOnClickListener { pickFromGallery() }
        findViewById<View>(R.id.btn_camera)!!.setOnClickListener { pickFromCamera() }
        sampleImageViw = findViewById(R.id.sample_image)!!
    }

    private fun pickFromGallery() {
        ImagePicker.with(this)
            .cropSquare()                    //Crop image(Optional)
            .galleryOnly()            //User can only select image from Gallery
            .compress(1024)            //Final image size will be less than 1 MB(Optional)
            .maxResultSize(1080, 1080)    //Final image resolution will be less than 1080 x 1080(Optional)
            .start()
    }

    private fun pickFromCamera() {
        ImagePicker.with(this)
            .cropSquare()          //Crop image(Optional)
            .cameraOnly()            //User can only capture image using Camera
            .compress(1024)            //Final image size will be less than 1 MB(Optional)
            .maxResultSize(1080, 1080)    //Final image resolution will be less than 1080 x 1080(Optional)
            .start()
    }


    /**
     * Branches on resultCode only, never on requestCode, so every result delivered to this
     * activity is treated as picker output.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                // fileUri is null when the result carries no intent or no data URI.
                val fileUri = data?.data
                sampleImageViw.setImageURI(fileUri)
            }
            // Error result code returned by ImagePicker
            ImagePicker.RESULT_ERROR -> {
                Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
            }
            else -> {
                Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
