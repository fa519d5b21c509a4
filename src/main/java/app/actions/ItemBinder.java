/*
 * A callback that receives one NoteItem; nested MixedItemAdapter instances are constructed around
 * one.
 */
package app.actions;

import model.NoteItem;

public interface ItemBinder {

    void bindItem(NoteItem item);
}
