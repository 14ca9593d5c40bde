#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): stages the sources, unpacks the AARs and runs aapt.

Usage: android_prep.py <project dir> <build dir> <exclusion list> <framework-res.apk>
1. copies src/main/java to <build>/src-main, less the paths matched by the exclusion list
   (one glob a line, relative to src/main/java; '#' starts a comment);
2. for each AAR in <build>/aars: unpacks classes.jar and libs/*.jar into <build>/classes,
   copies its res/ aside (with the rewrites aapt v1 needs) and reads its package;
3. aapt makes R for the app, com.velvotec.common, tech.sud.mgp and every AAR package, and
   the resource table <build>/resources.ap_;
4. writes Robolectric's test_config.properties.
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.velvotec.knoknok"
EXTRA_OWN = ["com.velvotec.common", "tech.sud.mgp"]


def excluded_patterns(path):
    pats = []
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                pats.append(line)
    return pats


def stage_sources(project, build, exclude):
    src = os.path.join(project, "src", "main", "java")
    dst = os.path.join(build, "src-main")
    shutil.rmtree(dst, ignore_errors=True)
    pats = excluded_patterns(exclude)
    kept = 0
    for root, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), src).replace(os.sep, "/")
            if any(fnmatch.fnmatchcase(rel, p) or rel.startswith(p.rstrip("*").rstrip("/") + "/")
                   and p.endswith("/**") for p in pats):
                continue
            out = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(os.path.join(root, name), out)
            kept += 1
    print(f"android_prep: {kept} source files staged, {len(pats)} exclusion patterns")


def rewrite_res(res_dir):
    for root, _, files in os.walk(res_dir):
        values = os.path.basename(root).startswith("values")
        for name in files:
            if not name.endswith(".xml"):
                continue
            p = os.path.join(root, name)
            text = open(p, encoding="utf-8").read()
            new = text
            if values:
                new = re.sub(r"<id\s+name=", '<item type="id" name=', new)
                new = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", new)

                def drop_format(m):
                    return re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                                  lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0))
                new = re.sub(r"<declare-styleable.*?</declare-styleable>", drop_format, new, flags=re.S)
            else:
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(p, "w", encoding="utf-8").write(new)


def unpack_aars(build):
    aars = os.path.join(build, "aars")
    classes = os.path.join(build, "classes")
    res_root = os.path.join(build, "aar-res")
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs = [], []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        base = name[:-4]
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            packages.append(pkg)
            stamp = os.path.join(classes, ".aar2-" + base)
            if not os.path.exists(stamp):
                for entry in z.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        tmp = os.path.join(build, "aar-tmp.jar")
                        with open(tmp, "wb") as f:
                            f.write(z.read(entry))
                        with zipfile.ZipFile(tmp) as jar:
                            for e in jar.namelist():
                                if (e.endswith(".class") and not e.startswith("META-INF/")) or e.endswith(".kotlin_module"):
                                    jar.extract(e, classes)
                        os.remove(tmp)
                open(stamp, "w").close()
            res = os.path.join(res_root, base, "res")
            if any(e.startswith("res/") and not e.endswith("/") for e in z.namelist()):
                if not os.path.isdir(res):
                    for e in z.namelist():
                        if e.startswith("res/") and not e.endswith("/"):
                            z.extract(e, os.path.join(res_root, base))
                    rewrite_res(res)
                res_dirs.append(res)
    return packages, res_dirs


def run_aapt(project, build, packages, res_dirs, framework):
    gen = os.path.join(build, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    extra = [p for p in dict.fromkeys(EXTRA_OWN + packages) if p != APP_PACKAGE]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(project, "src", "main", "AndroidManifest.xml")]
    own_res = os.path.join(project, "src", "main", "res")
    if os.path.isdir(own_res):
        cmd += ["-S", own_res]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(project, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", framework, "-J", gen, "-F", os.path.join(build, "resources.ap_"),
            "--extra-packages", ":".join(extra)]
    r = subprocess.run(cmd)
    if r.returncode != 0:
        sys.exit("android_prep: aapt failed")


def write_test_config(project, build):
    d = os.path.join(build, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(project, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(build, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    project, build, exclude, framework = [os.path.abspath(a) for a in sys.argv[1:5]]
    stage_sources(project, build, exclude)
    packages, res_dirs = unpack_aars(build)
    run_aapt(project, build, packages, res_dirs, framework)
    write_test_config(project, build)


if __name__ == "__main__":
    main()
