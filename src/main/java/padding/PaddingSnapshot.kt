package padding

/** A view's padding when its insets listener was set. */
class PaddingSnapshot(val start: Int, val top: Int, val end: Int, val bottom: Int)
