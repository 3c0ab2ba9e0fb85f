/*
 * Draws a grey ring with a blue arc over it that grows clockwise from twelve o'clock as progress
 * rises from 0 to 100. The percentage is drawn in the middle, and each setProgress call clamps the
 * value and redraws.
 */
package ixlarex.test.com.gps.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress (0 to 100) and shows it in percent
 * in the middle.
 */
public class RoundProgressBar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF ring = new RectF();
	private int progress;

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgress(int progress) {
		// Out-of-range values are clamped, so 150 is drawn as 100 and -5 as 0.
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The stroke width is a tenth of the shorter side, and the radius leaves room for it. For
		// a 200 by 200 view, width is 20 and radius is 80.
		float width = Math.min(getWidth(), getHeight()) / 10f;
		float radius = Math.min(getWidth(), getHeight()) / 2f - width;
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(width);
		paint.setColor(Color.LTGRAY);
		canvas.drawCircle(cx, cy, radius, paint);
		paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
		ring.set(cx - radius, cy - radius, cx + radius, cy + radius);
		// Start angle -90 is twelve o'clock, and the positive sweep runs clockwise; 3.6 degrees
		// per percent means progress 25 sweeps 90 degrees.
		canvas.drawArc(ring, -90, 3.6f * progress, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(radius / 2);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.DKGRAY);
		// The baseline is moved down by a sixth of the radius so the text sits near the vertical
		// centre; with radius 80 that is about 13 px below centre.
		canvas.drawText(progress + "%", cx, cy + radius / 6, paint);
	}
}
