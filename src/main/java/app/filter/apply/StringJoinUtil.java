/*
 * Joins char sequences with the delimiter placed only between neighbours. An empty array gives "",
 * one element is returned as its text, and ("|", {"a","b"}) gives "a|b".
 */
package app.filter.apply;

public class StringJoinUtil {
    public static  String join(CharSequence delimiter, CharSequence[] elements) {
        StringBuilder sb = new StringBuilder();
        int len = elements.length;
        if (len > 0) {
            sb.append(elements[0]);
            for (int i = 1; i < len; i++) {
                sb.append(delimiter);
                sb.append(elements[i]);
            }
        }
        return sb.toString();
    }
}
