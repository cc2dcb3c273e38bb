/*
 * Designer-script step for this layout that scales every view in the given map at a fixed rate.
 */
package com.melterex.minhascriaturas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_vwprincipal {

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> Views, int width, int height, float scale) {
		// Set the shared static rate before scaleAll, which reads it when resizing.
		LayoutBuilder.setScaleRate(0.300);
		LayoutBuilder.scaleAll(Views);
		
	}
}
