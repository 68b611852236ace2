// Stand-in for coil-transformations' face-detection CenterOnFaceTransformation (not served): a small working replacement
// that finds faces with the framework's android.media.FaceDetector and crops to the requested size's shape, centred on
// them (on the image centre when none is found). zoomPercent narrows the crop around that centre; found centres are kept
// in faceCache. Kotlin because coil's Transformation.transform is a suspend function.
package com.commit451.coiltransformations.facedetection

import android.graphics.Bitmap
import android.graphics.PointF
import android.media.FaceDetector
import android.util.LruCache
import coil.size.Dimension
import coil.size.Size
import coil.transform.Transformation

class CenterOnFaceTransformation(private val faceCache: LruCache<String, String>, private val zoomPercent: Int) : Transformation {
    override val cacheKey: String = "${javaClass.name}-$zoomPercent"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val targetW = (size.width as? Dimension.Pixels)?.px ?: input.width
        val targetH = (size.height as? Dimension.Pixels)?.px ?: input.height
        val key = "${input.generationId}:${input.width}x${input.height}"
        val center = faceCache.get(key)?.split(",")?.let { PointF(it[0].toFloat(), it[1].toFloat()) }
            ?: findFaceCenter(input).also { faceCache.put(key, "${it.x},${it.y}") }
        val scale = 1f - zoomPercent.coerceIn(0, 90) / 100f
        var cropW = minOf(input.width.toFloat(), input.height * targetW.toFloat() / targetH) * scale
        var cropH = cropW * targetH / targetW
        if (cropH > input.height) { cropH = input.height.toFloat(); cropW = cropH * targetW / targetH }
        val left = (center.x - cropW / 2).coerceIn(0f, input.width - cropW).toInt()
        val top = (center.y - cropH / 2).coerceIn(0f, input.height - cropH).toInt()
        return Bitmap.createBitmap(input, left, top, cropW.toInt().coerceAtLeast(1), cropH.toInt().coerceAtLeast(1))
    }

    private fun findFaceCenter(input: Bitmap): PointF {
        val evenWidth = input.width and 1.inv()
        val copy = Bitmap.createBitmap(evenWidth.coerceAtLeast(2), input.height, Bitmap.Config.RGB_565)
        android.graphics.Canvas(copy).drawBitmap(input, 0f, 0f, null)
        val faces = arrayOfNulls<FaceDetector.Face>(5)
        val found = try { FaceDetector(copy.width, copy.height, faces.size).findFaces(copy, faces) } catch (e: RuntimeException) { 0 }
        copy.recycle()
        if (found == 0) return PointF(input.width / 2f, input.height / 2f)
        val sum = PointF()
        val mid = PointF()
        for (i in 0 until found) { faces[i]!!.getMidPoint(mid); sum.x += mid.x; sum.y += mid.y }
        return PointF(sum.x / found, sum.y / found)
    }
}
