/*
 * Lets the user pick a photo (or, depending on mediaType, a video) from MediaStore or take a new
 * one with the camera, and returns the chosen file as a file Uri in the activity result before
 * finishing. onCreate builds a three-column grid and an empty adapter, then requestMediaPermission
 * uses the current grant, the rationale flag and a stored preference to choose between loading
 * media, asking for the permission, or showing a bar that points to settings. loadMedia queries
 * MediaStore, sorts the rows newest first, puts a title row in front and hands the list to the
 * adapter. capturePhoto builds a content Uri for a new DCIM file and records its plain path in
 * photoPath, which the capture result handler reads back. showSnackbar finds a host view, inflates
 * the bar and queues it with the object from i1.g_2.g() while holding that object's q lock.
 */
package com.lannetix.are.activity

import androidx.core.app.ActivityCompat
import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import H.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.SnackbarContentLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m6.MediaAdapter
import m6.MediaType
import kotlinx.coroutines.Dispatchers
import app.databinding.GalleryBinding
import s6.MediaItem
import s6.MediaKind
import app.permission.PermissionState
import H.c_2
import com.quatatec.diarywithlock.R

/**
 * View clicks arrive through onClick, matched by id, while item taps and camera requests from the
 * grid arrive through the adapter's getItem and openCamera callbacks set in onCreate.
 */
class VideoAndImageGallery : AppCompatActivity(), View.OnClickListener {

    /**
     * Set in onCreate from R.id.recycler_view and then dereferenced with !!, so the layout must
     * contain that id.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Bound to R.id.tv_permission_camera; its clicks reach onClick but match no branch there.
     */
    var emptyView: TextView? = null

    /**
     * Created in onCreate before requestMediaPermission runs, because loadMedia writes
     * adapter!!.items and would throw if this were still null.
     */
    var adapter: MediaAdapter? = null

    /**
     * Holds the bar most recently built by showSnackbar; requestMediaPermission calls a(3) on it
     * once the permission is granted, and the bar's OK action calls a(1).
     */
    var snackbar: i4.g_2? = null
    /** The file capturePhoto asked the camera to write. */
    private var photoPath: String? = null
    /**
     * Inflated and set as the content view first in onCreate; requestMediaPermission passes
     * binding.root to showSnackbar as the view the host search starts from.
     */
    lateinit var binding: GalleryBinding
    /**
     * Column count of the GridLayoutManager that onCreate installs.
     */
    private var spanCount: Int = 3

    /**
     * loadMedia adds both image and video rows to this list, inserts the title row at index 0 and
     * hands this same list object to the adapter.
     */
    private var images: ArrayList<MediaItem> = ArrayList()
    private var videos: ArrayList<MediaItem> = ArrayList()

