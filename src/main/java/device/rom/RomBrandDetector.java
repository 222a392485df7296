/*
 * Works out which vendor Android ROM the device runs and keeps the answer as a RomBrand carrying
 * brand, model, manufacturer and an OS string. getBrand runs detectBrand once and caches the
 * result. detectBrand first reads build properties by reflectively calling the hidden static
 * android.os.SystemProperties.get, walking vendor-specific keys in a fixed order where the first
 * match wins. If reflection fails or nothing matches, it repeats the walk, in a slightly different
 * order, against a map that getSystemProperty parses from getprop shell output supplied by
 * runCommand and caches in propCache.
 */
package device.rom;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.dortefen.ralsavex.brand.RomBrand;

import app.analytics.AppUtils;
import app.privacy.device.DeviceInfoProvider;
import app.privacy.device.TraceReporter;
import app.privacy.state.PrivacyFlag;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RomBrandDetector {
    /**
     * Cached detection result shared across threads; because it is volatile, a thread that reads
     * it non-null in getBrand also sees the fields detectBrand set on the constant before
     * assigning it.
     */
    public volatile static RomBrand brand;
    /**
     * Double-checked locking: only a caller that finds brand null takes the class lock and runs
     * detectBrand, and later callers read the volatile field without locking. If detectBrand
     * returns null the field stays null, so the next call runs detection again.
     */
    public static RomBrand getBrand() {
        if (brand == null) {
            synchronized (RomBrandDetector.class) {
                if (brand == null) {
                    brand = detectBrand();
                }
            }
        }
        return brand;
    }

    /**
     * Property name to value map parsed from getprop output, where null means not loaded yet.
     * getSystemProperty fills it lazily under this object's lock, and detectBrand resets it to
     * null to force a fresh parse.
     */
    public Map<String, String> propCache = null;

    /**
     * Works on a new detector each time, so its propCache starts unloaded. Whenever the getprop
     * fallback runs, every branch there assigns a RomBrand constant, the last one being UNKNOWN.
     */
    public static RomBrand detectBrand() {
        RomBrandDetector detector = new RomBrandDetector();
        RomBrand brand = null;
        Class<?> c = null;
        Method get = null;
        // Looks up SystemProperties.get(String) by reflection. Any failure, such as the class
        // being absent, sets both c and get to null, so the reflective walk is skipped and only
        // the getprop fallback runs.
        try {
            c = Class.forName("android.os.SystemProperties");
            get = c.getDeclaredMethod("get", String.class);
            get.setAccessible(true);
        } catch (Exception e) {
            c = null;
            get = null;
        }

        // Reflective walk in this order: MIUI, EMUI, Flyme, the two OPPO keys, vivo, Samsung by
        // brand name, then Lenovo, Nubia, HTC, TCL, Amigo, Smartisan and DIDO keys, and finally a
        // fingerprint-based UNKNOWN.
        if (c != null) {
            String rom = "unknown";
            ChangeQuickRedirect changeQuickRedirect = PrivacyFlag.changeQuickRedirect;
            TraceReporter traceReporter = TraceReporter.INSTANCE;
            // Device identity is read once here and copied onto whichever constant ends up chosen.
            String Brand = DeviceInfoProvider.INSTANCE.getBrand();
            String Model = DeviceInfoProvider.INSTANCE.getModel();
            String Manufacturer = DeviceInfoProvider.INSTANCE.getManufacturer();
            // miui
            String miuiVersion = detector.readSystemProperty(c, get, "ro.miui.ui.version.name");
            // A non-empty MIUI version name alone selects MIUI; for example a value V12 gives the
            // OS string MIUI_V12.
            if (!TextUtils.isEmpty(miuiVersion)) {
                // The setters change the shared RomBrand constant itself rather than a copy, so
                // these values stay on that constant for every later reader.
                brand = RomBrand.MIUI;
                brand.setBrand(Brand);
                brand.setModel(Model);
                brand.setManufacturer(Manufacturer);
                brand.setOs("MIUI_" + miuiVersion);
            } else {
                // emui
                String emuiVersion = detector.readSystemProperty(c, get, "ro.build.version.emui");
                String emuiApiLevel = detector.readSystemProperty(c, get, "ro.build.hw_emui_api_level");
                // Either the EMUI version or the EMUI API level being non-empty is enough.
                if (detector.hasVersionInfo(emuiVersion, emuiApiLevel)) {
                    // The OS string is built through AppUtils from HUAWEI_ and the version, and
                    // '_' plus the API level is added only when that level is non-empty.
                    rom = AppUtils.concatTwoStrings("HUAWEI_", emuiVersion);
                    if (!TextUtils.isEmpty(emuiApiLevel)) {
                        rom = AppUtils.concatThreeStrings(rom, "_", emuiApiLevel);
                    }
                    brand = RomBrand.EMUI;
                    brand.setBrand(Brand);
                    brand.setModel(Model);
                    brand.setManufacturer(Manufacturer);
                    brand.setOs(rom);
                } else {
                    // flyme
                    String meizuFlymeOsFlag = detector.readSystemProperty(c, get, "ro.meizu.product.model");
                    // Flyme is chosen when the Meizu model property is non-empty or the device
                    // brand matches one of the strings tested in isMeizuDevice.
                    final boolean isFlyme = detector.isMeizuDevice(meizuFlymeOsFlag);
                    if (isFlyme) {
                        String displayId = detector.readSystemProperty(c, get, "ro.build.display.id");
                        rom = displayId;
                        // A display id that already contains flyme, in any letter case, is used
                        // unchanged as the OS string. Otherwise, including when it is empty, it is
                        // built through AppUtils with a Flyme_ prefix.
                        if (TextUtils.isEmpty(displayId) || !displayId.toLowerCase().contains("flyme")) {
                            rom = AppUtils.concatTwoStrings("Flyme_", displayId);
                        }
                        brand = RomBrand.MEIZU;
                        brand.setBrand(Brand);
                        brand.setModel(Model);
                        brand.setManufacturer(Manufacturer);
                        brand.setOs(rom);
                    } else {
                        //oppo
                        String opporomVersion = detector.readSystemProperty(c, get, "ro.build.version.oplusrom");
                        // Two OPPO keys are tried in turn, oplusrom first and then opporom, and
                        // either one maps to OPPO with a COLOROS_ prefix.
                        if (!TextUtils.isEmpty(opporomVersion)) {
                            brand = RomBrand.OPPO;
                            brand.setBrand(Brand);
                            brand.setModel(Model);
                            brand.setManufacturer(Manufacturer);
                            brand.setOs("COLOROS_" + opporomVersion);
                        } else {
                            String oppoonlyVersion = detector
                                    .readSystemProperty(c, get, "ro.build.version.opporom");
                            if (!TextUtils.isEmpty(oppoonlyVersion)) {
                                brand = RomBrand.OPPO;
                                brand.setBrand(Brand);
                                brand.setModel(Model);
                                brand.setManufacturer(Manufacturer);
                                brand.setOs("COLOROS_" + oppoonlyVersion);
                            } else {
                                // vivo
                                String vivoOsVersion = detector.readSystemProperty(c, get, "ro.vivo.os.version");
                                String vivoDisplayVersion = detector.readSystemProperty(c, get, "ro.vivo.os.build.display.id");
                                // Moves on to the remaining vendors only when both vivo keys are
                                // empty; if either is set, the final else branch picks VIVO.
                                if (TextUtils.isEmpty(vivoOsVersion) && TextUtils.isEmpty(vivoDisplayVersion)) {
                                    // samsung
                                    if ("samsung".equalsIgnoreCase(Brand)) {
                                        // Samsung is matched on the brand name, not a property.
                                        // The OS string joins fingerprint and ROM id, so a missing
                                        // value shows up as the text null, as in SAMSUNG_F_null.
                                        String fingerPrint = detector.readSystemProperty(c, get, "ro.build.fingerprint");
                                        String version = detector.readSystemProperty(c, get, "ro.build.rom.id");
                                        brand = RomBrand.SAMSUNG;
                                        brand.setBrand(Brand);
                                        brand.setModel(Model);
                                        brand.setManufacturer(Manufacturer);
                                        brand.setOs("SAMSUNG_" + fingerPrint + "_" + version);
                                    } else {
                                        // lenovo
                                        String sVibeUIProperty = detector
                                                .readSystemProperty(c, get, "ro.lenovo.series");// vibe ui
                                        if (!TextUtils.isEmpty(sVibeUIProperty)) {
                                            // Here and in the Nubia, HTC, TCL and Amigo branches,
                                            // the second value comes from getSystemProperty, which
                                            // runs getprop and fills propCache even on this
                                            // reflective path.
                                            String version = detector
                                                    .getSystemProperty("ro.build.version.incremental");
                                            brand = RomBrand.VIBE;
                                            brand.setBrand(Brand);
                                            brand.setModel(Model);
                                            brand.setManufacturer(Manufacturer);
                                            // VIBE_ plus the incremental build version; for
                                            // example incremental 123 gives VIBE_123, and a
                                            // missing value gives VIBE_null.
                                            brand.setOs("VIBE_" + version);
                                        } else {
                                            // nubia
                                            String sNubiaUIProperty = detector.readSystemProperty(c, get, "ro.build.nubia.rom.name");
                                            if (!TextUtils.isEmpty(sNubiaUIProperty)) {
                                                String version = detector
                                                        .getSystemProperty("ro.build.nubia.rom.code");
                                                brand = RomBrand.NUBIA;
                                                brand.setBrand(Brand);
                                                brand.setModel(Model);
                                                brand.setManufacturer(Manufacturer);
                                                // The OS string uses the Nubia ROM code, not the ROM
                                                // name that selected this branch.
                                                brand.setOs("NUBIA_" + version);
                                            } else {
                                                // htc
                                                String sHTCVersion = detector.readSystemProperty(c, get, "ro.aa.romver");
                                                if (!TextUtils.isEmpty(sHTCVersion)) {
                                                    String sBuildDescription = detector.getSystemProperty("ro.build.description");
                                                    brand = RomBrand.HTC;
                                                    brand.setBrand(Brand);
                                                    brand.setModel(Model);
                                                    brand.setManufacturer(Manufacturer);
                                                    // The HTC OS string joins the romver value with the
                                                    // full build description.
                                                    brand.setOs("HTC_" + sHTCVersion + "_" + sBuildDescription);
                                                } else {
                                                    //tcl
                                                    String sLewaVersion = detector.readSystemProperty(c, get, "ro.lewa.version");
                                                    if (!TextUtils.isEmpty(sLewaVersion)) {
                                                        String version = detector
                                                                .getSystemProperty("ro.build.display.id");
                                                        brand = RomBrand.TCL;
                                                        brand.setBrand(Brand);
                                                        brand.setModel(Model);
                                                        brand.setManufacturer(Manufacturer);
                                                        // For example a lewa version 5 and display id X give
                                                        // TCL_5_X.
                                                        brand.setOs("TCL_" + sLewaVersion + "_" + version);
                                                    } else {
                                                        //amigo
                                                        String sGNVersion = detector.readSystemProperty(c, get, "ro.gn.gnromvernumber");
                                                        if (!TextUtils.isEmpty(sGNVersion)) {
                                                            String version = detector
                                                                    .getSystemProperty("ro.build.display.id");
                                                            brand = RomBrand.AMIGO;
                                                            brand.setBrand(Brand);
                                                            brand.setModel(Model);
                                                            brand.setManufacturer(Manufacturer);
                                                            // Amigo is selected by the gnromvernumber key, and
                                                            // the OS string adds the display id in the same way
                                                            // as TCL.
                                                            brand.setOs("AMIGO_" + sGNVersion + "_" + version);
                                                        } else {
                                                            //smartisan
                                                            String sSmartisanUIProperty = detector.readSystemProperty(c, get, "ro.smartisan.version");
                                                            if (!TextUtils.isEmpty(sSmartisanUIProperty)) {
                                                                brand = RomBrand.SMARTISAN;
                                                                brand.setBrand(Brand);
                                                                brand.setModel(Model);
                                                                brand.setManufacturer(Manufacturer);
                                                                // The Smartisan OS string is just its version value
                                                                // with a SMARTISAN_ prefix.
                                                                brand.setOs("SMARTISAN_" + sSmartisanUIProperty);
                                                            } else {
                                                                //DIDO
                                                                String sDidoVersion = detector.readSystemProperty(c, get, "ro.gn.gnromvernumber");
                                                                if (!TextUtils.isEmpty(sDidoVersion)) {
                                                                    brand = RomBrand.DIDO;
                                                                    brand.setBrand(Brand);
                                                                    brand.setModel(Model);
                                                                    brand.setManufacturer(Manufacturer);
                                                                    brand.setOs("DIDO_" + sDidoVersion);
                                                                } else {
                                                                    // unknown
                                                                    String fingerPrint = detector.readSystemProperty(c, get, "ro.build.fingerprint");
                                                                    // An empty fingerprint leaves brand null, which
                                                                    // sends detection on to the getprop fallback below.
                                                                    if (TextUtils.isEmpty(fingerPrint)) {
                                                                        brand = null;
                                                                    } else {
                                                                        String version = detector.readSystemProperty(c, get, "ro.build.rom.id");
                                                                        brand = RomBrand.UNKNOWN;
                                                                        brand.setBrand(Brand);
                                                                        brand.setModel(Model);
                                                                        brand.setManufacturer(Manufacturer);
                                                                        // For example fingerprint F and ROM id R give F_R,
                                                                        // and a missing ROM id gives F_null.
                                                                        brand.setOs(fingerPrint + "_" + version);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    brand = RomBrand.VIVO;
                                    brand.setBrand(Brand);
                                    brand.setModel(Model);
                                    brand.setManufacturer(Manufacturer);
                                    // Reached when either vivo key is set, but the OS string uses
                                    // only the display id. A device with only the OS version key
                                    // therefore gets FUNTOUCH_null.
                                    brand.setOs("FUNTOUCH_" + vivoDisplayVersion);
                                }
                            }
                        }
                    }
                }
            }
        }

        // reflection unavailable or nothing matched: fall back to the output of getprop
        if (brand == null) {
            // Resets any map that getSystemProperty filled during the reflective walk, so every
            // lookup below comes from a fresh getprop run.
            synchronized (detector) {
                detector.propCache = null;
            }
            String rom = "unknown";
            ChangeQuickRedirect changeQuickRedirect = PrivacyFlag.changeQuickRedirect;
            TraceReporter traceReporter = TraceReporter.INSTANCE;
            // The fallback order differs from the reflective walk: only the opporom OPPO key is
            // checked, and vivo is tried before Flyme.
            String Brand = DeviceInfoProvider.INSTANCE.getBrand();
            String Model = DeviceInfoProvider.INSTANCE.getModel();
            String Manufacturer = DeviceInfoProvider.INSTANCE.getManufacturer();

            // miui
            String miuiVersion = detector.getSystemProperty("ro.miui.ui.version.name");
            // Same MIUI test as the reflective walk, but the value now comes from the parsed
            // getprop map.
            if (!TextUtils.isEmpty(miuiVersion)) {
                brand = RomBrand.MIUI;
                brand.setBrand(Brand);
                brand.setModel(Model);
                brand.setManufacturer(Manufacturer);
                brand.setOs("MIUI_" + miuiVersion);
            } else {
                // emui
                String emuiVersion = detector.getSystemProperty("ro.build.version.emui");
                String emuiApiLevel = detector.getSystemProperty("ro.build.hw_emui_api_level");
                if (detector.hasVersionInfo(emuiVersion, emuiApiLevel)) {
                    rom = AppUtils.concatTwoStrings("HUAWEI_", emuiVersion);
                    if (!TextUtils.isEmpty(emuiApiLevel)) {
                        rom = AppUtils.concatThreeStrings(rom, "_", emuiApiLevel);
                    }
                    brand = RomBrand.EMUI;
                    brand.setBrand(Brand);
                    brand.setModel(Model);
                    brand.setManufacturer(Manufacturer);
                    brand.setOs(rom);
                } else {
                    //oppo
                    String opporomVersion = detector.getSystemProperty("ro.build.version.opporom");
                    if (!TextUtils.isEmpty(opporomVersion)) {
                        brand = RomBrand.OPPO;
                        brand.setBrand(Brand);
                        brand.setModel(Model);
                        brand.setManufacturer(Manufacturer);
                        brand.setOs("COLOROS_" + opporomVersion);
                    } else {
                        // vivo
                        String vivoOsVersion = detector.getSystemProperty("ro.vivo.os.version");
                        String vivoDisplayVersion = detector.getSystemProperty("ro.vivo.os.build.display.id");
                        // Here VIVO is chosen when either key is non-empty, the same test the
                        // reflective walk reaches through its else branch. The OS string is again
                        // FUNTOUCH_ plus the display id.
                        if (!TextUtils.isEmpty(vivoOsVersion) || !TextUtils.isEmpty(vivoDisplayVersion)) {
                            brand = RomBrand.VIVO;
                            brand.setBrand(Brand);
                            brand.setModel(Model);
                            brand.setManufacturer(Manufacturer);
                            brand.setOs("FUNTOUCH_" + vivoDisplayVersion);
                        } else {
                            // flyme
                            String meizuFlymeOsFlag = detector
                                    .getSystemProperty("ro.meizu.product.model");
                            final boolean isFlyme = detector.isMeizuDevice(meizuFlymeOsFlag);
                            // Same Flyme naming rule as the reflective walk: a display id that
                            // already contains flyme is kept, and anything else gets the Flyme_
                            // prefix.
                            if (isFlyme) {
                                String displayId = detector.getSystemProperty("ro.build.display.id");
                                rom = displayId;
                                if (TextUtils.isEmpty(displayId) || !displayId.toLowerCase().contains("flyme")) {
                                    rom = AppUtils.concatTwoStrings("Flyme_", displayId);
                                }
                                brand = RomBrand.MEIZU;
                                brand.setBrand(Brand);
                                brand.setModel(Model);
                                brand.setManufacturer(Manufacturer);
                                brand.setOs(rom);
                            } else {
                                // samsung
                                if ("samsung".equalsIgnoreCase(Brand)) {
                                    String fingerPrint = detector.getSystemProperty("ro.build.fingerprint");
                                    String version = detector.getSystemProperty("ro.build.rom.id");
                                    brand = RomBrand.SAMSUNG;
                                    brand.setBrand(Brand);
                                    brand.setModel(Model);
                                    brand.setManufacturer(Manufacturer);
                                    // As in the reflective walk, missing fingerprint or ROM id
                                    // values appear as null in the string.
                                    brand.setOs("SAMSUNG_" + fingerPrint + "_" + version);
                                } else {
                                    // lenovo
                                    String sVibeUIProperty = detector
                                            .getSystemProperty("ro.lenovo.series");// vibe ui
                                    if (!TextUtils.isEmpty(sVibeUIProperty)) {
                                        String version = detector
                                                .getSystemProperty("ro.build.version.incremental");
                                        brand = RomBrand.VIBE;
                                        brand.setBrand(Brand);
                                        brand.setModel(Model);
                                        brand.setManufacturer(Manufacturer);
                                        brand.setOs("VIBE_" + version);
                                    } else {
                                        // nubia
                                        String sNubiaUIProperty = detector
                                                .getSystemProperty("ro.build.nubia.rom.name");// nubia ui
                                        if (!TextUtils.isEmpty(sNubiaUIProperty)) {
                                            String version = detector
                                                    .getSystemProperty("ro.build.nubia.rom.code");
                                            brand = RomBrand.NUBIA;
                                            brand.setBrand(Brand);
                                            brand.setModel(Model);
                                            brand.setManufacturer(Manufacturer);
                                            brand.setOs("NUBIA_" + version);
                                        } else {
                                            // htc
                                            String sHTCVersion = detector
                                                    .getSystemProperty("ro.aa.romver");
                                            if (!TextUtils.isEmpty(sHTCVersion)) {
                                                String sBuildDescription = detector
                                                        .getSystemProperty("ro.build.description");
                                                brand = RomBrand.HTC;
                                                brand.setBrand(Brand);
                                                brand.setModel(Model);
                                                brand.setManufacturer(Manufacturer);
                                                brand.setOs("HTC_" + sHTCVersion + "_" + sBuildDescription);
                                            } else {
                                                //tcl
                                                String sLewaVersion = detector
                                                        .getSystemProperty("ro.lewa.version");
                                                if (!TextUtils.isEmpty(sLewaVersion)) {
                                                    String version = detector
                                                            .getSystemProperty("ro.build.display.id");
                                                    brand = RomBrand.TCL;
                                                    brand.setBrand(Brand);
                                                    brand.setModel(Model);
                                                    brand.setManufacturer(Manufacturer);
                                                    brand.setOs("TCL_" + sLewaVersion + "_" + version);
                                                } else {
                                                    //amigo
                                                    String sGNVersion = detector
                                                            .getSystemProperty("ro.gn.gnromvernumber");
                                                    if (!TextUtils.isEmpty(sGNVersion)) {
                                                        String version = detector
                                                                .getSystemProperty("ro.build.display.id");
                                                        brand = RomBrand.AMIGO;
                                                        brand.setBrand(Brand);
                                                        brand.setModel(Model);
                                                        brand.setManufacturer(Manufacturer);
                                                        brand.setOs("AMIGO_" + sGNVersion + "_" + version);
                                                    } else {
                                                        //smartisan
                                                        String sSmartisanUIProperty = detector
                                                                .getSystemProperty("ro.smartisan.version");
                                                        if (!TextUtils.isEmpty(sSmartisanUIProperty)) {
                                                            brand = RomBrand.SMARTISAN;
                                                            brand.setBrand(Brand);
                                                            brand.setModel(Model);
                                                            brand.setManufacturer(Manufacturer);
                                                            brand.setOs("SMARTISAN_" + sSmartisanUIProperty);
                                                        } else {
                                                            //DIDO
                                                            String sDidoVersion = detector
                                                                    .getSystemProperty("ro.gn.gnromvernumber");
                                                            if (!TextUtils.isEmpty(sDidoVersion)) {
                                                                brand = RomBrand.DIDO;
                                                                brand.setBrand(Brand);
                                                                brand.setModel(Model);
                                                                brand.setManufacturer(Manufacturer);
                                                                brand.setOs("DIDO_" + sDidoVersion);
                                                            } else {
                                                                // unknown
                                                                String fingerPrint = detector.getSystemProperty("ro.build.fingerprint");
                                                                // Last resort. Unlike the reflective walk, UNKNOWN
                                                                // is chosen here even when the fingerprint is
                                                                // missing, which gives null_null, so this fallback
                                                                // never leaves brand unassigned.
                                                                String version = detector.getSystemProperty("ro.build.rom.id");
                                                                brand = RomBrand.UNKNOWN;
                                                                brand.setBrand(Brand);
                                                                brand.setModel(Model);
                                                                brand.setManufacturer(Manufacturer);
                                                                brand.setOs(fingerPrint + "_"
                                                                        + version);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Drops the parsed property map once detection ends, so the detector keeps no getprop
            // data afterwards.
            synchronized (detector) {
                detector.propCache = null;
            }
        }

        // May still be null only if the reflective walk ended empty and the fallback did not run,
        // which the brand == null check above rules out.
        return brand;
    }

    /**
     * Closes the resource if it is non-null. An IOException is printed and swallowed, so
     * runCommand's cleanup can go on to the next stream.
     */
    public final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the command and collects stdout lines followed by stderr lines into one list. On
     * IOException the lines read so far are returned instead of an exception.
     */
    public final ArrayList<String> runCommand(final String[] command) {
        Process process = null;
        BufferedReader reader = null;
        BufferedReader es = null;
        ArrayList<String> list = new ArrayList<String>();

        try {
            process = Runtime.getRuntime().exec(command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // The loop ends at end of stream (null) and also at the first empty line, so any
            // output after a blank line is not collected.
            while (!TextUtils.isEmpty((line = reader.readLine()))) {
                list.add(line);
            }

            // Stderr is read only after stdout has ended, and its lines are appended after the
            // stdout lines.
            es = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            while (!TextUtils.isEmpty((line = es.readLine()))) {
                list.add(line);
            }

            // The finally block still runs after this return, so the streams are closed and the
            // process is destroyed either way.
            return list;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Cleanup runs on success and on failure. The process's stdin stream is closed as
            // well, because the command is never given any input.
            closeQuietly(reader);
            closeQuietly(es);
            if (process != null) {
                closeQuietly(process.getOutputStream());
                process.destroy();
            }
        }
        return list;
    }

    /**
     * Returns the value for p from the cached getprop map. It returns null for an empty name, for
     * a key getprop did not list, and for any Throwable raised while loading.
     */
    public final String getSystemProperty(String p) {
        if (TextUtils.isEmpty(p)) {
            return null;
        }

        try {
            Map<String, String> propCache = null;
            // Loading under this object's lock means concurrent callers on one detector run
            // getprop only once. The lookup below uses the local reference after the lock is
            // released.
            synchronized (this) {
                propCache = this.propCache;
                if (propCache == null) {
                    propCache = new HashMap<>();
                    // Runs getprop through the system shell. An empty result still caches an empty
                    // map, so later calls do not run the command again until propCache is reset.
                    ArrayList<String> ret = runCommand(new String[]{"/system/bin/sh", "-c", "getprop"});
                    if (ret.size() > 0) {
                        // each getprop line looks like "[key]: [value]"
                        Pattern r = Pattern.compile("\\[(.+)\\]: \\[(.*)\\]");
                        // For example, the line [ro.build.rom.id]: [abc] stores the key
                        // ro.build.rom.id with the value abc, and [] stores an empty string. Lines
                        // that do not match are skipped.
                        for (String item : ret) {
                            Matcher match = r.matcher(item);
                            if (match.find()) {
                                propCache.put(match.group(1), match.group(2));
                            }
                        }
                    }
                    // The map is published to the field only after all lines are parsed.
                    this.propCache = propCache;
                }
            }


            if (propCache.containsKey(p)) {
                return propCache.get(p);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Calls the reflected static getter; the receiver c is ignored for a static method. Any
     * failure, including a null Method, is printed and turned into null, which callers treat the
     * same as an unset property.
     */
    public final String readSystemProperty(Class<?> c, Method get, String property) {
        String r = null;
        try {
            r = (String) get.invoke(c, property);
        } catch (Exception e) {
            e.printStackTrace();
            r = null;
        }
        return r;
    }

    /**
     * True when at least one of the two strings is non-null and non-empty. For EMUI, this means
     * either the version or the API level is enough.
     */
    public final boolean hasVersionInfo(String osProp, String apiLevelProp) {
        return !TextUtils.isEmpty(osProp) || !TextUtils.isEmpty(apiLevelProp);
    }

    /**
     * True when the Meizu model property value is non-empty, or when the device brand equals meizu
     * or the other fixed literal, ignoring case in both comparisons.
     */
    public final boolean isMeizuDevice(String os) {
        ChangeQuickRedirect changeQuickRedirect = PrivacyFlag.changeQuickRedirect;
        TraceReporter traceReporter = TraceReporter.INSTANCE;
        final String Brand = DeviceInfoProvider.INSTANCE.getBrand();
        return !TextUtils.isEmpty(os) || "meizu".equalsIgnoreCase(Brand) || "22c4185e".equalsIgnoreCase(Brand);
    }
}
