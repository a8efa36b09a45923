package com.torneria.freecall.credit.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.Random;

/**
 * FallingBitmap is a Bitmap that falls and gets a velocity, position and angle.
 *         This class takes an image resource and puts it above the top of the screen/parent. Then
 *         it starts falling.
 */
public class FallingBitmap {
    private static final int DEFAULT_SPEED = 10;
    private static final int DEFAULT_LEVEL = 0;
    private static final int DEFAULT_AMOUNT = 10;
    private static final float HALF_PI = 1.5707964f;

    private Bitmap bitmap;

    private float bitmapWidth;
    private float bitmapHeight;

    private boolean randomSpeed;
    private boolean randomSize;
    private boolean swaying;

    public int speed;
    private float angle;
    public int angleRange;
    public float yVelocity;
    public float x, y;

    private int areaWidth;
    private int areaHeight;
    private int startX;
    private int startY;

    private boolean randomAngle;


    public Builder builder;

    private Random random;

    /**
     * Updates the falling velocity
     */
    private void updateVelocity() {
        if (randomSpeed) {
            // The multiplier is 1.1, 1.2 or 1.3. For example, a speed of 10 gives 11, 12 or 13 px
            // per frame.
            yVelocity = (float) ((random.nextInt(3) + 1) * 0.1 + 1.0) * speed;
        }

        else {
            yVelocity = speed;
        }
    }



    /**
     * For the image to fall
     */
    private void fall() {
        y += yVelocity;
    }

    /**
     * When the image leaves the area,
     * we update the velocity and put it back above the top
     * of the area
     */
    private void respawn() {
        // x returns to its start column and y goes back above the top of the area.
        x = startX;
        y = -bitmapHeight;

        updateVelocity();
        resetAngle();
    }


    /**
     * Conversion of Drawable to Bitmap
     */
    public static Bitmap toBitmap(Drawable drawable) {
        // The drawable needs positive intrinsic dimensions. ARGB_8888 keeps alpha for non-opaque
        // drawables, while RGB_565 halves memory for opaque ones.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE
                        ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return bitmap;
    }



    /**
     * Scale of bitmap
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        int widthSource = bitmap.getWidth();
        int heightSource = bitmap.getHeight();

        Matrix matrix = new Matrix();
        // Each axis is scaled independently, so the aspect ratio is not preserved.
        matrix.postScale((float) width / widthSource, (float) height / heightSource);

        return Bitmap.createBitmap(bitmap, 0, 0, widthSource, heightSource, matrix, true);
    }

    /**
     * The sideways movement of the image
     */
    private void sway() {
        // The sideways step is 10 * sin(angle) px per frame. resetAngle clamps angle to ±π/2,
        // which bounds this step to ±10 px.
        x += Math.sin(angle) * 10.0;

        if (swaying) {
            // This is a random walk of at most 0.0025 rad per frame. It is not clamped here, so
            // angle can drift past ±π/2 until the next respawn.
            angle += (float) (random.nextBoolean() ? -1 : 1) * Math.random() * 0.0025;
        }

    }



    /**
     * Update all methods of the image
     */
    private void update() {
        sway();
        fall();

        // The bitmap respawns once it passes the bottom edge or lies more than one bitmap width
        // beyond the left or right edge.
        if (y > areaHeight || x < -bitmap.getWidth() || x > areaWidth + bitmap.getWidth()) {
            respawn();
        }
    }

    /**
     * Prepare the bitmap for the drawing
     */
    private void prepareBitmap() {
        if (randomSize) {
            // The multiplier ranges from 0.1 to 1.0. For example, a 200 px wide source becomes 20
            // to 200 px wide, truncated by the int casts.
            float scaleMultiplier = (float) (random.nextInt(10) + 1) * 0.1f;

            float width = (float) builder.bitmap.getWidth() * (scaleMultiplier);
            float height = (float) builder.bitmap.getHeight() * (scaleMultiplier);

            bitmap = scale(builder.bitmap, (int) width, (int) height);
        }

        else {
            bitmap = builder.bitmap;
        }

        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
    }

