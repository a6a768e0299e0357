#!/usr/bin/env bash
# Called by the Maven build (generate-sources): unpacks each .aar dependency, puts its classes.jar onto the
# class paths (the test-only aars onto the test path) and hands its res/ to Debian's aapt, which makes R for
# the app and for every aar's package, and the resource apk that Robolectric loads.
set -euo pipefail
aars=$1 classes=$2 test_classes=$3 r_dir=$4 apk=$5
test_only='monitor espresso-idling-resource'
args=() pkgs=()
mkdir -p "$classes" "$test_classes" "$r_dir"
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$aars/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    fi
    if [ -f "$dir/classes.jar" ]; then
        case " $test_only " in
            *" $name "*) (cd "$test_classes" && jar xf "$dir/classes.jar") ;;
            *) (cd "$classes" && jar xf "$dir/classes.jar") ;;
        esac
    fi
    if [ -d "$dir/res" ]; then
        args+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$r_dir" --extra-packages "$extra" -F "$apk"
