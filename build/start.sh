#!/usr/bin/env bash
# The start command: runs the app under Robolectric from its launcher activity with the sample music library
# (src/test/java/start/AppLauncher.java) and prints what each screen shows.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false "$@" | grep -A1 "^== " || true
