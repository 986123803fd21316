#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Unpacks each AAR (target/aars, copied there by maven-dependency-plugin): its classes into
   target/classes, its res/ into target/aar-res/ with the rewrites that Debian's aapt (v1, API 29)
   needs, its R.txt and manifest kept for steps 2 and 4.
2. Merges the app manifest with the libraries' components into target/merged/AndroidManifest.xml.
3. Runs aapt over the app's res and the libraries' res: com.valmerix.R and target/resources.ap_.
4. Writes each library package's R from its R.txt, with the values of the app's R.
5. Writes Robolectric's test_config.properties (target/test-config).
6. Stages the sources: src/main/java less the files in build-exclude.txt (--staged), or all of them
   (--full), into the folder the compilers read.
"""
import glob, hashlib, os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.valmerix'
ANDROID = 'http://schemas.android.com/apk/res/android'
MIN_SDK, TARGET_SDK = '24', '34'


def framework_attrs():
    cache = os.path.join(T, 'framework-attrs.txt')
    if not os.path.exists(cache):
        out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', out)))
        open(cache, 'w').write('\n'.join(names))
    return set(open(cache).read().split())


def aar_name(path):
    return os.path.basename(path)[:-4]


# SlidingUpPanel 3.4.0 (served) still names the support library's classes; as Jetifier does in a
# Gradle build, its class files are pointed at the androidx classes of the same names.
JETIFY = [(b'android/support/v4/view/', b'androidx/core/view/'),
          (b'android/support/v4/widget/', b'androidx/core/widget/'),
          (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView')]
CP_SIZES = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}


def jetify(data):
    """Rewrites the Utf8 entries of a class file's constant pool by JETIFY."""
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, k = 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + n]
            for a, b in JETIFY:
                text = text.replace(a, b)
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            i += 3 + n
        else:
            out += data[i:i + CP_SIZES[tag]]
            i += CP_SIZES[tag]
            k += 1 if tag in (5, 6) else 0
        k += 1
    return bytes(out + data[i:])


def unpack_classes(aars):
    """AAR classes go into target/classes, where both compilers and the tests find them."""
    stamp = os.path.join(T, 'aar-classes.stamp')
    key = hashlib.sha1('\n'.join(aar_name(a) for a in aars).encode()).hexdigest()
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    tmp = os.path.join(T, 'tmp.jar')
                    with open(tmp, 'wb') as f:
                        f.write(z.read(name))
                    with zipfile.ZipFile(tmp) as j:
                        for e in j.infolist():
                            if e.is_dir() or e.filename.upper().startswith('META-INF/MANIFEST') \
                                    or re.search(r'\.(SF|RSA|DSA)$', e.filename):
                                continue
                            dest = os.path.join(classes, e.filename)
                            os.makedirs(os.path.dirname(dest), exist_ok=True)
                            data = j.read(e)
                            if e.filename.startswith('com/sothree/slidinguppanel/') and e.filename.endswith('.class'):
                                data = jetify(data)
                            if e.filename.startswith('META-INF/services/') and os.path.exists(dest):
                                data = open(dest, 'rb').read().rstrip(b'\n') + b'\n' + data
                            with open(dest, 'wb') as f:
                                f.write(data)
                    os.remove(tmp)
    open(stamp, 'w').write(key)


# --- resources: rewrites for aapt v1 -------------------------------------------------------------

def fix_values(text, fw):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%p?)\s*</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        body = m.group(2)
        seen = set()

        def attr(a):
            name = a.group(1)
            if name.startswith('android:'):
                if name[8:] not in fw or name in seen:
                    return ''
                seen.add(name)
                return '<attr name="%s"/>' % name
            return a.group(0)
        body = re.sub(r'<attr\s[^>]*?name="([^"]+)"[^>]*?/>', attr, body)
        body = re.sub(r'<attr\s[^>/]*?name="(android:[^"]+)"[^>/]*>.*?</attr>', attr, body, flags=re.S)
        return m.group(1) + body + m.group(3)
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    # style items that set attributes this framework does not know
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in fw else '', text, flags=re.S)
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*/>',
                  lambda m: m.group(0) if m.group(1) in fw else '', text)
    return text


def fix_xml_attrs(text, fw):
    """Drops android: attributes unknown to the framework (e.g. android:lStar)."""
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fw else '', text)


