// Stand-in for the rich-text editor library's toolbar listener (com.lannetix.are, not served); the
// note editor implements it (as app.ui.ToolbarListener) without overriding anything.
package listener

interface ToolbarListener
