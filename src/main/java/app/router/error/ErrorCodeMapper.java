/*
 * Turns the router's internal negative error codes into the codes that JumpExecutor writes to its
 * failure log: -1 gives -10000, -2 and -6 give -10100, -3 and -7 give -10101, and -4 gives -10200.
 */
package app.router.error;

import com.meituan.robust.ChangeQuickRedirect;

public class ErrorCodeMapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int mapCode(int errorCode){
        int code = errorCode;
        switch(errorCode){
            case -3:
                code = -10101;
                break;
            case -1:
                code = -10000;
                break;
            case -2:
            case -6:
                code = -10100;
                break;
            case -7:
                code = -10101;
                break;
            case -4:
                code = -10200;
                break;
            // Any other code is shifted by 20000, so -5 becomes -20005.
            default: code = errorCode - 20000;
        }
        return code;
    }
}
