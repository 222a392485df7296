package app.action

/** 列表 Model 状态容器 */
interface ModelListState : StateHolder<List<Model>>
