import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android resource step for a Maven build without the Android SDK or Gradle.
 * Run with the JDK's source launcher (no compilation step), from exec-maven-plugin in generate-sources:
 *
 *   java -cp <jetifier jars> [-Dframework=/path/framework-res.apk] [-Daapt=aapt] [-DextraRPackages=a.b:c.d]
 *        [-Djetify=groupPrefix,...] [-Dverbose=true] tools/AndroidRes.java <buildDir> <appManifest> <appResDir> [appSrcDir]
 *
 * Input : <buildDir>/aar-files/*.aar  (maven-dependency-plugin:copy-dependencies, includeTypes=aar)
 * Output: <buildDir>/aars/<name>/      AndroidManifest.xml, classes.jar, libs/, res/ of each AAR (res patched for aapt 1)
 *         <buildDir>/classes/          every classes.jar and libs/*.jar unpacked, so javac, kotlinc and surefire see them
 *         <buildDir>/generated-sources/r   R.java for the app package and for each library package whose R is used
 *                                          by library classes or named in the app sources under appSrcDir
 *         <buildDir>/resources.ap_     compiled resources + manifest, read by Robolectric (binary resources mode)
 * AARs whose file name starts with a -Djetify prefix still name android.support types: the served jetifier
 * rewrites them to androidx first. App layouts in data-binding form (<layout><data/>root</layout>) reach aapt
 * as their root view, the way the Android build hands them on.
 */
