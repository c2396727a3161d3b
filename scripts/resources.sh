#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes,
# and aapt builds R.java (target/generated-sources/r) and target/resources.ap_ from the
# app's resources and theirs.
set -e
T=target
GEN=$T/generated-sources/r
mkdir -p $T/aar-x $T/classes $GEN
pkgs=""
res=""
for a in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$a" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
    done
  fi
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -J $GEN \
  -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
