/*
 * Two ZpmSort constants numbered 1 and 2, for sending a clue and opening its detail.
 */
package app.dialog.promotion

object ClueEvents {
    val sendClue = ZpmSort(1, "发送线索")
    val clueDetail = ZpmSort(2, "线索详情")
}
