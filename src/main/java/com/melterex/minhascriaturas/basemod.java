/*
 * Static helpers shared by the app's screens: they size views from a reference design, load images
 * and strings from app resources, play button sounds and animations, track the background music
 * on/off flag, share text and images through intents, and read locale and network state.
 * Everything lives in static fields that _process_globals creates, so it must run before any
 * helper touching _r, _mpeefeito, _mpfundo or _devicelayout, which are null until then.
 * _setdimensionsforscreen and _setuptimeouts fill the string-valued size and timeout fields, and
 * _getdevicewidth and _getdeviceheight feed _setscaledlayout. _toggleaudio flips _musicaligada,
 * which _updatemusicplayback and _updatemusicbutton then read.
 */
package com.melterex.minhascriaturas;

import anywheresoftware.b4a.BA;

public class basemod {
private static basemod mostCurrent = new basemod();
public static String _blanklayoutvalue = "";
/**
 * Overwritten with fresh layout values on every call to _getdevicewidth or _getdeviceheight, so it
 * always reflects the most recent query.
 */
public static anywheresoftware.b4a.keywords.LayoutValues _devicelayout = null;
/**
 * The size fields through _percentsize hold pixel counts as strings. They stay empty until
 * _setdimensionsforscreen runs, so code that parses them before then gets an empty string.
 */
public static String _marginsmall = "";
public static String _widthlarge = "";
/**
 * Set by _setuptimeouts to "10000" and "30000"; empty before that call.
 */
public static String _timeoutshort = "";
public static String _timeoutlong = "";
public static String _heightlarge = "";
public static String _heightmedium = "";
public static String _sizea = "";
public static String _sizeb = "";
public static String _sizec = "";
public static String _sized = "";
public static String _sizee = "";
public static String _sizef = "";
public static String _percentsize = "";
/**
 * One effect player is shared by every sound helper below, and each helper reinitializes and
 * reloads it, so a new sound replaces whatever this player was playing.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mpeefeito = null;
/**
 * Resource lookup used by _loadimagebitmap and _getappstring to find drawables and strings by
 * name.
 */
public static uk.co.martinpearman.b4a.androidresources.AndroidResources _r = null;
/**
 * The three text fields are assigned in _process_globals; _hiddentext3 is placed twice into the
 * message built by _shareimage.
 */
public static String _hiddentext1 = "";
public static String _hiddentext2 = "";
public static String _hiddentext3 = "";
/**
 * Sized to 11 entries and filled with empty strings by _process_globals.
 */
public static String[] _textoloja = null;
public static anywheresoftware.b4a.objects.collections.Map _cachemap = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tempbmp = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mpfundo = null;
/**
 * Music flag, false after _process_globals; only _toggleaudio changes it in this module.
 */
public static boolean _musicaligada = false;
public static anywheresoftware.b4a.sql.SQL _tabela = null;
/**
 * Starts at 3 after _process_globals.
 */
public static int _exitcounter = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public com.melterex.minhascriaturas.main _main = null;
public com.melterex.minhascriaturas.frmprincipal _frmprincipal = null;
public com.melterex.minhascriaturas.frmmontagem _frmmontagem = null;
public com.melterex.minhascriaturas.frmgaleria _frmgaleria = null;
public com.melterex.minhascriaturas.scale _scale = null;
/**
 * Asks java.util.Locale for the default locale by reflection and returns its string form, which
 * for a locale with a country has the shape language_COUNTRY.
 */
public static String  _getdefaultlocale(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _locale = null;
_locale = new anywheresoftware.b4a.agraham.reflection.Reflection();
return BA.ObjectToString(_locale.RunStaticMethod("java.util.Locale","getDefault",new Object[0],new String[0]));
}
/**
 * Looks the drawable up by the lowercased name, so "Fundo" and "fundo" find the same resource. A
 * missing drawable is logged and gives Null; a drawable that is not a BitmapDrawable makes the
 * cast fail with an exception.
 */
public static Object  _loadimagebitmap(anywheresoftware.b4a.BA _ba,String _imagename) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpdr = null;
Object _d = null;
_bmpdr = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_d = (Object)(_r.GetApplicationDrawable(_imagename.toLowerCase()));
if (_d== null) {
anywheresoftware.b4a.keywords.Common.Log("Imagem Não Encontrada: "+_imagename.toLowerCase());
return anywheresoftware.b4a.keywords.Common.Null;
 }else {
_bmpdr.setObject((android.graphics.drawable.BitmapDrawable)(_d));
return _bmpdr.getBitmap();
 }
}
/**
 * Calls recycle on the wrapped Android bitmap by reflection; the bitmap cannot be drawn after
 * this, so callers must drop every reference to it.
 */
