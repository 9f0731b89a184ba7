#!/bin/bash
# Copies the sources that build into target/java-src, puts the classes of every AAR
# (copied to target/aars by maven-dependency-plugin) into target/classes, and, once
# src/main/res exists, compiles and links the resources with Debian's aapt2.
set -e
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p $T/java-src $T/classes
rsync -a --delete --delete-excluded --exclude-from=${EXCLUDES:-scripts/excluded-sources.txt} src/main/java/ $T/java-src/
# stand-ins for libraries and hosts that can't be had here (README)
[ -d stubs ] && rsync -a stubs/ $T/java-src/
for aar in $T/aars/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    stamp=$T/aar-unpacked/$name
    [ -d "$stamp" ] && continue
    mkdir -p "$stamp"
    unzip -q -o "$aar" -d "$stamp"
    [ -f "$stamp/classes.jar" ] && unzip -q -o "$stamp/classes.jar" -d $T/classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    for j in "$stamp"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; done
done
[ -f scripts/resources.sh ] && bash scripts/resources.sh "$T"
# PROVISIONAL until src/main/res links: an R made from the decompiled R$*.java
if [ ! -d src/main/res ] && [ -d $T/java-src/com/valroto/chargingstation ]; then
python3 - "$T" <<'PY'
import glob, re, sys
d = "src/main/java/com/valroto/chargingstation/"
out = ["package com.valroto.chargingstation;", "public final class R {"]
for f in sorted(glob.glob(d + "R$*.java")):
    body = open(f).read()
    kind = re.search(r"class R\$(\w+)", body).group(1)
    out.append("  public static final class %s {" % kind)
    vals = dict(re.findall(r"(?:R\$\w+\.)?(\w+) = (0x[0-9a-fA-F]+|\d+|\{[^}]*\});", body))
    for name in re.findall(r"public static (?:final )?(?:int\[\]|int) (\w+)", body):
        typ = "int[]" if vals.get(name, "").startswith("{") else "int"
        v = vals.get(name, "0")
        out.append("    public static %s %s = %s;" % (typ, name, "new int[]" + v if typ == "int[]" else v))
    out.append("  }")
out.append("}")
open(sys.argv[1] + "/java-src/com/valroto/chargingstation/R.java", "w").write("\n".join(out))
PY
fi
