/*
 * Decodes Android resource images for requests that give either a nonzero resource id or an
 * android.resource URI, and reports them as loaded from disk. load resolves the Resources and the
 * id through Utils and then calls decodeResourceBitmap. When the request options call for it,
 * decodeResourceBitmap decodes bounds first to pick a sample size, then decodes for real.
 */
package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;

public class ResourceRequestHandler extends RequestHandler {
  public final Context context;

  public ResourceRequestHandler(Context context) {
    this.context = context;
  }

  @Override
  public boolean canHandleRequest(Request data) {
    // A nonzero resourceId wins, so the URI is consulted only when no id was set.
    if (data.resourceId != 0) {
      return true;
    }
    return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(data.uri.getScheme());
  }

  @Override
  public Result load(Request data, int networkPolicy) throws FileNotFoundException {
    Resources res = Utils.getResources(context, data);
    int id = Utils.getResourceId(res, data);
    return new Result(decodeResourceBitmap(res, id, data), Picasso.LoadedFrom.DISK);
  }

  public static Bitmap decodeResourceBitmap(Resources res, int id, Request data) {
    BitmapFactory.Options options = createBitmapOptions(data);
    // 如果 inJustDecodeBounds 设置 true,那么decoder仅仅会读取图片的原始宽高信息,并不把图片加载到内存中.
    if (requiresInSampleSize(options)) {
      // The first decode only fills the options with the image's size. The same options object
      // then carries the computed sample size into the second decode.
      BitmapFactory.decodeResource(res, id, options);
      calculateInSampleSize(data.targetWidth, data.targetHeight, options, data);
    }
    return BitmapFactory.decodeResource(res, id, options);
  }

}
