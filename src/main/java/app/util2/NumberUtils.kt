package app.util2

object NumberUtils{
    /**
     * 判断字符串是否只由数字组成
     * @param string 字符串
     * @return true / false
     */
    fun isNumeric(string: String): Boolean{
        // An empty string is not numeric.
        if (string.isEmpty()){
            return false
        }
        for (c in string) {
            // Character.isDigit accepts Unicode digits from other scripts, not just 0-9; signs and
            // dots fail.
            if (!Character.isDigit(c)){
                return false
            }
        }
        return true
    }
}