public static String  _recyclebitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _bmp.getObject();
_r.RunMethod("recycle");
return "";
}
/**
 * Scales a size given for the reference design to this device by comparing screen diagonals.
 * Orientation is taken from the passed scale width and height, not from the device.
 */
public static String  _computescale(anywheresoftware.b4a.BA _ba,float _minordiagonalscreenpx,boolean _isdip,long _screenscalewidth,long _screenscaleheight) throws Exception{
float _originaldiagonal = 0f;
float _devicediagonal = 0f;
// diagonal of the reference design: 480x270 in landscape, 320x455 in portrait
if (_screenscalewidth>_screenscaleheight) { 
_originaldiagonal = (float) (anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(270,2)+anywheresoftware.b4a.keywords.Common.Power(480,2)));
 }else {
_originaldiagonal = (float) (anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(455,2)+anywheresoftware.b4a.keywords.Common.Power(320,2)));
 };
// Device diagonal in pixels, from 100% of the activity height and width.
_devicediagonal = (float) (anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba),2)+anywheresoftware.b4a.keywords.Common.Power(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),2)));
// This simplifies to minor times device diagonal over reference diagonal. Example: portrait
// reference diagonal is about 556.3; on a 1080x1920 screen the device diagonal is about 2202.9, so
// a minor value of 20 becomes about 79.2.
_devicediagonal = (float) ((double)(_devicediagonal-_originaldiagonal)/(float)(_originaldiagonal/(double)_minordiagonalscreenpx)+_minordiagonalscreenpx);
// With _isdip false the pixel value is returned; otherwise it is divided by Density, so 79.2 at
// density 3 becomes about 26.4.
if (anywheresoftware.b4a.keywords.Common.Not(_isdip)) { 
return BA.NumberToString(_devicediagonal);
 }else {
return BA.NumberToString(_devicediagonal*(float) (1/(double)anywheresoftware.b4a.keywords.Common.Density));
 }
}
/**
 * Picks one of two size tables by approximate screen size, under 6 or not, converts each dip value
 * to pixels and stores it as a string. Example: at density 2 on a small screen, _heightlarge
 * becomes "460".
 */
public static String  _setdimensionsforscreen(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize()<6) { 
_blanklayoutvalue = "";
_heightlarge = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (230)));
_heightmedium = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (205)));
_sizea = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (134)));
_sizeb = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_marginsmall = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_widthlarge = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)));
_sizec = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (182)));
_sized = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (126)));
_sizee = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (314)));
_sizef = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (242)));
// _percentsize is 8% of the activity width on small screens and 26% on larger ones.
_percentsize = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),_ba));
 }else {
_blanklayoutvalue = "";
_heightlarge = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (600)));
_heightmedium = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (540)));
_sizea = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (186)));
_sizeb = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (104)));
_marginsmall = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_widthlarge = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (468)));
_sizec = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (273)));
_sized = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190)));
_sizee = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (543)));
_sizef = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (418)));
_percentsize = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),_ba));
 };
return "";
}
/**
 * Maps a rectangle from reference design coordinates into the target scale space, then multiplies
 * by pixels per dip. Unlike _computescale, orientation here comes from the real device width and
 * height.
 */
public static String  _setscaledlayout(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _left,float _top,float _width,float _height,long _screenscalewidth,long _screenscaleheight) throws Exception{
float _scaledleft = 0f;
float _scaledtop = 0f;
long _deviceheight = 0L;
_scaledleft = 0f;
_scaledtop = 0f;
_deviceheight = (long) (_getdeviceheight(_ba));
// scale from the reference design: 480x270 in landscape, 320x455 in portrait
if (_getdevicewidth(_ba)>_deviceheight) { 
// Example in landscape: with a scale width of 960, a left of 240 becomes 960*240/480 = 480, and
// then 960 pixels at density 2.
_scaledleft = (float) ((_screenscalewidth*_left/(double)480));
_scaledtop = (float) ((_screenscaleheight*_top/(double)270));
_width = (float) ((_screenscalewidth*_width/(double)480));
_height = (float) ((_screenscaleheight*_height/(double)270));
 }else {
_scaledleft = (float) ((_screenscalewidth*_left/(double)320));
_scaledtop = (float) ((_screenscaleheight*_top/(double)455));
_width = (float) ((_screenscalewidth*_width/(double)320));
_height = (float) ((_screenscaleheight*_height/(double)455));
 };
// The int casts truncate toward zero, so fractional pixels are dropped and neighbouring views can
// be off by one pixel.
_v.SetLayout((int) (_scaledleft*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_scaledtop*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_width*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_height*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
return "";
}
/**
 * Width from the device layout values, falling back to 100% of the activity width when those
 * report 0.
 */
public static int  _getdevicewidth(anywheresoftware.b4a.BA _ba) throws Exception{
int _r = 0;
_devicelayout = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba);
_r = _devicelayout.Width;
if (_r==0) { 
_r = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba));};
return _r;
}
/**
 * Height from the device layout values, falling back to 100% of the activity height when those
 * report 0.
 */