public class AndroidRes {
    static final String DEFAULT_FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: java AndroidRes.java <buildDir> <appManifest> <appResDir> [appSrcDir]");
            System.exit(2);
        }
        Path out = Paths.get(args[0]);
        Path manifest = Paths.get(args[1]);
        Path appRes = unwrapDataBindingLayouts(Paths.get(args[2]), out.resolve("res-app"));
        Path appSrc = args.length > 3 ? Paths.get(args[3]) : null;
        Path framework = Paths.get(System.getProperty("framework", DEFAULT_FRAMEWORK));
        if (!Files.isRegularFile(framework)) {
            fail(framework + " missing: apt-get install android-framework-res");
        }

        Path aarFiles = out.resolve("aar-files");
        Path aars = out.resolve("aars");
        Path rDir = out.resolve("generated-sources/r");
        Path classes = out.resolve("classes");
        deleteTree(aars);
        deleteTree(rDir);
        Files.createDirectories(aars);
        Files.createDirectories(rDir);
        Files.createDirectories(classes);

        KNOWN_ANDROID_ATTRS.addAll(frameworkAttrs(framework));

        List<Path> aarList;
        try (Stream<Path> s = Files.list(aarFiles)) {
            aarList = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }

        List<String> resArgs = new ArrayList<>();
        Set<String> libPackages = new TreeSet<>();
        ByteArrayOutputStream classBytes = new ByteArrayOutputStream();
        List<String> jetify = List.of(System.getProperty("jetify", "").split("[:,\\s]+"));
        for (Path aar : aarList) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            if (jetify.stream().anyMatch(j -> !j.isEmpty() && name.startsWith(j))) aar = jetify(aar, out.resolve("jetified"));
            Path dir = aars.resolve(name);
            unzipAar(aar, dir);
            Path libManifest = dir.resolve("AndroidManifest.xml");
            if (Files.isRegularFile(libManifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(libManifest));
                if (m.find()) libPackages.add(m.group(1));
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                patchRes(res);
                resArgs.add("-S");
                resArgs.add(res.toString());
            }
            List<Path> jars = new ArrayList<>();
            if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            for (Path jar : jars) unzipClasses(jar, classes, classBytes);
        }

        if (!UNKNOWN_ANDROID_ATTRS.isEmpty()) {
            // stand-ins for styleable entries android:X that API 29 lacks: <attr name="android_X"/> keeps the
            // R.styleable field name Foo_android_X that library code reads (else NoSuchFieldError at run time)
            Path compat = aars.resolve("_aapt1-compat/res/values/compat_attrs.xml");
            Files.createDirectories(compat.getParent());
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String a : UNKNOWN_ANDROID_ATTRS) {
                sb.append("    <attr name=\"android_").append(a)
                  .append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
            }
            Files.writeString(compat, sb.append("</resources>\n").toString());
            resArgs.add("-S");
            resArgs.add(compat.getParent().getParent().toString());
            System.out.println("AndroidRes: android attrs newer than API " + MAX_API + " made local: " + UNKNOWN_ANDROID_ATTRS);
        }

        // R classes are not shipped inside AARs: make one for each library package whose compiled code
        // refers to <pkg>/R$..., with the ids of the one merged resource table (aapt --extra-packages).
        String bytes = classBytes.toString(StandardCharsets.ISO_8859_1);
        List<String> rPackages = libPackages.stream()
                .filter(p -> bytes.contains(p.replace('.', '/') + "/R$"))
                .collect(Collectors.toList());
        // ... and each library package whose R the app's own sources name (import x.y.R; x.y.R.id.z)
        if (appSrc != null && Files.isDirectory(appSrc)) {
            Set<String> named = new HashSet<>();
            Pattern rRef = Pattern.compile("\\b([a-z][A-Za-z0-9_]*(?:\\.[a-z][A-Za-z0-9_]*)+)\\.R\\b");
            try (Stream<Path> s = Files.walk(appSrc)) {
                for (Path f : s.filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt"))
                        .collect(Collectors.toList())) {
                    Matcher m = rRef.matcher(Files.readString(f));
                    while (m.find()) named.add(m.group(1));
                }
            }
            for (String pkg : libPackages) if (named.contains(pkg) && !rPackages.contains(pkg)) rPackages.add(pkg);
        }
        // ... and any package named by hand (e.g. the packages of former library modules of the app)
        for (String pkg : System.getProperty("extraRPackages", "").split("[:,\\s]+")) {
            if (!pkg.isEmpty() && !rPackages.contains(pkg)) rPackages.add(pkg);
        }
        System.out.println("AndroidRes: " + aarList.size() + " AARs, " + resArgs.size() / 2
                + " res dirs, R for the app and " + rPackages);

        List<String> cmd = new ArrayList<>(List.of(System.getProperty("aapt", "aapt"),
                "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(),
                "-S", appRes.toString()));
        cmd.addAll(resArgs);
        Path assets = manifest.toAbsolutePath().getParent().resolve("assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        cmd.addAll(List.of("-I", framework.toString(), "-J", rDir.toString(),
                "-F", out.resolve("resources.ap_").toString()));
        if (!rPackages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", rPackages));
        }
        if (Boolean.getBoolean("verbose")) System.out.println("AndroidRes: " + String.join(" ", cmd));
        Process p;
        try {
            p = new ProcessBuilder(cmd).inheritIO().start();
        } catch (IOException e) {
            fail("cannot run aapt (apt-get install aapt): " + e.getMessage());
            return;
        }
        int rc = p.waitFor();
        if (rc != 0) fail("aapt exited with " + rc);
    }

    /** The AAR with its android.support references turned into androidx ones by the served jetifier-processor. */
    static Path jetify(Path aar, Path dir) throws IOException {
        Files.createDirectories(dir);
        Path to = dir.resolve(aar.getFileName());
        Files.deleteIfExists(to);
        var processor = com.android.tools.build.jetifier.processor.Processor.Companion.createProcessor3(
                com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null);
        processor.transform(Set.of(new com.android.tools.build.jetifier.processor.FileMapping(aar.toFile(), to.toFile())), false);
        // an AAR with nothing to rewrite is not written out: it is used as it is
        return Files.isRegularFile(to) ? to : aar;
    }

    static final Pattern DATA_BINDING_EXPR = Pattern.compile("\\s+[\\w:]+=\"@=?\\{[^\"]*\\}\"");

    /** A copy of the app's res in which each <layout> file is its root view, without <data> and binding expressions. */
    static Path unwrapDataBindingLayouts(Path res, Path copy) throws IOException {
        deleteTree(copy);
        Files.createDirectories(copy);
        if (!Files.isDirectory(res)) return copy;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path target = copy.resolve(res.relativize(f));
                Files.createDirectories(target.getParent());
                String name = f.getFileName().toString();
                String text = name.endsWith(".xml") && f.getParent().getFileName().toString().startsWith("layout")
                        ? Files.readString(f) : null;
                Matcher m = text == null ? null : Pattern.compile("<layout\\b([^>]*)>").matcher(text);
                if (m == null || !m.find()) {
                    Files.copy(f, target);
                    continue;
                }
                String namespaces = m.group(1).trim();
                String body = text.substring(m.end(), text.lastIndexOf("</layout>"));
                body = body.replaceAll("(?s)<data\\b.*?</data>|<data\\s*/>", "").replaceAll("(?s)<!--.*?-->", "");
                body = DATA_BINDING_EXPR.matcher(body).replaceAll("");
                Matcher root = Pattern.compile("<([\\w.]+)").matcher(body);
                if (root.find()) body = body.substring(0, root.end()) + " " + namespaces + body.substring(root.end());
                Files.writeString(target, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + body.trim() + "\n");
            }
        }
        return copy;
    }

    /** AndroidManifest.xml, classes.jar, libs/*.jar and res/** of one AAR. */
    static void unzipAar(Path aar, Path dir) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                boolean wanted = n.equals("AndroidManifest.xml") || n.equals("classes.jar")
                        || (n.startsWith("libs/") && n.endsWith(".jar")) || n.startsWith("res/");
                if (!wanted) continue;
                Path target = dir.resolve(n).normalize();
                if (!target.startsWith(dir)) throw new IOException("bad entry " + n);
                Files.createDirectories(target.getParent());
                Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Unpacks the .class files (and other non-META-INF resources) of a jar; also keeps the class bytes for the R scan. */
    static void unzipClasses(Path jar, Path classes, ByteArrayOutputStream classBytes) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                // META-INF/*.kotlin_module stays: kotlinc finds the AARs' top-level (extension) functions through it
                if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module"))) continue;
                Path target = classes.resolve(n).normalize();
                if (!target.startsWith(classes)) throw new IOException("bad entry " + n);
                Files.createDirectories(target.getParent());
                byte[] data = zin.readAllBytes();
                Files.write(target, data);
                if (n.endsWith(".class")) classBytes.write(data);
            }
        }
    }

    static final Set<String> KNOWN_ANDROID_ATTRS = new HashSet<>();
    static final Set<String> UNKNOWN_ANDROID_ATTRS = new TreeSet<>();
    static final Pattern STYLEABLE_ANDROID_ATTR =
            Pattern.compile("<attr (?:format=\"[^\"]*\" )?name=\"android:([A-Za-z0-9_]+)\"[^>]*/>");
    static final Pattern STYLE_ITEM_ANDROID_ATTR =
            Pattern.compile("\\s*<item name=\"android:([A-Za-z0-9_]+)\"(?:\\s*/>|[^>]*>.*?</item>)", Pattern.DOTALL);
    static final Pattern XML_ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");

    /** Replaces the matches whose group(1) is not an attr of the framework-res.apk. */
    static String replaceUnknownAttrs(String s, Pattern p, java.util.function.Function<Matcher, String> f) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String r = KNOWN_ANDROID_ATTRS.contains(m.group(1)) ? m.group() : f.apply(m);
            m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Names of the android:attr resources in framework-res.apk, from "aapt dump resources". */
    static Set<String> frameworkAttrs(Path framework) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(System.getProperty("aapt", "aapt"), "dump", "resources", framework.toString())
                .redirectErrorStream(true).start();
        Set<String> names = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) names.add(m.group(1));
            }
        }
        if (p.waitFor() != 0 || names.isEmpty()) fail("aapt dump resources " + framework + " failed");
        return names;
    }

    /** API level of Debian's framework-res.apk (Android 10). */
    static final int MAX_API = 29;
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /**
     * Makes library resources (written by aapt2 for newer platforms) acceptable to Debian's aapt 1 with
     * the API 29 framework-res.apk.
     */
    static void patchRes(Path res) throws IOException {
        // res/<type>-v30 and higher: they name framework resources and attrs (android:lStar,
        // @android:color/system_*) that the API 29 framework-res.apk lacks; lower-version fallbacks stay
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                Matcher v = Pattern.compile("-v(\\d+)$").matcher(d.getFileName().toString());
                if (v.find() && Integer.parseInt(v.group(1)) > MAX_API) deleteTree(d);
            }
        }
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // <macro name="x">?attr/y</macro> (aapt2 only): collect, then write the value where @macro/x is used
        Map<String, String> macros = new HashMap<>();
        for (Path x : xmls) {
            if (!x.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(x));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path x : xmls) {
            String s = Files.readString(x);
            String o = s;
            boolean values = x.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // <id name="x"/> is aapt2 shorthand; aapt 1 wants <item type="id" name="x"/>
                s = s.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // <attr format=".." name="android:x"/> inside declare-styleable: aapt 1 takes it as a redefinition
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]*)\"", "<attr name=\"$1\"");
                // styleable entries for framework attrs newer than API 29 (android:lStar, API 31, in core >= 1.7):
                // aapt 1 says "unable to find attribute"; turn them into a local attr android_X (see main)
                s = replaceUnknownAttrs(s, STYLEABLE_ANDROID_ATTR, m -> {
                    UNKNOWN_ANDROID_ATTRS.add(m.group(1));
                    return "<attr name=\"android_" + m.group(1) + "\"/>";
                });
                // style items that set such attrs: dropped
                s = replaceUnknownAttrs(s, STYLE_ITEM_ANDROID_ATTR, m -> "");
                // <macro> (aapt2 only) definitions: dropped, their uses are expanded below
                s = MACRO.matcher(s).replaceAll("");
                // <dimen name="x">30%</dimen>: aapt 1 says "Fraction types not allowed"; it takes the explicit form
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>",
                        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            } else {
                // XML attributes android:X="..." newer than API 29 in layouts, colors, drawables: dropped
                s = replaceUnknownAttrs(s, XML_ANDROID_ATTR, m -> "");
                // aapt2 accepts @id/x before the @+id/x that defines it (forward reference); aapt 1 does not
                s = s.replaceAll("\"@id/", "\"@+id/");
            }
            // @macro/x -> the macro's value (all seen in material 1.11 are ?attr/...)
            if (!macros.isEmpty() && s.contains("@macro/")) {
                for (int pass = 0; pass < 5 && s.contains("@macro/"); pass++) {
                    Matcher m = MACRO_REF.matcher(s);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) {
                        String v = macros.get(m.group(1));
                        m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
                    }
                    m.appendTail(sb);
                    s = sb.toString();
                }
            }
            if (!s.equals(o)) Files.writeString(x, s);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    static void fail(String msg) {
        System.err.println("AndroidRes: " + msg);
        System.exit(1);
    }
}
