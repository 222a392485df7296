package hunter.login.db;

/**
 * One key/value row of the login database's APP_INFO table (the user's nick name, portrait, ppu
 * and uid are stored here under their keys); the five reserve columns are kept for later use.
 */
public class AppInfo2 {

    /** Primary key of the row. */
    public String key;
    public String value;
    public String reserve1;
    public String reserve2;
    public String reserve3;
    public String reserve4;
    public String reserve5;

    public AppInfo2() {
    }

    public AppInfo2(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /** Column order: key, value, reserve1 to reserve5, as AppInfoDao reads a row. */
    public AppInfo2(String key, String value, String reserve1, String reserve2, String reserve3,
                    String reserve4, String reserve5) {
        this.key = key;
        this.value = value;
        this.reserve1 = reserve1;
        this.reserve2 = reserve2;
        this.reserve3 = reserve3;
        this.reserve4 = reserve4;
        this.reserve5 = reserve5;
    }
}
