/*
 * Holds one poster's bitmap, image path, and loaded and selected flags.
 */
package app.share.personal;

import android.graphics.Bitmap;

public class PosterShareInfo {

    public Bitmap bitmap;

    public String imagePath;

    public boolean loaded;

    public boolean selected;

}