def copy_aar_res(aars, fw):
    out = os.path.join(T, 'aar-res')
    stamp = os.path.join(out, '.stamp')
    key = hashlib.sha1(('v7\n' + '\n'.join(aar_name(a) for a in aars)).encode()).hexdigest()
    if os.path.exists(stamp) and open(stamp).read() == key:
        return unpacked_libs(out)
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    for aar in aars:
        base = os.path.join(out, aar_name(aar))
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for name in names:
                if name in ('R.txt', 'AndroidManifest.xml') or (name.startswith('res/') and not name.endswith('/')):
                    if name.startswith('res/'):
                        folder = name.split('/')[1]
                        v = re.search(r'-v(\d+)(?:-|$)', folder)
                        if v and int(v.group(1)) >= 30:
                            continue
                    dest = os.path.join(base, name)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with open(dest, 'wb') as f:
                        f.write(z.read(name))
        res = os.path.join(base, 'res')
        if not os.path.isdir(res):  # its manifest is merged all the same
            continue
        files = [os.path.join(dp, f) for dp, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
        texts = {p: open(p, encoding='utf-8').read() for p in files}
        macros = {}
        for p, t in texts.items():
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', t, re.S):
                macros[m.group(1)] = m.group(2).strip()
        ids = set()
        for t in texts.values():
            ids.update(re.findall(r'"@\+?id/(\w+)"', t))
        for p, t in texts.items():
            t = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', t, flags=re.S)
            for _ in range(3):
                t = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), t)
            if os.path.basename(os.path.dirname(p)).startswith('values'):
                t = fix_values(t, fw)
            else:
                t = fix_xml_attrs(t, fw)
            if t != texts[p]:
                open(p, 'w', encoding='utf-8').write(t)
        if ids:
            os.makedirs(os.path.join(res, 'values'), exist_ok=True)
            with open(os.path.join(res, 'values', 'zz_declared_ids.xml'), 'w') as f:
                f.write('<resources>\n' + ''.join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids))
                        + '</resources>\n')
    open(stamp, 'w').write(key)
    return unpacked_libs(out)


def unpacked_libs(out):
    """Each library's unpacked folder (res, R.txt, manifest), those without res too, in one order."""
    return [os.path.join(out, d) for d in sorted(os.listdir(out)) if os.path.isdir(os.path.join(out, d))]


# --- manifest ------------------------------------------------------------------------------------

def merge_manifest(libs):
    ET.register_namespace('android', ANDROID)
    ET.register_namespace('tools', 'http://schemas.android.com/tools')
    app_manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    if os.path.exists(app_manifest):
        tree = ET.parse(app_manifest)
    else:
        tree = ET.ElementTree(ET.fromstring('<manifest xmlns:android="%s" package="%s"><application/></manifest>'
                                            % (ANDROID, PACKAGE)))
    root = tree.getroot()
    app = root.find('application')
    name_key = '{%s}name' % ANDROID
    have = {(e.tag, e.get(name_key)) for e in root.iter()}
    for lib in libs:
        path = os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.exists(path):
            continue
        lroot = ET.parse(path).getroot()
        for e in lroot:
            if e.tag in ('uses-permission', 'permission') and (e.tag, e.get(name_key)) not in have:
                root.insert(0, e)
                have.add((e.tag, e.get(name_key)))
        lapp = lroot.find('application')
        if lapp is None:
            continue
        for e in lapp:
            key = (e.tag, e.get(name_key))
            if key in have and e.tag in ('service', 'provider'):
                # a component that several libraries declare (Firebase's ComponentDiscoveryService,
                # androidx-startup's InitializationProvider) takes each one's meta-data, as the
                # manifest merger does
                known = next(c for c in app if (c.tag, c.get(name_key)) == key)
                names = {m.get(name_key) for m in known.findall('meta-data')}
                known.extend(m for m in e.findall('meta-data') if m.get(name_key) not in names)
            if key in have or e.tag not in ('activity', 'activity-alias', 'service', 'receiver', 'provider',
                                             'meta-data', 'uses-library'):
                continue
            app.append(e)
            have.add(key)
    for parent in list(root.iter()):
        for e in list(parent):
            if e.get('{http://schemas.android.com/tools}node') == 'remove':
                parent.remove(e)
    for e in root.iter():
        for k in list(e.attrib):
            if k.startswith('{http://schemas.android.com/tools}'):
                del e.attrib[k]
    if root.find('uses-sdk') is None:
        sdk = ET.Element('uses-sdk')
        root.insert(0, sdk)
    root.find('uses-sdk').set('{%s}minSdkVersion' % ANDROID, MIN_SDK)
    root.find('uses-sdk').set('{%s}targetSdkVersion' % ANDROID, TARGET_SDK)
    text = ET.tostring(root, encoding='unicode').replace('${applicationId}', PACKAGE)
    fw = framework_attrs()
    text = fix_xml_attrs(text, fw)
    out = os.path.join(T, 'merged', 'AndroidManifest.xml')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w', encoding='utf-8').write('<?xml version="1.0" encoding="utf-8"?>\n' + text)
    return out


