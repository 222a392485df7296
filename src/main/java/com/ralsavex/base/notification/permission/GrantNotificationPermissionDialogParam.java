/*
 * Plain data holder for a title string and a list of content strings, kept by @Keep.
 */
package com.ralsavex.base.notification.permission;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class GrantNotificationPermissionDialogParam {

	public String title;
	public List<String> contents;
}
