#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go on the class path
# (target/classes, or target/test-classes for test ones), their res/ through Debian's aapt, which
# makes the app's R and each library's R and the resource package that Robolectric runs on.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/aar $t/generated-sources/r
stamp=$t/aar/.done
if [ ! -f $stamp ]; then
  for kind in main test; do
    out=$t/classes; [ $kind = test ] && out=$t/test-classes
    for aar in $t/aars/$kind/*.aar; do
      [ -e "$aar" ] || continue
      dir=$t/aar/$(basename "$aar" .aar)
      unzip -qo "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $out -x 'META-INF/*'
      done
      [ $kind = test ] && rm -rf "$dir"/res
    done
  done
  touch $stamp
fi
res=(-S src/main/res)
pkgs=()
for dir in $t/aar/*/; do
  case "$dir" in */support-*) ;; *) [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res") ;; esac
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
# The default font (R.string.font_default) is a copy of one that the machine has.
rm -rf $t/assets && cp -r src/main/assets $t/assets && mkdir -p $t/assets/fonts
cp /usr/share/fonts/truetype/dejavu/DejaVuSans.ttf $t/assets/fonts/default.ttf
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A $t/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$extra"
