#!/usr/bin/env python3
"""Compile Android resources for a Maven build with Debian's aapt (framework API 29).
Usage: android_res.py <basedir> <app-package> <android-all.jar> [extra R package ...]
Inputs : src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional),
         target/aar-files/*.aar (copied there by maven-dependency-plugin:copy-dependencies).
Also   : unpacks each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes.
Outputs: target/aapt/resources.ap_ (for Robolectric), target/aapt/assets,
         target/generated-sources/aapt/**/R.java (app R + one small R per library package),
         target/generated-test-resources/aapt/com/android/tools/test_config.properties
"""
import os, re, sys, shutil, subprocess, zipfile

base, app_pkg = os.path.abspath(sys.argv[1]), sys.argv[2]
FW = os.environ.get("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk")
MAX_V = 29                                   # API level of framework-res.apk
T = os.path.join(base, "target")
AAR, OUT = os.path.join(T, "aar"), os.path.join(T, "aapt")
GEN = os.path.join(T, "generated-sources", "aapt")
TCFG = os.path.join(T, "generated-test-resources", "aapt", "com", "android", "tools")
for d in (OUT, GEN): shutil.rmtree(d, ignore_errors=True)
os.makedirs(OUT); os.makedirs(GEN); os.makedirs(TCFG, exist_ok=True)

# 1. unpack each AAR copied by maven-dependency-plugin (target/aar-files/*.aar) to target/aar/<name>/,
#    and its classes.jar and libs/*.jar into target/classes (on the compile, test and Robolectric class paths)
#    A list of what was put into target/classes is kept; when the set of AARs changes, those files are
#    removed first, so an upgraded library never leaves its old classes behind (no `mvn clean` needed).
AARF, CLASSES = os.path.join(T, "aar-files"), os.path.join(T, "classes")
shutil.rmtree(AAR, ignore_errors=True); os.makedirs(CLASSES, exist_ok=True)
aar_list = sorted(f for f in os.listdir(AARF) if f.endswith(".aar")) if os.path.isdir(AARF) else []
stamp = os.path.join(T, "aar-classes.txt")
prev = open(stamp).read().split("\n") if os.path.exists(stamp) else []
if prev[:1] != ["# " + " ".join(aar_list)]:
    for n in prev[1:]:
        if n and os.path.exists(os.path.join(CLASSES, n)): os.remove(os.path.join(CLASSES, n))
extracted = []
for f in aar_list:
    if not f.endswith(".aar"): continue
    d = os.path.join(AAR, f[:-4])
    with zipfile.ZipFile(os.path.join(AARF, f)) as z: z.extractall(d)
    jars = [os.path.join(d, "classes.jar")] + [os.path.join(d, "libs", j) for j in
            (os.listdir(os.path.join(d, "libs")) if os.path.isdir(os.path.join(d, "libs")) else []) if j.endswith(".jar")]
    for j in jars:
        if not os.path.exists(j): continue
        with zipfile.ZipFile(j) as z:
            for n in z.namelist():
                if n.endswith("/") or n == "META-INF/MANIFEST.MF" or n.endswith("module-info.class") or n.startswith("META-INF/versions/"): continue
                out = os.path.join(CLASSES, n)
                extracted.append(n)
                if not os.path.exists(out):
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with z.open(n) as src, open(out, "wb") as dst: shutil.copyfileobj(src, dst)
# 2. names the framework knows (android:attr/x, android:color/x, ...)
dump = subprocess.run(["aapt", "dump", "resources", FW], capture_output=True, text=True).stdout
fw = set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+/[\w.]+):", dump))
fw_attrs = {n.split("/", 1)[1] for n in fw if n.startswith("attr/")}

open(stamp, "w").write("# " + " ".join(aar_list) + "\n" + "\n".join(extracted) + "\n")
shutil.rmtree(AARF)   # copy-dependencies never deletes: consume its output so old versions cannot pile up
libs = sorted(d for d in os.listdir(AAR) if os.path.isdir(os.path.join(AAR, d))) if os.path.isdir(AAR) else []

def too_new(dirname):              # values-v31, drawable-night-v33, ...
    m = re.search(r"-v(\d+)(?:-|$)", dirname)
    return m is not None and int(m.group(1)) > MAX_V