public static int  _getdeviceheight(anywheresoftware.b4a.BA _ba) throws Exception{
int _r = 0;
_devicelayout = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba);
_r = _devicelayout.Height;
if (_r==0) { 
_r = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba));};
return _r;
}
/**
 * Opens a server socket on port 0 only to read the device's IP addresses. Any exception is stored
 * as the last exception and the result stays false.
 */
public static boolean  _isnetworkavailable(anywheresoftware.b4a.BA _ba) throws Exception{
boolean _available = false;
anywheresoftware.b4a.phone.Phone __phone = null;
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _server = null;
__phone = new anywheresoftware.b4a.phone.Phone();
_server = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
try {
_server.Initialize(_ba.processBA==null ? _ba : _ba.processBA,(int) (0),"");
anywheresoftware.b4a.keywords.Common.Log("mobile data state: "+__phone.GetDataState()+" wifi_on: "+__phone.GetSettings("wifi_on")+" server ip: "+_server.GetMyIP()+""+_server.GetMyWifiIP());
// an IP is needed, plus either a connected mobile data link or a wifi address
if (!(_server.GetMyIP()).equals("") && (__phone.GetDataState().equalsIgnoreCase("CONNECTED") || !(_server.GetMyWifiIP()).equals(""))) { 
_available = true;
 };
 } 
       catch (Exception e) {
(_ba.processBA==null ? _ba : _ba.processBA).setLastException(e);
 };
// Close runs after the try and catch, so the socket is released whether the checks succeeded or
// threw.
_server.Close();
return _available;
}
/**
 * Reads the runtime's packageName, reads the static int fields named by _enter and _exit from the
 * class of that name, and passes both to overridePendingTransition on the current activity. A
 * field name that does not exist makes the reflection call fail.
 */
public static String  _overridetransition(anywheresoftware.b4a.BA _ba,String _enter,String _exit) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _pkgname = "";
int _inta = 0;
int _intb = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pkgname = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_inta = 0;
_intb = 0;
_inta = (int)(BA.ObjectToNumber(_r.GetStaticField(_pkgname+"",_enter)));
_intb = (int)(BA.ObjectToNumber(_r.GetStaticField(_pkgname+"",_exit)));
_r.Target = _r.GetActivity(_ba.processBA==null ? _ba : _ba.processBA);
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_inta),(Object)(_intb)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Reinitializes the shared effect player and plays the click sound from the assets folder once, at
 * 70% volume on both channels.
 */
public static String  _playclicksound(anywheresoftware.b4a.BA _ba) throws Exception{
_mpeefeito.Initialize2(_ba.processBA==null ? _ba : _ba.processBA,"MPEfeito");
_mpeefeito.SetVolume((float) (0.7),(float) (0.7));
_mpeefeito.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cliquebotao.mp3");
_mpeefeito.setLooping(anywheresoftware.b4a.keywords.Common.False);
_mpeefeito.Play();
return "";
}
/**
 * The type string picks the sound: "1" gives cliqueBotao.mp3, "2" gives saida_tela.mp3, and any
 * other value gives an empty name. The view then pulses from 90% to full size around its centre.
 */
