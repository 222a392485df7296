package app.hotfix.holder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 异常回调。
 */
public interface ErrorListener {
    /** 异常回调。 */
    void onError(@NotNull String reason, @Nullable Throwable error);
}
