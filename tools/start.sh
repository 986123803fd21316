#!/usr/bin/env bash
# Starts the app as its user would: MyApplication and the launcher activity under Robolectric;
# prints the texts on screen and saves target/start/screen.png.
set -uo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -v '^\[' | grep -E '^(START|  )'
