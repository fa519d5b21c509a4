/*
 * Switches to the main dispatcher before each permission step, so the calling coroutine may run on
 * any dispatcher.
 */
package com.lannetix.are.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The gallery's permission steps, run from its coroutines (load images, take a photo). */
object MediaActions {
    /** Asks for the image permission; its result (request 197) loads the images. */
    suspend fun onRequestPermission(gallery: VideoAndImageGallery) = withContext(Dispatchers.Main) {
        // From API 33 (TIRAMISU) image access is asked as READ_MEDIA_IMAGES; below it, for example
        // on API 30, as READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
        gallery.requestPermissions(arrayOf(permission), 197)
    }

    /** Takes a photo, asking for the camera permission first (request 341) when it is missing. */
    suspend fun onRequestCamera(gallery: VideoAndImageGallery) = withContext(Dispatchers.Main) {
        // With the camera already granted, the photo is taken at once and no request is made; the
        // codes 197 and 341 must stay distinct so their results can be told apart.
        if (gallery.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            gallery.capturePhoto()
        } else {
            gallery.requestPermissions(arrayOf(Manifest.permission.CAMERA), 341)
        }
    }
}

