// Stand-in name for Picasso 2.5.2 and its request: a(context) is Picasso.with, a(file) load, a(resId) placeholder,
// a(width, height) resize, b() centerCrop, a(imageView) into.
package com.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class ak {
    private final Picasso picasso;
    private RequestCreator request;

    private ak(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ak a(Context context) {
        return new ak(Picasso.with(context));
    }

    public ak a(File file) {
        request = picasso.load(file);
        return this;
    }

    public ak a(int placeholderResId) {
        request.placeholder(placeholderResId);
        return this;
    }

    public ak a(int width, int height) {
        request.resize(width, height);
        return this;
    }

    public ak b() {
        request.centerCrop();
        return this;
    }

    public void a(ImageView target) {
        request.into(target);
    }
}
