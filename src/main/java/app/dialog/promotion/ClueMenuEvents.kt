/*
 * Four clue menu actions as ZpmSort constants, numbered 1 to 4 without repeats.
 */
package app.dialog.promotion

object ClueMenuEvents {
    val sendClue = ZpmSort(1, "发送线索")
    val closeClue = ZpmSort(2, "关闭线索")
    val moreClue = ZpmSort(3, "更多线索")
    val clueDetail = ZpmSort(4, "线索详情")
}
