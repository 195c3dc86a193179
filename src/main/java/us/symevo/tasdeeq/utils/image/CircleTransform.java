/*
 * Picasso calls transform once per loaded image: it crops the centre square, paints a full circle
 * in the border colour, then paints the picture as a smaller circle on top, leaving a ring
 * borderWidth pixels wide. key() encodes both settings, so Picasso caches each width and colour
 * pair apart.
 */
package us.symevo.tasdeeq.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation: the picture's centre cropped to a circle, inside a ring of the given width
 * and colour (colour 0 leaves the ring clear).
 */
public class CircleTransform implements Transformation {

    private final int borderWidth;
    private final int borderColor;

    public CircleTransform(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // The crop offsets centre the square: a 300x200 source gives size 200 and an x offset of
        // 50. createBitmap may return source itself when nothing is cut, hence the identity check
        // before recycling.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        float r = size / 2f;
        Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.setColor(borderColor);
        canvas.drawCircle(r, r, r, ring);
        Paint picture = new Paint(Paint.ANTI_ALIAS_FLAG);
        picture.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: size 200 gives r 100; with borderWidth 4 the picture circle has radius 96. A
        // border of r or more clamps it to 0, leaving only the ring.
        canvas.drawCircle(r, r, Math.max(r - borderWidth, 0), picture);
        if (square != source) {
            square.recycle();
        }
        source.recycle();
        return out;
    }

    @Override
    public String key() {
        return "circle(" + borderWidth + "," + borderColor + ")";
    }
}
