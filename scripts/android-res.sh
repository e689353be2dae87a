#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here: unpacks each AAR and puts its classes on
# the class path, packs the bundled prayer content into assets, runs Debian's aapt to make R (for the
# app and each library package) and the resource package, and writes the config that tells
# Robolectric where they are.
# Usage: android-res.sh <target dir>   (run by the pom's generate-sources phase)
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$1
classes=$target/classes
gen=$target/generated-sources/r
assets=$target/assets
mkdir -p "$classes" "$gen" "$assets" "$target/generated-test-resources/com/android/tools"

res_args=(-S "$base/src/main/res")
packages=()
for file in "$target"/aar-files/*.aar; do
    aar=$target/aars/$(basename "$file" .aar)
    rm -rf "$aar" && mkdir -p "$aar" && (cd "$aar" && jar xf "$file")
    [[ -f $aar/classes.jar ]] && (cd "$classes" && jar xf "$aar/classes.jar")
    if [[ -d $aar/res ]]; then
        # aapt 1 cannot read <id name="x"/>, which some libraries' values.xml hold.
        [[ -f $aar/res/values/values.xml ]] && sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$aar/res/values/values.xml"
        res_args+=(-S "$aar/res")
    fi
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
rm -rf "$classes/META-INF"

# The bundled content: src/main/content/MalBackup/ becomes assets/MalBackup.zip.
rm -f "$assets/MalBackup.zip"
(cd "$base/src/main/content/MalBackup" && jar cfM "$assets/MalBackup.zip" .)

aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -A "$assets" -I /usr/share/android-framework-res/framework-res.apk \
    --custom-package com.telratec.catholicprayers --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$target/resources.ap_"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$assets
android_custom_package=com.telratec.catholicprayers
PROPS
