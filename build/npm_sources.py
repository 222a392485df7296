#!/usr/bin/env python3
"""Brings in the Android sources of the React Native libraries that only the npm registry serves.

  python3 build/npm_sources.py BASEDIR

For each package below: `npm pack NAME@VERSION` into target/npm (once; kept while its stamp is there),
then copies the listed source folders of its android/ directory into target/generated-sources/npm,
which pom.xml adds as a source root for Kotlin and Java. Where the library's Gradle build writes a
BuildConfig, the same class is written here with the values its build.gradle gives for this app
(old architecture, React Native 0.72).
"""
import os, shutil, subprocess, sys, tarfile

PACKAGES = [
    # react-native-svg: SvgPackage and its view managers; paper/ holds the codegen interfaces for the old architecture
    ("react-native-svg", "13.14.0", ["android/src/main/java", "android/src/paper/java"], None),
    # react-native-reanimated: ReanimatedPackage; the version patches picked as its build.gradle does for RN 0.72
    ("react-native-reanimated", "3.5.4",
     ["android/src/main/java", "android/src/paper/java",
      "android/src/reactNativeVersionPatch/ReanimatedUIManager/latest",
      "android/src/reactNativeVersionPatch/messageQueueThread/latest"],
     ("com.swmansion.reanimated", {"DEBUG": ("boolean", "false"),
                                   "IS_NEW_ARCHITECTURE_ENABLED": ("boolean", "false"),
                                   "IS_INTERNAL_BUILD": ("boolean", "false"),
                                   "EXOPACKAGE_FLAGS": ("int", "0"),
                                   "REACT_NATIVE_MINOR_VERSION": ("int", "72")})),
]


def main():
    base = sys.argv[1] if len(sys.argv) > 1 else "."
    cache = os.path.join(base, "target", "npm")
    out = os.path.join(base, "target", "generated-sources", "npm")
    stamp = os.path.join(out, ".stamp")
    want = " ".join(f"{n}@{v}" for n, v, _, _ in PACKAGES)
    if os.path.exists(stamp) and open(stamp).read() == want:
        return
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    os.makedirs(cache, exist_ok=True)
    for name, version, dirs, build_config in PACKAGES:
        tgz = os.path.join(cache, f"{name}-{version}.tgz")
        if not os.path.exists(tgz):
            subprocess.run(["npm", "pack", f"{name}@{version}", "--pack-destination", cache, "--silent"],
                           check=True, stdout=subprocess.DEVNULL)
        root = os.path.join(cache, name)
        shutil.rmtree(root, ignore_errors=True)
        with tarfile.open(tgz) as t:
            t.extractall(root)
        for d in dirs:
            shutil.copytree(os.path.join(root, "package", d), out, dirs_exist_ok=True)
        if build_config:
            pkg, fields = build_config
            path = os.path.join(out, *pkg.split("."), "BuildConfig.java")
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "w") as f:
                f.write(f"package {pkg};\n\n/** What the library's Gradle build generates (see build/npm_sources.py). */\n"
                        "public final class BuildConfig {\n")
                for k, (t, v) in fields.items():
                    f.write(f"  public static final {t} {k} = {v};\n")
                f.write(f"  public static final String LIBRARY_PACKAGE_NAME = \"{pkg}\";\n"
                        "  public static final String BUILD_TYPE = \"release\";\n}\n")
    open(stamp, "w").write(want)


if __name__ == "__main__":
    main()
