package app.clue

/**
 * Receives the position of the label that was tapped.
 */
fun interface ClueLabelClickListener {

    /**
     * 点击标签
     *
     * @param position 标签位置
     */
    fun onClick(position: Int)
}