# --- aapt and R classes --------------------------------------------------------------------------

def merge_assets(aars):
    """The libraries' assets (phone-number metadata, the rich editor's page) and the app's, as one."""
    out = os.path.join(T, 'merged-assets')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name.startswith('assets/') and not name.endswith('/'):
                    dest = os.path.join(out, name[len('assets/'):])
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with open(dest, 'wb') as f:
                        f.write(z.read(name))
    app = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(app):
        shutil.copytree(app, out, dirs_exist_ok=True)


def run_aapt(manifest, libs):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    app_res = os.path.join(ROOT, 'src/main/res')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(T, 'resources.ap_'),
           '--min-sdk-version', MIN_SDK, '--target-sdk-version', TARGET_SDK]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, 'res')):
            cmd += ['-S', os.path.join(lib, 'res')]
    cmd += ['-A', os.path.join(T, 'merged-assets')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    return gen


def parse_app_r(gen):
    src = open(os.path.join(gen, PACKAGE.replace('.', '/'), 'R.java')).read()
    values = {}
    for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
        typ = cls.group(1)
        for m in re.finditer(r'public static final int\[\] (\w+)\s*=\s*\{(.*?)\};', cls.group(2), re.S):
            values[(typ, m.group(1))] = '{' + ' '.join(m.group(2).split()) + '}'
        for m in re.finditer(r'public static final int (\w+)\s*=\s*([^;]+);', cls.group(2)):
            values[(typ, m.group(1))] = m.group(2).strip()
    return values


def write_library_rs(gen, libs):
    app = parse_app_r(gen)
    per_package = {}
    for lib in libs:
        rtxt, man = os.path.join(lib, 'R.txt'), os.path.join(lib, 'AndroidManifest.xml')
        if not (os.path.exists(rtxt) and os.path.exists(man)):
            continue
        pkg = ET.parse(man).getroot().get('package')
        if not pkg or pkg == PACKAGE:
            continue
        entries = per_package.setdefault(pkg, {})
        for line in open(rtxt):
            parts = line.split(None, 3)
            if len(parts) < 4:
                continue
            kind, typ, name, val = parts
            if kind == 'int[]':
                n = val.count(',') + 1 if val.strip('{} \n') else 0
                entries[(typ, name)] = ('int[]', app.get((typ, name), '{' + ', '.join(['0'] * n) + '}'))
            else:
                entries[(typ, name)] = ('int', app.get((typ, name), '0'))
    for pkg, entries in per_package.items():
        types = {}
        for (typ, name), v in entries.items():
            types.setdefault(typ, []).append((name, v))
        lines = ['package %s;' % pkg, '', 'public final class R {']
        for typ in sorted(types):
            lines.append('  public static final class %s {' % typ)
            for name, (kind, v) in sorted(types[typ]):
                if kind == 'int[]':
                    lines.append('    public static final int[] %s = %s;' % (name, v))
                else:
                    lines.append('    public static final int %s = %s;' % (name, v))
            lines.append('  }')
        lines.append('}')
        d = os.path.join(gen, pkg.replace('.', '/'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')


def write_test_config(manifest):
    d = os.path.join(T, 'test-config', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    assets = os.path.join(T, 'merged-assets')
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=%s\n' % PACKAGE)


# --- staged sources ------------------------------------------------------------------------------

def excluded():
    path = os.path.join(ROOT, 'build-exclude.txt')
    if not os.path.exists(path):
        return set()
    return {l.strip() for l in open(path) if l.strip() and not l.startswith('#')}


def stage(full):
    # the app's classes are compiled anew each time: none left from an earlier build may stand in
    shutil.rmtree(os.path.join(T, 'classes', 'com', 'valmerix'), ignore_errors=True)
    out = os.path.join(T, 'full-staged' if full else 'staged')
    shutil.rmtree(out, ignore_errors=True)
    skip = set() if full else excluded()
    src = os.path.join(ROOT, 'src/main/java')
    for dp, _, fs in os.walk(src):
        for f in fs:
            p = os.path.join(dp, f)
            rel = os.path.relpath(p, ROOT)
            if rel in skip:
                continue
            dest = os.path.join(out, os.path.relpath(p, src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(p, dest)


def main():
    full = '--full' in sys.argv
    os.makedirs(T, exist_ok=True)
    aars = sorted(glob.glob(os.path.join(T, 'aars', '*.aar')))
    unpack_classes(aars)
    libs = copy_aar_res(aars, framework_attrs())
    manifest = merge_manifest(libs)
    merge_assets(aars)
    gen = run_aapt(manifest, libs)
    write_library_rs(gen, libs)
    write_test_config(manifest)
    stage(full)


if __name__ == '__main__':
    main()
