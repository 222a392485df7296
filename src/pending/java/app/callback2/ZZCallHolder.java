package app.callback2;

import com.meituan.robust.ChangeQuickRedirect;

import app.service.ServiceFactory;

/**
 * Static holder shared process-wide; its fields stay null until assigned elsewhere.
 */
public class ZZCallHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static ServiceFactory serviceFactory;
}
