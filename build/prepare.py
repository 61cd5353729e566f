#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (exec-maven-plugin).

1. Unpacks every AAR that maven-dependency-plugin copied into target/aars (target/test-aars for the test
   scope): classes.jar and libs/*.jar go into target/classes (target/test-classes), res/ into target/aar/<name>/res.
2. Mends AAR resources that aapt1 rejects (they were written for aapt2).
3. Runs aapt1 over src/main/res and every AAR's res: R.java for the app and each library package in
   target/generated-sources/r, the resource table in target/resources.ap_ for Robolectric.
4. Lays out target/src-included: the first-commit sources named by build/sources.txt, as links.
Each step is skipped when its inputs have not changed.
"""
import fnmatch, glob, hashlib, os, re, shutil, subprocess, sys, zipfile

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(root, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['com.lanrorex.manage', 'com.lanrorex.uu', 'com.lanrorex.bizlib', 'com.qq.e']


def unpack(aar_dir, classes_dir, skip=()):
    os.makedirs(classes_dir, exist_ok=True)
    res_dirs = {}
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        if name in skip:
            continue
        out = os.path.join(target, 'aar', name)
        stamp = os.path.join(out, '.stamp')
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            mend_res(os.path.join(out, 'res'))
            open(stamp, 'w').close()
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            mark = os.path.join(classes_dir, '.unpacked-' + name + '-' + os.path.basename(jar))
            if os.path.exists(jar) and not os.path.exists(mark):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.endswith('.class') or not member.endswith('/') and not member.startswith('META-INF/'):
                            z.extract(member, classes_dir)
                open(mark, 'w').close()
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            package = None
            manifest = os.path.join(out, 'AndroidManifest.xml')
            if os.path.exists(manifest):
                m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
                package = m.group(1) if m else None
            rtxt = os.path.join(out, 'R.txt')
            if package and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
                res_dirs[name] = (res, package)
            else:
                res_dirs[name] = (res, None)
    return res_dirs


def mend_res(res):
    for path in glob.glob(os.path.join(res, '**', '*.xml'), recursive=True):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
        if '/layout' in path:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def digest(paths):
    h = hashlib.sha1()
    for p in paths:
        for dirpath, _, files in sorted(os.walk(p)):
            for name in sorted(files):
                full = os.path.join(dirpath, name)
                h.update(full.encode())
                h.update(str(os.path.getmtime(full)).encode())
    return h.hexdigest()


def run_aapt(res_dirs):
    manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
    app_res = os.path.join(root, 'src', 'main', 'res')
    gen = os.path.join(target, 'generated-sources', 'r')
    ap = os.path.join(target, 'resources.ap_')
    inputs = [app_res, os.path.join(root, 'src', 'main', 'assets')] + [r for r, _ in res_dirs.values()]
    key = digest([p for p in inputs if os.path.isdir(p)]) + str(os.path.getmtime(manifest))
    stamp = os.path.join(target, 'aapt.stamp')
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(ap):
        return
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = [p for p in APP_PACKAGES[1:]] + sorted({p for _, p in res_dirs.values() if p})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--no-crunch',
           '-M', manifest, '-I', FRAMEWORK, '-S', app_res]
    for name in sorted(res_dirs):
        cmd += ['-S', res_dirs[name][0]]
    assets = os.path.join(root, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(packages), '-J', gen, '-F', ap]
    subprocess.run(cmd, check=True)
    for r in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        text = open(r, encoding='utf-8').read()
        if 'ColorStateListItem_lStar' in text and 'ColorStateListItem_android_lStar' not in text:
            text = re.sub(r'(\n(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*\w+;)',
                          r'\1\n\2public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;', text)
            open(r, 'w', encoding='utf-8').write(text)
    open(stamp, 'w').write(key)


def link_sources():
    """Links the sources named by build/sources.txt (globs on paths from the project root, "!" excludes)
    from src/main/java and stubs/src into one tree, target/src-included, that both compilers read."""
    listed = [l.strip() for l in open(os.path.join(root, 'build', 'sources.txt'), encoding='utf-8')
              if l.strip() and not l.startswith('#')]
    excluded = [l[1:] for l in listed if l.startswith('!')]
    included = [l for l in listed if not l.startswith('!')]
    out = os.path.join(target, 'src-included')
    shutil.rmtree(out, ignore_errors=True)
    for base in ('src/main/java', 'stubs/src'):
        src = os.path.join(root, base)
        for dirpath, _, files in os.walk(src):
            for name in files:
                if not name.endswith(('.java', '.kt')):
                    continue
                rel = os.path.relpath(os.path.join(dirpath, name), src)
                path = base + '/' + rel
                if any(fnmatch.fnmatch(path, p) for p in included) and not any(fnmatch.fnmatch(path, p) for p in excluded):
                    dest = os.path.join(out, rel)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    os.symlink(os.path.join(dirpath, name), dest)
    os.makedirs(out, exist_ok=True)


res_dirs = unpack(os.path.join(target, 'aars'), os.path.join(target, 'classes'))
test_res = unpack(os.path.join(target, 'test-aars'), os.path.join(target, 'test-classes'), skip=res_dirs)
run_aapt(res_dirs)
link_sources()
