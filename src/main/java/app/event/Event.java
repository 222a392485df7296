package app.event;

/**
 * 可向 {@link app.offline.OfflineUtil} 注册的事件监听对象
 */
public interface Event {
}
