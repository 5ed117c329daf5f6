/*
 * A Glide transformation that center-crops an image to a square and draws it as a circle ringed by
 * a solid border.
 */
package widgets

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class CircleBorderTransformation(private val borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        return cropToCircle(pool, toTransform, borderWidth, borderColor)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Both parameters go into the key, so different border settings are cached separately.
        messageDigest.update("circle_border_transformation:$borderWidth:$borderColor".toByteArray())
    }

    private fun cropToCircle(pool: BitmapPool, source: Bitmap?, borderWidth: Int, borderColor: Int): Bitmap? {
        if (source == null) return null

        val size = Math.min(source.width, source.height)
        // Centres the square crop: a 300x200 source gives size 200, x 50 and y 0.
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2
        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)

        val result = pool[size, size, Bitmap.Config.ARGB_8888] ?: Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(result)
        val paint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        val radius = size / 2f
        // The image fills a circle shrunk by borderWidth, leaving an outer band for the ring.
        canvas.drawCircle(radius, radius, radius - borderWidth, paint)

        paint.apply {
            shader = null
            color = borderColor
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
        }

        // A stroke is centred on its path, so this radius makes it span from the fill edge to the
        // bitmap edge; with size 200 and width 4 it covers 96 to 100.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2f, paint)

        return result
    }
}
