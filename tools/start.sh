#!/usr/bin/env bash
# Starts the app as its user would: MyApplication and the launcher activity under Robolectric;
# prints the texts on screen and saves target/start/screen.png.
set -uo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -v '^\[' | grep -E '^(START|  )'
if grep -q 'activity/SplashScreenActivity.kt' build-exclude.txt; then
  echo "START: what stops it (from the full-compile listing, python3 tools/fullcompile.py):"
  grep -s 'activity/SplashScreenActivity.kt' target/full-compile.txt | head -5 \
    || echo "START: none of its own; it waits on classes still in build-exclude.txt (the cycle it belongs to)"
fi
