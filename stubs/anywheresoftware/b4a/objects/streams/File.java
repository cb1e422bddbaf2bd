// Stands in for B4A's File object: the assets and app folders, and text and file copies between them.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class File {
public String getDirAssets() {
return "AssetsDir";
}

public String getDirInternal() {
return BA.activity.getFilesDir().getPath();
}

public boolean getExternalWritable() {
return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
}

/**
 * A plain file path is checked, so assets always read as missing, unlike B4A's File.Exists, which
 * finds files in DirAssets.
 */
public boolean Exists(String dir, String fileName) {
return new java.io.File(dir, fileName).exists();
}

public InputStream OpenInput(String dir, String fileName) throws IOException {
if (dir.equals(getDirAssets())) return BA.activity.getAssets().open(fileName);
return new FileInputStream(new java.io.File(dir, fileName));
}

public void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
try (InputStream in = OpenInput(dirSource, fileSource);
OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
in.transferTo(out);
}
}

/** The file's lines, read as UTF-8. */
public List ReadList(String dir, String fileName) throws IOException {
List list = new List();
list.Initialize();
try (BufferedReader reader = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName), StandardCharsets.UTF_8))) {
for (String line = reader.readLine(); line != null; line = reader.readLine()) list.Add(line);
}
return list;
}

public void WriteList(String dir, String fileName, List list) throws IOException {
try (Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
for (Object line : list.getObject()) w.write(line + "\n");
}
}
}
