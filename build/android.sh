#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs' classes, makes R and the resources package with
# Debian's aapt, and writes the file by which Robolectric finds the app.
# Arguments: the build directory (target) and the CHANNEL meta-data value.
set -euo pipefail
target=$1
channel=$2
base=$(cd "$target/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

# Each AAR's classes.jar goes to the main output, but Robolectric's own AARs go to the tests'.
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    [ "$dir" -nt "$aar" ] && continue
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    case $name in androidx.test*) out=$target/test-classes ;; *) out=$target/classes ;; esac
    [ -f "$dir/classes.jar" ] && (cd "$out" && jar xf "$dir/classes.jar" && rm -rf META-INF)
done

# The manifest with the build's channel
sed "s/\${channel}/$channel/" "$base/src/main/AndroidManifest.xml" > "$target/AndroidManifest.xml"

res() { echo "-S $target/aar/$1-28.0.0/res"; }
aapt package -f -m --auto-add-overlay -M "$target/AndroidManifest.xml" -S "$base/src/main/res" \
    $(res com.android.support.appcompat-v7) $(res com.android.support.coordinatorlayout) \
    $(res com.android.support.support-compat) \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages android.support.asynclayoutinflater:android.support.compat:android.support.coordinatorlayout:android.support.coreui:android.support.coreutils:android.support.customview:android.support.drawerlayout:android.support.fragment:android.support.graphics.drawable:android.support.loader:android.support.slidingpanelayout:android.support.swiperefreshlayout:android.support.v7.appcompat:android.support.v7.viewpager

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$target/AndroidManifest.xml
android_custom_package=cn.selleren.usbservercontrol
EOF
