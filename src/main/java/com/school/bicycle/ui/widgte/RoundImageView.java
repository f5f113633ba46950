/*
 * Draws the drawable as a circle whose diameter is the view's smaller side, centred in the view,
 * through a BitmapShader scaled to cover it. Drawables that are not bitmaps are first rendered
 * into one.
 */
package com.school.bicycle.ui.widgte;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image cropped to a circle (the head portraits).
 */
public class RoundImageView extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn before layout or without an image. super.onDraw is never called, so
        // only the circle appears.
        if (drawable == null || width == 0 || height == 0) {
            return;
        }
        Bitmap bitmap = toBitmap(drawable);
        if (bitmap == null) {
            return;
        }
        float size = Math.min(width, height);
        // center-crop the image into the circle
        float scale = Math.max(size / bitmap.getWidth(), size / bitmap.getHeight());
        // The larger ratio makes the shorter side fill the circle: a 200x100 bitmap in a 100x100
        // view gets scale 1 and a shift of (-50, 0), showing the middle 100 columns.
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        // CLAMP repeats the edge pixels wherever the shader reaches past the bitmap.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(width / 2f, height / 2f, size / 2f, paint);
    }

    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a positive intrinsic size, such as a ColorDrawable, are rendered at
        // the view's size; this builds a new bitmap on every draw.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
