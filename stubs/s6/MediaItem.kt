// Stand-in for the gallery model of the rich-text editor library (com.lannetix.are, not served),
// written from VideoAndImageGallery: one image or video row of MediaStore, or a title row.
package s6

enum class MediaKind { IMAGE, VIDEO }

class MediaItem {
    var kind: MediaKind? = null
    var id = 0
    var data: String? = null
    var size = 0L
    var displayName: String? = null
    var title: String? = null
    var dateAdded = 0L
    var dateModified = 0L
    var mimeType: String? = null
    var duration = 0L
    var artist: String? = null
    var album: String? = null
    var resolution: String? = null
    var description: String? = null
    var isprivate = 0
    var tags: String? = null
    var category: String? = null
    var latitude = 0.0
    var longitude = 0.0
    var datetaken = 0
    var miniThumbMagic = 0
    var bucketId: String? = null
    var bucketDisplayName: String? = null
    var bookmark = 0
    var videoThumbnailData: String? = null
    var videoThumbnailKind = 0
    var videoThumbnailWidth = 0L
    var videoThumbnailHeight = 0L
    var isTitle = false
}
