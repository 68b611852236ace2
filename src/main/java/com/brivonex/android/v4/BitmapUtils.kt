/*
 * Produces a downscaled, upright copy of an image file in the app cache directory.
 * getCompressedImageFile reads the bounds first and picks a power-of-two sample size. It then
 * decodes, rotates by the EXIF orientation via rotateImage, and writes JPEG or PNG according to
 * the extension from getFileExt. Any exception, or failure to create the cache folder, yields
 * null.
 */
package com.brivonex.android.v4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object BitmapUtils {
    fun getCompressedImageFile(file: File, mContext: Context): File? {
        var file: File? = file
        try {
            val options = BitmapFactory.Options()
            Log.e("compressImage", "file not null: " + file!!.exists())
            var success = true
            // Bounds-only decode: fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true

            if (getFileExt(file.name) != "png"
                && getFileExt(file.name) != "PNG"
            )
                options.inSampleSize = 6
            else
                options.inSampleSize = 6

            var inputStream = FileInputStream(file)

            BitmapFactory.decodeStream(inputStream, null, options)
            inputStream.close()

            var scaledWidth = 1

            // Doubles the sample size while both halved sides stay at least 100; e.g. 4000x3000
            // goes 2, 4, 8, 16 and stops there because 3000/16/2 is 93, so the bitmap decodes near
            // 250x187.
            while (options.outWidth / scaledWidth / 2 >= 100
                && options.outHeight / scaledWidth / 2 >= 100
            )
                scaledWidth *= 2

            val options2 = BitmapFactory.Options()
            options2.inSampleSize = scaledWidth
            inputStream = FileInputStream(file)

            var bitmap = BitmapFactory.decodeStream(inputStream, null, options2)
            val exif = ExifInterface(file.absolutePath)
            val orientation = exif
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)

            // EXIF values 3, 6 and 8 mean turning 180, 90 and 270 degrees clockwise; 0 (tag
            // missing) and the mirrored values leave the bitmap as decoded.
            when (orientation) {
                3 -> bitmap = rotateImage(bitmap, 180f)
                6 -> bitmap = rotateImage(bitmap, 90f)
                8 -> bitmap = rotateImage(bitmap, 270f)
            }
            inputStream.close()

            // A cache subdirectory named compress_file plus the source extension holds the result,
            // which keeps the source file name.
            val folder = File(mContext.cacheDir, "compress_file." + getFileExt(file.name))

            if (!folder.exists()) {
                success = folder.mkdir()
            }
            Log.e("compressImage", "success: $success")

            if (success) {
                Log.e("compressImage", "in success")
                val mFolder = File(folder.absolutePath)
                file = File(mFolder, file.name)

                if (file.exists())
                    file.delete()
                val out = FileOutputStream(file)

                // Only exact png or PNG extensions get PNG output, whose quality argument is
                // ignored; everything else, including Png, is written as JPEG at quality 90.
                if (getFileExt(file.name) != "png"
                    && getFileExt(file.name) != "PNG"
                ) {
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, out)
                } else {
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 90, out)
                }
                out.flush()
                out.close()
            }else{
                Log.e("compressImage", "in else")
                file=null
            }
        } catch (e: Exception) {
            Log.e("compressImage", "in exception : "+e.localizedMessage)
            file = null
            e.printStackTrace()
        }
        return file

    }

    /**
     * Text after the last dot, e.g. photo.JPG gives JPG; with no dot, lastIndexOf returns -1, so
     * the whole name comes back.
     */
    private fun getFileExt(name: String): String {
        return name.substring(name.lastIndexOf(".") + 1, name.length)
    }

    private fun rotateImage(bitmap: Bitmap?, angle: Float): Bitmap? {
        if (bitmap != null){
            val matrix = Matrix()
            matrix.postRotate(angle)
            val width = bitmap.width
            val height = bitmap.height
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        }
        return null
    }


}
