package Q6;

import kotlin.Lazy;

/** The shrunk name under which the code reads a kotlin.Lazy built by com.bumptech.glide.c_2.o. */
public interface c_2<T> extends Lazy<T> {
}
