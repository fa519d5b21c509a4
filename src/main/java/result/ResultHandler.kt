/*
 * Registered as an activity-result callback for document picks; each result looks up the context
 * and NoteDao in the global Koin container on the calling thread, then does the file and database
 * work on the IO dispatcher in a coroutine scope made for that call.
 */
package result

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import data.dao.NoteDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.NoteItem
import org.koin.core.context.GlobalContext

/**
 * The backup screen's document results, by kind, on the note database and the content resolver
 * that Koin holds. 2: reads the chosen JSON file back and saves its notes (a note with the same
 * createTime is replaced). 3: writes every note as JSON to the chosen file. A cancelled pick
 * (null Uri) does nothing.
 */
class ResultHandler(private val kind: Int) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        if (result == null) return
        val koin = GlobalContext.get()
        val resolver = koin.get<Context>().contentResolver
        val dao = koin.get<NoteDao>()
        CoroutineScope(Dispatchers.IO).launch {
            // A kind other than 2 or 3 does nothing.
            when (kind) {
                2 -> {
                    // The whole file is read into memory as one string before parsing.
                    val json = resolver.openInputStream(result)!!.bufferedReader().use { it.readText() }
                    // The element type must be spelled out because of erasure; with List::class
                    // alone Gson would build maps instead of NoteItems.
                    val type = TypeToken.getParameterized(List::class.java, NoteItem::class.java).type
                    // Gson returns null for empty input, so an empty file saves nothing.
                    val notes: List<NoteItem> = Gson().fromJson(json, type) ?: emptyList()
                    notes.forEach { dao.insert(it) }
                }
                3 -> {
                    val notes = dao.searchNotes(null, true, 0, Int.MAX_VALUE)
                    // Mode "wt" truncates the file, so an export shorter than the old content
                    // leaves none of the old bytes behind.
                    resolver.openOutputStream(result, "wt")!!.bufferedWriter().use { it.write(Gson().toJson(notes)) }
                }
            }
        }
    }
}
