/*
 * Holds one shared PatchSwitch, created once when the interface is initialized.
 */
package app.di.module;

import app.di.module.patch.PatchSwitch;

public interface ModuleHolder {
    PatchSwitch module = new PatchSwitch();
}
