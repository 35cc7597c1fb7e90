#!/bin/sh
# Run by exec-maven-plugin (generate-sources) after maven-dependency-plugin copied
# the aar dependencies to target/aar (main) and target/aar-test (test-only).
# 1. puts each aar's classes.jar (and libs/*.jar) into target/classes or target/test-classes;
# 2. compiles app + main-aar resources with aapt into target/app.ap_ and R.java files.
set -e
cd "$(dirname "$0")"
S= P=
for aar in target/aar/*.aar target/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  d=${aar%.aar}; out=target/classes
  case $aar in target/aar-test/*) out=target/test-classes ;; esac
  rm -rf "$d"; mkdir -p "$d" "$out"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  if [ $out = target/classes ]; then
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then S="$S -S $d/res"; fi
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
  fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/app.ap_ --extra-packages "${P#:}"
