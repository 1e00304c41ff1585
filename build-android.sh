#!/usr/bin/env bash
# Called by Maven (generate-sources): puts the AARs' classes on the class path, makes R with aapt and writes
# Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")"
T=target/android
mkdir -p "$T/aars" target/classes target/test-classes target/generated-sources/r src/main/assets
res_args=() pkgs=()
unpack() { # $1 = aar, $2 = classes dir
  local name dir
  name=$(basename "$(dirname "$(dirname "$(dirname "$1")")")")-$(basename "$1" .aar); dir="$T/aars/$name"
  if [ ! -d "$dir" ]; then mkdir -p "$dir" && unzip -qo "$1" -d "$dir"; fi
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
  if [ "$2" = target/classes ]; then
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    if { [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; } && [ -f "$dir/AndroidManifest.xml" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  fi
}
IFS=':' read -r -a main <<< "$(cat "$T/aars-main.txt")"
for a in "${main[@]}"; do [ -n "$a" ] && unpack "$a" target/classes; done
IFS=':' read -r -a all <<< "$(cat "$T/aars-test.txt")"
for a in "${all[@]}"; do
  [ -n "$a" ] || continue
  case ":$(cat "$T/aars-main.txt"):" in *":$a:"*) ;; *) unpack "$a" target/test-classes ;; esac
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.quatenex.znap$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r --extra-packages "$extra" -F "$T/resources.ap_"
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.quatenex.znap
PROPS
