/*
 * Stand-in for com.vivo.push.util.VivoPushException (vivo push SDK): thrown when PushClient cannot
 * be initialised.
 */
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
