#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources):
#  - puts the classes of every AAR dependency on the class path (main AARs into target/classes,
#    test-only AARs into target/test-classes), since Maven cannot unpack AARs itself;
#  - makes R (app + one R per library package) and the resource apk with Debian's aapt;
#  - writes the test_config.properties that Robolectric's binary resources mode reads.
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=target
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ] || ! command -v unzip >/dev/null; then
  if [ "$(id -u)" = 0 ]; then
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
  else
    echo "missing aapt/android-framework-res/unzip: run apt-get install -y aapt android-framework-res unzip" >&2; exit 1
  fi
fi
main=$(tr ':' '\n' < $T/aars-main.txt | grep -v '^$' | sort -u || true)
all=$(tr ':' '\n' < $T/aars-all.txt | grep -v '^$' | sort -u || true)
stamp=$( { echo "$main"; echo "$all"; cat "$0"; find src/main/AndroidManifest.xml src/main/res src/main/assets -type f -printf '%p %s %T@\n' 2>/dev/null | sort; } | md5sum | cut -d' ' -f1)
if [ -f $T/android/stamp ] && [ "$(cat $T/android/stamp)" = "$stamp" ] && [ -f $T/classes/.aars ] && [ -f $T/test-classes/.aars ]; then
  echo "android resources up to date"; exit 0
fi
rm -rf $T/aar $T/generated-sources/r $T/android
mkdir -p $T/aar $T/generated-sources/r $T/android $T/classes $T/test-classes/com/android/tools
unpack() { # aar dest-classes-dir
  local aar=$1 out=$2 name; name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d $T/aar/$name
  for jar in $T/aar/$name/classes.jar $T/aar/$name/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qqo "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
  done
}
resdirs=(); pkgs=()
for aar in $main; do
  unpack "$aar" $T/classes
  name=$(basename "$aar" .aar)
  if [ -d $T/aar/$name/res ] && [ -n "$(ls -A $T/aar/$name/res)" ]; then
    find $T/aar/$name/res -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    resdirs+=(-S $T/aar/$name/res)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/$name/AndroidManifest.xml | head -1)")
  fi
done
for aar in $all; do
  echo "$main" | grep -qxF "$aar" || unpack "$aar" $T/test-classes
done
touch $T/classes/.aars $T/test-classes/.aars
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" -J $T/generated-sources/r ${extra:+--extra-packages "$extra"} -F $T/android/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.ap_
android_custom_package=com.school.bicycle
PROPS
echo "$stamp" > $T/android/stamp