    /**
     * Reset of angle
     */
    private void resetAngle() {
        if (randomAngle) {
            // angleRange is divided by 50, so angleRange 50 gives a random angle within ±1 rad.
            angle = (float) ((random.nextBoolean() ? -1 : 1) * Math.random() * (float) angleRange / 50.0f);
        } else {
            angle = (float) angleRange / 50.0f;
        }

        if (angle > HALF_PI) {
            angle = HALF_PI;
        }

        else if (angle < -HALF_PI) {
            angle = -HALF_PI;
        }
    }

    /**
     * Drawing on a canvas
     */
    public void draw(Canvas canvas) {
        // Every call advances the position by one step, so the motion speed depends on how often
        // draw is called.
        update();

        canvas.drawBitmap(bitmap, x, y, null);
    }


    /**
     * Creates a bitmap at a random position above the area
     * @param builder
     * @param areaWidth -> Width of the area the image falls in
     * @param areaHeight -> Height of the area the image falls in
     */
    public FallingBitmap(Builder builder, int areaWidth, int areaHeight) {
        this.random = new Random();

        this.areaWidth = areaWidth;
        this.areaHeight = areaHeight;

        // nextInt needs a positive bound, so areaWidth and areaHeight must both be greater than 0.
        // startY falls in [-areaHeight, 0), which staggers the items above the top edge.
        this.startX = random.nextInt(areaWidth);
        this.startY = random.nextInt(areaHeight) - areaHeight;

        this.x = startX;
        this.y = startY;

        this.builder = builder;
        this.randomSpeed = builder.randomSpeed;
        this.randomSize = builder.randomSize;
        this.randomAngle = builder.windRandom;
        this.swaying = builder.windChange;
        this.speed = builder.speed;
        this.angleRange = builder.level;
        // prepareBitmap reads builder.bitmap, so builder must be assigned before this call.
        updateVelocity();
        prepareBitmap();
        resetAngle();
    }

    /**
     * build() uses this constructor. It sets no area, position, velocity or Random, so those
     * fields stay at 0 or null.
     */
    private FallingBitmap(Builder builder) {
        this.builder = builder;

        speed = builder.speed;
        bitmap = builder.bitmap;

        randomSpeed = builder.randomSpeed;
        randomSize = builder.randomSize;
        randomAngle = builder.windRandom;
        swaying = builder.windChange;
    }

    public static final class Builder {
        private int speed = DEFAULT_SPEED;
        private int level = DEFAULT_LEVEL;
        private Bitmap bitmap;

        private boolean randomSpeed;
        private boolean randomSize;
        private boolean windRandom;
        private boolean windChange;



        public Builder speed(int speed) {
            this.speed = speed;
            return this;
        }

        public Builder speed(int speed, boolean randomSpeed) {
            this.speed = speed;
            this.randomSpeed = randomSpeed;
            return this;
        }

        public Builder wind(int level, boolean windRandom, boolean windChange) {
            this.level = level;
            this.windRandom = windRandom;
            this.windChange = windChange;
            return this;
        }

        public Builder size(int width, int height, boolean randomSize) {
            bitmap = FallingBitmap.scale(bitmap, width, height);
            this.randomSize = randomSize;
            return this;
        }

        public Builder scale(int width, int height) {
            bitmap = FallingBitmap.scale(bitmap, width, height);
            return this;
        }

        public FallingBitmap build() {
            return new FallingBitmap(this);
        }

        public Builder(Drawable drawable) {
            this.bitmap = FallingBitmap.toBitmap(drawable);

            randomSpeed = false;
            randomSize = false;
            windRandom = false;
            windChange = false;
        }

        public Builder(Bitmap bitmap) {
            this.bitmap = bitmap;

            randomSpeed = false;
            randomSize = false;
            windRandom = false;
            windChange = false;
        }
    }



}
