// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAVideoEntity): a decoded animation (never made here).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
