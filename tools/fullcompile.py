#!/usr/bin/env python3
"""Full compile: every source file, ignoring build-exclude.txt, and a listing of each file's errors.

Kotlin first (kotlinc through Maven, over all sources), then javac over every Java file with the
compile classpath, so that Java files are checked while Kotlin files still fail; javac errors that
only come from classes declared in Kotlin sources are left out of the report.
Writes target/full-compile.txt (the errors) and prints a count per file, most first.
Usage: python3 tools/fullcompile.py [--quiet]   (at most two runs at a time on a machine)
"""
import fcntl, glob, os, re, subprocess, sys, time
from collections import Counter

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FULL = os.path.join(T, 'full-staged')


def kotlin_names():
    names = set()
    for p in glob.glob(FULL + '/**/*.kt', recursive=True):
        text = open(p, encoding='utf-8', errors='replace').read()
        names.update(re.findall(r'\b(?:class|interface|object|typealias)\s+([A-Z]\w*)', text))
        pkg = re.search(r'^package\s+([\w.]+)', text, re.M)
        if pkg:  # "package ... does not exist" for a package that only Kotlin files fill
            names.add('package ' + pkg.group(1))
        facade = re.search(r'@file:JvmName\("(\w+)"\)', text)
        names.add(facade.group(1) if facade else os.path.basename(p)[:-3].replace('.', '_') + 'Kt')
    return names


def take_slot(slots=2):
    """At most two full compiles at a time on a machine (each takes several GB)."""
    while True:
        for i in range(slots):
            lock = open('/tmp/valmerix-fullcompile.%d.lock' % i, 'w')
            try:
                fcntl.flock(lock, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return lock
            except OSError:
                lock.close()
        time.sleep(5)


def main():
    os.makedirs(T, exist_ok=True)
    lock = take_slot()
    mvn = ['mvn', '-B', '-q', '-Dkotlin.compiler.incremental=false']
    r = subprocess.run(mvn + ['compile', '-Dprepare.args=--full', '-Dstaged.dir=' + FULL],
                       cwd=ROOT, capture_output=True, text=True)
    out = r.stdout + r.stderr
    kotlin = []
    for line in out.splitlines():
        m = re.match(r'\[ERROR\] file://(\S+?):(\d+):(\d+) (.*)', line)
        if m:
            kotlin.append((os.path.relpath(m.group(1), FULL), int(m.group(2)), 'kotlin: ' + m.group(4)))
    if not kotlin and r.returncode != 0 and 'COMPILATION ERROR' not in out:
        sys.stderr.write(out[-4000:])
    cp_file = os.path.join(T, 'classpath.txt')
    subprocess.run(mvn + ['dependency:build-classpath', '-Dmdep.outputFile=' + cp_file], cwd=ROOT, check=True)
    cp = os.path.join(T, 'classes') + ':' + open(cp_file).read().strip()
    sources = [p for d in (FULL, os.path.join(ROOT, 'stubs/src/main/java'), os.path.join(T, 'generated-sources/r'))
               for p in glob.glob(d + '/**/*.java', recursive=True)]
    argfile = os.path.join(T, 'full-javac.args')
    open(argfile, 'w').write('\n'.join('"%s"' % s for s in sources))
    outdir = os.path.join(T, 'full-javac-out')
    os.makedirs(outdir, exist_ok=True)
    javac = ['javac', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-Xmaxerrs', '1000000',
             '-d', outdir, '-cp', cp, '@' + argfile]
    j = subprocess.run(javac, capture_output=True, text=True)
    # javac stops at syntax errors before it resolves anything: report those, then check the rest
    parse_errors = ''
    if not re.search(r'error: (?!.*expected|.*illegal start|.*not a statement|.*unclosed|.*reached end)', j.stderr):
        broken = set(re.findall(r'^(/\S+\.java):\d+: error:', j.stderr, re.M))
        if broken:
            parse_errors = j.stderr
            open(argfile, 'w').write('\n'.join('"%s"' % s for s in sources if s not in broken))
            j = subprocess.run(javac, capture_output=True, text=True)
    knames = kotlin_names()
    java = []
    blocks = re.split(r'\n(?=/\S+\.java:\d+: error: )', '\n' + parse_errors + '\n' + j.stderr)
    for b in blocks:
        m = re.match(r'\s*(/\S+\.java):(\d+): error: (.*)', b, re.S)
        if not m:
            continue
        detail = ' '.join(l.strip() for l in b.splitlines() if l.strip().startswith(('symbol', 'location')))
        words = set(re.findall(r'\w+', detail)) | set(re.findall(r'package ([\w.]+) does not exist', m.group(3)))
        words |= {'package ' + p for p in re.findall(r'package ([\w.]+) does not exist', m.group(3))}
        words |= {w.split('.')[-1] for w in words}
        if words & knames:
            continue
        path = m.group(1)
        rel = os.path.relpath(path, FULL) if path.startswith(FULL) else os.path.relpath(path, ROOT)
        java.append((rel, int(m.group(2)), 'java: ' + m.group(3).splitlines()[0] + (' [' + detail + ']' if detail else '')))
    errors = list(dict.fromkeys(kotlin + java))
    with open(os.path.join(T, 'full-compile.txt'), 'w') as f:
        for path, line, msg in errors:
            src = path if path.startswith(('stubs/', 'target/')) else 'src/main/java/' + path
            f.write('%s:%d: %s\n' % (src, line, msg))
    counts = Counter(('src/main/java/' + p if not p.startswith(('stubs/', 'target/')) else p) for p, _, _ in errors)
    if '--quiet' not in sys.argv:
        for path, n in counts.most_common():
            print('%6d  %s' % (n, path))
    print('full compile: %d Kotlin errors, %d Java errors (Kotlin-caused left out), in %d files; '
          'details in target/full-compile.txt' % (len(kotlin), len(java), len(counts)))


if __name__ == '__main__':
    main()
