/*
 * Second holder instance, separate from MainLegoLogger, with its own client slot.
 */
package lego.logic

object DebugLegoLogger : LegoClientHolder()
