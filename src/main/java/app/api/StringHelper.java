package app.api;

import androidx.annotation.Nullable;

/**
 * String checks of ServiceRegistry.stringUtils (StringUtils).
 */
public interface StringHelper {
  String bytesToHex(byte[] bytes);
  boolean isEmpty(CharSequence text);
  boolean isEmptyOrNull(CharSequence text, boolean checkNullString);
  boolean isEqual(@Nullable String str1, @Nullable String str2);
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
}
