package model

/**
 * Groups notes by their update time.
 * @param listNote List of notes.
 * @param dateUpdate Date string of update.
 */
data class NoteByUpdateTime(
    val listNote: List<NoteItem>,
    val dateUpdate: String
) {
    /**
     * Equal objects get equal hashes, since equals compares these same two fields.
     */
    override fun hashCode(): Int = dateUpdate.hashCode() * 31 + listNote.hashCode()

    override fun toString(): String = "NoteByUpdateTime(dateUpdate=$dateUpdate, listNote=$listNote)"
}
