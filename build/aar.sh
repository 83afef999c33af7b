#!/usr/bin/env bash
# Called by the build (antrun, generate-sources). Arg 1: ${project.build.directory}.
# 1) unzip each AAR that maven-dependency-plugin copied, and put its classes on the class path by
#    exploding classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes);
# 2) build the stable-id file from the code's own id tables (app/res, app/resources*), so that R and
#    those tables agree: the table's value gives the type (0x7fTT....);
# 3) aapt2 compile every AAR's res/ and the app's res/, aapt2 link them (app last) with those ids
#    -> R.java for the app, for the other R packages that the code imports and for each AAR, and a
#    resource apk;
# 4) write Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
T=$1; B=$(cd "$(dirname "$0")/.." && pwd)
ANDROID_JAR=${ANDROID_JAR:-$T/link/android-all-14.jar}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/AndroidManifest.xml" | head -1)
# R classes that the code imports besides the app's own
APP_R_PKGS="com.torvifen.fenlevia.self.commons app res resources com.fenvevo.base.common com.fenvevo.merchant.reader com.fenvevo.designlib.circuitui"
GEN=$T/generated-sources/aapt; OUT=$T/aapt; CFG=$T/test-classes/com/android/tools
rm -rf "$GEN" "$OUT" "$T/aar"; mkdir -p "$GEN" "$OUT/flat" "$CFG" "$T/classes" "$T/test-classes"
explode() { # $1 aar file, $2 unpack dir, $3 class output dir
  local d=$2/$(basename "$1" .aar)
  mkdir -p "$d"; unzip -q -o "$1" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$3" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || [ $? -eq 11 ]; fi
  done
}
for a in "$T"/aar-files/main/*.aar; do explode "$a" "$T/aar/main" "$T/classes"; done
for a in "$T"/aar-files/test/*.aar; do if [ -f "$a" ]; then explode "$a" "$T/aar/test" "$T/test-classes"; fi; done

python3 "$B/build/stable_ids.py" "$APP_PKG" "$B/src/main/java" > "$OUT/stable-ids.txt"

R=(); PKGS=()
for d in "$T"/aar/main/*/; do
  [ -d "$d/res" ] || continue
  n=$(basename "$d")
  python3 "$B/build/macros.py" "$d/res"
  aapt2 compile --dir "$d/res" -o "$OUT/flat/$n.zip"
  R+=(-R "$OUT/flat/$n.zip")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt2 compile --dir "$B/res" -o "$OUT/flat/app.zip"
EXTRA=$(IFS=:; echo "${PKGS[*]}"):$(echo $APP_R_PKGS | tr ' ' :)
aapt2 link -I "$ANDROID_JAR" --manifest "$B/AndroidManifest.xml" --auto-add-overlay \
  --stable-ids "$OUT/stable-ids.txt" \
  "${R[@]}" -R "$OUT/flat/app.zip" --extra-packages "$EXTRA" \
  --java "$GEN" -o "$OUT/resources.ap_" 2>&1 | grep -v "Unknown chunk type '200'" >&2 || true
[ -f "$OUT/resources.ap_" ] || { echo "aapt2 link failed" >&2; exit 1; }
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$B/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
