/*
 * Holds one int id, set in a static initializer rather than inline.
 */
package app.res.color;

public final class EmojiResourceIds {
    public static final int module_image_editor_photo_editor_emoji;

    static {
        module_image_editor_photo_editor_emoji = 2130903049;
    }

}
