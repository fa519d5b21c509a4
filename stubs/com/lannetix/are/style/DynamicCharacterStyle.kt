// Stand-in for the rich-text editor library's generic character style (com.lannetix.are, not served);
// EditorCallbackAdapter names it only in a cast.
package com.lannetix.are.style

abstract class DynamicCharacterStyle<T> : android.text.style.CharacterStyle()