public static String  _playbuttonanimation(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _p,String _tipo) throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _anim = null;
flm.b4a.animationplus.AnimationSet _animset = null;
String _sound = "";
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
_animset = new flm.b4a.animationplus.AnimationSet();
_sound = "";
switch (BA.switchObjectToInt(_tipo,BA.NumberToString(1),BA.NumberToString(2))) {
case 0: {
_sound = "cliqueBotao.mp3";
 break; }
case 1: {
_sound = "saida_tela.mp3";
 break; }
default: {
_sound = "";
 break; }
}
;
// Stopping any running animation on the view first lets rapid repeated taps restart the pulse
// cleanly instead of stacking animations.
flm.b4a.animationplus.AnimationPlusWrapper.Stop((android.view.View)(_p.getObject()));
_animset.Stop((android.view.View)(_p.getObject()));
_anim.InitializeScaleCenter(_ba,"AnimacaoCliqueBotao",(float) (0.9),(float) (0.9),(float) (1),(float) (1),(android.view.View)(_p.getObject()));
// One repeat in reverse mode makes the scale play forward and then back within the set.
_anim.setRepeatCount((int) (1));
_anim.setRepeatMode((int) (2));
_anim.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
_animset.Initialize(anywheresoftware.b4a.keywords.Common.False);
_animset.setDuration((long) (200));
// The set does not persist after it ends, so the view is left at its normal size.
_animset.setPersistAfter(anywheresoftware.b4a.keywords.Common.False);
_animset.AddAnimation(_anim);
_animset.Start((android.view.View)(_p.getObject()));
_mpeefeito.Initialize2(_ba.processBA==null ? _ba : _ba.processBA,"MPEfeito");
_mpeefeito.SetVolume((float) (0.7),(float) (0.7));
_mpeefeito.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound);
_mpeefeito.setLooping(anywheresoftware.b4a.keywords.Common.False);
_mpeefeito.Play();
return "";
}
/**
 * Spins the view 0 to 360 degrees around its centre and, with one reversed repeat, back again over
 * a 400 ms set, then plays the click sound.
 */
public static String  _animatebackgroundrotate(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _p) throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _anim = null;
flm.b4a.animationplus.AnimationSet _animset = null;
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
_animset = new flm.b4a.animationplus.AnimationSet();
flm.b4a.animationplus.AnimationPlusWrapper.Stop((android.view.View)(_p.getObject()));
_animset.Stop((android.view.View)(_p.getObject()));
_anim.InitializeRotateCenter(_ba,"AnimacaoCliqueBotaoCenario",(float) (0),(float) (360),(android.view.View)(_p.getObject()));
_anim.setRepeatCount((int) (1));
_anim.setRepeatMode((int) (2));
_anim.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
_animset.Initialize(anywheresoftware.b4a.keywords.Common.False);
_animset.setDuration((long) (400));
_animset.setPersistAfter(anywheresoftware.b4a.keywords.Common.False);
_animset.AddAnimation(_anim);
_animset.Start((android.view.View)(_p.getObject()));
_mpeefeito.Initialize2(_ba.processBA==null ? _ba : _ba.processBA,"MPEfeito");
_mpeefeito.SetVolume((float) (0.7),(float) (0.7));
_mpeefeito.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cliquebotao.mp3");
_mpeefeito.setLooping(anywheresoftware.b4a.keywords.Common.False);
_mpeefeito.Play();
return "";
}
/**
 * Returns the app string resource with the given name, looked up through the shared resource
 * helper.
 */
public static String  _getappstring(anywheresoftware.b4a.BA _ba,String _stringname) throws Exception{
return _r.GetApplicationString(_stringname);
}
/**
 * Sends plain text through a chooser titled by _title, with the "compapptexto" string placed
 * before the caller's text.
 */
public static String  _sharetext(anywheresoftware.b4a.BA _ba,String _textoshare,String _title) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("text/plain");
_in.PutExtra("android.intent.extra.TEXT",_getappstring(_ba,"compapptexto")+_textoshare);
_in.WrapAsIntentChooser(_title);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_in.getObject()));
return "";
}
public static String  _shareimage(anywheresoftware.b4a.BA _ba,String _subject,String _title,String _file) throws Exception{
com.madelephantstudios.MESShareLibrary.MESShareLibrary _sharelib = null;
_sharelib = new com.madelephantstudios.MESShareLibrary.MESShareLibrary();
_sharelib.sharebinary(_ba,"file://"+_file,"image/png",_getappstring(_ba,"comp_amigos_app"),_getappstring(_ba,"mensagem_compartilhar")+"\n\n"+_getappstring(_ba,"compapptexto")+""+_getappstring(_ba,"instalar_aplicativo")+" - "+_hiddentext3+""+_getappstring(_ba,"conheca_loja")+" - "+_hiddentext3+"",_getappstring(_ba,"comp_amigos_app"));
return "";
}
/**
 * Flips the music flag and shows the icon for the new state; playback itself changes only when
 * _updatemusicplayback is called.
 */
