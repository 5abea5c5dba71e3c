#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources).

Unpacks each AAR that Maven copied to target/aars: its classes.jar into target/classes, its res/
(rewritten so that Debian's old aapt reads it) under target/aar-res. Then links src/main/res with
every AAR's res/ against Debian's framework-res.apk into R.java for the app and each AAR package,
and the resource apk that Robolectric loads, and writes Robolectric's test_config.properties.

usage: resources.py PROJECT_DIR TARGET_DIR
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.norbetro.aisearch"


def rewrite(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    return re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)


def unpack(aar, target):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, "aar-res", name)
    stamp = os.path.join(out, ".stamp")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return out
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    classes = os.path.join(target, "classes")
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar":
                with z.open(entry) as jar, zipfile.ZipFile(jar) as inner:
                    for member in inner.namelist():
                        if member.endswith(".class") or member.endswith(".kotlin_module"):
                            inner.extract(member, classes)
            elif entry == "AndroidManifest.xml" or (entry.startswith("res/") and not entry.endswith("/")):
                data = z.read(entry)
                if entry.endswith(".xml"):
                    data = rewrite(data.decode("utf-8")).encode("utf-8")
                path = os.path.join(out, entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(data)
    open(stamp, "w").close()
    return out


def main():
    project, target = sys.argv[1], sys.argv[2]
    aar_dir = os.path.join(target, "aars")
    res_dirs, packages = [], []
    for aar in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not aar.endswith(".aar"):
            continue
        out = unpack(os.path.join(aar_dir, aar), target)
        manifest = os.path.join(out, "AndroidManifest.xml")
        if os.path.isdir(os.path.join(out, "res")) and os.path.exists(manifest):
            res_dirs.append(os.path.join(out, "res"))
            with open(manifest, encoding="utf-8") as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    gen = os.path.join(target, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(target, "resources.ap_")
    manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
    assets = os.path.join(project, "src", "main", "assets")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen, "-M", manifest,
           "-I", FRAMEWORK, "-F", apk, "-S", os.path.join(project, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    if packages:
        cmd += ["--extra-packages", ":".join(sorted(set(packages)))]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    config_dir = os.path.join(target, "classes", "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\n"
                f"android_resource_apk={apk}\n"
                f"android_merged_assets={assets}\n"
                f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main()
