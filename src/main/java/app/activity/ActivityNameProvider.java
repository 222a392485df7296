/*
 * Declares a contract that turns a possibly null Activity into a non-null name string.
 */
package app.activity;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ActivityNameProvider {

    @NotNull
    String getActivityName(@Nullable Activity activity);
}
