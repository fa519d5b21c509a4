/*
 * Starts the gallery under Robolectric, hands one media item to the adapter's listener as a tap on
 * it would, and checks that the activity answers RESULT_OK with a file Uri of the item's path and
 * then finishes.
 */
package com.lannetix.are.activity

import android.app.Activity
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import s6.MediaItem
import java.io.File

// MyApplication (the manifest's) comes into the build with the core files; the gallery needs none of it.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoAndImageGalleryTest {
    @Test
    fun pickedImageGoesBackToTheCallerAsAFileUri() {
        val gallery = Robolectric.buildActivity(VideoAndImageGallery::class.java).setup().get()
        val picked = MediaItem().apply { data = "/sdcard/DCIM/photo.jpg" }

        // The adapter and its listener must both be set once setup() has run, or the !! throws
        // before anything is checked.
        gallery.adapter!!.listener!!.getItem(picked)

        // The shadow holds the result code and intent the activity set before finishing.
        val shadow = shadowOf(gallery)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals(Uri.fromFile(File("/sdcard/DCIM/photo.jpg")), shadow.resultIntent.data)
        assertTrue(gallery.isFinishing)
    }
}
