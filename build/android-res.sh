#!/usr/bin/env bash
# Unpacks the AARs copied by maven-dependency-plugin, puts their classes on the class paths, and runs
# Debian's aapt2 over their res/ and src/main/res: R.java for the app and every library package,
# target/resources.ap_ and Robolectric's test_config.properties.
# usage: android-res.sh BASEDIR TARGET APP_PACKAGE FRAMEWORK_RES_APK
set -euo pipefail
base=$1 target=$2 pkg=$3 framework=$4
unpack() { # $1 = aar dir, $2 = classes dir, $3 = names to skip
  local aar name dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$target/aar-unpacked/$name
    if echo "${3:-}" | grep -qx "$name"; then continue; fi
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    fi
    if [ ! -f "$dir/.unpacked-$(basename "$2")" ]; then
      mkdir -p "$2"
      [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
      for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -qo "$jar" -d "$2"; done
      touch "$dir/.unpacked-$(basename "$2")"
    fi
    echo "$name"
  done
}
main_aars=$(unpack "$target/aar" "$target/classes")
unpack "$target/aar-test" "$target/test-classes" "$main_aars" > /dev/null
mkdir -p "$target/aapt2" "$target/generated-sources/aapt"
args=() packages=()
for name in $main_aars; do
  dir=$target/aar-unpacked/$name
  [ -d "$dir/res" ] || continue
  zip=$target/aapt2/$name.zip
  [ -f "$zip" ] || aapt2 compile --dir "$dir/res" -o "$zip"
  args+=(-R "$zip")
  lib=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -s "$dir/R.txt" ] && packages+=("$lib")
done
aapt2 compile --dir "$base/src/main/res" -o "$target/aapt2/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
stable=()
[ -f "$base/src/main/stable-ids.txt" ] && stable=(--stable-ids "$base/src/main/stable-ids.txt")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt2 link -o "$target/resources.ap_" -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  --java "$target/generated-sources/aapt" --auto-add-overlay --output-text-symbols "$target/R.txt" \
  "${assets[@]}" "${stable[@]}" --extra-packages "$extra" "${args[@]}" -R "$target/aapt2/app.zip"
mkdir -p "$target/generated-test-resources/com/android/tools"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS
