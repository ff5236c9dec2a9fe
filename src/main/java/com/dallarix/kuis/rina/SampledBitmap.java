/*
 * Decodes a drawable resource shrunk by a power of two. A bounds-only pass reads the size, then
 * the real decode uses the chosen sample size and pixel config.
 */
package com.dallarix.kuis.rina;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class SampledBitmap {
	public static Bitmap decodeSampledBitmapFromResource(Bitmap.Config config, Resources res, int resId, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);
		int sampleSize = 1;
		// Doubles while one more halving still meets both minimums. For a 1024x768 image and a
		// 256x256 request, 512x384 passes, so the size becomes 2. At 4 the height would be 192, so
		// it stops at 2.
		while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight)
			sampleSize *= 2;
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		options.inPreferredConfig = config;
		return BitmapFactory.decodeResource(res, resId, options);
	}
}
