#!/bin/bash
# Prepare Android inputs for a plain Maven build.
#  1. unpack each AAR copied by maven-dependency-plugin (target/aar-files, target/test-aar-files)
#  2. put its classes.jar (+ libs/*.jar) classes into target/classes resp. target/test-classes
#  3. run Debian's aapt (v1) over the app's res plus every AAR's res:
#     -> R.java for the app package and each AAR package (target/generated-sources/r)
#     -> target/android/resources.ap_ (binary resources for Robolectric)
# Usage: android-prepare.sh <basedir> <builddir> <app-package>
set -euo pipefail
BASE="$1"; OUT="$2"; PKG="$3"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

unpack() { # <aar-files dir> <unpack root> <classes dest>
  local src="$1" root="$2" dest="$3" f name d
  mkdir -p "$root" "$dest"
  [ -d "$src" ] || return 0
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar); d="$root/$name"
    if [ ! -f "$d/.stamp" ] || [ "$f" -nt "$d/.stamp" ]; then
      rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f"); touch "$d/.stamp"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      (cd "$dest" && jar xf "$j") && rm -rf "$dest/META-INF"
    done
  done
}
unpack "$OUT/aar-files"      "$OUT/aar"      "$OUT/classes"
unpack "$OUT/test-aar-files" "$OUT/test-aar" "$OUT/test-classes"

GEN="$OUT/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/android/assets"
args=(package -f -m --auto-add-overlay
      -M "$BASE/src/main/AndroidManifest.xml"
      -I "$FRAMEWORK" -J "$GEN" -F "$OUT/android/resources.ap_")
[ -d "$BASE/src/main/res" ] && args+=(-S "$BASE/src/main/res")
if [ -d "$BASE/src/main/assets" ]; then args+=(-A "$BASE/src/main/assets"); cp -r "$BASE/src/main/assets/." "$OUT/android/assets/"; fi
extra=()
for d in "$OUT"/aar/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && extra+=("$p")
done
[ ${#extra[@]} -gt 0 ] && args+=(--extra-packages "$(IFS=:; echo "${extra[*]}")")
echo "$AAPT ${args[*]}"
"$AAPT" "${args[@]}"
# aapt -J also writes <pkg>/Manifest.java when the manifest declares <permission>; drop it if the
# sources already hold a hand-written one (com.zn.pigeon.data.Manifest does), else javac sees a duplicate class.
PKGDIR=${PKG//.//}
if [ -f "$BASE/src/main/java/$PKGDIR/Manifest.java" ]; then rm -f "$GEN/$PKGDIR/Manifest.java"; fi
