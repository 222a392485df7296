/*
 * Holds one static Context shared by any code that reads it.
 */
package com.ralsavex.storagelibrary;

import android.content.Context;

public class StorageConfig {

    public static Context context;

}
