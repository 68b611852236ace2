#!/usr/bin/env python3
"""Writes the R class of each library package, holding only that library's own symbols (its R.txt)
with the values of the app's linked resource table (aapt2 --output-text-symbols), so that javac
does not compile the whole table once per library (aapt2 --extra-packages would).
Packages named in the last argument get the whole table: app code reads app resources through them.
usage: library_r.py APP_R_TXT AARS_DIR OUT_DIR [pkg,pkg,...]"""
import os, re, sys

app_txt, aars, out = sys.argv[1:4]
full = [p for p in (sys.argv[4] if len(sys.argv) > 4 else '').split(',') if p]
table = {}
for line in open(app_txt):
    m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)', line.strip())
    if m:
        table[(m.group(2), m.group(3))] = (m.group(1), m.group(4))

wanted = {}
for lib in sorted(os.listdir(aars)):
    rtxt, manifest = os.path.join(aars, lib, 'R.txt'), os.path.join(aars, lib, 'AndroidManifest.xml')
    if not (os.path.isfile(rtxt) and os.path.isfile(manifest)):
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest, errors='replace').read())
    if not pkg:
        continue
    keys = wanted.setdefault(pkg.group(1), set())
    for line in open(rtxt):
        parts = line.split()
        if len(parts) >= 3:
            keys.add((parts[1], parts[2]))
for pkg in full:
    wanted[pkg] = set(table)

for pkg, keys in wanted.items():
    types = {}
    for t, n in sorted(keys):
        if (t, n) in table:
            types.setdefault(t, []).append((n, *table[(t, n)]))
    if not types:
        continue
    body = []
    for t, fields in types.items():
        body.append(f'  public static final class {t} {{')
        for n, jt, v in fields:
            body.append(f'    public static {"final " if jt == "int" else ""}{jt} {n} = {v.replace("{", "new int[]{") if jt != "int" else v};')
        body.append('  }')
    folder = os.path.join(out, *pkg.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n' + '\n'.join(body) + '\n}\n')
