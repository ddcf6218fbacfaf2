#!/usr/bin/env bash
# The start command: runs the app under Robolectric from its launcher activity with the sample music library
# (src/test/java/start/AppLauncher.java) and prints what each screen shows.
set -euo pipefail
cd "$(dirname "$0")/.."
# Maven begins its output with colour codes (even in batch mode): they go before the screens are picked out.
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false "$@" | sed 's/\x1b\[[0-9;]*m//g' | grep -A1 "^== " || true
