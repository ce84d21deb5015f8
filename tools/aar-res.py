#!/usr/bin/env python3
"""Rewrites an unpacked library's res/ folder so that Debian's aapt (aapt1, API-29 framework) takes it:
aapt2's <id name=".."/> shorthand becomes an <item type="id">, API 31's android:lStar is dropped,
<macro> definitions are put in place of each @macro/ reference, an attr that a declare-styleable
lists twice is kept once, android: attrs get no format, layouts may name ids before they are
defined, a fraction or plain-number dimen is written as an item, and folders for API 30 and newer go.   Usage: aar-res.py RES_DIR"""
import os, re, shutil, sys

res = sys.argv[1]
for d in os.listdir(res) if os.path.isdir(res) else []:
    if any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) > 29 for q in d.split('-')[1:]):
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
texts = {p: open(p, encoding='utf-8').read() for p in files}
macros = {}
for t in texts.values():
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t))

def expand(m):
    v = macros.get(m.group(1), m.group(0))
    return re.sub(r'@macro/([\w.]+)', expand, v)

def dedupe(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr\b[^>]*name="([^"]+)"[^>]*/>', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)

for p, t in texts.items():
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', t)
    s = re.sub(r'\s*<attr[^>]*name="android:lStar"[^>]*/>', '', s)
    s = re.sub(r'\s*android:lStar="[^"]*"', '', s)
    s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    s = re.sub(r'@macro/([\w.]+)', expand, s)
    s = re.sub(r'<dimen name="([^"]+)">([\d.]+%?)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
    s = re.sub(r'(<attr) format="[^"]*" (name="android:)', r'\1 \2', s)
    if '/layout' in p:
        s = s.replace('"@id/', '"@+id/')
    s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, s, flags=re.S)
    if s != t:
        with open(p, 'w', encoding='utf-8') as f:
            f.write(s)
