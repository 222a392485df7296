/*
 * An empty FileProvider subclass that inherits all its uri and file handling.
 */
package com.ralsavex.module.share.platform.wechat

import androidx.core.content.FileProvider

class WeChatShareFileProvider : FileProvider()