    /**
     * Every result, whatever its code, triggers loadMedia, so coming back from the launched screen
     * queries MediaStore again.
     */
    private var permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        loadMedia()
    }
    /**
     * The photo is the file capturePhoto chose (photoPath), else a "save_path" extra of the
     * capturing app. Without either the result ends here silently.
     */
    private var captureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            // photoPath is only ever assigned in capturePhoto, so once a capture has started in
            // this instance the save_path extra is not read.
            val savePath = photoPath ?: intent?.getStringExtra("save_path")


            if (TextUtils.isEmpty(savePath)) {
                return@registerForActivityResult
            }
            val file = File(savePath)
            // The scan broadcast goes out before the size check, so an empty file is still
            // announced to the media scanner.
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)).also {
                sendBroadcast(it)
            }

            // Only a file that exists and has length 0 is rejected, and the activity stays open
            // for another try. A file that no longer exists skips this check and still goes on to
            // setResult, as does any non-empty file.
            if (file.exists() && file.length() <= 0) {
                Toast.makeText(this, "Tệp tin không hợp lệ", Toast.LENGTH_LONG).show()
                return@registerForActivityResult
            }
            // The returned intent carries the photo's file Uri.
            val data = Intent().setData(Uri.fromFile(file))
            // setResult comes before finish so that the caller receives RESULT_OK together with
            // the Uri.
            setResult(RESULT_OK, data)
            finish()
        }
    }


    /**
     * Fills the adapter from MediaStore according to the companion's mediaType. Image rows are
     * limited to four MIME types. Each video row also gets thumbnail columns from a second query.
     * All rows go into the images list, which is then sorted by dateAdded in seconds, newest
     * first, and given a title row at index 0. Example with both branches running: images added at
     * 300 and 100 and a video added at 200 end up as header, 300, 200, 100.
     */
    private fun loadMedia() {
        val list: ArrayList<MediaItem> = images
        // Stays empty unless a branch runs; the last branch that runs sets it.
        var headerTitle: String
        if (mediaType == MediaType.IMAGE || mediaType == MediaType.ALL) {
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val contentResolver: ContentResolver = contentResolver

            // The placeholders are matched against selectionArgs in order, so rows with any other
            // MIME type, such as GIF or WebP, are not returned.
            val selection = "mime_type=? or mime_type=? or mime_type=? or mime_type=?"
            val selectionArgs = arrayOf("image/jpeg", "image/png", "image/jpg", "image/x-ms-bmp")

            val cursor: Cursor? = contentResolver.query(
                uri,
                IMAGE_PROJECTION,
                selection,
                selectionArgs,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"
            )

            // A null cursor, or one with no rows, skips the loop; the close below uses ?. to cover
            // the null case.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Each column name read here must be in IMAGE_PROJECTION, or getColumnIndex
                    // returns -1.
                    val id =
                        cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID)) //item id

                    val path =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) //file path

                    val size =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)) //item size

                    val title: String? =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)) // displayed file name

                    val dateAddedSecond: Long =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)) // time the file was added

                    // Image rows fill only kind, id, path, size, name and date; the video-only
                    // fields keep MediaItem's defaults.
                    val mediaItem = MediaItem()
                    mediaItem.kind = MediaKind.IMAGE
                    mediaItem.id = id
                    mediaItem.data = path
                    mediaItem.size = size
                    mediaItem.displayName = title
                    mediaItem.dateAdded = dateAddedSecond
                    list.add(mediaItem)
                } while (cursor.moveToNext())
            }
            cursor?.close()
            headerTitle = "Image"
        } else {
            headerTitle = ""
        }
        if (mediaType == MediaType.VIDEO || mediaType == MediaType.ALL) {
            val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            // No selection is given, so every video row the provider returns is included, whatever
            // its MIME type.
            val cursorVideos = contentResolver.query(
                uri, VIDEO_PROJECTION, null, null, MediaStore.Video.VideoColumns.DATE_ADDED + " DESC"
            )

            if (cursorVideos != null && cursorVideos.moveToFirst()) {
                do {
                    val item = MediaItem()

                    // These values are read into locals and copied into item only after the
                    // thumbnail lookup; each name must appear in VIDEO_PROJECTION.
                    val id: Int = cursorVideos.getInt(cursorVideos.getColumnIndex(MediaStore.Video.Media._ID)) //item id

                    val path: String? = cursorVideos.getString(cursorVideos.getColumnIndex(MediaStore.Video.Media.DATA)) //file path

                    val size: Long = cursorVideos.getLong(cursorVideos.getColumnIndex(MediaStore.Video.Media.SIZE)) //item size

                    val displayName: String? = cursorVideos.getString(cursorVideos.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)) // displayed file name

                    val title: String? = cursorVideos.getString(cursorVideos.getColumnIndex(MediaStore.Video.Media.TITLE)) // title

                    val dateAdded: Long = cursorVideos.getLong(cursorVideos.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)) // time the file was added

                    val dateModified: Long = cursorVideos.getLong(cursorVideos.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)) // time the file was modified

                    val mimeType: String? = cursorVideos.getString(cursorVideos.getColumnIndex(MediaStore.Video.Media.MIME_TYPE)) // MIME type of the file

                    val duration: Long = cursorVideos.getLong(cursorVideos.getColumnIndex(MediaStore.Video.Media.DURATION))  //duration of the video

                    val artist: String? = cursorVideos.getString(cursorVideos.getColumnIndex(MediaStore.Video.Media.ARTIST)) // performer

                    val album: String? = cursorVideos.getString(cursorVideos.getColumnIndex(MediaStore.Video.Media.ALBUM)) // album name

                    val resolution: String? = cursorVideos.getString(cursorVideos.getColumnIndex(MediaStore.Video.Media.RESOLUTION)) // video resolution

                    val description: String? = cursorVideos.getString(cursorVideos.getColumnIndex(MediaStore.Video.Media.DESCRIPTION)) // description

                    val isprivate: Int = cursorVideos.getInt(cursorVideos.getColumnIndex(MediaStore.Video.Media.IS_PRIVATE)) // private flag

                    val tags: String? = cursorVideos.getString(cursorVideos.getColumnIndex(MediaStore.Video.Media.TAGS)) // tags

                    val category: String? = cursorVideos.getString(cursorVideos.getColumnIndex(MediaStore.Video.Media.CATEGORY)) // category

                    val latitude: Double = cursorVideos.getDouble(cursorVideos.getColumnIndex(MediaStore.Video.Media.LATITUDE)) // latitude

                    val longitude: Double = cursorVideos.getDouble(cursorVideos.getColumnIndex(MediaStore.Video.Media.LONGITUDE)) // longitude

                    val datetaken: Int = cursorVideos.getInt(cursorVideos.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN)) // time taken

                    val miniThumbMagic: Int = cursorVideos.getInt(cursorVideos.getColumnIndex(MediaStore.Video.Media.MINI_THUMB_MAGIC)) // thumbnail tag

                    val bucketId: String? = cursorVideos.getString(cursorVideos.getColumnIndex(MediaStore.Video.Media.BUCKET_ID)) // folder id

                    val bucketDisplayName: String? = cursorVideos.getString(cursorVideos.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)) // Folder name

                    val bookmark: Int = cursorVideos.getInt(cursorVideos.getColumnIndex(MediaStore.Video.Media.BOOKMARK)) // last playing position

                    // get video thumbnail
                    val cursorVideoThumbnail = contentResolver.query(
                        MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                        THUMB_PROJECTION,
                        MediaStore.Video.Thumbnails.VIDEO_ID + "=" + id,
                        null,
                        null
                    )
                    // The selection embeds the integer id directly. If several thumbnail rows
                    // match, each pass overwrites item's thumbnail fields, so the values of the
                    // last row are kept.
                    if (cursorVideoThumbnail != null && cursorVideoThumbnail.moveToFirst()) {
                        do {
                            val videoThumbnailPath: String? = cursorVideoThumbnail.getString(
                                cursorVideoThumbnail.getColumnIndex(
                                    MediaStore.Video.Thumbnails.DATA
                                )
                            )
                            val videoThumbnailKind = cursorVideoThumbnail.getInt(
                                cursorVideoThumbnail.getColumnIndex(
                                    MediaStore.Video.Thumbnails.KIND
                                )
                            )
                            val videoThumbnailWidth = cursorVideoThumbnail.getLong(
                                cursorVideoThumbnail.getColumnIndex(
                                    MediaStore.Video.Thumbnails.WIDTH
                                )
                            )
                            val videoThumbnailHeight = cursorVideoThumbnail.getLong(
                                cursorVideoThumbnail.getColumnIndex(
                                    MediaStore.Video.Thumbnails.HEIGHT
                                )
                            )
                            item.videoThumbnailData = videoThumbnailPath
                            item.videoThumbnailKind = videoThumbnailKind
                            item.videoThumbnailWidth = videoThumbnailWidth
                            item.videoThumbnailHeight = videoThumbnailHeight
                        } while (cursorVideoThumbnail.moveToNext())
                    }
                    // Closed inside the outer loop, so each video opens and closes its own
                    // thumbnail cursor.
                    cursorVideoThumbnail?.close()

                    item.id = id
                    item.kind = MediaKind.VIDEO
                    item.data = path
                    item.size = size
                    item.displayName = displayName
                    item.title = title
                    item.dateAdded = dateAdded
                    item.dateModified= dateModified
                    item.mimeType = mimeType
                    item.duration = duration
                    item.artist = artist
                    item.album = album
                    item.resolution = resolution
                    item.description = description
                    item.isprivate = isprivate
                    item.tags = tags
                    item.category = category
                    item.latitude = latitude
                    item.longitude = longitude
                    item.datetaken = datetaken
                    item.miniThumbMagic = miniThumbMagic
                    item.bucketId = bucketId
                    item.bucketDisplayName = bucketDisplayName
                    item.bookmark = bookmark
                    list.add(item)
                } while (cursorVideos.moveToNext())
            }
            cursorVideos?.close()
            headerTitle = "Video"
        }
        // The sort runs before the header is inserted, so the header ends up first whatever the
        // dates are.
        list.sortByDescending { it.dateAdded }

        val listItems: ArrayList<ArrayList<MediaItem>> = ArrayList()
        listItems.add(list)

        // The title row is a MediaItem marked isTitle that uses displayName for its text; it is
        // added after sorting.
        val header = MediaItem()
        header.isTitle = true
        header.displayName = headerTitle
        list.add(0, header)
        // notifyDataSetChanged redraws the whole grid; onCreate set itemAnimator to null, so no
        // change animations run.
        adapter!!.items = list
        adapter!!.notifyDataSetChanged()
    }

    /**
     * The first denial gives NOT_GRANTED and sets a flag in the "Permissions" preferences. Any
     * later refusal for which ActivityCompat.h returns false gives DISABLED, which shows a settings hint
     * instead of asking again.
     */
    private fun requestMediaPermission() {
        // API 33 and later ask for READ_MEDIA_IMAGES and older versions ask for
        // READ_EXTERNAL_STORAGE; the permission string also serves as the preference key.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        // the "Permissions" preferences remember which permissions were already asked for once
        val state = if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            PermissionState.GRANTED
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            PermissionState.DENIED
        } else if (!getSharedPreferences("Permissions", MODE_PRIVATE).getBoolean(permission, false)) {
            // The flag is written before the request is made, so a permission can yield
            // NOT_GRANTED only once until the flag is removed from the preferences.
            getSharedPreferences("Permissions", MODE_PRIVATE).edit().putBoolean(permission, true).apply()
            PermissionState.NOT_GRANTED
        } else {
            PermissionState.DISABLED
        }
        // Example on first use: the permission is not granted, there is no rationale and the flag
        // is false, so the flag is stored and the state is NOT_GRANTED, which sends request 197.
        // After one denial a rationale is usually reported, giving DENIED and another request.
        // Once the rationale is false while the flag is true, DISABLED shows the settings bar
        // instead of asking again.
        when (state) {
            PermissionState.GRANTED -> {
                // 3: manual dismissal
                snackbar?.a(3)
                // Media loads directly here, with no round trip through
                // onRequestPermissionsResult.
                loadMedia()
            }
            PermissionState.NOT_GRANTED, PermissionState.DENIED -> {
                // Code 197 is what onRequestPermissionsResult matches to either load media or
                // finish.
                requestPermissions(arrayOf(permission), 197)
            }
            PermissionState.DISABLED -> {
                showSnackbar(binding.root, getString(R.string.permission_disabled_in_settings))
            }
        }
    }

    /*
     To capture a photo from camera
     */
    fun capturePhoto() {

        // Returns early with a toast when the device has no camera. Otherwise it builds
        // DCIM/Photo/IMG_<stamp>.jpg, maps it to a content Uri through the roots of the provider
        // registered for packageName + ".fileprovider", passes that Uri as EXTRA_OUTPUT and stores
        // the plain path in photoPath for captureLauncher. Both root-lookup failures throw
        // IllegalArgumentException instead of returning.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            val ctx = applicationContext
            Toast.makeText(
                ctx, ctx.getString(R.string.error_no_camera),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val mediaStorageDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            "Photo"
        )

        // A failed mkdirs is only logged; the capture still goes ahead with a path inside the
        // missing folder.
        if (!mediaStorageDir.exists()) {
            val isDirectoryCreated = mediaStorageDir.mkdirs()
            if (!isDirectoryCreated) {
                Log.d("CameraApp", "Failed to create directory")
            }
        }
        // The stamp has one-second resolution, so two captures within the same second produce the
        // same file name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val photoFile = File(
            mediaStorageDir.path + File.separator + "IMG_" + timeStamp + ".jpg"
        )
        // As used below, strategy.a supplies the Uri authority and strategy.b maps each root name
        // to its directory.
        val strategy = FileProvider.c(this, packageName + ".fileprovider")
        val canonicalPath: String
        try {
            // The canonical form resolves symlinks and ".." segments, so it can be compared with
            // the root paths as plain strings.
            canonicalPath = photoFile.canonicalPath
        } catch (e: IOException) {
            throw IllegalArgumentException("Failed to resolve canonical path for $photoFile")
        }
        // the configured root with the longest path that contains the file
        var mostSpecific: Map.Entry<*, *>? = null
        // Example: if roots at /storage/emulated/0 and /storage/emulated/0/DCIM both pass c_2.a
        // for a file in DCIM/Photo, the second wins because its path is longer.
        for (root in strategy.b.entries) {
            val rootPath = (root.value as File).path
            if (c_2.a(canonicalPath, rootPath)
                && (mostSpecific == null || rootPath.length > (mostSpecific.value as File).path.length)
            ) {
                mostSpecific = root
            }
        }
        if (mostSpecific == null) {
            throw IllegalArgumentException("Failed to find configured root that contains " + canonicalPath)
        }
        val rootPath = (mostSpecific.value as File).path
        // The extra character skips the separator after the root. Example: root
        // /storage/emulated/0 and file /storage/emulated/0/DCIM/Photo/IMG_1.jpg give
        // DCIM/Photo/IMG_1.jpg. A root that ends with "/" already stops at the separator.
        val relativePath = if (rootPath.endsWith("/")) canonicalPath.substring(rootPath.length)
        else canonicalPath.substring(rootPath.length + 1)
        // The root key is encoded whole, while the relative path keeps its slashes; with the key
        // "ext" the example above becomes ext/DCIM/Photo/IMG_1.jpg.
        val encodedPath = Uri.encode(mostSpecific.key as String) + "/" + Uri.encode(relativePath, "/")
        val photoURI =
            Uri.Builder().scheme("content").authority(strategy.a).encodedPath(encodedPath).build()
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        // Set just before the launch, so captureLauncher can find the file even when the camera
        // app returns no data intent.
        photoPath = photoFile.path
        captureLauncher.launch(intent)
    }

    /**
     * Walks up from view to pick a host, inflates the bar layout, sets the message and an OK
     * action, stores the bar in snackbar and then queues it with the object from i1.g_2.g() while
     * holding its q lock. Throws IllegalArgumentException when no CoordinatorLayout or FrameLayout
     * lies on the path to the root.
     */
    fun showSnackbar(view: View, message: String) {
        // look for a CoordinatorLayout, or else the content frame, to host the bar
        var candidate: View? = view
        var parentGroup: ViewGroup? = null
        // A CoordinatorLayout or the content frame ends the walk at once. Any other FrameLayout is
        // remembered while the walk goes on, so a later one replaces it. Example: a view inside
        // FrameLayout A, inside FrameLayout B without the content id, with no coordinator above,
        // ends with B.
        do {
            if (candidate is CoordinatorLayout) {
                parentGroup = candidate
                break
            }
            if (candidate is FrameLayout) {
                if (candidate.id == android.R.id.content) {
                    parentGroup = candidate
                    break
                }
                parentGroup = candidate
            }
            // The walk stops when the parent is not a View, as at the top of the hierarchy.
            if (candidate != null) {
                val parent: ViewParent? = candidate.parent
                candidate = if (parent is View) parent else null
            }
        } while (candidate != null)
        if (parentGroup == null) {
            throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
        }
        val context: Context = parentGroup.context
        val inflater = LayoutInflater.from(context)
        // Indexes 0 and 1 of i4.g_2.C are read as resource ids, with -1 meaning the theme leaves
        // that attribute unset; recycle is called once both values have been copied out.
        val attributes: TypedArray = context.obtainStyledAttributes(i4.g_2.C)
        val firstStyleId = attributes.getResourceId(0, -1)
        val secondStyleId = attributes.getResourceId(1, -1)
        attributes.recycle()
        // the layout depends on whether the theme sets both styles
        val contentLayout = inflater.inflate(
            if (firstStyleId != -1 && secondStyleId != -1) 2131558586 else 2131558457,
            parentGroup,
            false
        ) as SnackbarContentLayout
        val t = i4.g_2(context, parentGroup, contentLayout, contentLayout)
        (t.i.getChildAt(0) as SnackbarContentLayout).messageView.text = message
        // Stays -2 unless the duration check below assigns another value.
        var timeout = -2
        // -2: shown until dismissed
        t.k = -2
        snackbar = t
        val actionTextId = android.R.string.ok
        val text = getString(actionTextId)
        val listener = View.OnClickListener {
            snackbar?.a(1)
        }
        val actionView: Button = (t.i.getChildAt(0) as SnackbarContentLayout).actionView
        // The button is shown only when the OK text is non-empty; B records that choice and is
        // read below when choosing the accessibility flags.
        if (!TextUtils.isEmpty(text)) {
            t.B = true
            actionView.visibility = View.VISIBLE
            actionView.text = text
            actionView.setOnClickListener { v ->
                listener.onClick(v)
                t.a(1)
            }
        } else {
            actionView.visibility = View.GONE
            actionView.setOnClickListener(null)
            t.B = false
        }
        val shown = snackbar
        if (shown != null) {
            val manager = i1.g_2.g()
            val duration = shown.k
            // Only a duration other than -2 is adjusted. On API 29 and later the accessibility
            // service's recommended timeout is used, with FLAG_CONTENT_ICONS and FLAG_CONTENT_TEXT
            // (3) plus FLAG_CONTENT_CONTROLS (4) when the action is shown, for example 7 with a
            // button. Below 29 the plain duration is used, unless an action is shown while touch
            // exploration is on; then timeout keeps -2.
            if (duration != -2) {
                val accessibilityManager: AccessibilityManager = shown.A
                if (Build.VERSION.SDK_INT >= 29) {
                    timeout = accessibilityManager.getRecommendedTimeoutMillis(
                        duration,
                        (if (shown.B) 4 else 0) or 3
                    )
                } else if (!shown.B || !accessibilityManager.isTouchExplorationEnabled) {
                    timeout = duration
                }
            }
            val callback = shown.t
            // Both branches read and write B, C and the Handler A, so they run under the q lock.
            // When j(callback) holds, the B record takes the new timeout, its pending Handler
            // messages are removed and the record is passed to n.
            synchronized(manager.q) {
                if (manager.j(callback)) {
                    val record = manager.B as i4.h_2
                    record.b = timeout
                    (manager.A as Handler).removeCallbacksAndMessages(record)
                    manager.n(manager.B as i4.h_2)
                } else {
                    // Otherwise C is updated in place when it already wraps this callback, or
                    // replaced by a new record. Then, if there is no B record or b(B, 4) returns
                    // false, B is cleared and p() runs.
                    val next = manager.C as i4.h_2?
                    if (next != null && next.a.get() === callback) {
                        (manager.C as i4.h_2).b = timeout
                    } else {
                        manager.C = i4.h_2(timeout, callback)
                    }
                    val currentRecord = manager.B as i4.h_2?
                    if (currentRecord == null || !manager.b(currentRecord, 4)) {
                        manager.B = null
                        manager.p()
                    }
                }
            }
        }
    }

    /**
     * Handles request code 694 with the same save_path and empty-file checks as captureLauncher,
     * but the result intent set here carries no Uri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 694 && resultCode == RESULT_OK) {
            val savePath = data!!.getStringExtra("save_path")


            if (TextUtils.isEmpty(savePath)) {
                return
            }
            val file = File(savePath)
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)).also {
                sendBroadcast(it)
            }

            if (file.exists() && file.length() <= 0) {
                Toast.makeText(this, "Tệp tin không hợp lệ", Toast.LENGTH_LONG).show()
                return
            }
            val data = Intent()
            setResult(RESULT_OK, data)
            finish()
        }
    }

    /**
     * Only two ids act here; the title and camera-permission views that onCreate also registers
     * fall through without effect.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnGoBack) {
            this.finish()
        } else if (v.id == R.id.tv_permission_load_img) {
            // The permission request runs in a coroutine on Dispatchers.b rather than inside the click
            // handler.
            CoroutineScope(Dispatchers.IO).launch {
                // MediaActions.onRequestPermission receives this activity and runs on a
                // Dispatchers.IO thread, not on the main thread.
                MediaActions.onRequestPermission(this@VideoAndImageGallery)
            }
        }
    }

    /**
     * Order matters: the binding and views come first, then the grid and an empty adapter, then
     * requestMediaPermission, which may call loadMedia right away. The adapter listener is
     * attached last, after that first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.recyclerView = findViewById(R.id.recycler_view)
        findViewById<ImageView>(R.id.btnGoBack)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_gallery_title)?.setOnClickListener(this)
        emptyView = findViewById(R.id.tv_permission_camera)
        emptyView?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_permission_load_img)?.setOnClickListener(this)
        recyclerView!!.itemAnimator = null
        // set a custom layout manager
        recyclerView!!.layoutManager = GridLayoutManager(this, spanCount)

        // set an adapter
        adapter = MediaAdapter()
        // The empty list keeps the grid blank until loadMedia replaces it.
        adapter!!.items = ArrayList()
        recyclerView!!.adapter = adapter
        requestMediaPermission()
        // item click events
        adapter?.listener = object : MediaAdapter.ClickListener {
            override fun openCamera() {
                // Camera requests also go through MediaActions, on a coroutine dispatched to IO.
                CoroutineScope(Dispatchers.IO).launch {
                    MediaActions.onRequestCamera(this@VideoAndImageGallery)
                }
            }

            override fun getItem(mediaItem: MediaItem?) {
                // A null item ends the callback without setting a result, so the activity stays
                // open.
                mediaItem ?: return
                Intent().also {
                    // The returned Uri is a file Uri built from the stored path, as in the capture
                    // result, not a content Uri.
                    it.data = Uri.fromFile(File(mediaItem.data))
                    // Below API 21, setDataAndType replaces the data set just above and adds
                    // mediaType.value as the type.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) it.setDataAndType(
                        Uri.fromFile(File(mediaItem.data)),
                        mediaType.value
                    )
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
            }
        }
    }

    /**
     * Any denied entry finishes the activity without a result. An empty grantResults array, as
     * when the request is interrupted, passes the loop, so 197 still calls loadMedia and 341 still
     * calls capturePhoto.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == 197) {
            for (res in grantResults) {
                if (res != PackageManager.PERMISSION_GRANTED) {
                    finish()
                    return
                }
            }
            loadMedia()
            return
        }
        // Code 341 leads back into capturePhoto once every requested permission is granted.
        if (requestCode == 341) {
            for (res in grantResults) {
                if (res != PackageManager.PERMISSION_GRANTED) {
                    finish()
                    return
                }
            }
            capturePhoto()
            return
        }
        // Any other request code is passed to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        /**
         * Fixed at IMAGE, so loadMedia queries images only; getItem's pre-Lollipop type also comes
         * from this value.
         */
        val mediaType: MediaType = MediaType.IMAGE

        /**
         * Columns read in loadMedia's per-video thumbnail loop.
         */
        private val THUMB_PROJECTION = arrayOf(
            MediaStore.Video.Thumbnails.DATA,
            MediaStore.Video.Thumbnails.VIDEO_ID,
            MediaStore.Video.Thumbnails.KIND,
            MediaStore.Video.Thumbnails.WIDTH,
            MediaStore.Video.Thumbnails.HEIGHT
        )
    }

    /**
     * Every column that loadMedia reads from an image row must be listed here.
     */
    private val IMAGE_PROJECTION = arrayOf(
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE,MediaStore.Images.Media._ID
    )

    /**
     * Every column read in the video loop must be listed here, since getColumnIndex returns -1 for
     * names outside the projection.
     */
    private val VIDEO_PROJECTION = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.TITLE,
        MediaStore.Video.Media.DATE_ADDED,
        MediaStore.Video.Media.DATE_MODIFIED,
        MediaStore.Video.Media.MIME_TYPE,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.ARTIST,
        MediaStore.Video.Media.ALBUM,
        MediaStore.Video.Media.RESOLUTION,
        MediaStore.Video.Media.DESCRIPTION,
        MediaStore.Video.Media.IS_PRIVATE,
        MediaStore.Video.Media.TAGS,
        MediaStore.Video.Media.CATEGORY,
        MediaStore.Video.Media.LANGUAGE,
        MediaStore.Video.Media.LATITUDE,
        MediaStore.Video.Media.LONGITUDE,
        MediaStore.Video.Media.DATE_TAKEN,
        MediaStore.Video.Media.MINI_THUMB_MAGIC,
        MediaStore.Video.Media.BUCKET_ID,
        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Video.Media.BOOKMARK
    )
}
