#!/usr/bin/env bash
# Called by the build (antrun, generate-sources). Arg 1: ${project.build.directory}.
# Links each file named in build-list.txt (a file or a folder a line, relative to src/main/java;
# '#' starts a comment) into $1/listed, the one source root of the main compile. A line that starts
# with stubs/ names a file or folder of the stand-ins in stubs/ instead. Files that the list doesn't
# name stay out of the build: javac's -sourcepath points at an empty folder. BUILD_LIST names
# another list file (a trial build of more files).
set -euo pipefail
T=$1; B=$(cd "$(dirname "$0")/.." && pwd); SRC=$B/src/main/java; L=$T/listed
rm -rf "$L"; mkdir -p "$L" "$T/empty-sourcepath"
n=0
while IFS= read -r line || [ -n "$line" ]; do
  p=${line%%#*}; p=$(echo "$p" | xargs)
  [ -n "$p" ] || continue
  R=$SRC
  if [[ $p == stubs/* ]]; then R=$B/stubs; p=${p#stubs/}; fi
  if [ -d "$R/$p" ]; then
    files=$(cd "$R" && find "$p" -type f \( -name '*.java' -o -name '*.kt' \))
  elif [ -f "$R/$p" ]; then
    files=$p
  else
    echo "build-list.txt: no such file or folder: $p" >&2; exit 1
  fi
  for f in $files; do
    mkdir -p "$L/$(dirname "$f")"; ln -sf "$R/$f" "$L/$f"; n=$((n + 1))
  done
done < "${BUILD_LIST:-$B/build-list.txt}"
echo "list.sh: $n files linked from build-list.txt"
