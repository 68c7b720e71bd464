#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar (their classes into target/classes) and runs aapt
# once: R for the app, the base library and each AAR's package, and the resource table that
# Robolectric loads (target/resources.ap_, named in test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
# R_DIR and APK may point elsewhere, so that several builds can check their resources side by side.
R_DIR=${R_DIR:-$T/generated-sources/r}
APK=${APK:-$T/resources.ap_}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-unpacked "$R_DIR" $T/test-classes/com/android/tools
res_args=()
packages=com.lorleria.qybaseutil
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-unpacked/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
    fi
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    $( [ -d src/main/assets ] && echo -A src/main/assets ) -I $FRAMEWORK -J "$R_DIR" --extra-packages "$packages" \
    -F "$APK" >/dev/null
[ "$APK" = $T/resources.ap_ ] || exit 0
# R's ids are inlined where they are used: when they change, the project's classes are compiled anew.
sum=$(cat "$R_DIR"/com/zennedor/convenience/R.java | md5sum)
if [ "$sum" != "$(cat $T/r.md5 2>/dev/null)" ]; then
    rm -rf $T/classes/com/zennedor $T/classes/com/lorleria $T/test-classes/com/zennedor $T/test-classes/com/lorleria
    echo "$sum" > $T/r.md5
fi
base=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$base/$APK
android_custom_package=com.zennedor.convenience
EOF
