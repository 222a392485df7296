/*
 * Checked exception type carrying no state beyond what Exception provides.
 */
package com.ralsavex.module.push;

public final class PushException extends Exception {
}
