/*
 * Records finger strokes into an off-screen bitmap and shows them on screen, optionally over a
 * grey guide built from a character's stroke data. In practice mode, each finished stroke is
 * checked against the next guide stroke before it is kept. A touch down starts a Path, moves
 * extend it with smoothed curves, and the lift commits it to the bitmap and the paths list, then
 * reports its index through the callback. The bitmap, paint, lists and guides are all built in
 * onSizeChanged, so touch and drawing need the view to be laid out first. Separately, the view
 * renders a contract layout off-screen with a seal, this view's bitmap and an optional second
 * signature, saves it as a PNG and posts an event with the file paths.
 */
package com.client.ytkorean.library_base.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.client.ytkorean.library_base.R;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.ContractsPicturesEvent;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.FileUtils;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.veldarex.client.ui.fiftytones.WordPathData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SignatureView extends View {

    /**
     * Default width, which setPaintWidth restores for non-positive input; buildGuides also uses it
     * to size the guide.
     */
    public int strokeWidth = 10;
    public int paintColor = Color.BLACK;
    /**
     * Read only when initBitmap builds a bitmap, so a change shows after the next resize, or after
     * a clear that had strokes.
     */
    public int bgColor = Color.TRANSPARENT;

    /**
     * Draws into bitmap. A committed stroke is drawn here once, and onDraw then only copies the
     * bitmap to the screen.
     */
    public Canvas canvas;
    public Bitmap bitmap;
    public Paint paint;

    /**
     * Pairs the live path with the paint object current at touch down. initPaint makes a new Paint
     * each time, so older strokes keep their own colour and width when redrawn.
     */
    public DrawPath currentStroke;
    public List<DrawPath> paths;
    public List<DrawPath> undoPaths;

    /**
     * Non-null only between touch down and lift; onDraw paints it live on top of the bitmap.
     */
    public Path currentPath;

    /**
     * Last accepted touch point; continueStroke uses it as the curve control point.
     */
    public float lastX;
    public float lastY;

    public CommitCallback callback;

    /** How the view behaves with stroke data (see setMode); 0 is a plain signature pad. */
    public int mode;
    /** The character's strokes, fitted to the view; shown as a grey guide under the writing. */
    public List<Path> guidePaths = new ArrayList<>();
    /** First and last point of each guide stroke, for checking a written stroke in practice. */
    public List<float[]> guideEnds = new ArrayList<>();
    public WordPathData pathData;
    public Paint guidePaint;
    /**
     * Touch-down point of the current stroke; checkStroke compares it with the guide stroke's
     * start.
     */
    public float strokeStartX;
    public float strokeStartY;

    /**
     * Returns the live bitmap field itself, so strokes committed later still appear in it.
     */
    public static Bitmap getSignatureBitmap(SignatureView view) {
        return view.bitmap;
    }

    /**
     * Replaces the bitmap, dropping everything drawn in it. It needs a width and height above
     * zero, because Bitmap.createBitmap throws for a zero size.
     */
    public final void initBitmap(){
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);
    }

    /**
     * Rebuilds the picture from the kept strokes, each with its own paint. The guide is not stored
     * in the bitmap, so it is not affected.
     */
    public final void redrawPaths(){
        initBitmap();
        for(DrawPath each: paths){
            canvas.drawPath(each.path, each.paint);
        }
        invalidate();
    }

    public final void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(paintColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs on every touch event so that a scrolling parent cannot take over a stroke partway
     * through.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The drawing cache holds what onDraw paints: guide, bitmap and any live stroke. The copy is
     * immutable, and null comes back when no cache could be built.
     */
    public Bitmap getBitMap() {
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        Bitmap cache = getDrawingCache();
        Bitmap bitmap = cache == null ? null : cache.copy(cache.getConfig(), false);
        setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * The order matters: guides first so writing covers them, then committed strokes, then the
     * stroke in progress. In mode 0 the guides are skipped even when they were built.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mode != 0 && !guidePaths.isEmpty()) {
            for (Path guide : guidePaths) {
                canvas.drawPath(guide, guidePaint);
            }
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        if (currentPath != null) {
            canvas.drawPath(currentPath, paint);
        }
    }

    /**
     * Any size change starts over: the stroke lists are new and empty, and the guides are refitted
     * to the new size.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initPaint();
        initBitmap();
        paths = new ArrayList<>();
        undoPaths = new ArrayList<>();
        buildGuides();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared unmasked, so secondary-pointer events reach the default case and
        // are ignored. Returning true below keeps the whole gesture for this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(event);
                break;
            case MotionEvent.ACTION_MOVE:
                continueStroke(event);
                break;
            case MotionEvent.ACTION_UP:
                // In practice, checkStroke alone decides whether the stroke is kept. Clearing
                // currentPath drops a rejected stroke from the screen on the next draw. With no
                // guide, the normal commit below runs instead.
                if (mode == 8 && !guideEnds.isEmpty()) {
                    checkStroke(event.getX(), event.getY());
                    currentPath = null;
                    break;
                }
                // The callback receives the new stroke's index rather than a count: the first
                // stroke gives 0.
                canvas.drawPath(currentPath, paint);
                paths.add(currentStroke);
                if (callback != null) {
                    callback.doRight(paths.size() - 1);
                }
                currentPath = null;
                break;
            case MotionEvent.ACTION_CANCEL:
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Does not repaint; see bgColor.
     */
    public void setBgColor(@ColorInt int color){
        bgColor = color;
    }

    public void setCallback(CommitCallback callback) {
        this.callback = callback;
    }

    /**
     * Only strokes started after this call use the new colour.
     */
    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
        initPaint();
    }

    public void setPaintWidth(int width) {
        // For example, 0 or -5 becomes 10. The guide keeps its width until buildGuides runs again.
        this.strokeWidth = (width <= 0)? 10 : width;
        initPaint();
    }

    public static void saveSignature(SignatureView signatureView, View view, String outFile) {
        signatureView.saveViewToFile(view,outFile);
    }

    /**
     * Each stroke starts a fresh Path and shares the paint current at this moment.
     */
    public final void startStroke(MotionEvent event) {
        currentPath = new Path();

        float x = event.getX();
        float y = event.getY();

        lastX = x;
        lastY = y;

        currentPath.moveTo(x, y);
        strokeStartX = x;
        strokeStartY = y;

        currentStroke = new DrawPath();
        currentStroke.path = currentPath;
        currentStroke.paint = paint;
    }

    public final void continueStroke(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);

        // Moves under 3 px on both axes are skipped as jitter. Otherwise the previous point
        // becomes the control and the midpoint becomes the end: from last (10,10) to (20,14), this
        // gives quadTo(10,10,15,12).
        if (dx >= 3 || dy >= 3) {
            float cX = (x + lastX) / 2;
            float cY = (y + lastY) / 2;
            currentPath.quadTo(lastX, lastY, cX, cY);
            lastX = x;
            lastY = y;
        }
    }

    public void clear() {
        // Does nothing when there are no strokes. Otherwise it repaints an empty bitmap in
        // bgColor. The stroke guide stays.
        if (paths != null && paths.size() > 0) {
            paths.clear();
            undoPaths.clear();
            redrawPaths();
        }
    }

    public void showSignDialogWithView(Activity activity, SignatureView signatureView) {
        inflateSignDialog(activity, signatureView);
    }

    public void showSignDialog(Activity activity) {
        inflateSignDialog(activity, null);
    }

    /**
     * The layout is inflated with no parent. Its width comes from Constants.contractWidth and its
     * height is the default display's full pixel height.
     */
    public void inflateSignDialog(Activity activity, SignatureView signatureView) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.item_contracts_bottom, null);
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        int width = Constants.contractWidth;
        int height = dm.heightPixels;
        renderContractView(view, width, height, signatureView);
    }

    /**
     * Laying out first gives the child views bounds. Everything after this runs in
     * onResourceReady, so nothing is saved if the seal image fails to load.
     */
    public void renderContractView(final View view, final int width, final int height, final SignatureView signatureView) {
        view.layout(0, 0, width, height);
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        final int heightSpec = View.MeasureSpec
                .makeMeasureSpec(height, View.MeasureSpec.AT_MOST);

        final ImageView signImage = view.findViewById(R.id.mSignImage);
        final ImageView audioSignImage = view.findViewById(R.id.mAudioSignImage);
        TextView time1 = view.findViewById(R.id.mTime1);
        TextView time2 = view.findViewById(R.id.mTime2);
        TextView mTitle2 = view.findViewById(R.id.mTitle2);
        final ImageView sealImage = view.findViewById(R.id.ivSeal);

        mTitle2.setText(String.format("乙方: %s", Constants.companyName));
        // Returning false from both callbacks lets Glide go on to deliver the result to its target
        // as usual.
        ImageLoader.getInstance().loadImage(sealImage, Constants.sealImg, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                sealImage.setImageBitmap(resource);
                // Uses this view's live stroke bitmap.
                signImage.setImageBitmap(SignatureView.getSignatureBitmap(SignatureView.this));
                if(signatureView != null) {
                    // The second pad is captured at its current size onto a white background.
                    audioSignImage.setImageBitmap(SignatureView.this.captureView(signatureView));
                }
                // The layout is measured again after the images are set, at exact width and at
                // most the screen height, so its size fits their content before capture.
                view.measure(widthSpec,heightSpec);
                view.layout(0, 0,
                view.getMeasuredWidth(), view.getMeasuredHeight());
                SignatureView.saveSignature(SignatureView.this, view, Constants.getFileDir()+"BottomSign.png");
                return false;
            }
        });

        // Both date fields show the same day, taken from Constants.serverTime.
        time1.setText(TimeUtil.longToString(Constants.serverTime, "yyyy年MM月dd日"));
        time2.setText(TimeUtil.longToString(Constants.serverTime, "yyyy年MM月dd日"));

    }

    /**
     * One kept stroke with the paint it was drawn with.
     */
    public class DrawPath {
        public Path path;
        public Paint paint;
    }

    public interface CommitCallback {
        /**
         * Receives the index of the stroke just kept, in every mode.
         */
        void doRight(int size);

        /** In practice (mode 8): the stroke with this index was written wrong and is dropped. */
        void doEroor(int index);
    }

    /**
     * The strokes of a character to write. They are scaled to fit the view and drawn as a guide
     * once a mode is set.
     */
    public void setPathData(WordPathData pathData) {
        this.pathData = pathData;
        buildGuides();
        invalidate();
    }

    /**
     * 0: plain pad; 6 and 7: the stroke guide shows and writing is free; 8 (practice): each
     * written stroke is checked against the next guide stroke, kept and reported by doRight when
     * it starts and ends near it, dropped and reported by doEroor otherwise.
     */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /**
     * Fits the path data into the view, keeping its proportions, with a margin of a tenth.
     */
    public final void buildGuides() {
        // Both lists are rebuilt from scratch, so repeated calls never add duplicate guides.
        guidePaths.clear();
        guideEnds.clear();
        // Created once and reused; only its width changes between calls.
        if (guidePaint == null) {
            guidePaint = new Paint();
            guidePaint.setAntiAlias(true);
            guidePaint.setStyle(Paint.Style.STROKE);
            guidePaint.setStrokeCap(Paint.Cap.ROUND);
            guidePaint.setStrokeJoin(Paint.Join.ROUND);
            guidePaint.setColor(Color.parseColor("#DDDDDD"));
        }
        // Before layout the size is zero. onSizeChanged calls this again once a size is known.
        if (pathData == null || pathData.getDataList() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The bounding box covers every point of every stroke.
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (WordPathData.DataBean stroke : pathData.getDataList()) {
            if (stroke.getGraphicsList() == null) continue;
            for (WordPathData.DataBean.GraphicsBean g : stroke.getGraphicsList()) {
                minX = Math.min(minX, (float) g.getPointX());
                maxX = Math.max(maxX, (float) g.getPointX());
                minY = Math.min(minY, (float) g.getPointY());
                maxY = Math.max(maxY, (float) g.getPointY());
            }
        }
        // If no stroke had points, min is still MAX_VALUE and exceeds max, so nothing is built.
        if (minX > maxX) {
            return;
        }
        // For a 500x400 view with points x 0..100 and y 0..50: margin=40, scale=min(420/100,
        // 320/50)=4.2, offsetX=(500-420)/2=40, offsetY=(400-210)/2=95. A span floored at 1 avoids
        // dividing by zero for a single point.
        float margin = Math.min(getWidth(), getHeight()) / 10f;
        float spanX = Math.max(maxX - minX, 1f);
        float spanY = Math.max(maxY - minY, 1f);
        float scale = Math.min((getWidth() - 2 * margin) / spanX, (getHeight() - 2 * margin) / spanY);
        float offsetX = (getWidth() - spanX * scale) / 2 - minX * scale;
        float offsetY = (getHeight() - spanY * scale) / 2 - minY * scale;
        // This is the larger of twice the stroke width and a twentieth of the shorter side; for a
        // 400 px side with the default width, both give 20.
        guidePaint.setStrokeWidth(Math.max(strokeWidth * 2, Math.min(getWidth(), getHeight()) / 20f));
        for (WordPathData.DataBean stroke : pathData.getDataList()) {
            List<WordPathData.DataBean.GraphicsBean> graphics = stroke.getGraphicsList();
            if (graphics == null || graphics.isEmpty()) continue;
            Path path = new Path();
            // Holds start x, start y, end x and end y in view coordinates.
            float[] ends = new float[4];
            for (int i = 0; i < graphics.size(); i++) {
                WordPathData.DataBean.GraphicsBean g = graphics.get(i);
                float x = (float) g.getPointX() * scale + offsetX;
                float y = (float) g.getPointY() * scale + offsetY;
                // The type letter is matched case-insensitively. The first point always moves, M
                // moves, Q draws a curve through the control point, and anything else, null
                // included, draws a line.
                String type = g.getType() == null ? "" : g.getType().toUpperCase();
                if (i == 0 || type.startsWith("M")) {
                    path.moveTo(x, y);
                } else if (type.startsWith("Q")) {
                    path.quadTo((float) g.getControlX() * scale + offsetX, (float) g.getControlY() * scale + offsetY, x, y);
                } else {
                    path.lineTo(x, y);
                }
                if (i == 0) {
                    ends[0] = x;
                    ends[1] = y;
                }
                ends[2] = x;
                ends[3] = y;
            }
            // Strokes without points are skipped, so guide indexes count only non-empty strokes.
            guidePaths.add(path);
            guideEnds.add(ends);
        }
    }

    /**
     * Practice: the stroke just written is right when it starts and ends within a fifth of the
     * view's size of the next guide stroke's ends.
     */
    public final void checkStroke(float endX, float endY) {
        // Only right strokes are added in practice, so the count of kept strokes is the index of
        // the next expected stroke. With two kept, the third guide is used. Once every guide
        // stroke is done, further strokes are ignored with no callback.
        int index = paths.size();
        if (index >= guideEnds.size()) {
            return;
        }
        float[] ends = guideEnds.get(index);
        // For a 500x400 view the tolerance is 80 px. Start is compared with start and end with
        // end, so a stroke written backwards fails.
        float tolerance = Math.min(getWidth(), getHeight()) / 5f;
        boolean right = Math.hypot(strokeStartX - ends[0], strokeStartY - ends[1]) <= tolerance
                && Math.hypot(endX - ends[2], endY - ends[3]) <= tolerance;
        if (right) {
            // Commits the stroke the same way a free-writing lift does.
            canvas.drawPath(currentPath, paint);
            paths.add(currentStroke);
            if (callback != null) {
                callback.doRight(index);
            }
        } else if (callback != null) {
            callback.doEroor(index);
        }
    }

    /**
     * 将view转换成文件保存
     * @param v 要保存的view
     * @param outFile 保存的文件路径
     */
    public final void saveViewToFile(View v, String outFile){
        v.setDrawingCacheEnabled(true);  //设置画图缓存有效
        v.setDrawingCacheQuality(1024*1024);
        v.setDrawingCacheBackgroundColor(0xffffffff);//设置背景白色
        // captureView draws onto its own white bitmap. The quality value has no effect on PNG,
        // which is lossless.
        Bitmap bitmap = captureView(v);
        File file ;
        boolean saved = false;
        ByteArrayOutputStream outPutStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outPutStream);
        final byte[] buffer = outPutStream.toByteArray();
        if(buffer != null){
            file = new File(outFile);
            // Any old file is deleted before the new bytes are written.
            if(file.exists()){
                file.delete();
            }
            try {
                FileUtils.writetoSDCard(buffer, outFile);
                saved = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Posted only when the file was written completely.
        if (saved) {
            // The event pairs a fixed TopInfo.png path in the same directory with the file just
            // written.
            EventBus.getDefault().post(new ContractsPicturesEvent(Constants.getFileDir()+"TopInfo.png", outFile));
        }

        // Clears the signature images from the layout once it has been saved.
        if(v.findViewById(R.id.mAudioSignImage) != null) {
            ((ImageView) v.findViewById(R.id.mAudioSignImage)).setImageDrawable(null);
        }
        if(v.findViewById(R.id.mSignImage)!= null) {
            ((ImageView) v.findViewById(R.id.mSignImage)).setImageDrawable(null);
        }
        v.destroyDrawingCache();
    }

    /**
     * Draws the view at its current size over white; a zero width or height makes createBitmap
     * throw. The layout call keeps the same bounds.
     */
    public Bitmap captureView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
        view.draw(canvas);
        return bitmap;
    }
}
