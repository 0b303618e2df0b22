#!/usr/bin/env bash
# Unpacks the aars that Maven copied, puts their classes into target/classes, makes R for the app
# and every library with Debian's aapt, packs the resource apk, and tells Robolectric where it is.
set -euo pipefail
aars=$1 target=$2 framework=$3
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

# With --auto-add-overlay the first -S wins, so higher-level libraries come first.
rank() {
    case $1 in
        *design) echo 0 ;; *appcompat-v7) echo 1 ;; *support-fragment) echo 3 ;;
        *support-core-ui) echo 4 ;; *support-core-utils) echo 5 ;; *support-compat) echo 6 ;;
        *) echo 2 ;;
    esac
}
res=() packages=()
for aar in $(for a in "$aars"/*.aar; do echo "$(rank "$(basename "$a" .aar)") $a"; done | sort -n | cut -d' ' -f2); do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
    done
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -I "$framework" --extra-packages "$extra" -F "$target/res.ap_"

base=$(pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/res.ap_
android_custom_package=cydera.in.cydera
PROPS
