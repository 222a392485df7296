/*
 * Declares a single callback that receives an int position.
 */
package app.image.fresco2;

public interface ImageLongClickListener {
    void onImageLongClick(int pos);
}
