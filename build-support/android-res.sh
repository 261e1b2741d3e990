#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin) after maven-dependency-plugin copied every AAR
# (repository layout) to target/aar-files/main (compile+runtime scope) and target/aar-files/test (test-only).
#  1. classes.jar (+ libs/*.jar) of each AAR -> target/classes (main) or target/test-classes (test-only)
#  2. aapt (v1): R.java for the app package and every AAR package, and the resource apk
#  3. com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?build dir}; PKG=${3:?app package}
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

# unzip each AAR once: target/aar-files/<scope>/<repo layout>/x.aar -> target/aars/<scope>/<repo layout>/x/
for f in $(find "$OUT/aar-files" -name '*.aar' 2>/dev/null | sort); do
  rel=${f#$OUT/aar-files/}; d="$OUT/aars/${rel%.aar}"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -q -o "$f" -d "$d"; }
done
aar_dirs() { find "$1" -name AndroidManifest.xml -printf '%h\n' 2>/dev/null | sort; }
if [ ! -f "$OUT/aars/.res-fixed" ]; then
  python3 "$BASE/build-support/fix-res.py" $(find "$OUT/aars" -mindepth 1 -type d -name res -prune | sort)
  touch "$OUT/aars/.res-fixed"
fi
mapfile -t MAIN < <(aar_dirs "$OUT/aars/main")
mapfile -t TEST < <(aar_dirs "$OUT/aars/test")
ALL=("${MAIN[@]}" "${TEST[@]}")

# 1. classes (once per clean build)
extract() { # $1 = aar dir, $2 = destination classes dir
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done; return 0
}
stamp="$OUT/aars/.classes-extracted"
if [ ! -f "$stamp" ]; then
  mkdir -p "$OUT/classes" "$OUT/test-classes"
  for d in "${MAIN[@]}"; do extract "$d" "$OUT/classes"; done
  for d in "${TEST[@]}"; do extract "$d" "$OUT/test-classes"; done
  touch "$stamp"
fi

# No manifest merger: the manifest given to aapt (and to Robolectric, which reads the compiled one
# inside the apk) is the app
# manifest plus the <activity> entries of test-scope AARs (ui-test-manifest's ComponentActivity for
# createComposeRule(), androidx.test:core's Bootstrap/Empty activities).
mkdir -p "$OUT/manifest"
python3 - "$BASE/src/main/AndroidManifest.xml" "$OUT/manifest/AndroidManifest.xml" "${TEST[@]/%//AndroidManifest.xml}" <<'PY'
import re, sys
main, out, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
acts = []
for f in libs:
    t = re.sub(r'<!--.*?-->', '', open(f).read(), flags=re.S)
    acts += re.findall(r'<activity\b[^>]*?/>|<activity\b[^>]*?[^/]>.*?</activity>', t, re.S)
m = open(main).read()
open(out, 'w').write(m.replace('</application>', '\n'.join('        ' + a for a in acts) + '\n    </application>', 1))
PY
# 2. aapt
STUB_SRC="$BASE/build-support/android-stub"; STUB="$OUT/android-stub.apk"
aapt package -f -x -M "$STUB_SRC/AndroidManifest.xml" -S "$STUB_SRC/res" -F "$STUB"
# aapt v1 has no "navigation" resource type: stage the app res with res/navigation*/ moved into xml*/,
# then give R a `navigation` class aliasing those ids (code keeps using R.navigation.x).
RES="$OUT/res-staged"; rm -rf "$RES"; mkdir -p "$RES"; cp -r "$BASE/src/main/res/." "$RES" 2>/dev/null || true
NAVS=()
for nd in "$RES"/navigation*; do
  [ -d "$nd" ] || continue
  xd="$RES/xml${nd#$RES/navigation}"; mkdir -p "$xd"
  for f in "$nd"/*.xml; do
    [ -e "$xd/$(basename "$f")" ] && { echo "name clash: $f vs $xd" >&2; exit 1; }
    mv "$f" "$xd/"; NAVS+=("$(basename "$f" .xml)")
  done
  rmdir "$nd"
done
python3 "$BASE/build-support/fix-res.py" "$RES"
S_ARGS=(-S "$RES"); PKGS=()
for d in "${ALL[@]}"; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S_ARGS+=(-S "$d/res"); fi
done
GEN="$OUT/generated-sources/r"; rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/manifest/AndroidManifest.xml" "${S_ARGS[@]}" \
  -I "$FW" -I "$STUB" \
  -J "$GEN" -F "$OUT/app-resources.apk" 2>&1 | { grep -v -E 'ResourceType W|Package not found for resource #0101' || true; }
# Library R classes: instead of aapt --extra-packages (a full 2.7 MB copy of R per AAR package), each
# library package gets an R whose nested classes extend the app's (JVM field resolution walks
# superclasses, so precompiled getstatic androidx/core/R$attr.x resolves to the app R's value).
RJ_APP="$GEN/${PKG//.//}/R.java"
sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' "$RJ_APP"
TYPES=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$RJ_APP")
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  f="$GEN/${p//.//}/R.java"; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $PKG.R.$t {}"; done
    echo "}"; } > "$f"
done
if [ ${#NAVS[@]} -gt 0 ]; then
  RJ="$RJ_APP"
  python3 - "$RJ" $(printf '%s\n' "${NAVS[@]}" | sort -u) <<'PY'
import re, sys
path, names = sys.argv[1], sys.argv[2:]
src = open(path).read()
xml = re.search(r'public static (?:final )?class xml \{(.*?)\n    \}', src, re.S).group(1)
fields = [l for l in xml.splitlines() if re.search(r'int (%s)=' % '|'.join(map(re.escape, names)), l)]
cls = '    public static class navigation {\n' + '\n'.join(fields) + '\n    }\n'
src = src.replace('public final class R {\n', 'public final class R {\n' + cls, 1)
open(path, 'w').write(src)
PY
fi

# 3. Robolectric build-system API config
CFG="$OUT/test-classes/com/android/tools"; mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<P
android_merged_manifest=$OUT/manifest/AndroidManifest.xml
android_resource_apk=$OUT/app-resources.apk
android_custom_package=$PKG
P
echo "android-res: ${#ALL[@]} AARs, $(printf '%s\n' "${PKGS[@]}" | sort -u | wc -l) R packages, apk $(stat -c %s "$OUT/app-resources.apk") bytes"
