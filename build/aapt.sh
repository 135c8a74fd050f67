#!/usr/bin/env bash
# Resource step: Debian's aapt makes R.java for the app and for every AAR's package, and the
# resource apk that Robolectric loads (named in com/android/tools/test_config.properties).
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
res=$target/aar-res
gen=$target/generated-sources/r
rm -rf "$res" "$gen"
mkdir -p "$res" "$gen" "$target/test-classes/com/android/tools"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  if [ ! -f "$aars/$name/classes.jar" ]; then
    rm -rf "$aars/$name"
    mkdir -p "$aars/$name"
    (cd "$aars/$name" && jar xf "$aar")
  fi
  # Maven puts no AAR on a class path: their classes join the build's own output.
  out=$target/classes
  [ "$name" = monitor ] && out=$target/test-classes
  if [ ! -f "$out/.aar-$name" ]; then
    mkdir -p "$out"
    (cd "$out" && jar xf "$aars/$name/classes.jar" && rm -rf META-INF && touch ".aar-$name")
  fi
done
args=()
packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$res/$name"
    # aapt v1 rejects <id name="x"/>; the same id as an item passes.
    find "$res/$name" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    args+=(-S "$res/$name")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.caltazo.session
PROPS
