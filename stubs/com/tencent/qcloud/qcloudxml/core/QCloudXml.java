/* Stand-in for com.tencent.qcloud.qcloudxml.core.QCloudXml of the Tencent QCloud XML library: writes an object's fields as XML elements. */
package com.tencent.qcloud.qcloudxml.core;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.xmlpull.v1.XmlSerializer;

public class QCloudXml {
    public static <T> void toXml(XmlSerializer serializer, T value, String name) throws IOException {
        if (value == null) return;
        serializer.startTag("", name);
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
            serializer.text(value.toString());
        } else {
            for (Field field : value.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                try {
                    Object fieldValue = field.get(value);
                    if (fieldValue != null) toXml(serializer, fieldValue, field.getName());
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        serializer.endTag("", name);
    }
}
