/*
 * Reads a text file into a List of lines and writes a List back, each by one call to B4A's File
 * keyword; neither method uses the BA argument.
 */
package akf.Therapeut;

import anywheresoftware.b4a.BA;

/**
 * Text files as lists of lines, in UTF-8.
 */
public class akffiles {
public static anywheresoftware.b4a.objects.collections.List  _read_file_enc(BA _ba,String _dir,String _filename) throws Exception{
return anywheresoftware.b4a.keywords.Common.File.ReadList(_dir,_filename);
}
public static String  _write_file_enc(BA _ba,String _dir,String _filename,anywheresoftware.b4a.objects.collections.List _lines) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteList(_dir,_filename,_lines);
return "";
}
}
