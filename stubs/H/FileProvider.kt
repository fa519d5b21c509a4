// Stand-in for androidx.core's FileProvider path-strategy internals (package-private there), under the
// names VideoAndImageGallery copies them by: FileProvider.c(context, authority) reads the provider's
// FILE_PROVIDER_PATHS meta-data into named roots; c_2.a(path, root) tells whether a path is under a root.
package H

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.os.Environment
import java.io.File

object FileProvider {
    /** A provider's [a] authority and its [b] roots by name. */
    class PathStrategy(val a: String, val b: HashMap<String, File>)

    @JvmStatic
    fun c(context: Context, authority: String): PathStrategy {
        val info = context.packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)
            ?: throw IllegalArgumentException("Couldn't find meta-data for provider with authority $authority")
        val parser = info.loadXmlMetaData(context.packageManager, "android.support.FILE_PROVIDER_PATHS")
            ?: throw IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data")
        val roots = HashMap<String, File>()
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            if (parser.eventType != XmlResourceParser.START_TAG) continue
            // Tags other than these six are skipped here, external-media-path among them;
            // androidx's FileProvider also maps external-media-path.
            val base = when (parser.name) {
                "root-path" -> File("/")
                "files-path" -> context.filesDir
                "cache-path" -> context.cacheDir
                "external-path" -> Environment.getExternalStorageDirectory()
                "external-files-path" -> context.getExternalFilesDir(null)
                "external-cache-path" -> context.externalCacheDir
                else -> null
            } ?: continue
            // A tag with no name is skipped here, whereas androidx's FileProvider throws
            // IllegalArgumentException for it.
            val name = parser.getAttributeValue(null, "name") ?: continue
            val path = parser.getAttributeValue(null, "path") ?: ""
            roots[name] = File(base, path).canonicalFile
        }
        return PathStrategy(authority, roots)
    }
}

object c_2 {
    /** Whether [path] is [root] or lies under it. */
    @JvmStatic
    fun a(path: String, root: String): Boolean {
        val r = root.trimEnd('/')
        return path == r || path.startsWith("$r/")
    }
}
