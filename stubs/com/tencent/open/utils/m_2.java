/* Stand-in for com.tencent.open.utils.m_2 (a shrunk name) of the QQ Open SDK: its string-to-bytes helper. */
package com.tencent.open.utils;

import java.nio.charset.StandardCharsets;

public class m_2 {
    public static byte[] j(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
