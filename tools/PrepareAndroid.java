// Build helper run by Maven (generate-sources) as a single-file Java program. Maven resolves the AARs but puts none on
// a class path, so this unpacks each one: main AARs' classes into target/classes and their res/ into target/aar,
// test AARs' classes into target/test-classes. Then Debian's aapt compiles the app's and the libraries' resources into
// the R classes and the resource package that Robolectric loads, named in test_config.properties.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class PrepareAndroid {
    public static void main(String[] args) throws Exception {
        // Arguments are the project directory, the target directory and the framework resource
        // package passed to aapt with -I; the optional fourth and fifth are path-separator lists
        // of the main and the test AARs.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]), framework = Paths.get(args[2]);
        if (!Files.exists(framework)) fail("missing " + framework + ": apt-get install -y aapt android-framework-res");
        // -m makes aapt write R.java under package directories in the -J folder, and
        // --auto-add-overlay lets the library -S folders added below bring in resources the app's
        // own res folder lacks.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework.toString(),
                "-J", target.resolve("generated-sources/r").toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString(), "-A", base.resolve("src/main/assets").toString()));
        List<String> packages = new ArrayList<>();
        for (String aar : split(args, 3)) {
            // The folder name adds the hash of the whole path, so two AARs with the same file name
            // from different folders unpack to different places.
            Path dir = target.resolve("aar").resolve(Paths.get(aar).getFileName() + "-" + Integer.toHexString(aar.hashCode()));
            unpack(Paths.get(aar), target.resolve("classes"), dir);
            Path res = dir.resolve("res");
            // Only an AAR with a non-empty res folder adds a -S folder and its manifest package,
            // so aapt also writes an R class in that library's package.
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) {
                command.add("-S");
                command.add(res.toString());
                packages.add(packageOf(dir.resolve("AndroidManifest.xml")));
            }
        }
        // Test AARs pass null resources, so only their jar contents are unpacked.
        for (String aar : split(args, 4)) unpack(Paths.get(aar), target.resolve("test-classes"), null);
        if (!packages.isEmpty()) {
            command.add("--extra-packages");
            command.add(String.join(":", packages));
        }
        // The -J folder is created here because aapt writes into it.
        Files.createDirectories(target.resolve("generated-sources/r"));
        Process aapt;
        try {
            // inheritIO shows aapt's output in the Maven log; start throws IOException when no
            // aapt executable is found.
            aapt = new ProcessBuilder(command).inheritIO().start();
        } catch (IOException e) {
            fail("aapt not found: apt-get install -y aapt android-framework-res");
            // The return is there because the compiler does not know that fail exits, and aapt
            // must be definitely assigned below.
            return;
        }
        if (aapt.waitFor() != 0) fail("aapt failed");
        // Robolectric reads this properties file from the test class path, which is why it goes
        // under test-classes.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + packageOf(base.resolve("src/main/AndroidManifest.xml")) + "\n");
    }

    static List<String> split(String[] args, int i) {
        // A missing or blank argument gives an empty list; on Linux "a.aar:b.aar" gives two paths.
        if (args.length <= i || args[i].isBlank()) return List.of();
        return Arrays.asList(args[i].split(File.pathSeparator));
    }

    static String packageOf(Path manifest) throws IOException {
        // Only the first package attribute in the manifest text is used, with spaces allowed
        // around the equals sign.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) fail("no package in " + manifest);
        return m.group(1);
    }

    /** Jars inside the AAR go to classes; with resources non-null, res/ and the manifest go there too. */
    static void unpack(Path aar, Path classes, Path resources) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String name = entry.getName();
                // Every entry of classes.jar and of each jar under libs/ is extracted on its own,
                // skipping META-INF so the jars' manifests and signature files don't collide.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
                        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                            if (!e.isDirectory() && !e.getName().startsWith("META-INF/")) copy(jar, classes.resolve(e.getName()));
                        }
                    }
                } else if (resources != null && !entry.isDirectory()
                        && (name.startsWith("res/") || name.equals("AndroidManifest.xml"))) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        copy(in, resources.resolve(name));
                    }
                }
            }
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        // A class found in several jars keeps the copy extracted last, and reruns overwrite
        // earlier output.
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    static void fail(String message) {
        System.err.println("PrepareAndroid: " + message);
        // The nonzero exit status is what makes the Maven step that runs this program fail.
        System.exit(1);
    }
}
