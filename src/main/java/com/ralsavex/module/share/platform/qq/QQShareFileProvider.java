/*
 * Inherits all behaviour from FileProvider unchanged, giving a separate class that can be declared
 * as its own provider.
 */
package com.ralsavex.module.share.platform.qq;

import androidx.core.content.FileProvider;

public class QQShareFileProvider extends FileProvider {

}