# 3. copy each library's res/, leaving out folders for API > 29; collect <macro>s
macros, res_dirs, pkgs = {}, [], []
macro_re = re.compile(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>\s*", re.S)
for lib in libs:
    src = os.path.join(AAR, lib)
    man = os.path.join(src, "AndroidManifest.xml")
    if os.path.exists(man):
        m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
        if m and m.group(1) != app_pkg and m.group(1) not in pkgs: pkgs.append(m.group(1))
    res = os.path.join(src, "res")
    if not os.path.isdir(res) or not os.listdir(res): continue
    dst = os.path.join(OUT, "res", lib)
    for sub in os.listdir(res):
        if too_new(sub): continue
        shutil.copytree(os.path.join(res, sub), os.path.join(dst, sub))
    res_dirs.append(dst)

def xml_files(root):
    for dp, _, fs in os.walk(root):
        for f in fs:
            if f.endswith(".xml"): yield os.path.join(dp, f)

for d in res_dirs:
    for f in xml_files(d):
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            s = open(f, encoding="utf-8").read()
            for n, v in macro_re.findall(s): macros[n] = v.strip()

def expand(v, depth=0):
    return re.sub(r"@macro/([\w.]+)", lambda m: expand(macros.get(m.group(1), m.group(0)), depth + 1), v) if depth < 10 else v

# 4. patch: drop <macro>, expand @macro/x, drop android: attributes unknown to API 29
unknown = set()
dropped_styleable = {}   # styleable -> [android attr names dropped from it], put back into R below
ds_re = re.compile(r"<declare-styleable\s+name=\"([^\"]+)\"\s*>(.*?)</declare-styleable>", re.S)
for d in res_dirs:
    for f in xml_files(d):
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            for sname, body in ds_re.findall(open(f, encoding="utf-8").read()):
                for a in re.findall(r"<attr\b[^>]*?name=\"android:(\w+)\"", body):
                    if a not in fw_attrs: dropped_styleable.setdefault(sname.replace(".", "_"), set()).add(a)
def known(name):
    ok = name in fw_attrs
    if not ok: unknown.add(name)
    return ok
for d in res_dirs:
    for f in xml_files(d):
        s0 = s = open(f, encoding="utf-8").read()
        s = macro_re.sub("", s)
        s = re.sub(r"@macro/[\w.]+", lambda m: expand(m.group(0)), s)
        # <attr name="android:x"/> in declare-styleable: drop if unknown, never (re)define its format
        def fwattr(m):
            if not known(m.group(2)): return ""
            return re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0))
        s = re.sub(r"(\s*<attr\b[^>]*?name=\"android:(\w+)\"[^>]*?/>)", fwattr, s)
        # aapt2 accepts @id/x before x is declared; aapt 1 wants @+id/x there
        s = re.sub(r'"@id/', '"@+id/', s)
        # aapt2 allows fractions in <dimen>; aapt 1 needs an <item> of format fraction
        s = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
                   r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        # aapt2 shorthand <id name="x"/> -> <item type="id" name="x"/>
        s = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', s)
        # <item name="android:x">...</item> in styles
        s = re.sub(r"\s*<item\s+name=\"android:(\w+)\"[^>]*>.*?</item>", lambda m: m.group(0) if known(m.group(1)) else "", s, flags=re.S)
        s = re.sub(r"\s*<item\s+name=\"android:(\w+)\"[^>]*/>", lambda m: m.group(0) if known(m.group(1)) else "", s)
        # android:x="..." XML attributes (layouts, drawables, color state lists)
        s = re.sub(r"\s+android:(\w+)\s*=\s*\"[^\"]*\"", lambda m: m.group(0) if known(m.group(1)) else "", s)
        if s != s0: open(f, "w", encoding="utf-8").write(s)

# 5. assets: the app's first, then each library's (first one wins)
assets = os.path.join(OUT, "assets"); os.makedirs(assets)
for a in [os.path.join(base, "src/main/assets")] + [os.path.join(AAR, l, "assets") for l in libs]:
    if os.path.isdir(a):
        for dp, _, fs in os.walk(a):
            for f in fs:
                rel = os.path.relpath(os.path.join(dp, f), a)
                tgt = os.path.join(assets, rel)
                if not os.path.exists(tgt):
                    os.makedirs(os.path.dirname(tgt), exist_ok=True); shutil.copy2(os.path.join(dp, f), tgt)

