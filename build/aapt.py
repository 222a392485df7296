#!/usr/bin/env python3
"""Resource step of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR's classes.jar and libs/*.jar (copied to target/aars by maven-dependency-plugin)
   into target/classes, so that they are on the compile and the test class paths.
2. Copies each AAR's res/ to target/aar-res/, rewritten for the framework-res.apk that Debian ships.
3. Runs aapt2 (compile, then link) over src/main/res and the AARs' res: R.java for the app package, the resource
   package that Robolectric loads (target/resources.ap_).
4. Writes an R for every other package that the code or an AAR reads its R from: its nested
   classes extend the app R's, so that they hold the same ids.
5. Writes com/android/tools/test_config.properties for Robolectric.

usage: aapt.py <project dir> <framework-res.apk>
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.ralsavex.zennolio"

# R packages that the code reaches besides the app's own (imports and bare `R.` in their package).
CODE_R_PACKAGES = """
app.ui.ids2 app.ui.ids com.tencent.qcloud.tuikit.tuichat app.core.base app.core.ui com.app.base
app.core.uilib com.ralsavex.module.webview.debugger app.core.feature.login com.ralsavex.module.rn.debugger
app.base.ui lib.common.base com.ralsavex.module.media.store.picker app.toast sdk.hybrid.web.debugger.main
app.welsatix.tools.core app.base.core.web.debugger com.ralsavex.uilib.moredialog lib.web.module.debugger.core
lib.hybrid.webview.debug.core com.ralsavex.module.webview.container com.ralsavex.uilib
com.webview.module.debugger.core com.networkbench app.resources2 app.shared.module.media.store.picker
app.privacy.module.permission.core app.core app.ui.res com.ralsavex.module.scanner
com.tencent.qcloud.tuikit.tuisearch com.ralsavex.module.dialog_style_layout
com.ralsavex.module.webview.lib.webcontainer app.exposure com.ralsavex.zpm com.ralsavex.module.rn
app.module.web.debugger.base app.platform.module.rn.debugger com.tencent.qcloud.tuikit.timcommon
com.tencent.cloud.huiyansdkface.facelivesdk com.horcrux.svg app.push.image androidx.appcompat
app.shared.module.media.store.api app.media.module.store.core.picker lib.modules.web.view.debug
lib.platform.base.res
""".split()


def md5(path):
    h = hashlib.md5()
    with open(path, "rb") as f:
        for chunk in iter(lambda: f.read(1 << 20), b""):
            h.update(chunk)
    return h.hexdigest()


def unpack_classes(aar, zf, classes_dir, extracted):
    for name in zf.namelist():
        if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
            with zf.open(name) as inner:
                data = inner.read()
            tmp = os.path.join(classes_dir, ".tmp.jar")
            with open(tmp, "wb") as f:
                f.write(data)
            with zipfile.ZipFile(tmp) as jar:
                for entry in jar.namelist():
                    if (entry.startswith("META-INF/") and not entry.startswith("META-INF/services/")
                            and not entry.endswith(".kotlin_module")):
                        continue
                    if entry.endswith("/"):
                        continue
                    jar.extract(entry, classes_dir)
                    extracted.add(entry)
            os.remove(tmp)


# Resource qualifiers newer than the framework-res.apk that aapt reads (API 29).
NEW_API = re.compile(r"-v(3\d|[4-9]\d)\b")
ANDROID_ATTR_FORMAT = re.compile(r'(<attr\b[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"')
ANDROID_ATTR_FORMAT2 = re.compile(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]+")')
# Attributes that framework-res API 29 does not hold.
NEW_FRAMEWORK_ATTRS = ("lStar", "fontVariationSettings", "ttcIndex")


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = ANDROID_ATTR_FORMAT.sub(r"\1", text)
    text = ANDROID_ATTR_FORMAT2.sub(r"\1\2", text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%)\s*</dimen>',
                  r'<item name="\1" type="dimen">\2</item>', text)
    for attr in NEW_FRAMEWORK_ATTRS:
        text = re.sub(r'\s*<attr\s+name="android:%s"\s*/>' % attr, "", text)
        text = re.sub(r'\s*<item\s+name="android:%s"\s*>[^<]*</item>' % attr, "", text)
    return text


def rewrite_xml(text):
    text = re.sub(r'"@id/', '"@+id/', text)
    for attr in NEW_FRAMEWORK_ATTRS:
        text = re.sub(r'\s+android:%s="[^"]*"' % attr, "", text)
    return text


def copy_res(src, dst):
    for folder in sorted(os.listdir(src)):
        if NEW_API.search(folder):
            continue
        sdir = os.path.join(src, folder)
        if not os.path.isdir(sdir):
            continue
        ddir = os.path.join(dst, folder)
        os.makedirs(ddir, exist_ok=True)
        for name in os.listdir(sdir):
            sp, dp = os.path.join(sdir, name), os.path.join(ddir, name)
            if name.endswith(".xml"):
                with open(sp, encoding="utf-8") as f:
                    text = f.read()
                text = rewrite_values(text) if folder.startswith("values") else rewrite_xml(text)
                with open(dp, "w", encoding="utf-8") as f:
                    f.write(text)
            else:
                shutil.copyfile(sp, dp)


def main():
    base, framework = sys.argv[1], sys.argv[2]
    target = os.path.join(base, "target")
    aars_dir = os.path.join(target, "aars")
    classes_dir = os.path.join(target, "classes")
    aar_res = os.path.join(target, "aar-res")
    gen_r = os.path.join(target, "generated-sources", "r")
    os.makedirs(classes_dir, exist_ok=True)
    os.makedirs(aar_res, exist_ok=True)

    stamp_file = os.path.join(target, "aars.stamp")
    aars = sorted(f for f in os.listdir(aars_dir) if f.endswith(".aar")) if os.path.isdir(aars_dir) else []
    stamp = "\n".join(a + " " + md5(os.path.join(aars_dir, a)) for a in aars)
    listed = os.path.join(target, "aar-classes.txt")
    fresh = not (os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.exists(listed))

    res_dirs, packages, extracted = [], [], set()
    for aar in aars:
        path = os.path.join(aars_dir, aar)
        with zipfile.ZipFile(path) as zf:
            manifest = zf.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in zf.namelist() else ""
            m = re.search(r'package="([^"]+)"', manifest)
            if m:
                packages.append(m.group(1))
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in zf.namelist())
            out = os.path.join(aar_res, aar[:-4])
            if fresh:
                unpack_classes(aar, zf, classes_dir, extracted)
                if has_res:
                    shutil.rmtree(out, ignore_errors=True)
                    tmp = os.path.join(aar_res, ".tmp")
                    shutil.rmtree(tmp, ignore_errors=True)
                    for n in zf.namelist():
                        if n.startswith("res/") and not n.endswith("/"):
                            zf.extract(n, tmp)
                    copy_res(os.path.join(tmp, "res"), out)
                    shutil.rmtree(tmp)
            if has_res:
                res_dirs.append(out)
    if fresh:
        with open(listed, "w") as f:
            f.write("\n".join(sorted(extracted)))
        with open(stamp_file, "w") as f:
            f.write(stamp)
    # Everything else in target/classes is the output of an earlier compile: drop it, so that a class
    # whose source has left the build cannot be found there.
    with open(listed) as f:
        extracted = set(f.read().split("\n"))
    for dirpath, _, names in os.walk(classes_dir):
        for name in names:
            rel = os.path.relpath(os.path.join(dirpath, name), classes_dir).replace(os.sep, "/")
            if rel not in extracted:
                os.remove(os.path.join(dirpath, name))

    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    app_res = os.path.join(base, "src", "main", "res")
    assets = os.path.join(base, "src", "main", "assets")
    apk = os.path.join(target, "resources.ap_")
    app_r = os.path.join(target, "aapt-r")
    shutil.rmtree(app_r, ignore_errors=True)
    os.makedirs(app_r)
    # aapt2: each resource folder compiled on its own, then linked; the app's resources overlay the AARs'.
    flat = os.path.join(target, "aapt2")
    os.makedirs(flat, exist_ok=True)
    zips = []
    for i, d in enumerate(res_dirs + [app_res]):
        out = os.path.join(flat, "%03d.zip" % i)
        proc = subprocess.run(["aapt2", "compile", "--dir", d, "-o", out], capture_output=True, text=True)
        if proc.returncode != 0:
            sys.stderr.write(proc.stdout + proc.stderr)
            sys.exit("aapt2 compile failed: " + d)
        zips.append(out)
    cmd = ["aapt2", "link", "--auto-add-overlay", "--no-version-vectors", "-o", apk,
           "-I", framework, "--manifest", manifest, "--java", app_r]
    for z in zips:
        cmd += ["-R", z]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    proc = subprocess.run(cmd, capture_output=True, text=True)
    if proc.returncode != 0:
        sys.stderr.write(proc.stdout + proc.stderr)
        sys.exit("aapt2 failed")

    shutil.rmtree(gen_r, ignore_errors=True)
    app_dir = os.path.join(gen_r, *APP_PACKAGE.split("."))
    os.makedirs(app_dir)
    with open(os.path.join(app_r, *APP_PACKAGE.split("."), "R.java"), encoding="utf-8") as f:
        r_text = f.read()
    # nested classes stay open, so that each other package's R can extend them
    r_text = r_text.replace("public static final class ", "public static class ")
    with open(os.path.join(app_dir, "R.java"), "w", encoding="utf-8") as f:
        f.write(r_text)
    types = re.findall(r"public static class (\w+) \{", r_text)
    for pkg in sorted(set(CODE_R_PACKAGES + packages) - {APP_PACKAGE}):
        d = os.path.join(gen_r, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        body = "".join("    public static final class %s extends %s.R.%s {}\n" % (t, APP_PACKAGE, t) for t in types)
        with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
            f.write("/* written by build/aapt.py: the ids of %s.R */\npackage %s;\n\npublic final class R {\n%s}\n"
                    % (APP_PACKAGE, pkg, body))

    cfg_dir = os.path.join(classes_dir, "com", "android", "tools")
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_merged_resources=%s\n" % app_res)
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
