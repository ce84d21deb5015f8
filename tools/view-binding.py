#!/usr/bin/env python3
"""Writes the view-binding classes that Android's build would generate from the layouts: for each
<package>.databinding.XyzBinding that the sources name, a final class for res/layout/xyz.xml with
the root, one field per view with an id (typed by its view class, named in camelCase from the id),
inflate(LayoutInflater), inflate(LayoutInflater, ViewGroup, boolean) and bind(View).
A binding whose layout is missing, or names a view class that the build doesn't hold, is not written.
Usage: view-binding.py SOURCES_DIR OUT_DIR RES_DIR APP_PACKAGE CLASSES_DIR"""
import os, re, sys
import xml.etree.ElementTree as ET

src, out_dir, res, app, classes = sys.argv[1:6]
ANDROID = '{http://schemas.android.com/apk/res/android}'
VIEW_PKG = {'View', 'ViewStub', 'SurfaceView', 'TextureView', 'ViewGroup'}

texts = {}
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(('.kt', '.java')):
            texts[os.path.join(d, f)] = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
wanted, decls = set(), set()
for t in texts.values():
    pkg = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    decls.update('%s.%s' % (pkg.group(1) if pkg else '', c) for c in re.findall(r'\b(?:class|interface|object)\s+(\w+)', t))
    wanted.update(re.findall(r'\b((?:[a-z_][a-z0-9_]*\.)*databinding)\.([A-Z]\w*Binding)\b', t))

def layout_of(name):
    return re.sub(r'(?<=[a-z0-9])(?=[A-Z])', '_', name[:-len('Binding')]).lower()

def field_of(vid):
    parts = [p for p in vid.split('_') if p]
    return parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])

def declared(cls):
    """True when the build holds the class: a library's .class file or a source that declares it."""
    return cls in decls or os.path.exists(os.path.join(classes, *cls.split('.')) + '.class')

def view_class(e):
    tag = e.get('class') if e.tag == 'view' else e.tag
    if '.' in tag:
        return tag
    return ('android.view.' if tag in VIEW_PKG else 'android.webkit.' if tag == 'WebView' else 'android.widget.') + tag

def layout_file(name):
    for d in sorted(os.listdir(res)):
        p = os.path.join(res, d, name + '.xml')
        if d.split('-')[0] == 'layout' and os.path.exists(p):
            return p

def fields_of(root):
    """(field, type, id, included binding or None) for each view with an id, in document order."""
    out, seen = [], set()
    for e in root.iter():
        vid = e.get(ANDROID + 'id') or ''
        m = re.fullmatch(r'@\+?id/(\w+)', vid)
        if not m or e.tag in ('fragment', 'requestFocus') or m.group(1) in seen:
            continue
        seen.add(m.group(1))
        if e.tag == 'include':
            inc = re.sub(r'^@layout/', '', e.get('layout', ''))
            name = ''.join(p.capitalize() for p in inc.split('_')) + 'Binding'
            out.append((field_of(m.group(1)), name, m.group(1), inc))
        else:
            out.append((field_of(m.group(1)), view_class(e), m.group(1), None))
    return out

def generate(pkg, name, done):
    if (pkg, name) in done:
        return done[(pkg, name)]
    done[(pkg, name)] = False
    layout = layout_of(name)
    path = layout_file(layout)
    if not path or '%s.%s' % (pkg, name) in decls:
        return False
    root = ET.parse(path).getroot()
    merge = root.tag == 'merge'
    root_type = 'android.view.View' if merge else view_class(root)
    fields = fields_of(root)
    for f, t, vid, inc in fields:
        ok = generate(pkg, t, done) if inc else declared(t) or t.startswith(('android.view.', 'android.widget.', 'android.webkit.'))
        if not ok:
            print('view-binding: %s.%s left out: %s (%s) is not in the build' % (pkg, name, t, vid))
            return False
    rid = ('' if root.get(ANDROID + 'id') is None else re.sub(r'@\+?id/', '', root.get(ANDROID + 'id')))
    j = ['// Generated at build time by tools/view-binding.py from %s; do not edit.' % os.path.relpath(path, os.path.dirname(res)),
         'package %s;' % pkg, '',
         'import android.view.LayoutInflater;', 'import android.view.View;', 'import android.view.ViewGroup;',
         'import androidx.viewbinding.ViewBinding;', 'import androidx.viewbinding.ViewBindings;', 'import %s.R;' % app, '',
         'public final class %s implements ViewBinding {' % name,
         '  private final %s rootView;' % root_type]
    j += ['  public final %s %s;' % (t, f) for f, t, vid, inc in fields]
    params = ', '.join(['%s rootView' % root_type] + ['%s %s' % (t, f) for f, t, vid, inc in fields])
    j += ['', '  public %s(%s) {' % (name, params), '    this.rootView = rootView;']
    j += ['    this.%s = %s;' % (f, f) for f, t, vid, inc in fields]
    j += ['  }', '', '  @Override', '  public %s getRoot() {' % root_type, '    return rootView;', '  }', '']
    if merge:
        j += ['  public static %s inflate(LayoutInflater inflater, ViewGroup parent) {' % name,
              '    if (parent == null) throw new NullPointerException("parent");',
              '    inflater.inflate(R.layout.%s, parent);' % layout, '    return bind(parent);', '  }', '']
    else:
        j += ['  public static %s inflate(LayoutInflater inflater) {' % name, '    return inflate(inflater, null, false);', '  }', '',
              '  public static %s inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {' % name,
              '    View root = inflater.inflate(R.layout.%s, parent, false);' % layout,
              '    if (attachToParent) parent.addView(root);', '    return bind(root);', '  }', '']
    j += ['  public static %s bind(View rootView) {' % name, '    int id;', '    missingId: {']
    n = len(j)
    args = ['(%s) rootView' % root_type]
    for f, t, vid, inc in fields:
        if vid == rid and not merge:
            args.append('(%s) rootView' % t)
            continue
        j += ['      id = R.id.%s;' % vid]
        if inc:
            j += ['      View %s_ = ViewBindings.findChildViewById(rootView, id);' % f,
                  '      if (%s_ == null) break missingId;' % f, '      %s %s = %s.bind(%s_);' % (t, f, t, f)]
        else:
            j += ['      %s %s = ViewBindings.findChildViewById(rootView, id);' % (t, f), '      if (%s == null) break missingId;' % f]
        args.append(f)
    if len(j) == n:   # no view to look up
        j[-3:] = ['  public static %s bind(View rootView) {' % name, '    return new %s(%s);' % (name, ', '.join(args)), '  }', '}', '']
    else:
        j += ['      return new %s(%s);' % (name, ', '.join(args)), '    }',
              '    String resourceName = rootView.getResources().getResourceName(id);',
              '    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));', '  }', '}', '']
    out = os.path.join(out_dir, *pkg.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, name + '.java'), 'w', encoding='utf-8') as w:
        w.write('\n'.join(j))
    done[(pkg, name)] = True
    return True

done = {}
for pkg, name in sorted(wanted):
    generate(pkg, name, done)
print('view-binding: %d binding classes written' % sum(1 for v in done.values() if v))
