package data.dao

import android.os.Build
import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import model.NoteByUpdateTime
import model.NoteItem

/**
 * @param dao Instancja [NoteDao].
 * @param searchText Tekst wyszukiwania.
 * @param ignoreCase Porządek sortowania, tak jak go przekazuje wywołujący: true = rosnąco (najstarsze najpierw).
 * @param pageSizeInIndex Mapa przechowująca liczbę notatek dla danej strony.
 */
class NoteSearchPagingSource(
	private val dao: NoteDao,
	private val searchText: String?,
	private val ignoreCase: Boolean,
	private val pageSizeInIndex: LinkedHashMap<Int, Int>
) : PagingSource<Int, NoteByUpdateTime>() {

	fun logInvalidated() {
		if (invalid && Build.ID != null && Log.isLoggable("Paging", Log.DEBUG)) {
			Log.d("Paging", "Invalidated PagingSource ${this}", null)
		}
	}
	/**
	 * Liczy, ile notatek z danego dnia (dateUpdate) istnieje w obecnym bloku [rows].
	 * Dzięki temu wiemy, ile tych notatek "ucinamy" stronicowaniem.
	 */
	private fun countLastDateMatches(rows: List<NoteItem>): Int {
		var count = 0
		val lastDateUpdateString = rows[rows.size - 1].dateUpdate
		for (item in rows) {
			// Licznik wszystkich notatek z tego samego dnia (item.dateUpdate)
			if (item.dateUpdate == lastDateUpdateString) {
				count++
			}
		}
		return count
	}
	/**
	 * Funkcja ładująca notatki do Paging3, ale z korektą pary (dzień + notatka).
	 */
	override suspend fun load(
		params: LoadParams<Int>
	): LoadResult<Int, NoteByUpdateTime> {
		return try {
			// A null key means the first load, so it starts at page 0. The offset adds up the
			// stored sizes of pages 0 to page-1. For example, sizes {0:20, 1:23} give an offset of
			// 43 for page 2.
			val page = params.key ?: 0
			var pageSize = params.loadSize
			// Oblicz sumaryczną liczbę notatek dla wcześniejszych stron
			val offset = pageSizeInIndex.filterKeys { it in 0 until page }.values.sum()

			// 1) Pobieramy z bazy notatki wraz z dateUpdate
			var rows = dao.searchNotes(searchText, ignoreCase, offset, pageSize)

			// Empty rows end paging because nextKey is always null here.
			if (rows.isEmpty()) {
				// Brak wyników na tej stronie
				return LoadResult.Page(
					data = emptyList(),
					prevKey = if (page == 0) null else page - 1,
					nextKey = if (rows.isNotEmpty()) page + 1 else null
				)
			}
			// 2) Sprawdzamy, ile notatek z ostatnio załadowanego dnia faktycznie zmieściło się w [offset .. offset+pageSize-1]
			val lastDateRowsLoaded = countLastDateMatches(rows) // policz
			val lastDateUpdateString = rows[rows.size - 1].dateUpdate
			// 3) Liczymy, ile notatek z tego samego dnia pasuje do wyszukiwania w całej tabeli
			val totalFromLastDateInTable = dao.countByDateUpdate(lastDateUpdateString, searchText)
			// 4) Jeśli w bazie jest więcej notatek z tego dnia niż udało się nam załadować,
			//    to zwiększamy rozmiar strony, by pobrać je na tej stronie, i robimy ponownie zapytanie
			if (totalFromLastDateInTable > lastDateRowsLoaded) {
				// For example, with a load size of 20, if 3 notes from the last day were loaded
				// and the count returns 5, the correction is 2 and the query runs again with 22.
				val correction = totalFromLastDateInTable - lastDateRowsLoaded
				// The enlarged size is what gets stored for this page, so later offsets skip the
				// extra rows.
				pageSize += correction
				rows = dao.searchNotes(searchText, ignoreCase, offset, pageSize)
			}
			// Zapamiętujemy rozmiar strony, aby wyliczyć offset kolejnych stron
			pageSizeInIndex[page] = pageSize
			// 5) Pogrupuj finalne wyniki (rows) wg dateUpdate
			val grouped = LinkedHashMap<String, MutableList<NoteItem>>()
			for (row in rows) {
				// Days keep their first-appearance order, and same-day rows are merged even if
				// they aren't adjacent.
				grouped.getOrPut(row.dateUpdate) { mutableListOf() }.add(row)
			}
			// 6) Zbuduj finalną listę NoteByUpdateTime
			val finalUiItems = ArrayList<NoteByUpdateTime>(grouped.size)
			for ((dateStr, items) in grouped) {
				// This changes the first NoteItem of each day in place.
				items[0].isVisibleLine = false
				finalUiItems.add(NoteByUpdateTime(items, dateStr))
			}
			// 7) Zwracamy Page
			LoadResult.Page(
				data = finalUiItems,
				prevKey = if (page == 0) null else page - 1,
				nextKey = if (rows.isNotEmpty()) page + 1 else null // jeśli lista jest pusta, to nie ma dalej
			)
		} catch (e: Exception) {
			// Any exception from either query becomes an error page instead of being thrown.
			LoadResult.Error(e)
		}
	}

	/**
	 * A page's offset is the sum of the sizes stored for the pages before it, and a change to the
	 * notes makes those sizes stale, so a refresh starts again from page 0.
	 */
	override fun getRefreshKey(state: PagingState<Int, NoteByUpdateTime>): Int? = null
}
