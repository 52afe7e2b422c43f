#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class paths (the
# test-only ones on the test class path), and links the app's resources with theirs through
# Debian's aapt into one resource APK and every R class. Last, it tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
resources=()
packages=()
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    [ -d "$dir" ] || unzip -q -o "$aar" -d "$dir"
    case $(basename "$dir") in
        monitor-*|espresso-*) classes=$target/test-classes ;;
        *) classes=$target/classes ;;
    esac
    unzip -q -o "$dir/classes.jar" -d "$classes"
    if [ -d "$dir/res" ]; then
        resources+=(-S "$dir/res")
        packages+=("$(grep -o ' package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
    if [ -d "$dir/assets" ]; then
        resources+=(-A "$dir/assets")
    fi
done
aapt package -f -m -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=devsbrain.tafsiribnkathir
PROPERTIES
