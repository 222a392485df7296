package app.action

/** 由 ActionDispatcher 分发的 Action 抽象。 */
interface Action
