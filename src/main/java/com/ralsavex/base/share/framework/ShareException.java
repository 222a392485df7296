/*
 * Checked exception carrying only a message, passed straight to Exception.
 */
package com.ralsavex.base.share.framework;

public class ShareException extends Exception {

	public ShareException(String message) {
		super(message);
	}
}
