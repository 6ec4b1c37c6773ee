package ua.kt.mobiletrade.tools

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.support.media.ExifInterface
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * Puts a camera photo upright from its EXIF orientation and rewrites it as a smaller JPEG.
 */
class ImageHelper @Inject constructor() : IImageHelper {

  /**
   * Maps an EXIF orientation to a transform: 2 mirrors, 3 rotates 180, 4 rotates 180 then
   * mirrors, 5 rotates 90 then mirrors, 6 rotates 90, 7 rotates -90 then mirrors, and 8 rotates
   * -90. 1 and any other value return the source untouched. Otherwise the source is recycled
   * after copying, so callers must keep only the returned bitmap; null when memory runs out.
   */
  override fun rotateBitmap(bitmap: Bitmap, orientation: Int): Bitmap? {
    val matrix = Matrix()
    when (orientation) {
      2 -> matrix.setScale(-1f, 1f)
      3 -> matrix.setRotate(180f)
      4 -> { matrix.setRotate(180f); matrix.postScale(-1f, 1f) }
      5 -> { matrix.setRotate(90f); matrix.postScale(-1f, 1f) }
      6 -> matrix.setRotate(90f)
      7 -> { matrix.setRotate(-90f); matrix.postScale(-1f, 1f) }
      8 -> matrix.setRotate(-90f)
      else -> return bitmap
    }
    return try {
      val bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
      bitmap.recycle()
      bmp
    } catch (e: OutOfMemoryError) {
      e.printStackTrace()
      null
    }
  }

  /**
   * The EXIF orientation, 1 to 8 where 1 is upright; 0 when the file has none.
   */
  override fun checkOrientation(imagePath: String): Int =
      ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)

  /**
   * Overwrites path with a JPEG at quality 80 whose longer side is 1600 px, keeping the aspect
   * ratio. For example, 4000x3000 becomes 1600x1200, 3000x4000 becomes 1200x1600, and a square
   * becomes 1600x1600. Smaller images are scaled up.
   */
  override fun saveRotatedPhoto(bitmap: Bitmap, path: String) {
    val aspectRatio = bitmap.width.toFloat() / bitmap.height
    var width = 1600
    var height = 1600
    if (aspectRatio > 1) height = (width / aspectRatio).toInt() else width = (height * aspectRatio).toInt()
    FileOutputStream(path).use {
      Bitmap.createScaledBitmap(bitmap, width, height, true).compress(Bitmap.CompressFormat.JPEG, 80, it)
    }
  }

  /**
   * Decodes the photo at path, puts it upright and saves it back over the same path. False when
   * any step fails, and the file must then not be uploaded.
   */
  override fun compressAndRotatePhoto(path: String): Boolean = try {
    val bitmap = rotateBitmap(BitmapFactory.decodeFile(path), checkOrientation(path))
    if (bitmap != null) saveRotatedPhoto(bitmap, path)
    bitmap != null
  } catch (e: Exception) {
    e.printStackTrace()
    false
  }
}
