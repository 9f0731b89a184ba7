#!/bin/bash
# Compiles the resources of every AAR (unpacked by prepare.sh into BUILD/aar-unpacked) and of the
# app (src/main/res) with Debian's aapt2 and links them against framework-res (API 29). The ids of
# the decompiled src/main/java/com/valroto/chargingstation/R$*.java are kept (stable ids). Writes R
# for the app and for each library that has R symbols into BUILD/java-src, and the linked apk and
# the manifest that Robolectric reads (src/test/resources/com/android/tools/test_config.properties)
# into BUILD/resources.
set -e
cd "$(dirname "$0")/.."
T=${1:-target}
[ -d src/main/res ] || exit 0
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
OUT=$T/resources
rm -rf $OUT
mkdir -p $OUT/compiled $T/java-src

overlays=()
# stand-ins in stubs/ for libraries no registry serves, whose code reads their own R
packages=(com.bigkoo.pickerview)
for d in $T/aar-unpacked/*/; do
    name=$(basename "$d")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
    # a library whose code reads R lists its symbols in R.txt
    [ -n "$pkg" ] && [ -s "$d/R.txt" ] && packages+=("$pkg")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        aapt2 compile --dir "$d/res" -o $OUT/compiled/$name.zip
        overlays+=(-R $OUT/compiled/$name.zip)
    fi
done
aapt2 compile --dir src/main/res -o $OUT/compiled/app.zip

# stable ids: "com.valroto.chargingstation:type/name = 0x7f......" for every field of R$*.java; the
# attrs come from the styleable arrays, each index field naming the attr at that index
python3 - src/main/java/com/valroto/chargingstation src/main/res $T > $OUT/stable-ids.txt <<'PY'
import glob, re, sys
src, res, build = sys.argv[1:4]
# resources whose names hold a '.', which R turns into '_'
real = {}
for f in glob.glob(res + "/values*/*.xml"):
    for n in re.findall(r'<style name="([^"]+)"', open(f, encoding="utf-8").read()):
        real[("style", n.replace(".", "_"))] = n
ids, arrays = {}, {}
for f in sorted(glob.glob(src + "/R$*.java")):
    body = open(f, encoding="utf-8").read()
    kind = re.search(r"class R\$(\w+)", body).group(1)
    vals = dict(re.findall(r"(?:R\$\w+\.)?(\w+) = (0x[0-9a-fA-F]+|\d+|\{[^}]*\});", body))
    if kind == "styleable":
        arrays.update({n: [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", v)]
                  for n, v in vals.items() if v.startswith("{")})
        for n, v in vals.items():
            if v.startswith("{"):
                continue
            array = max((a for a in arrays if n.startswith(a + "_")), key=len)
            ids[("attr", n[len(array) + 1:])] = arrays[array][int(v, 0)]
        continue
    for n in re.findall(r"public static (?:final )?int (\w+)", body):
        ids[(kind, real.get((kind, n), n))] = int(vals[n], 0)
# an attr that a library adds to one of these styleables takes the next free id after the
# styleable's own, so that R$styleable's indices still hold
used = set(ids.values())
for f in glob.glob(build + "/aar-unpacked/*/res/values*/*.xml"):
    for name, body in re.findall(r'<declare-styleable name="(\w+)">(.*?)</declare-styleable>',
                                 open(f, encoding="utf-8").read(), re.S):
        if name not in arrays:
            continue
        last = max(arrays[name])
        for a in re.findall(r'<attr [^>]*?name="(\w+)"', body):
            if ("attr", a) in ids:
                continue
            while last in used:
                last += 1
            ids[("attr", a)] = last
            used.add(last)
for (kind, n), v in sorted(ids.items(), key=lambda i: i[1]):
    print("com.valroto.chargingstation:%s/%s = 0x%08x" % (kind, n, v))
PY

# overlays in order, the app's last so that its values win
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
    "${overlays[@]}" -R $OUT/compiled/app.zip --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    --stable-ids $OUT/stable-ids.txt \
    --java $T/java-src -o $OUT/app.apk
cp src/main/AndroidManifest.xml $OUT/AndroidManifest.xml