# 6. aapt: app res first (highest precedence), libraries as overlays
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", manifest, "-I", FW, "-J", GEN, "-F", os.path.join(OUT, "resources.ap_"), "-A", assets,
       "-S", os.path.join(base, "src/main/res")]
for d in res_dirs: cmd += ["-S", d]
open(os.path.join(OUT, "aapt-command.txt"), "w").write(" ".join(cmd) + "\n")
r = subprocess.run(cmd, capture_output=True, text=True)
sys.stderr.write(r.stderr[-20000:])
if r.returncode:
    sys.exit("aapt failed (%d); command in %s" % (r.returncode, os.path.join(OUT, "aapt-command.txt")))
shutil.copy(manifest, os.path.join(OUT, "AndroidManifest.xml"))

# 7. R classes: app R with non-final inner classes; each library's R extends them (JVM field lookup
#    walks superclasses, so androidx.appcompat.R.attr.x resolves to the app's value)
rj = os.path.join(GEN, *app_pkg.split("."), "R.java")
s = open(rj, encoding="utf-8").read()
s = s.replace("public static final class ", "public static class ")
open(rj, "w", encoding="utf-8").write(s)
# 7b. styleable entries for framework attrs newer than API 29 (e.g. ColorStateListItem_android_lStar, which
#     androidx.core reads): put the attr's real id (from android-all's android.R$attr) back into the array,
#     keeping it sorted, and renumber that styleable's index fields
if dropped_styleable:
    consts = subprocess.run(["javap", "-constants", "-cp", sys.argv[3], "android.R$attr"], capture_output=True, text=True).stdout
    fwid = {m.group(1): int(m.group(2)) for m in re.finditer(r"public static final int (\w+) = (-?\d+);", consts)}
    st = s.index("public static class styleable {")
    head, body = s[:st], s[st:]
    for sname, attrs in dropped_styleable.items():
        m = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % re.escape(sname), body)
        if not m: continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(1))]
        add = [fwid[a] for a in attrs if a in fwid]
        new_ids = sorted(ids + add)
        arr = "public static final int[] %s = {\n            %s\n        };" % (sname, ", ".join("0x%08x" % i for i in new_ids))
        # the index fields of this styleable follow its array, up to the next array
        nxt = body.find("public static final int[] ", m.end())
        nxt = len(body) if nxt < 0 else nxt
        def renum(fm):
            return "public static final int %s_%s = %d;" % (sname, fm.group(1), new_ids.index(ids[int(fm.group(2))]))
        seg = re.sub(r"public static final int %s_(\w+) = (\d+);" % re.escape(sname), renum, body[m.end():nxt])
        extra = "".join("        public static final int %s_android_%s = %d;\n" % (sname, a, new_ids.index(fwid[a])) for a in attrs if a in fwid)
        body = body[:m.start()] + arr + "\n" + extra + seg + body[nxt:]
    s = head + body
    open(rj, "w", encoding="utf-8").write(s)
types = re.findall(r"public static class (\w+) \{", s)
for p in pkgs + sys.argv[4:]:   # the extra packages (the code's own `app.R`) get the same R
    d = os.path.join(GEN, *p.split(".")); os.makedirs(d, exist_ok=True)
    body = "".join(f"  public static final class {t} extends {app_pkg}.R.{t} {{ private {t}() {{}} }}\n" for t in types)
    open(os.path.join(d, "R.java"), "w").write(f"package {p};\n\n/** Generated: resolves to {app_pkg}.R */\npublic final class R {{\n  private R() {{}}\n{body}}}\n")

# 8. Robolectric (binary resources) finds all of this through test_config.properties
open(os.path.join(TCFG, "test_config.properties"), "w").write(
    f"android_merged_manifest={OUT}/AndroidManifest.xml\n"
    f"android_merged_assets={assets}\n"
    f"android_resource_apk={OUT}/resources.ap_\n"
    f"android_custom_package={app_pkg}\n")
print(f"android_res: {len(res_dirs)} library res dirs, {len(pkgs)} library R classes, "
      f"{len(macros)} macros expanded, dropped android: attrs unknown to API {MAX_V}: {sorted(unknown)}")
