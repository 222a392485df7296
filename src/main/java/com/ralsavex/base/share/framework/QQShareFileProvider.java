/*
 * Inherits all behaviour from FileProvider unchanged, adding no members.
 */
package com.ralsavex.base.share.framework;

import androidx.core.content.FileProvider;

public class QQShareFileProvider extends FileProvider {

}
