// Stand-in for the R class of the rich-text editor library (package img.are.rich.sophimp.are, not
// served): its resources are the app's (src/main/res), so each type resolves to com.quatatec.diarywithlock.R.
package img.are.rich.sophimp.are;

public final class R {
  private R() {}
  public static final class array extends com.quatatec.diarywithlock.R.array { private array() {} }
  public static final class drawable extends com.quatatec.diarywithlock.R.drawable { private drawable() {} }
  public static final class id extends com.quatatec.diarywithlock.R.id { private id() {} }
  public static final class layout extends com.quatatec.diarywithlock.R.layout { private layout() {} }
  public static final class string extends com.quatatec.diarywithlock.R.string { private string() {} }
}
