/*
 * Empty singleton object declaring no members.
 */
package i.d0.i.f0.b.e.dialog

object DialogUtils
