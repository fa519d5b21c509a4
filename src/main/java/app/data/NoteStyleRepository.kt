/*
 * Serves the tool sheets' choices as lists: backgrounds from the DAO, fixed enum lists for bullet
 * styles and text formats, and file paths from named folders under the app's assets. Every asset
 * read goes through assetFolders or assetFiles, which list on Dispatchers.IO and sort by name, so
 * folder positions are indexes into that sorted order. Paths come back relative to the assets
 * root, such as fonts/a.ttf.
 */
package app.data

import android.content.Context
import data.dao.NoteDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import model.BackgroundItem
import model.FontItem
import model.ThemeSettings
import style.BulletStyle

/** The choices of the note tool sheets: stored colours and backgrounds, and the asset folders. */
class NoteStyleRepository(val context: Context, private val dao: NoteDao) {

    fun getBackgrounds(): Flow<List<BackgroundItem>> = dao.getBackgrounds()

    fun getStyles(): Flow<List<BulletStyle>> = flowOf(BulletStyle.entries)

    /** The text format choices by index: align left, centre, right, then bold, italic, underline. */
    fun liveAligns(): Flow<List<app.style.TextFormat>> = flowOf(app.style.TextFormat.entries.toList())

    /** Every font under assets/fonts. */
    fun getFonts(): Flow<List<FontItem>> = flow { emit(assetFiles(FONTS).map(::FontItem)) }

    /** The files of the [position]-th folder under assets/[root], sorted by name. */
    suspend fun assetFolder(root: String, position: Int): List<String> {
        // A negative or too-large position finds no folder and so returns an empty list, not an
        // exception.
        val folder = assetFolders(root).getOrNull(position) ?: return emptyList()
        return assetFiles("$root/$folder")
    }

    /** Background folder [position] (after the stored colours) as drawable names. */
    suspend fun backgroundFolder(position: Int): List<BackgroundItem> =
        assetFolder(BACKGROUNDS, position - 1).map { BackgroundItem(it.substringAfterLast('/').substringBeforeLast('.'), false) }

    /** One theme for each folder under assets/theme, in the same file layout as the default theme1. */
    suspend fun getThemes(): List<ThemeSettings> = assetFolders(THEMES).mapIndexed { index, folder ->
        val path = "$THEMES/$folder"
        // Paths are built, not checked. Index i takes THEME_STYLES[i] and falls back to the first
        // style once folders outnumber styles.
        ThemeSettings(
            "$path/image_template.png", "$path/image_bg_theme_colored.png", "$path/image_bg_theme_colorless.png",
            THEME_STYLES.getOrElse(index) { THEME_STYLES[0] }, "$path/diary_no_data_theme.json",
            "$path/image_lock.png", "$path/image_lock2.png", false, false
        )
    }

    /**
     * Keeps only names that list children of their own, which drops plain files at the root. The
     * sort compares strings, so theme10 comes before theme2.
     */
    private suspend fun assetFolders(root: String): List<String> = withContext(Dispatchers.IO) {
        // Some asset managers (Robolectric's) list nested files as "folder/file": each names its folder.
        context.assets.list(root).orEmpty().map { it.substringBefore('/') }.distinct()
            .filter { context.assets.list("$root/$it").orEmpty().isNotEmpty() }.sorted()
    }

    /**
     * A missing folder lists as empty and gives an empty result; for example, folder fonts holding
     * a.ttf gives fonts/a.ttf.
     */
    private suspend fun assetFiles(folder: String): List<String> = withContext(Dispatchers.IO) {
        context.assets.list(folder).orEmpty().sorted().map { "$folder/$it" }
    }

    companion object {
        const val FONTS = "fonts"
        const val BACKGROUNDS = "background"
        const val STICKERS = "sticker"
        const val THEMES = "theme"
        val THEME_STYLES = listOf("com.quatatec.diarywithlock:style/Theme.MyDiary3.Red")
    }
}
