package app.module.base.share.model;

import app.share.personal.PosterShareInfo;

/**
 * Told when the user picks or drops a picture in the goods album of the edit-share dialog; the
 * add and remove answers say whether the change is accepted (accepted unless a listener refuses).
 */
public interface OnUpdatePictureListener {

    default boolean onClickItemAddImage(PosterShareInfo item) {
        return true;
    }

    default boolean onClickItemRemoveImage(PosterShareInfo item) {
        return true;
    }

    default void onSelectedImageChange(int position, PosterShareInfo item, String fromSource) {
    }
}
