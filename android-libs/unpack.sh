#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies put in $1/aars: their classes go into $1/classes (this
# build's jar), their res/ into $1/res/<aar> rewritten for aapt v1 (API 29 framework-res), and their
# package names into $1/packages.txt, for the app's aapt step (aapt.sh).
set -euo pipefail
shopt -s nullglob
target=$1
rm -rf "$target/res" "$target/unpacked" && mkdir -p "$target/classes" "$target/res" "$target/unpacked"
: > "$target/packages.txt"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/unpacked/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1 >> "$target/packages.txt"
  [ -d "$dir/res" ] || continue
  mkdir -p "$target/res/$name"
  for sub in "$dir"/res/*; do
    case "$(basename "$sub")" in *-v31|*-v31-*|*-v32*|*-v33*|*-v34*|*-v35*) continue ;; esac
    cp -r "$sub" "$target/res/$name/"
  done
  find "$target/res/$name" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<attr format="[^"]*" name="(android:[^"]*)"}{<attr name="$1"}g;
    s{<attr name="(android:[^"]*)" format="[^"]*"}{<attr name="$1"}g;
    s{<dimen name="([^"]*)">(-?[0-9.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;'
  find "$target/res/$name" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
done
sort -u -o "$target/packages.txt" "$target/packages.txt"
