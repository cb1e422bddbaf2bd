/*
 * Picks one field of a separated string by stepping past separators with indexOf.
 */
package akf.Therapeut;

import anywheresoftware.b4a.BA;

/**
 * String helpers.
 */
public class akfstrings {
/**
 * The n-th field (1-based) of the text split on the separator, or "" where there is none.
 */
public static String  _cutstring(BA _ba,String _text,String _separator,int _n) throws Exception{
int _ii = 0;
int _start = 0;
int _end = 0;
if (_n<1) { 
if (true) return "";
 };
{
final int step3 = 1;
final int limit3 = (int) (_n-1);
_ii = (int) (1) ;
for (;_ii <= limit3 ;_ii = _ii + step3 ) {
_start = _text.indexOf(_separator,_start);
if (_start<0) { 
if (true) return "";
 };
_start = (int) (_start+_separator.length());
 }
};
// For "a;b;c" and ";", n=2 leaves _start at 2 and _end at 3, giving "b"; n=3 finds no end and
// gives "c"; n=4 runs out of separators in the loop and gives "".
_end = _text.indexOf(_separator,_start);
if (_end<0) { 
if (true) return _text.substring(_start);
 };
return _text.substring(_start,_end);
}
}
