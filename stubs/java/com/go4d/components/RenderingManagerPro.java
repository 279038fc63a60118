// Stand-in for the go4d player library's rendering manager: only the video mode that appaTV names.
package com.go4d.components;

public class RenderingManagerPro {
	public enum VideoMode { VIDEO2D }
}
