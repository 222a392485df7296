/*
 * Plain data holder for a privacy-window response: a timestamp plus one window with a title, text
 * items and buttons, where each item and each button pairs display text with a jump URL.
 */
package com.ralsavex.module.privacy.zzpolicy.vo;

import androidx.annotation.Keep;

@Keep
public class RespGetPrivacyWindow {
    public long timestamp;
    public Window window;

    @Keep
    public static class Window {
        public String title;
        public ContentItem[] contentItems;
        public Button[] buttons;

        @Keep
        public static class Button {
            public String text;
            public String jumpUrl;
        }

        @Keep
        public static class ContentItem {
            public String text;
            public String jumpUrl;
        }
    }
}
