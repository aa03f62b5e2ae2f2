# Run by Maven before compiling: writes target/res/values/public.xml from
# R.java, installs the npm packages and copies each font and image of theirs
# that R names into target/res, unpacks androidx.test:monitor's classes.jar
# for the tests, then has aapt build target/resources.ap_.
import os, re, shutil, subprocess, sys, zipfile

jar, monitor = sys.argv[1:]
res = 'target/res'
r = open('src/main/java/com/lorviro/jerseycountygrain/R.java').read()
ids = {t: dict(re.findall(r'int (\w+)=(0x\w+);', body))
       for t, body in re.findall(r'static final class (\w+) \{(.*?)\n  \}', r, re.S)}
os.makedirs(res + '/values', exist_ok=True)
with open(res + '/values/public.xml', 'w') as f:
  f.write('<resources>\n')
  for t, fields in ids.items():
    for name, id in fields.items():
      if t == 'style':
        name = name.replace('_', '.')
      f.write(f'  <public type="{t}" name="{name}" id="{id}"/>\n')
  f.write('</resources>\n')
subprocess.run(['npm', 'ci', '--legacy-peer-deps', '--ignore-scripts'], check=True)
for dir, _, files in os.walk('node_modules'):
  for file in files:
    base, ext = os.path.splitext(os.path.join(dir, file))
    name = re.sub('[^a-z0-9_]', '', base.lower().replace('/', '_'))
    t = {'.ttf': 'raw', '.png': 'drawable'}.get(ext)
    if t and name in ids[t]:
      os.makedirs(f'{res}/{t}', exist_ok=True)
      shutil.copy(os.path.join(dir, file), f'{res}/{t}/{name}{ext}')
zipfile.ZipFile(monitor).extract('classes.jar', 'target/monitor')
subprocess.run(['aapt', 'package', '-f', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
                '-S', 'src/main/res', '-S', res, '-I', jar, '-F', 'target/resources.ap_'], check=True)
