#!/usr/bin/env python3
"""git merge driver for build-exclude.txt (the list only shrinks): a line stays if both sides kept it
or one side added it. Set up with: git config merge.exclude-list.driver 'python3 tools/merge-exclude.py %O %A %B'"""
import sys

base, ours, theirs = (set(l.strip() for l in open(p) if l.strip()) for p in sys.argv[1:4])
result = (ours & theirs) | (ours - base) | (theirs - base)
open(sys.argv[2], 'w').write(''.join(l + '\n' for l in sorted(result)))