public static String  _toggleaudio(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _imgviewaudio) throws Exception{
if (_musicaligada) { 
_imgviewaudio.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"botaoMusicaOff.png").getObject());
_musicaligada = anywheresoftware.b4a.keywords.Common.False;
 }else {
_imgviewaudio.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"botaoMusicaOn.png").getObject());
_musicaligada = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Starts the background player only when music is on and it is not already playing, so repeated
 * calls do not restart it; when music is off it is always paused.
 */
public static String  _updatemusicplayback(anywheresoftware.b4a.BA _ba) throws Exception{
if (_musicaligada==anywheresoftware.b4a.keywords.Common.True) { 
if (_mpfundo.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_mpfundo.Play();
 };
 }else {
_mpfundo.Pause();
 };
return "";
}
/**
 * Returns paths that begin with "/" unchanged; any other value is treated as a content URI and
 * resolved to a file path through the "_data" column.
 */
public static String  _getimagepath(anywheresoftware.b4a.BA _ba,String _filepath) throws Exception{
String _res = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
String[] _proj = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
String _id = "";
_res = "";
// content URIs are resolved to a file path through the media store
if (_filepath.startsWith("/")==anywheresoftware.b4a.keywords.Common.False) { 
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_proj = new String[(int) (1)];
java.util.Arrays.fill(_proj,"");
_proj[(int) (0)] = "_data";
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_cr.Initialize("");
if (_filepath.startsWith("content://com.android.providers.media.documents")) { 
_id = _filepath.substring((int) (_filepath.indexOf("")+3));
_uri.Parse("content://media/external/images/media");
_cursor = _cr.Query(_uri,_proj,"",new String[]{_id},"");
 }else {
_uri.Parse(_filepath);
_cursor = _cr.Query(_uri,_proj,"",(String[])(anywheresoftware.b4a.keywords.Common.Null),"");
 };
// The cursor is closed even when reading fails. With no result row, moving to position 0 or
// reading the column throws after the close.
try {
_cursor.setPosition((int) (0));
_res = _cursor.GetString("_data");
 } finally {
_cursor.Close();
 };
 }else {
_res = _filepath;
 };
return _res;
}
public static String  _callsystemstatic(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.RunStaticMethod("java.lang.System","",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Returns the default locale's country code, such as "BR", or an empty string when the locale has
 * none.
 */
public static String  _getdevicecountry(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _locale = null;
_locale = new anywheresoftware.b4a.agraham.reflection.Reflection();
_locale.Target = _locale.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
return BA.ObjectToString(_locale.RunMethod("getCountry"));
}
/**
 * Sets the icon to match the current flag without changing it, for screens that are shown again
 * after the flag was changed.
 */
public static String  _updatemusicbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _imgmusic) throws Exception{
if (_musicaligada) { 
_imgmusic.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"botaoMusicaOn.png").getObject());
 }else {
_imgmusic.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"botaoMusicaOff.png").getObject());
 };
return "";
}
public static String  _setuptimeouts(anywheresoftware.b4a.BA _ba) throws Exception{
_timeoutshort = BA.NumberToString(10000);
_timeoutlong = BA.NumberToString(30000);
return "";
}
/**
 * Creates or resets all static state: empty size strings, new players, resource helper, map,
 * bitmap and SQL objects, music off, and the exit counter at 3. Calling it again replaces any
 * objects already created.
 */
public static String  _process_globals() throws Exception{
_blanklayoutvalue = "";
_devicelayout = new anywheresoftware.b4a.keywords.LayoutValues();
_marginsmall = "";
_widthlarge = "";
_timeoutshort = "";
_timeoutlong = "";
_heightlarge = "";
_heightmedium = "";
_sizea = "";
_sizeb = "";
_sizec = "";
_sized = "";
_sizee = "";
_sizef = "";
_percentsize = "";
_mpeefeito = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_r = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
_hiddentext1 = BA.__b(new byte[]{}, 443562);
_hiddentext2 = BA.__b(new byte[]{}, 881524);
_hiddentext3 = BA.__b(new byte[]{}, 168743);
_textoloja = new String[(int) (11)];
java.util.Arrays.fill(_textoloja,"");
_cachemap = new anywheresoftware.b4a.objects.collections.Map();
_tempbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_mpfundo = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_musicaligada = anywheresoftware.b4a.keywords.Common.False;
_tabela = new anywheresoftware.b4a.sql.SQL();
_exitcounter = (int) (3);
return "";
}
/**
 * The module is static-only, so asking it for an underlying object always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
}
