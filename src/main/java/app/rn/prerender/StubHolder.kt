package app.rn.prerender

/**
 * 占位容器
 */
class StubHolder
