package content

/** A platform ContentInfo (API 31). */
class PlatformContentInfo(val info: android.view.ContentInfo)
