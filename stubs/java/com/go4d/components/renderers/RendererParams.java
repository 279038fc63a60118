// Stand-in for the go4d player library's renderer parameters: only the constants that appaTV names.
package com.go4d.components.renderers;

public class RendererParams {
	public enum VideoType { NORMAL }

	public enum RenderStereoMode { STEREO }
}
