/*
 * Maps file kinds to their extensions in a fixed order. L, M and OTHER list no extensions, so no
 * extension matches them.
 */
package model

/**
 * A file's kind by its extension (AppHelper.fromExtension tries them in order). The extension lists are the usual
 * ones for each kind; L and M have none known.
 */
enum class FileType(@JvmField val extensions: Array<String>) {
    /**
     * Every extension listed is lowercase and has no leading dot.
     */
    VIDEO(arrayOf("mp4", "3gp", "mkv", "webm", "avi", "mov")),
    AUDIO(arrayOf("mp3", "wav", "ogg", "m4a", "aac", "flac")),
    EXCEL(arrayOf("xls", "xlsx", "csv")),
    WORD(arrayOf("doc", "docx")),
    PPT(arrayOf("ppt", "pptx")),
    PDF(arrayOf("pdf")),
    ZIP(arrayOf("zip", "rar", "7z")),
    TXT(arrayOf("txt")),
    IMG(arrayOf("jpg", "jpeg", "png", "gif", "bmp", "webp")),
    L(arrayOf()),
    M(arrayOf()),
    OTHER(arrayOf()),
}
