#!/usr/bin/env bash
# Runs Debian's aapt v1 for the app: R.java for the app and for every library package (one set of
# ids; res/values/public.xml pins the ids the code uses as numbers) and the compiled resources
# (target/resources.ap_) that Robolectric loads. Needs `mvn -f android-libs/pom.xml install` first.
# Usage: aapt.sh <app dir> <app target dir>
set -euo pipefail
shopt -s nullglob
app=$1; target=$2; libs="$app/android-libs/target"
[ -f "$libs/packages.txt" ] || { echo "aapt.sh: run mvn -f android-libs/pom.xml install first" >&2; exit 1; }
args=()
for res in "$libs"/res/*; do args+=(-S "$res"); done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$app/src/main/AndroidManifest.xml" -S "$app/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" \
  --extra-packages "$(paste -sd: "$libs/packages.txt")" \
  -F "$target/resources.ap_"
