#!/usr/bin/env bash
# Builds the stand-in garlevel_face JNI library for the host JVM (tests under Robolectric).
# Usage: stubs/garlevel-jni/build.sh [output-dir]   (default: target/native)
# The test JVM must get the output directory on java.library.path at start-up
# (surefire argLine: -Djava.library.path=<output-dir>).
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
out="${1:-$here/../../target/native}"
java_home="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}"
mkdir -p "$out"
gcc -O2 -Wall -fPIC -shared -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$out/libgarlevel_face.so" "$here/garlevel_face.c" -lm -lpthread
