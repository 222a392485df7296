package app.process;

import app.main.module.base.util.BaseServices;

public interface DialogApi extends BaseServices {
    /**
     * Shared default instance, created once when the interface is first initialized.
     */
    MainProcessChecker DEFAULT = new MainProcessChecker();
}
