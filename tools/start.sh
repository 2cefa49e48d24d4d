#!/usr/bin/env bash
# Start command: builds the app and its tests, starts the backend stand-in (stubs/server/sample-data.json),
# points the app at it and runs it under Robolectric as a new user starts it: SplashActivity, the agreement
# dialog accepted, the guide passed, MainActivity and its five tabs. For each screen it prints the activity and
# the texts on screen and writes a PNG under <build folder>/screens/. Ends by itself.
# usage: tools/start.sh            (build folder target/; BUILD_DIR=/some/dir tools/start.sh for another)
set -euo pipefail
cd "$(dirname "$0")/.."
BUILD_DIR=${BUILD_DIR:-$PWD/target}
mvn -B -q test -DbuildDir="$BUILD_DIR" -Dscreens="$BUILD_DIR/screens" \
    -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false
