#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks the AARs that Maven copied to target/aar-files (target/test-aar-files), and puts the
   classes of every unpacked AAR (target/aar, target/test-aar) on the class path by
   extracting its classes.jar and libs/*.jar into target/classes (target/test-classes for test AARs).
2. Makes R and the resource apk with Debian's aapt from src/main/res and the libraries' res/, after
   the rewrites that aapt v1 and the API 29 framework-res need, and an R class for each library
   package with the app's values.
3. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

base, target, framework = sys.argv[1:4]
aar_dir, test_aar_dir = os.path.join(target, "aar"), os.path.join(target, "test-aar")
classes, test_classes = os.path.join(target, "classes"), os.path.join(target, "test-classes")
MAX_API = 29


def unpack_aars(files, aars):
    for name in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        out = os.path.join(aars, name[:-4])
        if name.endswith(".aar") and not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(files, name)) as z:
                z.extractall(out)


def extract_jars(aars, into):
    os.makedirs(into, exist_ok=True)
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        jars = [os.path.join(aars, name, "classes.jar")]
        libs = os.path.join(aars, name, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            stamp = os.path.join(aars + "-stamps", name + "-" + os.path.basename(jar))
            if not os.path.isfile(jar) or (os.path.exists(stamp) and os.path.getmtime(stamp) >= max(os.path.getmtime(jar), os.path.getmtime(__file__))):
                continue
            with zipfile.ZipFile(jar) as z:
                # Of META-INF only the Kotlin module files: without them kotlinc sees no top-level functions (bundleOf).
                z.extractall(into, [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, "w").close()


def library_res(name, src, out):
    """Copies one library's res/ with the rewrites aapt v1 needs; returns the macros it declares."""
    macros, fractions = {}, set()
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
                fractions.update(re.findall(r'<dimen name="([^"]+)">-?[\d.]+%</dimen>', text))
    for folder in os.listdir(src):
        api = re.search(r"-v(\d+)(-|$)", folder)
        if api and int(api.group(1)) > MAX_API:
            continue
        os.makedirs(os.path.join(out, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if not f.endswith(".xml"):
                shutil.copy2(path, os.path.join(out, folder, f))
                continue
            text = open(path, encoding="utf-8").read()
            if folder.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
                text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
                text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            text = text.replace("android:lStar", "lStar")
            text = re.sub(r"@dimen/([\w.]+)", lambda m: "@fraction/" + m.group(1) if m.group(1) in fractions else m.group(0), text)
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            open(os.path.join(out, folder, f), "w", encoding="utf-8").write(text)


def manifest_package(path):
    return re.search(r'package="([^"]+)"', open(path, encoding="utf-8").read()).group(1)


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, symbols, values, out):
    by_type = {}
    for (kind, name), (jtype, _) in symbols.items():
        # A styleable entry for an android: attr newer than API 29 (android:lStar) takes the local attr's.
        key = (kind, name) if (kind, name) in values else (kind, name.replace("_android_", "_"))
        if key in values:
            by_type.setdefault(kind, []).append((jtype, name, values[key][1]))
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(by_type):
        lines.append("    public static final class %s {" % kind)
        for jtype, name, value in sorted(by_type[kind], key=lambda s: s[1]):
            value = "new int[] " + value if jtype == "int[]" else value
            lines.append("        public static final %s %s = %s;" % (jtype, name, value))
        lines.append("    }")
    lines.append("}")
    path = os.path.join(out, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


def resources():
    res_out = os.path.join(target, "res")
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(res_out, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    libraries, res_dirs = [], [os.path.join(base, "src", "main", "res")]
    for name in sorted(os.listdir(aar_dir)):
        lib = os.path.join(aar_dir, name)
        if os.path.isdir(os.path.join(lib, "res")) and os.listdir(os.path.join(lib, "res")):
            library_res(name, os.path.join(lib, "res"), os.path.join(res_out, name))
            res_dirs.append(os.path.join(res_out, name))
        if os.path.isfile(os.path.join(lib, "R.txt")):
            libraries.append(lib)
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-I", framework, "-J", gen, "-F", apk, "--output-text-symbols", target]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    values = read_symbols(os.path.join(target, "R.txt"))
    app_package = manifest_package(manifest)
    done = {app_package}
    for lib in libraries:
        package = manifest_package(os.path.join(lib, "AndroidManifest.xml"))
        if package not in done:
            done.add(package)
            write_r(package, read_symbols(os.path.join(lib, "R.txt")), values, gen)
    config = os.path.join(test_classes, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, "w").write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                            % (manifest, apk, app_package))


unpack_aars(aar_dir + "-files", aar_dir)
unpack_aars(test_aar_dir + "-files", test_aar_dir)
extract_jars(aar_dir, classes)
extract_jars(test_aar_dir, test_classes)
resources()
