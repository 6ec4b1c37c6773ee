/*
 * Contract for rotating, saving and compressing photos based on their stored orientation.
 */
package ua.kt.mobiletrade.tools

import android.graphics.Bitmap

interface IImageHelper {
  fun rotateBitmap(bitmap: Bitmap, orientation: Int): Bitmap?

  fun checkOrientation(imagePath: String): Int

  fun saveRotatedPhoto(bitmap: Bitmap, path: String)

  fun compressAndRotatePhoto(path: String): Boolean
}
