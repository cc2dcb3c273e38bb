package com.melterex.minhascriaturas;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/**
 * Scales views made in code by part of the difference between the device's diagonal and the
 * reference 320x480 dip screen: f = 1 + rate * (device diagonal / reference diagonal - 1).
 */
public class scale {
private static scale mostCurrent = new scale();
/**
 * The rate stays 0 until the process globals set it to 0.3, and at 0 the factor is 1.
 */
public static double _rate = 0;
public static String  _setscalefactor(BA _ba,double _newrate) throws Exception{
_rate = _newrate;
return "";
}
public static double  _getfactor(BA _ba) throws Exception{
LayoutValues _lv = Common.GetDeviceLayoutValues(_ba);
// the diagonal is compared in dip, so density does not count, only the screen's size
double _diagonal = Common.Sqrt(Common.Power(_lv.Width/(double)_lv.Scale,2)+Common.Power(_lv.Height/(double)_lv.Scale,2));
return 1+_rate*(_diagonal/Common.Sqrt(Common.Power(320,2)+Common.Power(480,2))-1);
}
public static String  _scaleview(BA _ba,ConcreteViewWrapper _v) throws Exception{
double _f = _getfactor(_ba);
// The casts truncate each edge.
_v.SetLayout((int) (_v.getLeft()*_f),(int) (_v.getTop()*_f),(int) (_v.getWidth()*_f),(int) (_v.getHeight()*_f));
return "";
}
public static String  _scaledimensions(BA _ba,String _width,String _height) throws Exception{
double _f = _getfactor(_ba);
// The result is "w#h". Non-numeric input throws NumberFormatException.
return BA.NumberToString(Double.parseDouble(_width)*_f)+"#"+BA.NumberToString(Double.parseDouble(_height)*_f);
}
public static String  _process_globals() throws Exception{
_rate = 0.3;
return "";
}
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
}
