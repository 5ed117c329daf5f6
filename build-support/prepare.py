#!/usr/bin/env python3
"""Build step run by Maven (generate-sources) from the project's root.

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,test}: their classes go to
   target/classes (test AARs: target/test-classes), their res to target/aars/res/<name>, rewritten so that
   Debian's aapt1 takes it.
2. Runs aapt over src/main/res and the AARs' res: R classes for the app, the design system and every library
   package, and the resources apk that Robolectric loads.
3. Stages src/main/java minus build-support/exclude.txt (and stubs/sdk) into target/staged-src.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
TARGET_SDK = sys.argv[1] if len(sys.argv) > 1 else '34'
APP_PACKAGE = 'br.com.telvazo.zalvefen.costumer'
OWN_EXTRA_PACKAGES = ['br.com.zalvefen.designsystem']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack(aar, dest, classes_dir):
    stamp = os.path.join(dest, '.done')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n.endswith('/'):
                continue
            if n.startswith('res/'):
                folder = n.split('/')[1]
                if re.search(r'-v(3\d)(-|$)', folder):
                    continue
            if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml'):
                z.extract(n, dest)
            elif n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                z.extract(n, dest)
                with zipfile.ZipFile(os.path.join(dest, n)) as cj:
                    for c in cj.namelist():
                        if not c.endswith('/') and (not c.startswith('META-INF/') or c.endswith('.kotlin_module')):
                            cj.extract(c, classes_dir)
    res = os.path.join(dest, 'res')
    if os.path.isdir(res):
        fix_res(res)
    open(stamp, 'w').close()


def fix_res(res):
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            p = os.path.join(res, folder, f)
            if not f.endswith('.xml'):
                continue
            t = open(p, encoding='utf-8').read()
            o = t
            if folder.startswith('values'):
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
                t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', t)
                t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
                t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
            if t != o:
                open(p, 'w', encoding='utf-8').write(t)


def layout_ids(res_dirs):
    ids = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            if folder.startswith('values'):
                continue
            for f in os.listdir(os.path.join(res, folder)):
                if f.endswith('.xml'):
                    ids.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', open(os.path.join(res, folder, f), encoding='utf-8').read()))
    return ids


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)


def main():
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    # Fresh class directories each build: Kotlin reads target/classes, so a stale class of the project's own would
    # hide a compile error.
    for d in (classes, test_classes, os.path.join(T, 'kotlin-classes')):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    libs = []
    for kind, out in (('main', classes), ('test', test_classes)):
        src = os.path.join(T, 'aars', kind)
        if not os.path.isdir(src):
            continue
        for aar in sorted(os.listdir(src)):
            # The test scope lists the main AARs too: their classes are in target/classes already.
            if not aar.endswith('.aar') or (kind == 'test' and os.path.exists(os.path.join(T, 'aars', 'main', aar))):
                continue
            dest = os.path.join(T, 'aars', 'unpacked', aar[:-4])
            unpack(os.path.join(src, aar), dest, os.path.join(dest, 'classes'))
            if os.path.isdir(os.path.join(dest, 'classes')):
                shutil.copytree(os.path.join(dest, 'classes'), out, dirs_exist_ok=True)
            if kind == 'main':
                libs.append(dest)

    lib_res = [os.path.join(d, 'res') for d in libs if os.path.isdir(os.path.join(d, 'res'))]
    extra = list(OWN_EXTRA_PACKAGES)
    for d in libs:
        rtxt = os.path.join(d, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            pkg = package_of(os.path.join(d, 'AndroidManifest.xml'))
            if pkg not in extra and pkg != APP_PACKAGE:
                extra.append(pkg)

    # aapt1 rejects forward @id/ references in the libraries' layouts: declare every @+id/ first.
    ids_dir = os.path.join(T, 'aars', 'ids-res')
    os.makedirs(os.path.join(ids_dir, 'values'), exist_ok=True)
    with open(os.path.join(ids_dir, 'values', 'lib_ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(layout_ids(lib_res)):
            f.write(f'  <item type="id" name="{i}"/>\n')
        f.write('</resources>\n')

    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--min-sdk-version', '21', '--target-sdk-version', TARGET_SDK,
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src/main/res')]
    for r in lib_res + [ids_dir]:
        cmd += ['-S', r]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(extra),
            '-F', os.path.join(T, 'resources.ap_')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    # The styleables keep no android:lStar (aapt1 lacks it): the libraries read it under its old name.
    for dirpath, _, files in os.walk(gen):
        for f in files:
            if f == 'R.java':
                p = os.path.join(dirpath, f)
                t = open(p, encoding='utf-8').read()
                aliases = []
                for m in re.finditer(r'public static (final )?int (\w+)_lStar\s*=\s*(\w+);', t):
                    name = m.group(2) + '_android_lStar'
                    if name + '=' not in t:
                        aliases.append(f'        public static {m.group(1) or ""}int {name}={m.group(3)};\n')
                if aliases:
                    t = re.sub(r'(public static final class styleable \{\n)', lambda m: m.group(1) + ''.join(aliases), t, count=1)
                    open(p, 'w', encoding='utf-8').write(t)

    stage_sources()

    cfg_dir = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n')
        f.write(f'android_resource_apk={T}/resources.ap_\n')
        f.write(f'android_merged_assets={assets}\n')
        f.write(f'android_custom_package={APP_PACKAGE}\n')


def stage_sources():
    """target/staged-src = src/main/java and stubs/sdk, minus the files on build-support/exclude.txt."""
    excluded = []
    for line in open(os.path.join(ROOT, 'build-support', 'exclude.txt'), encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            excluded.append(line.rstrip('/'))

    def skip(rel):
        return any(rel == e or rel.startswith(e + '/') for e in excluded)

    staged = os.path.join(T, 'staged-src')
    wanted = {}
    for base in ('src/main/java', 'stubs/sdk'):
        top = os.path.join(ROOT, base)
        for dirpath, _, files in os.walk(top):
            for f in files:
                if f.endswith(('.kt', '.java')):
                    rel = os.path.relpath(os.path.join(dirpath, f), top)
                    if base == 'stubs/sdk' or not skip(rel):
                        wanted[rel] = os.path.join(dirpath, f)
    for dirpath, _, files in os.walk(staged):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), staged)
            if rel not in wanted:
                os.remove(os.path.join(dirpath, f))
    for rel, src in wanted.items():
        dst = os.path.join(staged, rel)
        if not os.path.exists(dst) or open(dst, 'rb').read() != open(src, 'rb').read():
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copyfile(src, dst)


if __name__ == '__main__':
    main()
