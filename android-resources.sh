#!/bin/bash
# Build step that pom.xml runs in generate-sources: unpacks the AARs that Maven copied into
# target/aars, puts their classes on the class path (target/classes) and compiles src/main/res with
# every AAR's res/ into target/resources.ap_ with Debian's aapt, writing R for the app and for each
# library package. The androidx.test AARs that Robolectric needs go to target/test-aar-classes.
# Argument: the framework-res.apk to link against.
set -e
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-aar-classes $t/generated-sources/r

unpack() { # aar, folder for its classes
    local d=$t/aar/$(basename "$1" .aar)
    unzip -qo "$1" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        # exit code 11: a jar that holds nothing but META-INF
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2" -x 'META-INF/*' || [ $? = 11 ]; fi
    done
}

for aar in $t/aars/*.aar; do unpack "$aar" $t/classes; done
res=""
packages=""
for d in $t/aar/*; do
    if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
for aar in $t/test-aars/*.aar; do unpack "$aar" $t/test-aar-classes; done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S src/main/res $res -I "$1" -J $t/generated-sources/r \
    --extra-packages "${packages#:}" -F $t/resources.ap_
