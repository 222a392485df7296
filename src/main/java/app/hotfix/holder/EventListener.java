package app.hotfix.holder;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 事件回调。
 */
public interface EventListener {
    /** 事件回调。 */
    void onEvent(@NotNull String category,
                 @NotNull String eventID,
                 @Nullable Map<String, String> args);
}
