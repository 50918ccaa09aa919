#!/usr/bin/env bash
# The resource step, run by Maven before compiling: unpacks the AARs that maven-dependency-plugin
# copied to target/aar, links the app's and their resources with aapt into target/resources.ap_
# and R.java, and puts each AAR's classes on the class path (target/classes for the app's own
# AARs, target/test-classes for those only the tests use).
set -euo pipefail
cd "$(dirname "$0")"
out=target/aar/unpacked
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/generated-sources/r target/classes target/test-classes
res=(-S src/main/res)
packages=()
for aar in target/aar/all/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$out/$name"
    if [ -f "target/aar/main/$name.aar" ]; then classes=target/classes; else classes=target/test-classes; fi
    [ -f "$out/$name/classes.jar" ] && unzip -q -o "$out/$name/classes.jar" -d "$classes"
    if [ -d "$out/$name/res" ]; then
        # aapt 1 rejects the short form <id name="X"/>.
        find "$out/$name/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$out/$name/res")
    fi
    if [ -s "$out/$name/R.txt" ]; then
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$out/$name/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    --extra-packages "$extra" -F target/resources.ap_
