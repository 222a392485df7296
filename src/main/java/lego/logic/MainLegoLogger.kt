/*
 * Singleton holder whose client field must be assigned before logging has any effect.
 */
package lego.logic

object MainLegoLogger : LegoClientHolder()
