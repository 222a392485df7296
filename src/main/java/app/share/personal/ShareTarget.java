package app.share.personal;

import app.module.base.share.model.OnUpdatePictureListener;

/**
 * Listener of the goods album of the edit-share dialog (see OnUpdatePictureListener).
 */
public interface ShareTarget extends OnUpdatePictureListener {
}
