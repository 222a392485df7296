package wormhole;

/**
 * 配置仓库（wormhole）的回调标记：日志写入器等以此身份挂到配置仓库上。
 * 调用方没有用到任何方法，这里不声明方法。
 */
public interface WormholeCallback {
}
