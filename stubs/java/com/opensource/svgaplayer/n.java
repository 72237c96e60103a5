// Stand-in for SVGAPlayer's (com.opensource.svgaplayer, not served) SVGAVideoEntity, under the
// shortened name its callers use: the movie's view box, frame rate, frame count and its images.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import java.util.List;

public class n {
    final float width;
    final float height;
    final int fps;
    final int frames;
    final List<Bitmap> images;

    n(float width, float height, int fps, int frames, List<Bitmap> images) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.frames = frames;
        this.images = images;
    }
}
