package app.api;

import androidx.annotation.Nullable;

/**
 * String checks of ServiceRegistry.stringUtils (StringUtils).
 */
public interface StringHelper {
  String bytesToHex(byte[] bytes);
  boolean isEmpty(CharSequence text);
  boolean isEmptyOrNull(CharSequence text, boolean checkNullString);
  boolean isEqual(@Nullable String first, @Nullable String second);
  boolean isBlank(@Nullable String text, boolean removeSpaceWords);

  /**
   * isEmptyOrNull under the name UtilExport's callers use.
   */
  default boolean isEmpty(CharSequence text, boolean checkNullString) {
    return isEmptyOrNull(text, checkNullString);
  }

  /**
   * isEmptyOrNull under the name the login page uses.
   */
  default boolean isNullOrEmpty(CharSequence text, boolean checkNullString) {
    return isEmptyOrNull(text, checkNullString);
  }

  /**
   * Full-width (SBC) characters to half-width (DBC): the ideographic space becomes a space and
   * U+FF01..U+FF5E become U+0021..U+007E; a null input gives null.
   */
  default String SBC2DBC(String input) {
    if (input == null) {
      return null;
    }
    char[] chars = input.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      if (chars[i] == '\u3000') {
        chars[i] = ' ';
      } else if (chars[i] >= '\uFF01' && chars[i] <= '\uFF5E') {
        chars[i] = (char) (chars[i] - 0xFEE0);
      }
    }
    return new String(chars);
  }
}
