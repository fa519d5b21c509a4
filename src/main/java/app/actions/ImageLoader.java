/*
 * A callback that loads the image at a path into a view, with a placeholder value.
 */
package app.actions;

import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(String imagePath, int placeholder, ImageView view);
}
