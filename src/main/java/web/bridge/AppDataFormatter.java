package web.bridge;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class AppDataFormatter {
    public static final int planet_flow_back_layout = R.layout.planet_flow_back_layout;
}
