/*
 * Empty marker interface declaring no members.
 */
package i.d0.i.f0.b.e.dialog

interface DialogTag
