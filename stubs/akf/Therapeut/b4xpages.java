// Stands in for the B4XPages library's static module: it hands each call on to the pages manager.
package akf.Therapeut;

import anywheresoftware.b4a.BA;

public class b4xpages {
static b4xpagesmanager _mmanager = null;

public static b4xpagesmanager _getmanager(BA _ba) {
return _mmanager;
}
public static String  _addpage(BA _ba,String _id,Object _page) throws Exception{
_mmanager._addpage(_id,_page);
return "";
}
public static String  _showpage(BA _ba,String _id) throws Exception{
_mmanager._showpage(_id);
return "";
}
public static String  _settitle(BA _ba,Object _page,Object _title) throws Exception{
_mmanager._settitle(_page,_title);
return "";
}
public static b4xpagesmanager._b4amenuitem  _addmenuitem(BA _ba,Object _page,Object _tag) throws Exception{
return _mmanager._addmenuitem(_page,_tag);
}
}
