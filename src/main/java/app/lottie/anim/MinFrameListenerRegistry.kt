/*
 * Declares MinFrameListenerRegistry, a class with no members or behavior.
 */
package app.lottie.anim

class MinFrameListenerRegistry {

}
