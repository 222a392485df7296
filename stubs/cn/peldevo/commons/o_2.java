/*
 * Stand-in for cn.peldevo.commons.o_2 (a shrinker-renamed text helper of the bundled device-id SDK,
 * not served by any registry). The app calls only a(String); the stand-in hands the text back as is.
 */
package cn.peldevo.commons;

public class o_2 {
    public static String a(String text) {
        return text;
    }
}
